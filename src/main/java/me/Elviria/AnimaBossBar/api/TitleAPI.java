/*
 * Shows titles and subtitles to a player by building title packets through reflection. The three
 * public methods fill PlaceholderAPI placeholders and pass the text on to sendTitlePacket, leaving
 * any unused text null. sendTitlePacket translates & codes and sends one packet for each non-null
 * text. Fade-in, stay and fade-out are passed through unchanged.
 */
package me.Elviria.AnimaBossBar.api;

import java.lang.reflect.Constructor;

import javax.annotation.Nullable;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class TitleAPI {
	public static void sendTitle(Player player, int fadeIn, int stay, int fadeOut, String message) {
		if (player == null)
			throw new NullPointerException("player cannot be null");
		message = PlaceholderAPI.setPlaceholders(player, message);
		sendTitlePacket(player, fadeIn, stay, fadeOut, message, null);
	}

	public static void sendSubtitle(Player player, int fadeIn, int stay, int fadeOut, String message) {
		if (player == null)
			throw new NullPointerException("player cannot be null");
		message = PlaceholderAPI.setPlaceholders(player, message);
		sendTitlePacket(player, fadeIn, stay, fadeOut, null, message);
	}

	/**
	 * Sends both texts in one call, but each still becomes its own packet.
	 */
	public static void sendCompleteTitle(Player player, int fadeIn, int stay, int fadeOut, String title,
			String subtitle) {
		if (player == null)
			throw new NullPointerException("player cannot be null");
		title = PlaceholderAPI.setPlaceholders(player, title);
		subtitle = PlaceholderAPI.setPlaceholders(player, subtitle);
		sendTitlePacket(player, fadeIn, stay, fadeOut, title, subtitle);
	}

	@SuppressWarnings("deprecation")
	private static void sendTitlePacket(Player player, int fadeIn, int stay, int fadeOut,
			@Nullable String title, @Nullable String subtitle) {
		if (player == null)
			throw new NullPointerException("player cannot be null");
		// At least one text is required; a call with neither throws.
		if (title == null && subtitle == null)
			throw new NullPointerException("title and subtitle cannot both be null");
		if (title != null) {
			try {
				title = ChatColor.translateAlternateColorCodes('&', title);
				// Takes the first nested class of PacketPlayOutTitle as the action enum and reads
				// its TITLE constant. The constructor below is looked up with that same class as
				// its first parameter type.
				Object enumTitle = Reflections.getMSClass("PacketPlayOutTitle")
						.getDeclaredClasses()[0].getField("TITLE").get(null);
				Object chatTitle = Reflections.getIChatBaseComponent(title);
				Constructor<?> titleConstructor = Reflections.getMSClass("PacketPlayOutTitle")
						.getConstructor(
								Reflections.getMSClass("PacketPlayOutTitle")
										.getDeclaredClasses()[0],
								Reflections.getMSClass("IChatBaseComponent"), int.class,
								int.class, int.class);
				Object titlePacket = titleConstructor.newInstance(enumTitle, chatTitle, fadeIn,
						stay, fadeOut);
				Reflections.sendPacket(player, titlePacket);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		if (subtitle != null) {
			try {
				subtitle = ChatColor.translateAlternateColorCodes('&', subtitle);
				// Built the same way as the title packet, but with the SUBTITLE constant of the
				// same nested enum.
				Object enumSubTitle = Reflections.getMSClass("PacketPlayOutTitle")
						.getDeclaredClasses()[0].getField("SUBTITLE").get(null);
				Object subTitleChat = Reflections.getIChatBaseComponent(subtitle);
				Constructor<?> subTitleConstructor = Reflections.getMSClass("PacketPlayOutTitle")
						.getConstructor(
								Reflections.getMSClass("PacketPlayOutTitle")
										.getDeclaredClasses()[0],
								Reflections.getMSClass("IChatBaseComponent"), int.class,
								int.class, int.class);
				Object subtitlePacket = subTitleConstructor.newInstance(enumSubTitle,
						subTitleChat, fadeIn, stay, fadeOut);
				Reflections.sendPacket(player, subtitlePacket);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

	}

}
