// Stand-in of the Minecraft 1.8 server, not the real one.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
