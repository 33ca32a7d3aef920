// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.entity;

import org.bukkit.Location;

public class PigZombie extends Entity {

	private double health = 20, maxHealth = 20;
	private boolean baby, angry;
	private Entity target;

	public PigZombie(Location location) {
		super(EntityType.PIG_ZOMBIE, location);
	}

	/**
	 * There is no range check here, while Bukkit throws IllegalArgumentException for health below
	 * zero or above the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public void setMaxHealth(double maxHealth) {
		this.maxHealth = maxHealth;
	}

	public void setBaby(boolean baby) {
		this.baby = baby;
	}

	public void setAngry(boolean angry) {
		this.angry = angry;
	}

	public void setTarget(Entity target) {
		this.target = target;
	}

	public String toString() {
		return getType() + " " + customName + " health " + health + "/" + maxHealth + " baby " + baby + " angry " + angry
				+ " target " + target + " passenger " + (passenger == null ? null : passenger.customName);
	}
}
