// Stand-in of the Minecraft 1.8 server, not the real one.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.AccountService;

public class PacketPlayOutPlayerInfo implements Packet {

	public enum EnumPlayerInfoAction {
		/**
		 * The 1.8 server also has UPDATE_GAME_MODE, UPDATE_LATENCY and UPDATE_DISPLAY_NAME.
		 */
		ADD_PLAYER, REMOVE_PLAYER
	}

	private String carries;

	public PacketPlayOutPlayerInfo(EnumPlayerInfoAction action, EntityPlayer[] players) {
		carries = action.name();
		for (EntityPlayer player : players) {
			carries += " " + player.getProfile().getName() + " (textures of " + AccountService.texturesOwner(player.getProfile()) + ")";
		}
	}

	public String toString() {
		return "PlayerInfo " + carries;
	}
}
