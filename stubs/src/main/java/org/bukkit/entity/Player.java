// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.OfflinePlayer;

import standin.Server;

public class Player extends Entity implements CommandSender, OfflinePlayer {

	private final String name;
	private final Inventory inventory = new Inventory("Inventory", 36);
	public boolean op;
	public int held;
	public Inventory open;

	public Player(String name) {
		super(EntityType.PLAYER, new Location(Server.world, 0, 64, 0));
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public void sendMessage(String message) {
		Server.print("[" + name + "] " + message);
	}

	/**
	 * The named permission is ignored and only op counts, while Bukkit checks the node and its
	 * defaults.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public boolean performCommand(String line) {
		String[] words = line.split(" +");
		PluginCommand command = Server.commands.get(words[0].toLowerCase());
		if (command == null) {
			sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(this, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItem(held);
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItem(held, item);
	}

	public void teleport(Location location) {
		this.location = location;
	}

	/**
	 * Only the sound name is printed; the location, volume and pitch are ignored.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("sound " + sound);
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		sendMessage("opens " + inventory.getName() + ":" + inventory);
	}

	public void closeInventory() {
		sendMessage("closes " + open.getName());
		open = null;
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public String toString() {
		return name;
	}

	public class Spigot {

		/**
		 * Prints plain text with the RUN_COMMAND values appended, instead of sending clickable
		 * chat as Spigot does.
		 */
		public void sendMessage(BaseComponent component) {
			List<String> commands = new ArrayList<>();
			clicks(component, commands);
			Player.this.sendMessage(component.toPlainText() + " (click: " + String.join(" | ", commands) + ")");
		}

		private void clicks(BaseComponent component, List<String> commands) {
			ClickEvent click = component.getClickEvent();
			if (click != null && click.getAction() == ClickEvent.Action.RUN_COMMAND) {
				commands.add(click.getValue());
			}
			if (component.getExtra() != null) {
				for (BaseComponent extra : component.getExtra()) {
					clicks(extra, commands);
				}
			}
		}
	}
}
