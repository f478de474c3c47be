/*
 * Ties the join handler and the click handler together through the display name from config.yml.
 * On join the tag gets that name. A right-click runs /nick auto only for an item whose display
 * name equals that same colored text.
 */
package de.evsalor.delta203.plugin.listeners;

import de.evsalor.delta203.plugin.files.ConfigYML;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Gives joining players the nick tag; a right-click with it runs /nick auto.
 */
public class NickTag implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		
		if (ConfigYML.get().getBoolean("Nicktag.enable") == true) {
			ItemStack item = new ItemStack(Material.NAME_TAG);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(ConfigYML.get().getString("Nicktag.displayname").replace('&', '§'));
			item.setItemMeta(meta);
			
			// The slot is stored as text and parsed here; a value that is not a number throws
			// NumberFormatException, and the tag is not given.
			e.getPlayer().getInventory().setItem(Integer.parseInt(ConfigYML.get().getString("Nicktag.slot")), item);
		}
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		
		if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && e.getItem() != null
				&& ConfigYML.get().getString("Nicktag.displayname").replace('&', '§').equals(e.getItem().getItemMeta().getDisplayName())) {
			
			e.getPlayer().performCommand("nick auto");
		}
	}
	
}
