/*
 * Reaches Minecraft server internals by reflection. The version segment of the running server's
 * package name selects the net.minecraft.server package. From that package, classes are loaded, a
 * chat component is built from JSON, and packets are sent through the player's connection.
 */
package me.Elviria.AnimaBossBar.api;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Reaches the running server's internals by reflection.
 */
public class Reflections {

	public static String getRunningServerVersion() {
		// For a server package like org.bukkit.craftbukkit.v1_16_R3, element 3 is v1_16_R3.
		return Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
	}

	public static int getRunningServerVersionAsInt() {
		// v1_16_R3 splits on underscores to give 16.
		return Integer.parseInt(getRunningServerVersion().split("_")[1]);
	}

	public static Class<?> getMSClass(String name) throws ClassNotFoundException {
		return Class.forName("net.minecraft.server." + getRunningServerVersion() + "." + name);
	}

	public static Object getIChatBaseComponent(String text) throws Exception {
		Class<?> serializer = getMSClass("IChatBaseComponent").getDeclaredClasses()[0];
		return serializer.getMethod("a", String.class).invoke(null, "{\"text\":\"" + text + "\"}");
	}

	public static void sendPacket(Player player, Object packet) throws Exception {
		Object handle = player.getClass().getMethod("getHandle").invoke(player);
		Object connection = handle.getClass().getField("playerConnection").get(handle);
		connection.getClass().getMethod("sendPacket", getMSClass("Packet")).invoke(connection, packet);
	}
}
