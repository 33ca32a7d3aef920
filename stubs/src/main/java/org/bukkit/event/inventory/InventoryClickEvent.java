// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

	private final Player who;
	private final Inventory inventory;
	private final int slot;

	public InventoryClickEvent(Player who, Inventory inventory, int slot) {
		this.who = who;
		this.inventory = inventory;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return who;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public int getRawSlot() {
		return slot;
	}

	public ItemStack getCurrentItem() {
		int size = inventory.getSize();
		return slot < size ? inventory.getItem(slot) : who.getInventory().getItem(slot - size);
	}

	public InventoryView getView() {
		// Builds a new view on each call, whereas Bukkit returns the one view the event was
		// created with.
		return new InventoryView(who);
	}
}
