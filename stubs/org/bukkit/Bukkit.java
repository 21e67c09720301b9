// Stand-in for Bukkit's static entry point.
package org.bukkit;

import java.util.*;
import org.bukkit.boss.*;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static Server server;

	public static Server getServer() { return server; }
	public static void setServer(Server s) { server = s; }
	public static Server getPluginManager() { return server; }
	public static BukkitScheduler getScheduler() { return server; }
	public static void broadcastMessage(String message) { server.broadcastMessage(message); }
	public static BossBar createBossBar(String title, BarColor color, BarStyle style) { return new BossBar(title, color, style); }
	public static Collection<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
	/**
	 * These are fixed values here, whereas Bukkit reads them from the running server.
	 */
	public static String getName() { return "CraftBukkit"; }
	public static String getVersion() { return "1.16.5"; }
	public static boolean getOnlineMode() { return false; }
}
