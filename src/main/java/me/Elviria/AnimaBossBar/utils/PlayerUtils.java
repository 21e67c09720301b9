/*
 * Reads and writes one player's list of bar keys at a path built from their UUID. Every set saves
 * config.yml at once, and a missing entry reads as an empty list.
 */
package me.Elviria.AnimaBossBar.utils;

import java.util.List;

import me.Elviria.AnimaBossBar.Main;

import org.bukkit.entity.Player;

/**
 * A player's own boss bar order, kept in config.yml under players.<uuid>.reihenfolge.
 */
public class PlayerUtils {

	private final String path;

	public PlayerUtils(Player p) {
		path = "players." + p.getUniqueId() + ".reihenfolge";
	}

	public List<String> getReihenfolge() {
		return Main.getInstance().getConfig().getStringList(path);
	}

	public void setReihenfolge(List<String> reihenfolge) {
		Main.getInstance().getConfig().set(path, reihenfolge);
		Main.getInstance().saveConfig();
	}
}
