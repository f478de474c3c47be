/*
 * Keeps nicknames.yml in one static FileConfiguration. create writes a default pool of ten names
 * only when the file is missing, safe writes the in-memory state back, and get hands out that same
 * object.
 */
package de.evsalor.delta203.plugin.files;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Holds nicknames.yml, the pool of nicknames, and follows the same create pattern as ConfigYML.
 */
public class NicknamesYML {
	
	private static File file = new File("plugins/EvsaLor", "nicknames.yml");
	/**
	 * The file is read once, on first use of the class, so later edits on disk are not seen.
	 */
	private static FileConfiguration config = YamlConfiguration.loadConfiguration(file);
	
	public static void safe() {
		
		try {
			config.save(file);
			
		} catch (IOException e) {
			e.printStackTrace();
			
		}
		
	}
	
	public static void create() {
		
		if (!file.exists()) {
			
			config.set("Nicknames", Arrays.asList("Kurt", "Lukas", "Finn", "Jonas", "Felix", "Emil", "Paul", "Noah", "Leon", "Moritz"));
			
			safe();
		}
		
	}
	
	public static FileConfiguration get() {
		
		return config;
		
	}
	
}
