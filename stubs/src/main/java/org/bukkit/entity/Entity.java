// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

	private final EntityType type;
	protected Location location;
	protected String customName;
	protected Entity passenger;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void setCustomName(String name) {
		customName = name;
	}

	/**
	 * The flag is not stored here, unlike Bukkit, which keeps it for isCustomNameVisible.
	 */
	public void setCustomNameVisible(boolean visible) {
	}

	public void setPassenger(Entity passenger) {
		this.passenger = passenger;
	}

	public String toString() {
		return customName != null ? customName : type.name();
	}
}
