// Stand-in of the Bukkit 1.8 API, not the real one.
package org.bukkit.scheduler;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private long tick;
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.put(task, tick + delay);
	}

	/** Runs the tasks in tick order, one tick's in the order they came, until none is left. */
	public void runTasks() {
		while (!tasks.isEmpty()) {
			Runnable next = Collections.min(tasks.keySet(), (a, b) -> Long.compare(tasks.get(a), tasks.get(b)));
			tick = tasks.remove(next);
			next.run();
		}
	}
}
