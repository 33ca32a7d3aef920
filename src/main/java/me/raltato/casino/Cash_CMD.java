/*
 * Handles the cash command for players only. Without arguments it shows the sender's balance. With
 * the casino.cash permission, a name shows that player's balance, and "add <amount>" adds coins to
 * the sender's own account.
 */
package me.raltato.casino;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Cash_CMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if (sender instanceof Player) {
			Player p = (Player)sender;
			
			
			// Any player may see their own balance; arguments are only read for holders of
			// casino.cash.
			if (args.length == 0) {
				p.sendMessage(Casino.prefix+"Dein Guthaben: §b"+Coins.getCoins(p));
			} else if (p.hasPermission("casino.cash")) {
				
				if (args.length == 1) {
					OfflinePlayer t = Bukkit.getOfflinePlayer(args[0]);
					p.sendMessage(Casino.prefix+t.getName()+"'s Guthaben: §b"+ Coins.getCoins(t));
				} else if (args.length == 2) {
					
					if (args[0].equalsIgnoreCase("add")) {
						try {
							// Integer.valueOf throws NumberFormatException on text such as "ten",
							// and the catch turns that into an error message.
							int i = Integer.valueOf(args[1]);
							
							Coins.addCoins(p, i);
							
						} catch (Exception ex) {
							p.sendMessage(Casino.prefix+"§cDu musst eine Richtige Zahl angeben!");
						}
					}
					
				} else {
					p.sendMessage(Casino.prefix+"Dein Guthaben: §b"+Coins.getCoins(p));
					
				}
				
				
			} else {
				p.sendMessage(Casino.prefix+"Dein Guthaben: §b"+Coins.getCoins(p));
				
			}
			
			
		}
		
		// Returning true also for console senders keeps Bukkit from printing the usage text.
		return true;
	}

}
