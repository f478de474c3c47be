// Stand-in of the Bukkit 1.8 API, not the real one.
package org.bukkit.inventory;

public class PlayerInventory {

	private final ItemStack[] items = new ItemStack[36];

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}
}
