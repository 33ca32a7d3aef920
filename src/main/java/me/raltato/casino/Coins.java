/*
 * Keeps each player's balance in plugins/CoinCasino/datas.yml under Coins.<uuid>, loaded once when
 * the class is first used. Every change saves the whole file at once and messages the player. A
 * player without an entry counts as having 100.
 */
package me.raltato.casino;

import java.io.File;
import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Coins {
	
	public static File file = new File("plugins/CoinCasino", "datas.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static File getCoinsFile() {
		return file;
	}
	
	public static FileConfiguration getCoinConfig() {
		return cfg;
	}
	
	/**
	 * An I/O failure is only printed, so memory and file can differ until the next successful
	 * save.
	 */
	public static void save() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static double getCoins(OfflinePlayer p) {
		// The default is returned but not stored, so the first addCoins of 25 stores 100 + 25 =
		// 125.
		return cfg.get("Coins."+p.getUniqueId())!=null ? cfg.getDouble("Coins."+p.getUniqueId()) : 100.00;
	}
	
	public static void setCoins(Player p, double amount) {
		cfg.set("Coins."+p.getUniqueId(), amount);
		save();
		p.sendMessage(Casino.prefix+"Dein Guthaben wurden auf §b"+amount+" §egesetzt!");
	}
	
	public static void addCoins(Player p, double amount) {
		cfg.set("Coins."+p.getUniqueId(), getCoins(p)+amount);
		save();
		p.sendMessage(Casino.prefix + "§7[§2+§7] §eDu hast §b"+amount+"€ §eerhalten!");
		p.sendMessage(Casino.prefix + "Du hast nun §b"+getCoins(p)+"€§e!");
	}
	
	public static void removeCoins(Player p, double amount) {
		cfg.set("Coins."+p.getUniqueId(), getCoins(p)-amount);
		save();
		p.sendMessage(Casino.prefix + "§7[§4-§7] §eDu hast §b"+amount+"€ §everloren!");
		p.sendMessage(Casino.prefix + "Du hast nun §b"+getCoins(p)+"€§e!");
	}
	
	/**
	 * Gives one chips item named like the crafted one; no coins are taken here.
	 */
	public static void addChips(Player p) {
		ItemStack chips = new ItemStack(Material.GLOWSTONE_DUST);
		ItemMeta chipMeta = chips.getItemMeta();
		chipMeta.setDisplayName("§6§lChips §r§7| §eWert: §b25");
		chips.setItemMeta(chipMeta);
		p.getInventory().addItem(chips);
	}
	
}
