// Stand-in for Minecraft's chat component, read from JSON by BungeeCord.
package net.minecraft.server.v1_16_R3;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

public class IChatBaseComponent {
	final String text;

	IChatBaseComponent(String text) { this.text = text; }

	public static class ChatSerializer {
		/**
		 * Keeps only the plain text, dropping styles, unlike Minecraft.
		 */
		public static IChatBaseComponent a(String json) { return new IChatBaseComponent(BaseComponent.toPlainText(ComponentSerializer.parse(json))); }
	}
}
