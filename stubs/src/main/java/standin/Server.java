// Part of the Minecraft server stand-in (stubs/): its start and the action lines it takes.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads each plugin jar in the plugins folder from its plugin.yml, registers its declared commands
 * in lower case and enables it, then reads action lines from standard input until it ends. Each
 * line changes a block, runs the scheduler, lists entities, runs a command or fires a player
 * event, and any runtime failure in a line is printed and skipped.
 */
public class Server {

	public static PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(FileDescriptor.out), StandardCharsets.UTF_8), true);
	public static final World world = new World();
	public static final Map<String, Player> players = new HashMap<>();
	public static final Map<String, PluginCommand> commands = new HashMap<>();
	public static final List<ShapedRecipe> recipes = new ArrayList<>();
	public static final PluginManager pluginManager = new PluginManager();
	public static final BukkitScheduler scheduler = new BukkitScheduler();
	public static final CommandSender console = message -> print("[Console] " + message);

	public static void main(String[] args) throws Exception {
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			act(line);
		}
	}

	public static void load(ClassLoader loader) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.dataFolder = new File("plugins", (String) description.get("name"));
		Object declared = description.get("commands");
		if (declared instanceof Map) {
			for (Object name : ((Map<?, ?>) declared).keySet()) {
				commands.put(((String) name).toLowerCase(), new PluginCommand(plugin));
			}
		}
		// Bukkit calls onLoad on each plugin before enabling it; this stub calls only onEnable,
		// straight after loading.
		plugin.onEnable();
	}

	public static Player player(String name) {
		// A player exists here from its first mention, with no login or join event, unlike a real
		// server.
		return players.computeIfAbsent(name, Player::new);
	}

	public static void print(String text) {
		out.println(text.replaceAll("§.", ""));
	}

	public static void act(String line) {
		String[] w = line.trim().split(" +");
		if (w[0].isEmpty() || w[0].startsWith("#")) {
			return;
		}
		try {
			if (w[0].equals("block")) {
				at(w, 1).getBlock().setType(Material.valueOf(w[4]));
			} else if (w[0].equals("wait")) {
				scheduler.run(Long.parseLong(w[1]) * 20);
			} else if (w[0].equals("entities")) {
				for (Entity entity : world.entities) {
					print(entity.toString());
				}
			} else if (w[1].startsWith("/")) {
				player(w[0]).performCommand(line.trim().substring(w[0].length()).trim().substring(1));
			} else {
				act(player(w[0]), w);
			}
		} catch (RuntimeException e) {
			print("Cannot do '" + line + "': " + e);
		}
	}

	private static void act(Player p, String[] w) {
		switch (w[1]) {
		case "op":
			p.op = true;
			break;
		case "give":
			ItemStack item = new ItemStack(Material.valueOf(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1, (short) 0);
			p.getInventory().setItem(p.getInventory().firstEmpty(), item);
			break;
		case "hold":
			p.held = Integer.parseInt(w[2]);
			break;
		case "inv":
			print(p.getName() + " holds:" + p.getInventory());
			break;
		case "craft":
			Material[] grid = new Material[9];
			for (int i = 0; i < 9; i++) {
				grid[i] = Material.valueOf(w[i + 2]);
			}
			for (ShapedRecipe recipe : recipes) {
				if (recipe.matches(grid)) {
					ItemStack result = recipe.getResult();
					ItemStack made = new ItemStack(result.getType(), result.getAmount(), (short) 0);
					made.setItemMeta(result.getItemMeta());
					p.getInventory().addItem(made);
					print(p.getName() + " crafts " + made);
					return;
				}
			}
			print("No recipe matches.");
			break;
		case "move":
			p.teleport(at(w, 2));
			pluginManager.callEvent(new PlayerMoveEvent(p));
			break;
		case "rightclick":
			pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, p.getItemInHand(), at(w, 2).getBlock()));
			break;
		case "villager":
			PlayerInteractEntityEvent event = new PlayerInteractEntityEvent(p, new Entity(EntityType.VILLAGER, p.getLocation()));
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				print(p.getName() + " opens the villager's trade screen");
			}
			break;
		case "click":
			pluginManager.callEvent(new InventoryClickEvent(p, p.open != null ? p.open : p.getInventory(), Integer.parseInt(w[2])));
			break;
		case "hit":
			pluginManager.callEvent(new EntityDamageByEntityEvent(p, player(w[2])));
			break;
		default:
			print("Unknown action: " + String.join(" ", w));
		}
	}

	private static Location at(String[] w, int i) {
		return new Location(world, Double.parseDouble(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2]));
	}
}
