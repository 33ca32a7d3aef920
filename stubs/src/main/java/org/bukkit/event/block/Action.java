// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK
}
