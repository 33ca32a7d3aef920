/*
 * Plugin entry point. On enable it keeps a static reference to itself and reads the
 * Settings.Türsteher flag into cops. It then registers the listeners and command executors, starts
 * Roulette and adds the chips crafting recipe. reload rereads the config file and applies the same
 * flag handling.
 */
package me.raltato.casino;

import me.raltato.casino.games.Roulette;
import me.raltato.casino.games.Slots;
import me.raltato.casino.shop.Seller;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Casino extends JavaPlugin {

	/**
	 * Set in onEnable and null before that, so static callers such as getCasino must not run
	 * earlier.
	 */
	public static Casino c;
	public static String prefix = "§6§lCoin§5§lCasino §r§7| §e";
	public static boolean cops = true;
	
	@Override
	public void onEnable() {

		c = this;
		getConfig();
		saveConfig();
		// A missing key counts as true, and the value is written back so the key is present in the
		// config file after enabling.
		cops = getConfig().get("Settings.Türsteher") != null ? getConfig().getBoolean("Settings.Türsteher") : true;
		getConfig().set("Settings.Türsteher", cops);
		saveConfig();
		
		Bukkit.getPluginManager().registerEvents(new Seller(), this);
		// getCommand returns null for a command not declared in plugin.yml, so each of these names
		// must be declared there.
		getCommand("roulette").setExecutor(new Roulette_CMD());
		getCommand("cash").setExecutor(new Cash_CMD());
		getCommand("casino").setExecutor(new Casino_CMD(this));
		Bukkit.getPluginManager().registerEvents(new Slots(), this);
		Bukkit.getPluginManager().registerEvents(new Roulette(), this);
		Bukkit.getPluginManager().registerEvents(new InCasino(), this);
		
		Roulette.enable();
		
		Bukkit.getConsoleSender().sendMessage(prefix + "§2Loaded 'Roulette' Casino Game");
		Bukkit.getConsoleSender().sendMessage(prefix + "§2Loaded 'Slots' Casino Game");

		loadRecipes();
	}

	public static Casino getCasino() {
		return c;
	}
	
	public void loadRecipes() {

		ItemStack chips = new ItemStack(Material.GLOWSTONE_DUST);
		ItemMeta chipMeta = chips.getItemMeta();
		chipMeta.setDisplayName("§6§lChips §r§7| §eWert: §b25");
		chips.setItemMeta(chipMeta);
		
		ShapedRecipe chipsRecipe = new ShapedRecipe(chips);
		
		// Eight gold ingots around one diamond craft one chips item, named the same as the item
		// Coins.addChips builds.
		chipsRecipe.shape("GGG", "GDG", "GGG");
		chipsRecipe.setIngredient('G', Material.GOLD_INGOT);
		chipsRecipe.setIngredient('D', Material.DIAMOND);

		Bukkit.addRecipe(chipsRecipe);
		
		
		
	}
	
	public void reload() {
		reloadConfig();
		saveConfig();
		cops = getConfig().get("Settings.Türsteher") != null ? getConfig().getBoolean("Settings.Türsteher") : true;
		getConfig().set("Settings.Türsteher", cops);
		saveConfig();
	}
	
	
}
