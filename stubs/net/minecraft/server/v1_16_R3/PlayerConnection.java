// Stand-in for Minecraft's player connection.
package net.minecraft.server.v1_16_R3;

import org.bukkit.entity.Player;

public class PlayerConnection {
	private final Player player;

	PlayerConnection(Player player) { this.player = player; }
	/**
	 * Prints the text; a real connection sends the packet.
	 */
	public void sendPacket(Packet packet) { player.show(packet.channel, packet.text); }
}
