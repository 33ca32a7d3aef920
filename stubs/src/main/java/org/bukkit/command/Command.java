// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.command;

public abstract class Command {
}
