/*
 * Gives a player a different visible name and skin for other clients, and restores them. setNick
 * records the real name once in EvsaLor.nickedPlayer, rewrites the profile name, and destroys the
 * entity and tab entry for clients. Two ticks later it re-adds the tab entry, applies the tablist
 * team and respawns the entity for everyone else. removeNick undoes this with the stored name.
 * Both end in changeSkin, which copies textures from a looked-up profile and makes clients reload
 * them. EvsaLor.nicknames acts as a pool: setNick takes the chosen name out and removeNick puts
 * the dropped one back.
 */
package de.evsalor.delta203.plugin.apis;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import de.evsalor.delta203.plugin.EvsaLor;
import de.evsalor.delta203.plugin.files.ConfigYML;
import de.evsalor.delta203.plugin.managers.Packets;
import de.evsalor.delta203.plugin.messages.Messages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R3.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerInfo;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class NickAPI {

	public static void setNick(final Player p, final String name) {
		// Only the first nick stores the real name, so nicking an already nicked player still
		// keeps the original name rather than the earlier nick.
		if (!EvsaLor.nickedPlayer.containsKey(p)) {
			EvsaLor.nickedPlayer.put(p, p.getName());
		}
		final CraftPlayer cp = (CraftPlayer) p;

		// Overwrite the name inside the player's GameProfile via reflection
		try {
			EvsaLor.nameField.set(cp.getProfile(), name);
		} catch (IllegalArgumentException | IllegalAccessException ex) {
			ex.printStackTrace();
		}
		final PacketPlayOutEntityDestroy destroy = new PacketPlayOutEntityDestroy(
				new int[] { cp.getEntityId() });
		Packets.sendPacket((Packet) destroy);

		Packets.removeFromTab(cp);
		p.setCustomName(name);
		p.setDisplayName(name);
		p.setPlayerListName(name);
		// The chosen name leaves the pool so it is not offered again while in use.
		EvsaLor.nicknames.remove(name);

		// The re-add runs two ticks later, so it comes after the destroy and tab removal sent
		// above.
		Bukkit.getScheduler().scheduleSyncDelayedTask(EvsaLor.plugin,
				new Runnable() {

					@Override
					public void run() {
						Packets.addToTab(cp);
						sendScoreboard(p);
						p.sendMessage(Messages.Prefix
								+ Messages.Nick_change.replace("%name%", name));
						PacketPlayOutNamedEntitySpawn spawn = new PacketPlayOutNamedEntitySpawn(
								cp.getHandle());
						for (Player all : Bukkit.getOnlinePlayers()) {
							// The player gets no spawn packet for their own entity.
							if (!all.equals(p)) {
								((CraftPlayer) all).getHandle().playerConnection
										.sendPacket((Packet) spawn);
							}
						}

					}
				}, 2L);
		changeSkin(p, name);
	}

	public static void removeNick(final Player p) {

		// Expects p to be nicked. The real name is read before the map entry is dropped.
		String name = EvsaLor.nickedPlayer.get(p);
		EvsaLor.nickedPlayer.remove(p);

		final CraftPlayer cp = (CraftPlayer) p;

		try {
			// This must come before the profile is reset: cp.getName() still returns the nickname
			// here, which goes back into the pool.
			EvsaLor.nicknames.add(cp.getName());
			EvsaLor.nameField.set(cp.getProfile(), name);
		} catch (IllegalArgumentException | IllegalAccessException ex) {
			ex.printStackTrace();
		}
		PacketPlayOutEntityDestroy destroy = new PacketPlayOutEntityDestroy(
				new int[] { cp.getEntityId() });
		Packets.sendPacket((Packet) destroy);
		Packets.removeFromTab(cp);
		p.setCustomName(name);
		p.setDisplayName(name);
		p.setPlayerListName(name);
		Bukkit.getScheduler().scheduleSyncDelayedTask(EvsaLor.plugin,
				new Runnable() {

					@Override
					public void run() {
						Packets.addToTab(cp);
						p.sendMessage(Messages.Prefix + Messages.Nick_delete);
						PacketPlayOutNamedEntitySpawn spawn = new PacketPlayOutNamedEntitySpawn(
								cp.getHandle());
						for (Player all : Bukkit.getOnlinePlayers()) {
							if (!all.equals(p)) {
								((CraftPlayer) all).getHandle().playerConnection
										.sendPacket((Packet) spawn);
							}
						}
					}
				}, 2L);
		// Fetching textures for the real name brings back the player's own skin.
		changeSkin(p, name);

	}

	public static void changeSkin(Player p, String name) {
		final CraftPlayer cp = (CraftPlayer) p;
		GameProfile gp = cp.getProfile();

		try {
			// Looks up the UUID for the name and then the full profile. Any failure in either step
			// falls through to the fallback. If that fails too, gp stays the player's own profile
			// and the textures are put back unchanged.
			gp = GameProfileBuilder.fetch(UUIDFetcher.getUUID(name));
		} catch (Exception ex) {
			// Fall back to the default skin
			try {
				gp = GameProfileBuilder.fetch(UUIDFetcher.getUUID("steve"));
			} catch (IOException e) {
			}
			// Sent whenever the first lookup fails, even when the fallback skin was found.
			p.sendMessage(Messages.Prefix + Messages.No_skin);
		}

		// Only the "textures" property is replaced; other profile properties stay.
		// A copy, as get gives a live view that removeAll would empty when gp is the player's own profile.
		Collection<Property> props = new ArrayList<Property>(gp.getProperties().get("textures"));
		cp.getProfile().getProperties().removeAll("textures");
		cp.getProfile().getProperties().putAll("textures", props);

		PacketPlayOutEntityDestroy destroy = new PacketPlayOutEntityDestroy(
				new int[] { cp.getEntityId() });
		Packets.sendPacket((Packet) destroy);
		PacketPlayOutPlayerInfo tabremove = new PacketPlayOutPlayerInfo(
				PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER,
				new EntityPlayer[] { cp.getHandle() });
		Packets.sendPacket((Packet) tabremove);
		// Runs four ticks later, after the two-tick tasks of setNick and removeNick. The player is
		// excluded by a case-insensitive name match.
		new BukkitRunnable() {
			public void run() {
				PacketPlayOutPlayerInfo tabadd = new PacketPlayOutPlayerInfo(
						PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER,
						new EntityPlayer[] { cp.getHandle() });
				Packets.sendPacket((Packet) tabadd);
				PacketPlayOutNamedEntitySpawn spawn = new PacketPlayOutNamedEntitySpawn(
						cp.getHandle());
				for (Player all : Bukkit.getOnlinePlayers()) {
					if (!all.getName().equalsIgnoreCase(cp.getName())) {
						((CraftPlayer) all).getHandle().playerConnection
								.sendPacket((Packet) spawn);
					}
				}
			}
		}.runTaskLater(EvsaLor.plugin, 4L);
		// Teleport to another world and back so the client reloads the skin
		HashMap<UUID, Location> locs = new HashMap<UUID, Location>();
		// The map only carries the location across the two teleports and is cleared right after.
		locs.put(p.getUniqueId(), p.getLocation());
		p.teleport(Bukkit.getWorld(ConfigYML.get().getString("Nick_Skinworld"))
				.getSpawnLocation());
		p.teleport(locs.get(p.getUniqueId()));
		locs.remove(p.getUniqueId());
	}

	/**
	 * Puts the player in the main scoreboard's team named in the config, creating the team on
	 * first use. The prefix and suffix are rewritten on every call, with '&' turned into '§'. Only
	 * setNick calls this.
	 */
	public static void sendScoreboard(Player p) {
		Scoreboard board = Bukkit.getScoreboardManager().getMainScoreboard();

		Team team = board.getTeam(ConfigYML.get().getString(
				"Tablist.scoreboardname"));
		if (team == null) {
			team = board.registerNewTeam(ConfigYML.get().getString(
					"Tablist.scoreboardname"));
		}
		team.setPrefix(ConfigYML.get().getString("Tablist.prefix")
				.replace('&', '§'));
		team.setSuffix(ConfigYML.get().getString("Tablist.suffix")
				.replace('&', '§'));
		team.addPlayer(p);

	}

}
