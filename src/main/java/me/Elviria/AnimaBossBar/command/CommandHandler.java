package me.Elviria.AnimaBossBar.command;

import me.Elviria.AnimaBossBar.Main;

import org.bukkit.command.CommandExecutor;

/**
 * Hands each command that plugin.yml names to its executor.
 */
public class CommandHandler {

	public static void registerCommand(String name, CommandExecutor executor) {
		// getCommand gives null for a name missing from plugin.yml, so such a name throws here.
		Main.getInstance().getCommand(name).setExecutor(executor);
	}
}
