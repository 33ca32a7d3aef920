// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final Map<Integer, long[]> times = new LinkedHashMap<>();
	private final Map<Integer, Runnable> tasks = new LinkedHashMap<>();
	private long tick;
	private int lastId;

	public int scheduleAsyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(++lastId, task);
		times.put(lastId, new long[] {tick + delay, period});
		return lastId;
	}

	public void cancelTask(int id) {
		tasks.remove(id);
		times.remove(id);
	}

	public void run(long ticks) {
		for (long end = tick + ticks; tick < end; tick++) {
			for (int id : new ArrayList<>(tasks.keySet())) {
				long[] time = times.get(id);
				if (time != null && time[0] <= tick) {
					time[0] = tick + time[1];
					tasks.get(id).run();
				}
			}
		}
	}
}
