// Stand-in for Minecraft's title packet: a title or a subtitle.
package net.minecraft.server.v1_16_R3;

public class PacketPlayOutTitle extends Packet {
	public enum EnumTitleAction { TITLE, SUBTITLE }

	/**
	 * Fade times are ignored here.
	 */
	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent component, int fadeIn, int stay, int fadeOut) { super(action.name().toLowerCase(), component); }
}
