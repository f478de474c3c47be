package de.evsalor.delta203.plugin.mysql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads and writes the autonick flag of a player's UUID.
 */
public class Get_MySQl {
	
	/**
	 * The stored flag, or -1 when the player has no row.
	 */
	public static int getBoolType(String uuid) {
		
		try (PreparedStatement ps = MySQl.con.prepareStatement("SELECT Type FROM Autonick WHERE UUID = ?")) {
			ps.setString(1, uuid);
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				return rs.getInt("Type");
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
			
		}
		return -1;
		
	}
	
	public static void setBoolType(String uuid, int type) {
		
		try (PreparedStatement ps = MySQl.con.prepareStatement("REPLACE INTO Autonick (UUID, Type) VALUES (?, ?)")) {
			ps.setString(1, uuid);
			ps.setInt(2, type);
			ps.executeUpdate();
			
		} catch (SQLException e) {
			e.printStackTrace();
			
		}
		
	}
	
}
