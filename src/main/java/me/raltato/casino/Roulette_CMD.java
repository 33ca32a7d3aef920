/*
 * Lets players bet on red, black or green: "add <color>" stakes 25 and "allin <color>" stakes the
 * whole balance. Each add method checks the balance, deducts the stake and records it in that
 * color's map in Roulette. It also lists the player in Roulette.inRoulette once. Other arguments
 * do nothing.
 */
package me.raltato.casino;

import me.raltato.casino.games.Roulette;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Roulette_CMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if (sender instanceof Player) {
			Player p = (Player)sender;
					
			if (args.length == 2) {
				
				if (args[0].equalsIgnoreCase("add")) {
					
					if (args[1].equalsIgnoreCase("red")) {
						addRed(p, 25.00);
					} else if (args[1].equalsIgnoreCase("black")) {
						addBlack(p, 25.00);
					} else if (args[1].equalsIgnoreCase("green")) {
						addGreen(p, 25.00);
					}
					
				} else if (args[0].equalsIgnoreCase("allin")) {
					
					if (args[1].equalsIgnoreCase("red")) {
						// The balance is read now, so a balance of 0 passes the check and stakes
						// 0.
						addRed(p, Coins.getCoins(p));
					} else if (args[1].equalsIgnoreCase("black")) {
						addBlack(p, Coins.getCoins(p));
					} else if (args[1].equalsIgnoreCase("green")) {
						addGreen(p, Coins.getCoins(p));
					}
					
				}
				
				
			}
			
		}
		
		return true;
	}

	
	public static void addRed(Player p, double amount) {
		
		// A player can hold one bet per color at once; with 100 coins, add red leaves 75, and
		// allin black then stakes those 75.
		if (Coins.getCoins(p) >= amount) {
			
			if (!Roulette.inRed.containsKey(p)) {
				
				// The stake is deducted at once and kept per player in inRed, and another red bet
				// is refused while the player stays in that map.
				Coins.removeCoins(p, amount);
				Roulette.inRed.put(p, amount);
				// This check keeps a player who bets on two colors from being listed twice.
				if (!Roulette.inRoulette.contains(p))
					Roulette.inRoulette.add(p);
				p.sendMessage(Casino.prefix + "Du bist nun im Roulette für Red!");
				
			} else {
				p.sendMessage(Casino.prefix+"§cDu bist bereits im Roulette!");
			}
			
		} else {
			p.sendMessage(Casino.prefix+"§cDu hast nicht genug Guthaben!");
		}
		
	}

	public static void addBlack(Player p, double amount) {

		if (Coins.getCoins(p) >= amount) {
			
			if (!Roulette.inBlack.containsKey(p)) {
				
				Coins.removeCoins(p, amount);
				Roulette.inBlack.put(p, amount);
				if (!Roulette.inRoulette.contains(p))
					Roulette.inRoulette.add(p);
				p.sendMessage(Casino.prefix + "Du bist nun im Roulette für Black!");
				
			} else {
				p.sendMessage(Casino.prefix+"§cDu bist bereits im Roulette!");
			}
			
		} else {
			p.sendMessage(Casino.prefix+"§cDu hast nicht genug Guthaben!");
		}
		
	}

	public static void addGreen(Player p, double amount) {
		
		if (Coins.getCoins(p) >= amount) {
			
			if (!Roulette.inGreen.containsKey(p)) {
				
				Coins.removeCoins(p, amount);
				Roulette.inGreen.put(p, amount);
				if (!Roulette.inRoulette.contains(p))
					Roulette.inRoulette.add(p);
				p.sendMessage(Casino.prefix + "Du bist nun im Roulette für Green!");
				
			} else {
				p.sendMessage(Casino.prefix+"§cDu bist bereits im Roulette!");
			}
			
		} else {
			p.sendMessage(Casino.prefix+"§cDu hast nicht genug Guthaben!");
		}
		
	}
	
}
