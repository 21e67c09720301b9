/*
 * Passes the plugin and bStats service id unchanged to bStats' Metrics.
 */
package me.Elviria.MetricsLite;

import org.bstats.bukkit.Metrics;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * bStats metrics for the plugin.
 */
public class MetricsLite extends Metrics {

	public MetricsLite(JavaPlugin plugin, int serviceId) {
		super(plugin, serviceId);
	}
}
