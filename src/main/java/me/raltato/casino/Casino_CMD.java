/*
 * Handles the casino command for players. With no arguments it runs the cash command as the
 * sender, and "reload" rereads the config through the Casino instance passed to the constructor.
 */
package me.raltato.casino;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Casino_CMD implements CommandExecutor {

	Casino plugin;
	
	public Casino_CMD(Casino plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if (sender instanceof Player) {
			
			Player p = (Player)sender;
			
			if (args.length == 0) {
				p.performCommand("cash");
			} else if (args.length == 1) {
				
				if (args[0].equalsIgnoreCase("reload")) {
					plugin.reload();
					p.sendMessage(Casino.prefix + "Neugeladen!");
				}
				
			}
			
			
		}
		
		return true;
	}

}
