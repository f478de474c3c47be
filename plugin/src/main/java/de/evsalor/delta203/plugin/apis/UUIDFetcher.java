package de.evsalor.delta203.plugin.apis;

import java.io.IOException;
import java.util.UUID;

/**
 * Asks the account service for the UUID of the account that bears a name. The system property
 * evsalor.api points it at another service than Mojang's.
 */
public class UUIDFetcher {

	/**
	 * A name with no account gives an unchecked exception, as the service answers with no body.
	 */
	public static UUID getUUID(String name) throws IOException {
		String id = GameProfileBuilder.read(System.getProperty("evsalor.api", "https://api.mojang.com")
				+ "/users/profiles/minecraft/" + name).get("id").getAsString();
		return new UUID(Long.parseUnsignedLong(id.substring(0, 16), 16),
				Long.parseUnsignedLong(id.substring(16), 16));
	}

}
