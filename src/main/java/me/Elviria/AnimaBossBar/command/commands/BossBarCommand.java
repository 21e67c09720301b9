/*
 * Handles /bb order by checking the listed bars against the keys of the config's bossbars section.
 * If they pass, it saves them through PlayerUtils as the sender's own order.
 */
package me.Elviria.AnimaBossBar.command.commands;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import me.Elviria.AnimaBossBar.Main;
import me.Elviria.AnimaBossBar.utils.PlayerUtils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /bb order <bar> <bar> ...: the player's own order, one key of bossbars per configured bar.
 */
public class BossBarCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players have a boss bar order.");
			return true;
		}
		Set<String> bars = Main.getInstance().getConfig().getConfigurationSection("bossbars").getValues(false).keySet();
		// Drops the first word; with no arguments the range is 0 to 0, an empty list, so subList
		// cannot fail.
		List<String> order = Arrays.asList(args).subList(Math.min(1, args.length), args.length);
		// The list must be as long as the number of bars and name only existing keys; returning
		// false makes Bukkit show the command's usage.
		if (args.length == 0 || !args[0].equals("order") || order.size() != bars.size() || !bars.containsAll(order)) {
			return false;
		}
		new PlayerUtils((Player) sender).setReihenfolge(order);
		sender.sendMessage(ChatColor.GREEN + "Your boss bar order: " + String.join(" ", order));
		return true;
	}
}
