// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.entity;

public enum EntityType {
	PIG_ZOMBIE, PLAYER, VILLAGER
}
