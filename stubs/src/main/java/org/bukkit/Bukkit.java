// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

import standin.Server;

public final class Bukkit {

	public static OfflinePlayer getOfflinePlayer(String name) {
		return Server.player(name);
	}

	public static PluginManager getPluginManager() {
		return Server.pluginManager;
	}

	public static CommandSender getConsoleSender() {
		return Server.console;
	}

	public static BukkitScheduler getScheduler() {
		return Server.scheduler;
	}

	public static void addRecipe(ShapedRecipe recipe) {
		Server.recipes.add(recipe);
	}

	public static void broadcastMessage(String message) {
		Server.print("[Broadcast] " + message);
	}

	/**
	 * The holder is ignored here, while Bukkit records it as the inventory's holder.
	 */
	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(title, size);
	}
}
