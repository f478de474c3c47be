/*
 * Copies each text of messages.yml into a static field, so other classes read the texts without a
 * lookup. registerMessages must run before any field is read, because until then every field is
 * null. The fields keep the values from the last call, so a changed text shows only after the
 * method runs again.
 */
package de.evsalor.delta203.plugin.messages;

import de.evsalor.delta203.plugin.files.MessagesYML;

/**
 * The texts of messages.yml, with '&' already turned into the '§' color code.
 */
public class Messages {
	
	public static String Prefix;
	public static String Plugin_active;
	public static String Must_be_player;
	public static String No_permissions;
	public static String Help1;
	public static String Help2;
	public static String Help3;
	public static String Help4;
	public static String Help5;
	public static String No_MySQl;
	public static String Autonick_enable;
	public static String Autonick_disable;
	public static String Nick_change;
	public static String Nick_delete;
	public static String No_Nick;
	public static String Wrong_World;
	public static String No_nicked_players;
	public static String No_skin;
	public static String Not_allowed_name;
	public static String Max16;
	
	public static void registerMessages() {
		
		Prefix = get("Prefix");
		Plugin_active = get("Plugin_active");
		Must_be_player = get("Must_be_player");
		No_permissions = get("No_permissions");
		// The five help lines sit under the Help section as keys 1 to 5.
		Help1 = get("Help.1");
		Help2 = get("Help.2");
		Help3 = get("Help.3");
		Help4 = get("Help.4");
		Help5 = get("Help.5");
		No_MySQl = get("No_MySQl");
		Autonick_enable = get("Autonick_enable");
		Autonick_disable = get("Autonick_disable");
		Nick_change = get("Nick_change");
		Nick_delete = get("Nick_delete");
		No_Nick = get("No_Nick");
		Wrong_World = get("Wrong_World");
		No_nicked_players = get("No_nicked_players");
		No_skin = get("No_skin");
		Not_allowed_name = get("Not_allowed_name");
		Max16 = get("Max16");
		
	}
	
	private static String get(String path) {
		
		// A key with no value and no default makes getString return null, and replace then throws
		// NullPointerException. Otherwise "&7Hi" becomes "§7Hi".
		return MessagesYML.get().getString(path).replace('&', '§');
		
	}
	
}
