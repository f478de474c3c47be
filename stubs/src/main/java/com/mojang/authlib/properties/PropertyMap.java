// Stand-in of Mojang's authlib, not the real one.
package com.mojang.authlib.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Several properties under one name. get gives a live view, as a multimap does. */
public class PropertyMap {

	private final Map<String, List<Property>> map = new HashMap<>();

	public Collection<Property> get(String name) {
		if (!map.containsKey(name)) {
			map.put(name, new ArrayList<Property>());
		}
		return map.get(name);
	}

	public void put(String name, Property property) {
		get(name).add(property);
	}

	public void putAll(String name, Collection<Property> properties) {
		for (Property property : properties) {
			put(name, property);
		}
	}

	public void removeAll(String name) {
		get(name).clear();
	}
}
