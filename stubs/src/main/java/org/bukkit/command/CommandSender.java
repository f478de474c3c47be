// Stand-in of the Bukkit 1.8 API, not the real one.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
