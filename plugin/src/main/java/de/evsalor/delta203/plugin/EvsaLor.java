/*
 * Plugin entry point: on enable it stores itself in a static field, creates the three YAML files
 * and loads the nickname pool and disabled-world list into static lists. It then wires the /nick
 * executor and three listeners, loads the skin world and, if the config enables it, connects to
 * MySQL. The static map and lists are shared state that other classes such as Commands read
 * directly, so they are filled before the command and listeners are registered.
 */
package de.evsalor.delta203.plugin;

import com.mojang.authlib.GameProfile;

import de.evsalor.delta203.plugin.commands.Commands;
import de.evsalor.delta203.plugin.files.ConfigYML;
import de.evsalor.delta203.plugin.files.MessagesYML;
import de.evsalor.delta203.plugin.files.NicknamesYML;
import de.evsalor.delta203.plugin.listeners.Autonick;
import de.evsalor.delta203.plugin.listeners.Chatformat;
import de.evsalor.delta203.plugin.listeners.NickTag;
import de.evsalor.delta203.plugin.managers.Packets;
import de.evsalor.delta203.plugin.messages.Messages;
import de.evsalor.delta203.plugin.mysql.MySQl;
import de.evsalor.delta203.plugin.mysql.Register;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.WorldCreator;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class EvsaLor extends JavaPlugin {
	
	public static EvsaLor plugin;
	
	/**
	 * Maps each currently nicked player to the nick they show; Commands treats the presence of a
	 * key as "this player is nicked".
	 */
	public static HashMap<Player, String> nickedPlayer = new HashMap<>();
	
	public static Field nameField;	
	
	public static ArrayList<String> nicknames = new ArrayList<>();
	/**
	 * World names in which /nick set is refused with the Wrong_World message.
	 */
	public static ArrayList<String> disabledworlds = new ArrayList<>();
	
	public void onEnable() {
		plugin = this;
		
		//GameProfile name field, used for the packets
		nameField = Packets.getField(GameProfile.class, "name");
		
		//Create Files
		MessagesYML.create();
		ConfigYML.create();
		NicknamesYML.create();
		
		Messages.registerMessages();
		
		//read lists from the files
		nicknames.addAll(NicknamesYML.get().getStringList("Nicknames"));
		disabledworlds.addAll(ConfigYML.get().getStringList("Disabled_worlds"));
		
		getCommand("nick").setExecutor(new Commands());
		
		Bukkit.getPluginManager().registerEvents(new NickTag(), this);
		Bukkit.getPluginManager().registerEvents(new Chatformat(), this);
		Bukkit.getPluginManager().registerEvents(new Autonick(), this);
		
		Bukkit.broadcastMessage(Messages.Prefix + Messages.Plugin_active);
		
		// Loads or creates the world named by Nick_Skinworld on every enable.
		Bukkit.createWorld(WorldCreator.name(ConfigYML.get().getString("Nick_Skinworld")));
		
		if (ConfigYML.get().getBoolean("Use_MySQl") == true) {
			MySQl.connect();
			MySQl.createTable();
			
			new Register();
		}
		
	}
	
	public void onDisable() {
		
	}

}
