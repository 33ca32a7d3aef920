// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.PigZombie;

public class World {

	public final Map<String, Material> blocks = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();

	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = type == EntityType.PIG_ZOMBIE ? new PigZombie(location) : new Entity(type, location);
		entities.add(entity);
		return entity;
	}
}
