// Stand-in of the Bukkit 1.8 API, not the real one.
package org.bukkit;

public class WorldCreator {

	private final String name;

	private WorldCreator(String name) {
		this.name = name;
	}

	public static WorldCreator name(String name) {
		return new WorldCreator(name);
	}

	public String name() {
		return name;
	}
}
