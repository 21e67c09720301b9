/*
 * Fetches a Spigot resource's newest version on an async scheduler thread and passes the first
 * whitespace-delimited token of the reply to the consumer. The consumer therefore also runs off
 * the main thread. An empty reply calls nothing, and an I/O failure is only logged.
 */
package me.Elviria.AnimaBossBar.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Reads a Spigot resource's newest version off the main thread.
 */
public class UpdateChecker {

	private final JavaPlugin plugin;
	private final int resourceId;

	public UpdateChecker(JavaPlugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}

	public void getVersion(Consumer<String> consumer) {
		// The animabossbar.update-url system property replaces the base URL, and the resource id
		// is appended either way.
		String url = System.getProperty("animabossbar.update-url", "https://api.spigotmc.org/legacy/update.php?resource=") + resourceId;
		Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
			try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in)) {
				if (scanner.hasNext()) {
					consumer.accept(scanner.next());
				}
			} catch (IOException e) {
				plugin.getLogger().info("Cannot look for updates: " + e.getMessage());
			}
		});
	}
}
