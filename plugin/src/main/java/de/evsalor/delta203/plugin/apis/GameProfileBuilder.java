/*
 * Fetches one account's profile as JSON from a session server and turns it into a GameProfile that
 * carries every listed property. fetch builds the URL and hands it to read. UUIDFetcher also calls
 * read for its own JSON lookup. read opens, parses and closes the stream, so a failed connection
 * reaches the caller as an IOException.
 */
package de.evsalor.delta203.plugin.apis;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Builds the GameProfile of an account, with its properties, from the session service. The system
 * property evsalor.session points it at another service than Mojang's.
 */
public class GameProfileBuilder {

	public static GameProfile fetch(UUID uuid) throws IOException {
		// The UUID loses its dashes, so 123e4567-e89b-... becomes 123e4567e89b...; unsigned=false
		// asks the service to include signatures.
		JsonObject json = read(System.getProperty("evsalor.session", "https://sessionserver.mojang.com")
				+ "/session/minecraft/profile/" + uuid.toString().replace("-", "") + "?unsigned=false");
		GameProfile profile = new GameProfile(uuid, json.get("name").getAsString());
		for (JsonElement element : json.getAsJsonArray("properties")) {
			JsonObject property = element.getAsJsonObject();
			// A property with no signature is stored with a null signature, and properties that
			// share a name are all kept.
			profile.getProperties().put(property.get("name").getAsString(), new Property(
					property.get("name").getAsString(), property.get("value").getAsString(),
					property.has("signature") ? property.get("signature").getAsString() : null));
		}
		return profile;
	}

	static JsonObject read(String url) throws IOException {
		try (Reader reader = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}

}
