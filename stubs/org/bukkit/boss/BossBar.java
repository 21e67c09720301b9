// Stand-in for Bukkit's boss bar, shown to its players.
package org.bukkit.boss;

import java.util.*;
import org.bukkit.entity.Player;

public class BossBar {
	private final List<Player> players = new ArrayList<>();
	private String title;
	private BarColor color;
	private BarStyle style;

	public BossBar(String title, BarColor color, BarStyle style) { this.title = title; this.color = color; this.style = style; }
	/**
	 * Redraws nothing until setTitle, whereas Bukkit updates viewers at once.
	 */
	public void setColor(BarColor color) { this.color = color; }
	public void setStyle(BarStyle style) { this.style = style; }
	public void setTitle(String title) { this.title = title; players.forEach(this::show); }
	public void addPlayer(Player p) { players.add(p); show(p); }
	private void show(Player p) { p.show("bossbar", title + " (" + color + " " + style + ")"); }
}
