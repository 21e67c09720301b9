// Stand-in for CraftBukkit's player and its handle.
package org.bukkit.craftbukkit.v1_16_R3;

import net.minecraft.server.v1_16_R3.EntityPlayer;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
	public CraftPlayer(String name, String world, boolean playedBefore) { super(name, world, playedBefore); }
	/**
	 * Builds a new handle on each call, whereas CraftBukkit returns the same entity.
	 */
	public EntityPlayer getHandle() { return new EntityPlayer(this); }
}
