// Stand-in of the Bukkit 1.8 API, not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** The line is shown as String.format(format, display name, message). */
public class AsyncPlayerChatEvent extends PlayerEvent {

	private String format = "<%1$s> %2$s";

	public AsyncPlayerChatEvent(Player player) {
		super(player);
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}
}
