// Stand-in of Mojang's authlib, not the real one.
package com.mojang.authlib.properties;

public class Property {

	private final String value;

	/** The stand-in keeps the value alone: nothing checks a name or a signature. */
	public Property(String name, String value, String signature) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
