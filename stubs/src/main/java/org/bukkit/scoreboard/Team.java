// Stand-in of the Bukkit 1.8 API, not the real one.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class Team {

	private final String name;
	private String prefix = "";
	private String suffix = "";
	/** As on the real server, a team holds names: a player who is renamed leaves it. */
	private final Set<String> entries = new HashSet<>();

	Team(String name) {
		this.name = name;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public void addPlayer(Player player) {
		entries.add(player.getName());
	}

	public boolean hasEntry(String entry) {
		return entries.contains(entry);
	}

	public String toString() {
		return name + "[" + prefix + "|" + suffix + "]";
	}
}
