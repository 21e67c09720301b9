// Stand-in for Bukkit's JavaPlugin: config.yml in plugins/<name>.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.*;

public class JavaPlugin implements Plugin {
	private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
	private final File file = new File(getDataFolder(), "config.yml");
	private YamlConfiguration config;
	private boolean enabled;

	public void onEnable() {}
	public final void enable() { enabled = true; onEnable(); }
	public boolean isEnabled() { return enabled; }
	public PluginDescriptionFile getDescription() { return description; }
	public Logger getLogger() { return Logger.getLogger(description.getName()); }
	public File getDataFolder() { return new File("plugins", description.getName()); }
	public Server getServer() { return Bukkit.getServer(); }
	public Command getCommand(String name) { return description.commands.get(name); }

	public YamlConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		config = file.exists() ? YamlConfiguration.loadConfiguration(file) : YamlConfiguration.load(getClass().getResourceAsStream("/config.yml"));
	}

	public void saveConfig() {
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Saves the parsed config, so the bundled file's comments are lost; Bukkit copies the file as
	 * it is.
	 */
	public void saveDefaultConfig() {
		if (!file.exists()) {
			reloadConfig();
			saveConfig();
		}
	}
}
