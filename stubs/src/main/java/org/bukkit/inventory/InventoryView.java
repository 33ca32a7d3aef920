// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class InventoryView {

	private final Player player;

	public InventoryView(Player player) {
		this.player = player;
	}

	public void close() {
		player.closeInventory();
	}
}
