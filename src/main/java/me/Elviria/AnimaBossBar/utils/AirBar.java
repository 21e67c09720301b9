package me.Elviria.AnimaBossBar.utils;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

/**
 * One boss bar per player: made and shown on the first call, changed on later ones.
 */
public class AirBar {

	private static final Map<Player, BossBar> bars = new HashMap<>();

	public static void sendAirBar(String text, Player p, BarColor color, BarStyle style) {
		// &-codes become §-codes first, so "&aHi" is shown as "§aHi".
		text = ChatColor.translateAlternateColorCodes('&', text);
		BossBar bar = bars.get(p);
		if (bar == null) {
			bar = Bukkit.createBossBar(text, color, style);
			bars.put(p, bar);
			// Only a newly made bar is added to the player; later calls change that same bar in
			// place.
			bar.addPlayer(p);
		} else {
			bar.setColor(color);
			bar.setStyle(style);
			bar.setTitle(text);
		}
	}
}
