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

/**
 * Handles the /nick subcommands. Only players holding the configured use permission get past the
 * first checks.
 */
public class Commands implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission(ConfigYML.get().getString(
					"Nick_permission.use"))) {
				if (args.length == 0) {
					sendHelp(p);
				} else if (args.length == 1) {
					if (args[0].equalsIgnoreCase("help")) {
						sendHelp(p);
					} else if (args[0].equalsIgnoreCase("list")) {
						sendList(p);
					} else if (args[0].equalsIgnoreCase("remove")) {
						// Remove needs an active nick, because removeNick restores the real name
						// stored for the player.
						if (EvsaLor.nickedPlayer.containsKey(p)) {
							NickAPI.removeNick(p);
						} else {
							p.sendMessage(Messages.Prefix + Messages.No_Nick);
						}
					} else if (args[0].equalsIgnoreCase("auto")) {
						// Toggles the stored value: 0 becomes 1, 1 becomes 0, and any other value
						// becomes 1.
						if (ConfigYML.get().getBoolean("Use_MySQl")) {
							if (Get_MySQl.getBoolType(p.getUniqueId()
									.toString()) == 0) {
								Get_MySQl
										.setBoolType(p.getUniqueId().toString(),
												1);
								p.sendMessage(Messages.Prefix
										+ Messages.Autonick_enable);
							} else if (Get_MySQl.getBoolType(p.getUniqueId()
									.toString()) == 1) {
								Get_MySQl
										.setBoolType(p.getUniqueId().toString(),
												0);
								p.sendMessage(Messages.Prefix
										+ Messages.Autonick_disable);
							} else {
								Get_MySQl
										.setBoolType(p.getUniqueId().toString(),
												1);
								p.sendMessage(Messages.Prefix
										+ Messages.Autonick_enable);
							}
						} else {
							p.sendMessage(Messages.Prefix + Messages.No_MySQl);
						}
					} else if (args[0].equalsIgnoreCase("realname")) {
						// Without the realname permission nothing is sent.
						if (p.hasPermission(ConfigYML.get().getString(
								"Nick_permission.realname"))) {
							p.sendMessage(Messages.Prefix + "§6Nicked Players");
							// Only online players are listed, each by the real name stored for
							// them.
							for (Player all : Bukkit.getOnlinePlayers()) {
								if (EvsaLor.nickedPlayer.isEmpty()) {
									p.sendMessage(Messages.No_nicked_players);
								} else if (EvsaLor.nickedPlayer
										.containsKey(all)) {
									p.sendMessage("§7- "
											+ EvsaLor.nickedPlayer.get(all));
								}
							}
							return true;
						}
					} else {
						sendHelp(p);
					}
				} else if (args.length == 2) {
					if (args[0].equalsIgnoreCase("set")) {
						// Sixteen characters is the player-name length limit.
						if (args[1].length() <= 16) {
							if (EvsaLor.nickedPlayer.containsKey(p)) {
								// Choosing the own real name removes the nick
								if (!EvsaLor.nickedPlayer.get(p)
										.equalsIgnoreCase(args[1])) {
									// Bukkit.getPlayer matches by name prefix, so a name that
									// begins an online player's name is refused too.
									if (Bukkit.getPlayer(args[1]) == null) {
										NickAPI.setNick(p, args[1]);
									} else {
										p.sendMessage(Messages.Prefix
												+ Messages.Not_allowed_name
														.replace("%name%",
																args[1]));
									}

								} else {
									NickAPI.removeNick(p);
								}
							} else if (Bukkit.getPlayer(args[1]) == null) {
								NickAPI.setNick(p, args[1]);
							} else {
								p.sendMessage(Messages.Prefix
										+ Messages.Not_allowed_name.replace(
												"%name%", args[1]));
							}

						} else {
							p.sendMessage(Messages.Prefix + Messages.Max16);
						}

					} else {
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
		// The method always returns true, so Bukkit never prints the command's usage text.
		return true;
	}

	private void sendHelp(Player p) {
		p.sendMessage(Messages.Prefix + "§6Plugin by §nPluginDev §r§6-----");
		p.sendMessage("§b/nick help " + Messages.Help1);
		p.sendMessage("§b/nick list " + Messages.Help2);
		p.sendMessage("§b/nick set §8<name> " + Messages.Help3);
		p.sendMessage("§b/nick remove " + Messages.Help4);
		p.sendMessage("§b/nick auto " + Messages.Help5);
		p.sendMessage("§b/nick realname " + Messages.Help6);
	}

	private void sendList(Player p) {
		p.sendMessage(Messages.Prefix + "§6Nicklist");
		// Lists the pool of nicknames by index, in stored order.
		for (int i = 0; i < EvsaLor.nicknames.size(); i++) {
			p.sendMessage("§7- " + EvsaLor.nicknames.get(i));
		}
	}

}
