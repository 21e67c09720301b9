/*
 * Sends a line of text to a player's action bar by building the server's chat packet through
 * reflection. sendActionBar only checks its arguments and hands off to sendActionbarPacket. That
 * method translates & codes, wraps the text as a chat component, and picks the packet constructor
 * by the running server version number.
 */
package me.Elviria.AnimaBossBar.api;

import java.lang.reflect.Constructor;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ActionBarAPI {

	public static void sendActionBar(Player player, String message) {
		if (player == null)
			throw new NullPointerException("player cannot be null");
		// A null message is replaced by fixed text rather than rejected.
		if (message == null) {
			message = "Message contains null";
		}
		ActionBarAPI.sendActionbarPacket(player, message);
		
	}
	
	private static void sendActionbarPacket(Player player, String message) {
		if (player == null)
			throw new NullPointerException("player cannot be null");
		if (message == null)
			message = "Message contains null";
		try {
			message = ChatColor.translateAlternateColorCodes('&', message);
			Object chatBaseComponent = Reflections.getIChatBaseComponent(message);
			// Versions 11 and below take a byte type, where 2 marks the action bar. Version 12
			// takes the GAME_INFO constant, and later versions also need the player's UUID.
			if (Reflections.getRunningServerVersionAsInt() <= 11) {
				Constructor<?> packetConstrutctor = Reflections.getMSClass("PacketPlayOutChat").getConstructor(	Reflections.getMSClass("IChatBaseComponent"), Byte.class);
				Object thePacket = packetConstrutctor.newInstance(chatBaseComponent, (byte) 2);
				Reflections.sendPacket(player, thePacket);
			} else if (Reflections.getRunningServerVersionAsInt() == 12) {
				Constructor<?> packetConstrutctor = Reflections.getMSClass("PacketPlayOutChat")
						.getConstructor(
								Reflections.getMSClass("IChatBaseComponent"), Reflections.getMSClass("ChatMessageType"));
				Object chatmessageType = Reflections.getMSClass("ChatMessageType").getDeclaredField("GAME_INFO").get(null);
				Object thePacket = packetConstrutctor.newInstance(chatBaseComponent, chatmessageType);
				Reflections.sendPacket(player, thePacket);
			} else {
				Constructor<?> packetConstrutctor = Reflections.getMSClass("PacketPlayOutChat").getConstructor(
							Reflections.getMSClass("IChatBaseComponent"), Reflections.getMSClass("ChatMessageType"), UUID.class);
				Object chatmessageType = Reflections.getMSClass("ChatMessageType").getDeclaredField("GAME_INFO").get(null);
				Object thePacket = packetConstrutctor.newInstance(chatBaseComponent, chatmessageType, player.getUniqueId());
				Reflections.sendPacket(player, thePacket);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
}
