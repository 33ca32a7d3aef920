// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit;

public enum Material {
	AIR, DIAMOND, GLOWSTONE_DUST, GOLD_BLOCK, GOLD_INGOT, LAPIS_BLOCK, LEVER, STAINED_GLASS_PANE, STONE_BUTTON
}
