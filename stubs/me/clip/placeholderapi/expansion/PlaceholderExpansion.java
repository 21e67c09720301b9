// Stand-in for PlaceholderAPI's expansion.
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.entity.Player;

public abstract class PlaceholderExpansion {
	public abstract String getIdentifier();
	public abstract String getAuthor();
	public abstract String getVersion();
	public abstract String onPlaceholderRequest(Player player, String params);

	/**
	 * Always returns true here, whereas PlaceholderAPI's register can return false.
	 */
	public boolean register() {
		PlaceholderAPI.EXPANSIONS.put(getIdentifier(), this);
		return true;
	}
}
