/*
 * Handles /nick for players who hold the configured use permission, dispatching on argument count
 * and the first argument to help, list, remove, auto, realname and set. Nick state lives in
 * EvsaLor.nickedPlayer and in the lists loaded at enable, while nick changes go through NickAPI.
 * The auto toggle is stored per UUID through Get_MySQl only when Use_MySQl is true. Every path
 * returns true, so Bukkit never prints the command's usage text.
 */
package de.evsalor.delta203.plugin.commands;

import de.evsalor.delta203.plugin.EvsaLor;
import de.evsalor.delta203.plugin.apis.NickAPI;
import de.evsalor.delta203.plugin.files.ConfigYML;
import de.evsalor.delta203.plugin.messages.Messages;
import de.evsalor.delta203.plugin.mysql.Get_MySQl;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission(ConfigYML.get().getString("Nick_permission.use"))) {
				if (args.length == 0) {
					sendHelp(p);
					
				} else if (args.length == 1) {
					if (args[0].equalsIgnoreCase("help")) {
						
						sendHelp(p);
						
					} else if (args[0].equalsIgnoreCase("list")) {
						sendList(p);
					} else if (args[0].equalsIgnoreCase("remove")) {
						
						if (EvsaLor.nickedPlayer.containsKey(p)) {
							
							NickAPI.removeNick(p);
							
						} else {
							
							p.sendMessage(Messages.Prefix + Messages.No_Nick);
							
						}
						
					} else if (args[0].equalsIgnoreCase("auto")) {
						
						if (ConfigYML.get().getBoolean("Use_MySQl") == true) {
							
							// Toggles the stored flag: 0 becomes 1 and 1 becomes 0, while any
							// other stored value is reset to 1, so the feature ends up enabled.
							if (Get_MySQl.getBoolType(p.getUniqueId().toString()) == 0) {
								
								Get_MySQl.setBoolType(p.getUniqueId().toString(), 1);
								p.sendMessage(Messages.Prefix + Messages.Autonick_enable);
								
							} else if (Get_MySQl.getBoolType(p.getUniqueId().toString()) == 1) {
								
								Get_MySQl.setBoolType(p.getUniqueId().toString(), 0);
								p.sendMessage(Messages.Prefix + Messages.Autonick_disable);
								
							} else {
								
								Get_MySQl.setBoolType(p.getUniqueId().toString(), 1);
								p.sendMessage(Messages.Prefix + Messages.Autonick_enable);
								
							}
							
						} else {
							
							p.sendMessage(Messages.Prefix + Messages.No_MySQl);
						}
						
					} else if (args[0].equalsIgnoreCase("realname")) {
						if (p.hasPermission(ConfigYML.get().getString("Nick_permission.realname"))) {
							
							p.sendMessage(Messages.Prefix + "§6Nicked Players");
							
							if (EvsaLor.nickedPlayer.isEmpty()) {
								
								p.sendMessage(Messages.No_nicked_players);
								
							} else {
								// Walks the online players rather than the map, so only entries
								// for players currently online are printed, each showing its
								// mapped nick.
								for (Player all : Bukkit.getOnlinePlayers()) {
									if (EvsaLor.nickedPlayer.containsKey(all)) {
										
										p.sendMessage("§7- "+EvsaLor.nickedPlayer.get(all));
									}
								}
							}
						}
					} else {
						sendHelp(p);
					}
				} else if (args.length == 2) {
					if (args[0].equalsIgnoreCase("set")) {
						// Names over 16 characters are rejected before any other check; for
						// example, a 17-letter name gets Max16, while a 16-letter one goes on to
						// the next checks.
						if (args[1].length() <= 16) {
							if (EvsaLor.nickedPlayer.containsKey(p)) {
								// Setting the nick you already have, ignoring case, acts as a
								// toggle: a player nicked as Steve who runs /nick set steve has
								// the nick removed.
								if (!EvsaLor.nickedPlayer.get(p).equalsIgnoreCase(args[1])) {
									
									// A name that Bukkit resolves to an online player is refused,
									// so a nick cannot copy someone who is present.
									if (Bukkit.getPlayer(args[1]) == null) {
										
										if (!EvsaLor.disabledworlds.contains(p.getWorld().getName())) {
											
											NickAPI.setNick(p, args[1]);
											
										} else {
											
											p.sendMessage(Messages.Prefix + Messages.Wrong_World);
											
										}
									} else {
										
										p.sendMessage(Messages.Prefix + Messages.Not_allowed_name.replace("%name%", args[1]));
										
									}
									
								} else {
									
									NickAPI.removeNick(p);
								}
							} else {
								
								// Not yet nicked: the same online-name and disabled-world checks
								// as above apply before NickAPI sets the nick.
								if (Bukkit.getPlayer(args[1]) == null) {
									
									if (!EvsaLor.disabledworlds.contains(p.getWorld().getName())) {
										
										NickAPI.setNick(p, args[1]);
										
									} else {
										
										p.sendMessage(Messages.Prefix + Messages.Wrong_World);
										
									}
								} else {
									
									p.sendMessage(Messages.Prefix + Messages.Not_allowed_name.replace("%name%", args[1]));
									
								}
							}
						} else {
							
							p.sendMessage(Messages.Prefix + Messages.Max16);
						}
					} else {
						
						// Two arguments with a first word other than set only get this usage line.
						p.sendMessage("§c/nick set §8<name>");
						
					}
				} else {
					sendHelp(p);
					
				}
			} else {
				
				p.sendMessage(Messages.Prefix + Messages.No_permissions);
				
			}
		} else {
			
			sender.sendMessage(Messages.Prefix + Messages.Must_be_player);
			
		}
		
		return true;
		
	}
	
	private void sendHelp(Player p) {
		
		p.sendMessage(Messages.Prefix + "§7| §6Info");
		p.sendMessage("§e/nick help "+ Messages.Help1);
		p.sendMessage("§e/nick set §8<name> "+ Messages.Help2);
		p.sendMessage("§e/nick remove "+ Messages.Help3);
		p.sendMessage("§e/nick auto "+ Messages.Help4);
		p.sendMessage("§e/nick realname "+ Messages.Help5);
		
	}

	/**
	 * Prints the nickname pool read from the Nicknames list at enable, in list order.
	 */
	private void sendList(Player p) {
		p.sendMessage(Messages.Prefix + "§6Nicklist");
		for (int i = 0; i < EvsaLor.nicknames.size(); i++) {
			p.sendMessage("§7- " + EvsaLor.nicknames.get(i));
		}
	}
	
}
