// Stand-in for Minecraft's player entity: its connection.
package net.minecraft.server.v1_16_R3;

import org.bukkit.entity.Player;

public class EntityPlayer {
	public final PlayerConnection playerConnection;

	public EntityPlayer(Player player) { playerConnection = new PlayerConnection(player); }
}
