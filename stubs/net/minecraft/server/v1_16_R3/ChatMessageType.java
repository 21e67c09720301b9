// Stand-in for Minecraft's chat message type: the action bar.
package net.minecraft.server.v1_16_R3;

/**
 * Only GAME_INFO here; Minecraft also has CHAT and SYSTEM.
 */
public enum ChatMessageType { GAME_INFO }
