// Stand-in of Mojang's account and session services, not the real ones: every valid Minecraft name
// (3 to 16 letters, digits or underscores) has an account; its UUID and textures are computed from the name.
package org.bukkit.craftbukkit;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class AccountService {

	/** The name of each account that was asked for, by its UUID without dashes. */
	private static final Map<String, String> names = new ConcurrentHashMap<>();
	private static HttpServer server;

	/** Serves both look-ups on a free port of 127.0.0.1 and points the plugin's settings at it. */
	public static void start() throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/users/profiles/minecraft/", exchange -> {
			String name = last(exchange);
			answer(exchange, name.matches("\\w{3,16}") ? "{\"id\":\"" + id(name) + "\",\"name\":\"" + name + "\"}" : null);
		});
		server.createContext("/session/minecraft/profile/", exchange -> {
			String name = names.get(last(exchange));
			answer(exchange, name == null ? null : "{\"id\":\"" + id(name) + "\",\"name\":\"" + name
					+ "\",\"properties\":[{\"name\":\"textures\",\"value\":\"" + textures(name) + "\"}]}");
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort();
		System.setProperty("evsalor.api", url);
		System.setProperty("evsalor.session", url);
	}

	/** The profile that a player who joins with this name gets, as on an online-mode server. */
	public static GameProfile profile(String name) {
		GameProfile profile = new GameProfile(UUID.fromString(id(name).replaceFirst("(.{8})(.{4})(.{4})(.{4})", "$1-$2-$3-$4-")), name);
		profile.getProperties().put("textures", new Property("textures", textures(name), null));
		return profile;
	}

	/** The account name that the profile's textures belong to, or none. */
	public static String texturesOwner(GameProfile profile) {
		for (Property textures : profile.getProperties().get("textures")) {
			String json = new String(Base64.getDecoder().decode(textures.getValue()), StandardCharsets.UTF_8);
			return JsonParser.parseString(json).getAsJsonObject().get("profileName").getAsString();
		}
		return "none";
	}

	private static String id(String name) {
		String id = UUID.nameUUIDFromBytes(name.toLowerCase().getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
		names.putIfAbsent(id, name);
		return id;
	}

	private static String textures(String name) {
		String id = id(name);
		String json = "{\"profileId\":\"" + id + "\",\"profileName\":\"" + names.get(id)
				+ "\",\"textures\":{\"SKIN\":{\"url\":\"http://textures.stand-in/skin/" + name.toLowerCase() + "\"}}}";
		return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
	}

	private static String last(HttpExchange exchange) {
		String path = exchange.getRequestURI().getPath();
		return path.substring(path.lastIndexOf('/') + 1);
	}

	private static void answer(HttpExchange exchange, String json) throws IOException {
		byte[] body = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(json == null ? 204 : 200, json == null ? -1 : body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
