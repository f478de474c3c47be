/*
 * On join, nicks the player with a random pool name when MySQL use is on, the pool is not empty,
 * the stored flag is 1 and the player's world is not disabled.
 */
package de.evsalor.delta203.plugin.listeners;

import de.evsalor.delta203.plugin.EvsaLor;
import de.evsalor.delta203.plugin.apis.NickAPI;
import de.evsalor.delta203.plugin.files.ConfigYML;
import de.evsalor.delta203.plugin.mysql.Get_MySQl;

import java.util.Random;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Nicks a joining player whose autonick flag is 1 with a name picked at random from the pool.
 */
public class Autonick implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		if (ConfigYML.get().getBoolean("Use_MySQl") == true && !EvsaLor.nicknames.isEmpty()) {
			if (Get_MySQl.getBoolType(p.getUniqueId().toString()) == 1
					&& !EvsaLor.disabledworlds.contains(p.getWorld().getName())) {
				
				// nextInt(size) gives 0 to size-1, so a pool of 10 names gives an index from 0 to
				// 9; the empty check above matters because nextInt(0) throws.
				NickAPI.setNick(p, EvsaLor.nicknames.get(new Random().nextInt(EvsaLor.nicknames.size())));
			}
		}
	}
	
}
