// Stand-in for Bukkit's player: prints and keeps what reaches it.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final World world;
	private final boolean playedBefore;

	public Player(String name, String world, boolean playedBefore) { this.name = name; this.world = new World(world); this.playedBefore = playedBefore; }
	public String getName() { return name; }
	public World getWorld() { return world; }
	public boolean hasPlayedBefore() { return playedBefore; }
	public boolean isOnline() { return Bukkit.getServer().getPlayer(name) == this; }
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }
	/**
	 * Records the message in the server log instead of sending it to a client.
	 */
	public void sendMessage(String message) { show("chat", message); }
	public void show(String channel, String text) { Bukkit.getServer().show(name + " " + channel, text); }
}
