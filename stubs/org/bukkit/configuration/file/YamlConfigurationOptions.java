// Stand-in for Bukkit's YAML options: defaults are copied as added; no header.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
	public YamlConfigurationOptions header(String text) { return this; }
	public YamlConfigurationOptions copyDefaults(boolean copy) { return this; }
}
