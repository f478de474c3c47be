// Stand-in of Mojang's authlib, not the real one.
package com.mojang.authlib.properties;

public class Property {

	private final String value;

	public Property(String name, String value, String signature) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
