package de.evsalor.delta203.plugin.mysql;

import de.evsalor.delta203.plugin.files.ConfigYML;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Holds the connection to the database that config.yml names. The table Autonick keeps the
 * autonick flag of each player's UUID.
 */
public class MySQl {
	
	public static Connection con;
	
	public static void connect() {
		
		try {
			con = DriverManager.getConnection("jdbc:mysql://" + ConfigYML.get().getString("MySQl_url") + ":"
					+ ConfigYML.get().getString("MySQl_port") + "/" + ConfigYML.get().getString("MySQl_database"),
					ConfigYML.get().getString("MySQl_user"), ConfigYML.get().getString("MySQl_password"));
			
		} catch (SQLException e) {
			e.printStackTrace();
			
		}
		
	}
	
	/**
	 * Without a connection there is no table to create; connect() has printed why.
	 */
	public static void createTable() {
		
		if (con != null) {
			try {
				con.createStatement().executeUpdate("CREATE TABLE IF NOT EXISTS Autonick (UUID VARCHAR(36) PRIMARY KEY, Type INT)");
				
			} catch (SQLException e) {
				e.printStackTrace();
				
			}
		}
		
	}
	
}
