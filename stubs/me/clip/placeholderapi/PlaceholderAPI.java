// Stand-in for PlaceholderAPI: fills what a registered expansion answers.
package me.clip.placeholderapi;

import java.util.*;
import java.util.regex.*;
import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.bukkit.entity.Player;

public class PlaceholderAPI {
	public static final Map<String, PlaceholderExpansion> EXPANSIONS = new HashMap<>();
	private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_]+)_([^%]+)%");

	public static String setPlaceholders(Player player, String text) {
		Matcher m = PLACEHOLDER.matcher(text);
		StringBuffer b = new StringBuffer();
		while (m.find()) {
			PlaceholderExpansion e = EXPANSIONS.get(m.group(1));
			String value = e == null ? null : e.onPlaceholderRequest(player, m.group(2));
			m.appendReplacement(b, Matcher.quoteReplacement(value == null ? m.group() : value));
		}
		return m.appendTail(b).toString();
	}
}
