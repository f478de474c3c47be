// Stand-in of the Minecraft 1.8 server, not the real one.
package net.minecraft.server.v1_8_R3;

import com.mojang.authlib.GameProfile;

public class EntityPlayer {

	public final PlayerConnection playerConnection;
	private final GameProfile profile;
	private final int id;

	public EntityPlayer(GameProfile profile, int id) {
		this.profile = profile;
		this.id = id;
		// Here the connection exists from construction; in the 1.8 server it is null until the
		// login creates a PlayerConnection.
		playerConnection = new PlayerConnection(profile.getName());
	}

	public GameProfile getProfile() {
		return profile;
	}

	public int getId() {
		return id;
	}
}
