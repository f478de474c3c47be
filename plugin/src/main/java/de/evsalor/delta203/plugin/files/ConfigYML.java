/*
 * Holds config.yml as a static in-memory configuration that is read once when the class is first
 * used. create writes the defaults, safe writes the configuration back and get hands it to
 * readers. The path is relative to the server's working directory.
 */
package de.evsalor.delta203.plugin.files;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigYML {
	
	private static File file = new File("plugins/EvsaLor", "config.yml");
	private static FileConfiguration config = YamlConfiguration.loadConfiguration(file);
	
	/**
	 * Rereads the file into the same configuration object; failures are only printed to the
	 * console, not rethrown.
	 */
	public static void load() {
		
		try {
			config.load(file);
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			
		} catch (IOException e) {
			e.printStackTrace();
			
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
			
		}
		
	}
	
	public static void safe() {
		
		try {
			config.save(file);
			
		} catch (IOException e) {
			e.printStackTrace();
			
		}
		
	}
	
	public static void create() {
		
		// Defaults are written only when the file does not exist, so an existing config is never
		// overwritten and keys missing from it are not filled in.
		if (!file.exists()) {
			
			config.set("Nick_permission.use", "nick.use");
			config.set("Nick_permission.realname", "nick.realname");
			
			
			config.set("Nick_Skinworld", "Skinworld");
			
			ArrayList<String> Disabled_worlds = new ArrayList<String>();
			Disabled_worlds.add("world");
			
			config.set("Disabled_worlds", Disabled_worlds);
			
			
			config.set("Use_MySQl", true);
			
			config.set("MySQl_url", "localhost");
			config.set("MySQl_port", "3306");
			config.set("MySQl_database", "Evsalor");
			config.set("MySQl_user", "root");
			config.set("MySQl_password", "");
			
			config.set("Nicktag.enable", true);
			config.set("Nicktag.displayname", "&5Autonick &7<Rechtsklick>");
			config.set("Nicktag.slot", "1");
			
			
			config.set("Tablist.prefix", "&7[Prefix] &f");
			config.set("Tablist.suffix", " &e[Suffix]");
			config.set("Tablist.scoreboardname", "zzzzzNick");
			
			config.set("Chatformat", "&7[Prefix] &f%name% &e[Suffix] &7» &f%message%");
			
			// Writing here is what creates config.yml on first start.
			safe();
		}
		
	}
	
	public static FileConfiguration get() {
		
		return config;
		
	}
	
}
