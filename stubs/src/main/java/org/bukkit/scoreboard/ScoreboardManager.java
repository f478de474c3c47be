// Stand-in of the Bukkit 1.8 API, not the real one.
package org.bukkit.scoreboard;

public class ScoreboardManager {

	private final Scoreboard main = new Scoreboard();

	public Scoreboard getMainScoreboard() {
		return main;
	}
}
