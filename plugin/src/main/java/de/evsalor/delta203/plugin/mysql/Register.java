package de.evsalor.delta203.plugin.mysql;

import de.evsalor.delta203.plugin.EvsaLor;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Gives each joining player who has no row one, with the autonick flag off.
 */
public class Register implements Listener {
	
	public Register() {
		Bukkit.getPluginManager().registerEvents(this, EvsaLor.plugin);
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		String uuid = e.getPlayer().getUniqueId().toString();
		
		if (Get_MySQl.getBoolType(uuid) == -1) {
			Get_MySQl.setBoolType(uuid, 0);
		}
	}
	
}
