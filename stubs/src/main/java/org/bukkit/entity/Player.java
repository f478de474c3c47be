// Stand-in of the Bukkit 1.8 API, not the real one.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {

	String getName();

	UUID getUniqueId();

	World getWorld();

	Location getLocation();

	/**
	 * Returns nothing here; in Bukkit teleport returns a boolean.
	 */
	void teleport(Location location);

	void setCustomName(String name);

	void setDisplayName(String name);

	void setPlayerListName(String name);

	boolean hasPermission(String name);

	PlayerInventory getInventory();

	boolean performCommand(String command);
}
