// Stand-in of Mojang's authlib, not the real one.
package com.mojang.authlib.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Several properties under one name. get gives a copy, not a view. */
public class PropertyMap {

	private final Map<String, List<Property>> map = new HashMap<>();

	public Collection<Property> get(String name) {
		return map.containsKey(name) ? new ArrayList<>(map.get(name)) : new ArrayList<Property>();
	}

	public void put(String name, Property property) {
		if (!map.containsKey(name)) {
			map.put(name, new ArrayList<Property>());
		}
		map.get(name).add(property);
	}

	public void putAll(String name, Collection<Property> properties) {
		for (Property property : properties) {
			put(name, property);
		}
	}

	public void removeAll(String name) {
		map.remove(name);
	}
}
