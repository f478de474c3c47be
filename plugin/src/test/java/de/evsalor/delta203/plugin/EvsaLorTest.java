/*
 * Runs the plugin end to end in a server driven by console lines. It checks what players are sent,
 * which packets go out, what is written to plugins/EvsaLor and which rows the database holds.
 * start deletes the plugin's files and the database rows of the four test accounts, then starts
 * the plugin, so each test begins from default files and with no autonick rows. join, run, console
 * and flags capture these effects for the assertions. A MySQL database must be reachable under the
 * connection string used below.
 */
package de.evsalor.delta203.plugin;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.AccountService;
import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** EvsaLor in the stand-in server, driven by console lines; needs the database of config.yml. */
class EvsaLorTest {

	static final File PLUGIN = new File("target/classes");
	static final File DIR = new File("plugins/EvsaLor");
	/**
	 * Opened on the first start and kept for all later tests.
	 */
	static Connection db;

	/** Default files, and no rows for the players of these tests. */
	@BeforeEach
	void start() throws Exception {
		// Deleting the files makes the plugin write its default files again when it starts.
		for (File file : DIR.exists() ? DIR.listFiles() : new File[0]) {
			file.delete();
		}
		Main.start(PLUGIN);
		db = db != null ? db : DriverManager.getConnection("jdbc:mysql://localhost:3306/Evsalor", "root", "");
		// Without this, a flag of 1 left by an earlier test would make Alex join already nicked.
		for (String name : new String[] { "Alex", "Bob", "Carl", "Dan" }) {
			PreparedStatement ps = db.prepareStatement("DELETE FROM Autonick WHERE UUID = ?");
			ps.setString(1, AccountService.profile(name).getId().toString());
			ps.executeUpdate();
		}
	}

	static CraftPlayer join(String line) {
		Main.run("join " + line);
		// The map is keyed by the first word of the line, the name the player joined with, so the
		// player is found even after a nick changes the name. In "Alex lobby" the second word is
		// the world.
		return (CraftPlayer) Bukkit.players.get(line.split(" ")[0]);
	}

	/** What the player is sent while the console line runs. */
	static String run(CraftPlayer p, String line) {
		// Clearing first leaves only what this one line causes.
		p.received.clear();
		Main.run(line);
		return String.join("\n", p.received);
	}

	static String console(Executable action) throws Throwable {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// Everything printed while the action runs is captured, including console messages and the
		// packets that connections print.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		action.execute();
		System.setOut(old);
		return out.toString("UTF-8");
	}

	/**
	 * Joins every stored Type for the name. An empty string means no row, and "00" would mean two
	 * rows, which joinRegistersOnce checks against.
	 */
	static String flags(String name) throws Exception {
		PreparedStatement ps = db.prepareStatement("SELECT Type FROM Autonick WHERE UUID = ?");
		ps.setString(1, AccountService.profile(name).getId().toString());
		ResultSet rs = ps.executeQuery();
		String flags = "";
		while (rs.next()) {
			flags += rs.getInt(1);
		}
		return flags;
	}

	static List<String> pool() {
		// Reads the file on disk, not the plugin's copy in memory.
		return YamlConfiguration.loadConfiguration(new File(DIR, "nicknames.yml")).getStringList("Nicknames");
	}

	@Test
	void startWritesFilesAndAnnounces() throws Throwable {
		assertTrue(console(() -> Main.start(PLUGIN)).contains("§f[§5Nick§f] §7§aDas Plugin wurde erfolgreich aktiviert."));
		assertTrue(new File(DIR, "config.yml").exists() && new File(DIR, "messages.yml").exists() && pool().size() > 0);
		assertNotNull(Bukkit.getWorld("Skinworld"));
	}

	@Test
	void helpAndUsage() {
		CraftPlayer alex = join("Alex lobby");
		Main.run("op Alex");
		// No arguments, help, an unknown word and three arguments all give the help text.
		for (String line : new String[] { "Alex /nick", "Alex /nick help", "Alex /nick foo", "Alex /nick a b c" }) {
			assertTrue(run(alex, line).matches("§f\\[§5Nick§f] §7§7\\| §6Info\n§e/nick help (.|\n)*§e/nick realname .*"), line);
		}
		assertEquals("§c/nick set §8<name>", run(alex, "Alex /nick foo bar"));
	}

	@Test
	void nickRenamesEverywhere() {
		CraftPlayer alex = join("Alex lobby"), bob = join("Bob lobby");
		Main.run("op Alex");
		assertEquals("§f[§5Nick§f] §7§7Du hast deinen Nicknamen zu §eKurt §7geändert.", run(alex, "Alex /nick set Kurt"));
		assertTrue(alex.toString().contains("name=Kurt display=Kurt custom=Kurt tablist=Kurt world=lobby team=zzzzzNick[§7[Prefix] §f| §e[Suffix]]"));
		assertSame(alex, Bukkit.getPlayer("Kurt"));
		String toBob = bob.getHandle().playerConnection.sent.toString();
		// Other clients must see the entity destroyed, the tab entry removed and added again, and
		// the entity spawned again under the nick.
		assertTrue(toBob.contains("EntityDestroy [1]") && toBob.contains("PlayerInfo REMOVE_PLAYER Kurt")
				&& toBob.contains("PlayerInfo ADD_PLAYER Kurt") && toBob.contains("NamedEntitySpawn 1 Kurt"));
		// Kurt is in the default pool, so this checks that a name in use leaves the list.
		assertFalse(run(alex, "Alex /nick list").contains("- Kurt"));
	}

	@Test
	void skinOfTheNicksAccountElseSteve() {
		CraftPlayer alex = join("Alex lobby");
		Main.run("op Alex");
		run(alex, "Alex /nick set Kurt");
		assertTrue(alex.toString().endsWith("world=lobby team=zzzzzNick[§7[Prefix] §f| §e[Suffix]] textures=Kurt"));
		// Hey! has no account, so the skin falls back to Steve and the player is told so.
		assertTrue(run(alex, "Alex /nick set Hey!").contains("Skin konnte nicht geladen werden."));
		assertTrue(alex.toString().endsWith("textures=steve"));
	}

	@Test
	void removeGivesNameSkinAndNickBack() {
		CraftPlayer alex = join("Alex lobby"), bob = join("Bob lobby");
		Main.run("op Alex");
		run(alex, "Alex /nick set Kurt");
		assertEquals("§f[§5Nick§f] §7§7Du hast wieder deinen eigenen Nicknamen bekommen.", run(alex, "Alex /nick remove"));
		assertEquals("Alex: name=Alex display=Alex custom=Alex tablist=Alex world=lobby team=null textures=Alex", alex.toString());
		List<?> toBob = bob.getHandle().playerConnection.sent;
		assertEquals("NamedEntitySpawn 1 Alex", toBob.get(toBob.size() - 1).toString());
		// Removing the nick puts the name back at the end of the pool.
		assertTrue(run(alex, "Alex /nick list").endsWith("§7- Kurt"));
		run(alex, "Alex /nick set Otto");
		// The stored value is the real name, as realname shows, so setting "alex" in any case
		// matches it and removes the nick Otto.
		run(alex, "Alex /nick set alex");
		assertTrue(alex.getName().equals("Alex") && run(alex, "Alex /nick list").endsWith("§7- Otto"));
	}

	@Test
	void listShowsThePoolInStoredOrder() {
		CraftPlayer alex = join("Alex lobby");
		Main.run("op Alex");
		assertEquals("§f[§5Nick§f] §7§6Nicklist\n§7- " + String.join("\n§7- ", pool()), run(alex, "Alex /nick list"));
	}

	@Test
	void realnameListsNickedPlayers() {
		CraftPlayer alex = join("Alex lobby"), bob = join("Bob lobby");
		Main.run("op Alex");
		Main.run("op Bob");
		assertEquals("§f[§5Nick§f] §7§6Nicked Players\n§7Es gibt noch keine genickten Spieler.", run(bob, "Bob /nick realname"));
		run(alex, "Alex /nick set Kurt");
		run(alex, "Alex /nick set Otto");
		assertEquals("§f[§5Nick§f] §7§6Nicked Players\n§7- Alex", run(bob, "Bob /nick realname"));
	}

	@Test
	void refusals() throws Throwable {
		CraftPlayer alex = join("Alex lobby"), carl = join("Carl world"), dan = join("Dan lobby");
		Main.run("op Alex");
		Main.run("op Carl");
		// 17 letters, one over the limit.
		assertTrue(run(alex, "Alex /nick set Abcdefghijklmnopq").endsWith("16 Zeichen verwenden."));
		// ca is a prefix of Carl, who is online, so the name is refused.
		assertTrue(run(alex, "Alex /nick set ca").endsWith("§eca §cnicht benutzen."));
		assertTrue(run(carl, "Carl /nick set Kurt").endsWith("Welt nicht nicken."));
		assertTrue(run(dan, "Dan /nick set Kurt").endsWith("keine Rechte um den Befehl zu benutzen."));
		assertTrue(run(alex, "Alex /nick remove").endsWith("keinen anderen Nicknamen."));
		assertTrue(console(() -> Main.run("/nick set Kurt")).contains("Du musst ein Spieler sein"));
		run(alex, "Alex /nick set Kurt");
		// Dan is online, so the name is refused even while Alex is nicked.
		assertTrue(run(alex, "Alex /nick set Dan").endsWith("§eDan §cnicht benutzen."));
		assertEquals("Kurt Carl Dan", alex.getName() + " " + carl.getName() + " " + dan.getName());
	}

	@Test
	void autoTogglesTheFlag() throws Exception {
		CraftPlayer alex = join("Alex lobby");
		Main.run("op Alex");
		assertTrue(run(alex, "Alex /nick auto").endsWith("§aDer automatische Nickname wurde aktiviert."));
		assertEquals("1", flags("Alex"));
		assertTrue(run(alex, "Alex /nick auto").endsWith("§cDer automatische Nickname wurde deaktiviert."));
		assertEquals("0", flags("Alex"));
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(DIR, "config.yml"));
		config.set("Use_MySQl", false);
		config.save(new File(DIR, "config.yml"));
		// Restarting makes the plugin read the changed Use_MySQl value.
		Main.start(PLUGIN);
		alex = join("Alex lobby");
		Main.run("op Alex");
		assertTrue(run(alex, "Alex /nick auto").endsWith("keine MySQl dabei wird die Funktion automatisch deaktiviert."));
	}

	@Test
	void joinRegistersOnce() throws Exception {
		join("Alex lobby");
		Main.run("quit Alex");
		join("Alex lobby");
		// A second join must neither add a row nor reset it: there is still one row, holding 0.
		assertEquals("0", flags("Alex"));
	}

	@Test
	void autonickOnJoinOutsideDisabledWorlds() {
		join("Alex lobby");
		Main.run("op Alex");
		Main.run("Alex /nick auto");
		Main.run("quit Alex");
		// world is disabled, so the flag of 1 does not nick him there.
		assertEquals("Alex", join("Alex world").getName());
		Main.run("quit Alex");
		assertTrue(pool().contains(join("Alex lobby").getName()));
	}

	@Test
	void nickTagTogglesAutonick() throws Exception {
		CraftPlayer alex = join("Alex lobby");
		Main.run("op Alex");
		assertEquals("§5Autonick §7<Rechtsklick>", alex.getInventory().getItem(1).getItemMeta().getDisplayName());
		assertTrue(run(alex, "click Alex 1").endsWith("§aDer automatische Nickname wurde aktiviert."));
		assertEquals("1", flags("Alex"));
	}

	@Test
	void chatShowsFormatWithNick() {
		CraftPlayer alex = join("Alex lobby"), bob = join("Bob lobby");
		Main.run("op Alex");
		run(alex, "Alex /nick set Kurt");
		// The nick stands in for the name, and the % in the text stays as typed.
		assertEquals("§7[Prefix] §fKurt §e[Suffix] §7» §f100% sure", run(bob, "Alex 100% sure"));
	}
}
