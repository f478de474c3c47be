package de.evsalor.delta203.plugin.listeners;

import de.evsalor.delta203.plugin.files.ConfigYML;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Shows each chat line as Chatformat from config.yml.
 */
public class Chatformat implements Listener {
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		// The format is a String.format pattern that gets the display name and the text as
		// arguments, so a '%' in the text is shown as typed.
		e.setFormat(ConfigYML.get().getString("Chatformat").replace('&', '§')
				.replace("%name%", "%1$s").replace("%message%", "%2$s"));
	}
	
}
