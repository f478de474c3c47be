// Stand-in of the Minecraft 1.8 server, not the real one.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

/** Prints each packet that the player gets and keeps it. */
public class PlayerConnection {

	public final List<Packet> sent = new ArrayList<>();
	private final String login;

	public PlayerConnection(String login) {
		this.login = login;
	}

	public void sendPacket(Packet packet) {
		sent.add(packet);
		System.out.println("[" + login + "] <- " + packet);
	}
}
