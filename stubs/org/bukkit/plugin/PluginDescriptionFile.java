// Stand-in for Bukkit's plugin description, read from plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.*;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	public final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Object> yaml;

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream in) {
		// Needs a commands section, whereas Bukkit accepts plugin.yml without one.
		yaml = new Yaml().load(in);
		((Map<String, Map<String, String>>) yaml.get("commands")).forEach((name, c) -> commands.put(name, new Command(c.get("usage"))));
	}

	public String getName() { return yaml.get("name").toString(); }
	public String getVersion() { return yaml.get("version").toString(); }
	public String getMain() { return yaml.get("main").toString(); }
}
