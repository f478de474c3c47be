/*
 * Sends server packets straight to each online player's connection, below the Bukkit API.
 * removeFromTab and addToTab each wrap one player's handle in a PlayerInfo packet. Called in that
 * order, they make clients drop the tab entry and add it again with the profile the handle holds
 * at that moment.
 */
package de.evsalor.delta203.plugin.managers;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerInfo;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Sends packets to the clients of all online players.
 */
public class Packets {
	
	/**
	 * The named declared field, made accessible; null, printed, when the class has none.
	 */
	public static Field getField(Class<?> clazz, String name) {
		
		try {
			Field field = clazz.getDeclaredField(name);
			// setAccessible lets callers read and write private fields of packet classes.
			field.setAccessible(true);
			return field;
			
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
			
		}
		return null;
		
	}
	
	public static void sendPacket(Packet packet) {
		
		// Every client gets the packet, including the player it is about.
		for (Player all : Bukkit.getOnlinePlayers()) {
			((CraftPlayer) all).getHandle().playerConnection.sendPacket(packet);
		}
		
	}
	
	public static void removeFromTab(CraftPlayer cp) {
		
		sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER,
				new EntityPlayer[] { cp.getHandle() }));
		
	}
	
	public static void addToTab(CraftPlayer cp) {
		
		sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER,
				new EntityPlayer[] { cp.getHandle() }));
		
	}
	
}
