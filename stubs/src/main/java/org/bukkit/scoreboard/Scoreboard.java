// Stand-in of the Bukkit 1.8 API, not the real one.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {

	private final Map<String, Team> teams = new HashMap<>();

	public Team getTeam(String name) {
		return teams.get(name);
	}

	public Team registerNewTeam(String name) {
		// A name already in use replaces the team; Bukkit throws.
		teams.put(name, new Team(name));
		return teams.get(name);
	}

	public Team getEntryTeam(String entry) {
		for (Team team : teams.values()) {
			if (team.hasEntry(entry)) {
				return team;
			}
		}
		return null;
	}
}
