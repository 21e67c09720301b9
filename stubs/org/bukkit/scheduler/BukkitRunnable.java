// Stand-in for Bukkit's task that can cancel itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	private BukkitTask task;

	public void runTaskTimer(Plugin plugin, long delay, long period) { task = Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period); }
	public void cancel() { task.cancel(); }
}
