/*
 * A PlaceholderAPI expansion registered under the identifier player. The parameter name answers
 * with the player's name and world with their world's name. Any other parameter returns null,
 * which leaves the placeholder unreplaced.
 */
package me.Elviria.AnimaBossBar.api.placeholderextensions;

import me.Elviria.AnimaBossBar.Main;
import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

/**
 * Answers %player_name% and %player_world%.
 */
public class PlayerExpansion extends PlaceholderExpansion {

	@Override
	public String getIdentifier() {
		return "player";
	}

	@Override
	public String getAuthor() {
		return "Marblewick";
	}

	@Override
	public String getVersion() {
		return Main.getInstance().getDescription().getVersion();
	}

	@Override
	public String onPlaceholderRequest(Player p, String params) {
		if (params.equals("name")) {
			return p.getName();
		}
		if (params.equals("world")) {
			return p.getWorld().getName();
		}
		return null;
	}
}
