// Stand-in for Minecraft's packet: a channel and a text.
package net.minecraft.server.v1_16_R3;

public class Packet {
	final String channel;
	final String text;

	Packet(String channel, IChatBaseComponent component) { this.channel = channel; text = component.text; }
}
