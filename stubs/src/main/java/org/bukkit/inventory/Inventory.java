// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.inventory;

public class Inventory {

	private final String name;
	private final ItemStack[] items;

	public Inventory(String name, int size) {
		this.name = name;
		items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public int firstEmpty() {
		for (int i = 0; i < items.length; i++) {
			if (items[i] == null) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Stacks merge with no size cap and nothing is returned, while Bukkit caps stacks and returns
	 * the leftovers.
	 */
	public void addItem(ItemStack... add) {
		for (ItemStack item : add) {
			int slot = 0;
			while (slot < items.length && !item.isSimilar(items[slot])) {
				slot++;
			}
			int free = firstEmpty();
			if (slot < items.length) {
				items[slot].setAmount(items[slot].getAmount() + item.getAmount());
			} else if (free >= 0) {
				items[free] = item;
			}
		}
	}

	public String toString() {
		StringBuilder list = new StringBuilder();
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				list.append("\n  ").append(i).append(": ").append(items[i]);
			}
		}
		return list.toString();
	}
}
