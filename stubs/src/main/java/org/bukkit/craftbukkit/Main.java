// Stand-in of CraftBukkit 1.8, not the real server.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/** Loads plugins/*.jar of the working directory, enables them and reads console lines (see README.md). */
public class Main {

	private static final List<JavaPlugin> plugins = new ArrayList<>();
	private static int entityIds;

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		start(jars == null ? new File[0] : jars);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			run(line);
		}
		stop();
		System.exit(0);
	}

	/** A new server: each plugin (a jar or a folder of classes) is loaded afresh, as at a restart. */
	@SuppressWarnings("unchecked")
	public static void start(File... pluginFiles) throws Exception {
		AccountService.start();
		Bukkit.players.clear();
		Bukkit.worlds.clear();
		Bukkit.commands.clear();
		Bukkit.scheduler = new BukkitScheduler();
		Bukkit.pluginManager = new PluginManager();
		Bukkit.scoreboardManager = new ScoreboardManager();
		Bukkit.createWorld(WorldCreator.name("world"));
		plugins.clear();
		entityIds = 0;
		for (File file : pluginFiles) {
			URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, Main.class.getClassLoader());
			Map<String, Object> description;
			try (InputStream in = loader.findResource("plugin.yml").openStream()) {
				description = (Map<String, Object>) new Yaml().load(in);
			}
			// A plugin.yml without a commands section throws here; Bukkit treats that section as
			// optional.
			for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
				Bukkit.commands.put(command.toString(), new Command());
			}
			plugins.add((JavaPlugin) loader.loadClass((String) description.get("main")).newInstance());
		}
		for (JavaPlugin plugin : plugins) {
			System.out.println("Enabling " + plugin.getClass().getSimpleName());
			try {
				plugin.onEnable();
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
		// Every task, whatever its delay, runs to the end before the next console line is read,
		// while a real server spreads them over later ticks.
		Bukkit.getScheduler().runTasks();
	}

	public static void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	public static void run(String line) {
		String[] words = line.split(" ");
		try {
			if (line.startsWith("/")) {
				Bukkit.dispatchCommand(Bukkit.console, line.substring(1));
			} else if (words[0].equals("join")) {
				CraftPlayer p = new CraftPlayer(AccountService.profile(words[1]), ++entityIds,
						Bukkit.createWorld(WorldCreator.name(words.length > 2 ? words[2] : "world")));
				Bukkit.players.put(words[1], p);
				Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(p));
			} else if (words[0].equals("quit")) {
				// No quit event is fired and the player is just dropped, unlike Bukkit, which
				// calls PlayerQuitEvent.
				Bukkit.players.remove(words[1]);
			} else if (words[0].equals("op")) {
				player(words[1]).op = true;
			} else if (words[0].equals("click")) {
				Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player(words[1]), Action.RIGHT_CLICK_AIR,
						player(words[1]).getInventory().getItem(Integer.parseInt(words[2]))));
			} else if (words[0].equals("players")) {
				for (Player p : Bukkit.getOnlinePlayers()) {
					System.out.println(p);
				}
			} else if (line.startsWith(words[0] + " /")) {
				player(words[0]).performCommand(line.substring(words[0].length() + 2));
			} else {
				CraftPlayer p = player(words[0]);
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(p);
				Bukkit.getPluginManager().callEvent(event);
				Bukkit.broadcastMessage(String.format(event.getFormat(), p.getDisplayName(), line.substring(words[0].length() + 1)));
			}
			Bukkit.getScheduler().runTasks();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static CraftPlayer player(String login) {
		if (!Bukkit.players.containsKey(login)) {
			throw new IllegalArgumentException("No player online who joined as " + login);
		}
		return (CraftPlayer) Bukkit.players.get(login);
	}
}
