// Stand-in for Minecraft's chat packet, sent as an action bar.
package net.minecraft.server.v1_16_R3;

import java.util.UUID;

public class PacketPlayOutChat extends Packet {
	/**
	 * Type and sender are ignored, so every chat packet lands on the action bar.
	 */
	public PacketPlayOutChat(IChatBaseComponent component, ChatMessageType type, UUID sender) { super("actionbar", component); }
}
