// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {

	String getName();

	UUID getUniqueId();
}
