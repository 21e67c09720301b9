// Stand-in for Bukkit's YAML options.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
	public YamlConfigurationOptions header(String text) { return this; }
	/**
	 * Ignored here; addDefault already writes into the config.
	 */
	public YamlConfigurationOptions copyDefaults(boolean copy) { return this; }
}
