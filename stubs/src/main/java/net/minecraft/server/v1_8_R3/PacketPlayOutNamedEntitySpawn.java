// Stand-in of the Minecraft 1.8 server, not the real one.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutNamedEntitySpawn implements Packet {

	private final String carries;

	public PacketPlayOutNamedEntitySpawn(EntityPlayer player) {
		carries = player.getId() + " " + player.getProfile().getName();
	}

	public String toString() {
		return "NamedEntitySpawn " + carries;
	}
}
