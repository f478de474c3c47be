// Stand-in of CraftBukkit 1.8, not the real server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.AccountService;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

import com.mojang.authlib.GameProfile;

/** Its name is read from its GameProfile. What it is sent is printed under the name it joined with, and kept. */
public class CraftPlayer implements Player {

	public final List<String> received = new ArrayList<>();
	/** An op holds every permission; a player starts with none. */
	public boolean op;
	private final String login;
	private final EntityPlayer handle;
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location;
	private String customName;
	private String displayName;
	private String listName;

	public CraftPlayer(GameProfile profile, int entityId, World world) {
		login = profile.getName();
		handle = new EntityPlayer(profile, entityId);
		location = world.getSpawnLocation();
		displayName = listName = login;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public GameProfile getProfile() {
		return handle.getProfile();
	}

	public int getEntityId() {
		return handle.getId();
	}

	public String getName() {
		return getProfile().getName();
	}

	public UUID getUniqueId() {
		return getProfile().getId();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * No teleport event is fired and nothing is returned, unlike Bukkit's teleport.
	 */
	public void teleport(Location location) {
		this.location = location;
		System.out.println("[" + login + "] teleported to " + location.getWorld().getName());
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setPlayerListName(String name) {
		listName = name;
	}

	/**
	 * Any permission name gets the op flag; Bukkit also checks granted and default permissions.
	 */
	public boolean hasPermission(String name) {
		return op;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public boolean performCommand(String command) {
		return Bukkit.dispatchCommand(this, command);
	}

	public void sendMessage(String message) {
		received.add(message);
		System.out.println("[" + login + "] " + message);
	}

	public String toString() {
		return login + ": name=" + getName() + " display=" + displayName + " custom=" + customName + " tablist=" + listName + " world=" + getWorld().getName()
				+ " team=" + Bukkit.getScoreboardManager().getMainScoreboard().getEntryTeam(getName())
				+ " textures=" + AccountService.texturesOwner(getProfile());
	}
}
