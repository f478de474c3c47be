// Stand-in of the Bukkit 1.8 API, not the real one.
// It also holds the state of the stand-in server (org.bukkit.craftbukkit.Main).
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

	/** Online players by the name they joined with. */
	public static final Map<String, Player> players = new LinkedHashMap<>();
	public static final Map<String, World> worlds = new HashMap<>();
	public static final Map<String, Command> commands = new HashMap<>();
	public static BukkitScheduler scheduler;
	public static PluginManager pluginManager;
	public static ScoreboardManager scoreboardManager;
	public static final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}
	};

	public static Collection<Player> getOnlinePlayers() {
		// This returns the live, modifiable values of the map, while CraftBukkit returns an
		// unmodifiable view.
		return players.values();
	}

	/** The exact name first, else an online player whose name begins with it, case ignored. */
	public static Player getPlayer(String name) {
		Player found = null;
		for (Player p : players.values()) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
			// Keeps the last prefix match in join order, while CraftBukkit keeps the matching
			// player with the shortest name.
			if (p.getName().toLowerCase().startsWith(name.toLowerCase())) {
				found = p;
			}
		}
		return found;
	}

	public static void broadcastMessage(String message) {
		for (Player p : players.values()) {
			p.sendMessage(message);
		}
		console.sendMessage(message);
	}

	public static World createWorld(WorldCreator creator) {
		if (!worlds.containsKey(creator.name())) {
			worlds.put(creator.name(), new World(creator.name()));
		}
		return worlds.get(creator.name());
	}

	public static World getWorld(String name) {
		return worlds.get(name);
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}
}
