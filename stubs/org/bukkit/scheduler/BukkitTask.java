// Stand-in for Bukkit's scheduled task.
package org.bukkit.scheduler;

public interface BukkitTask {
	void cancel();
}
