// Stand-in of the Minecraft 1.8 server, not the real one.
package net.minecraft.server.v1_8_R3;

import java.util.Arrays;

public class PacketPlayOutEntityDestroy implements Packet {

	private final int[] ids;

	public PacketPlayOutEntityDestroy(int[] ids) {
		this.ids = ids;
	}

	public String toString() {
		return "EntityDestroy " + Arrays.toString(ids);
	}
}
