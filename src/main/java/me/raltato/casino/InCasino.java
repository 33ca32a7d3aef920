/*
 * When Casino.cops is on and a player hits another player, spawns two angry zombie pigmen at the
 * attacker, both targeting the attacker. The adult has 40 health and carries a baby with 30.
 */
package me.raltato.casino;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class InCasino implements Listener {
	
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		
		if (Casino.cops) {
			
			// The type check comes before the cast, so the cast to Player cannot fail. Each such
			// hit spawns a new pair, and the damage is not cancelled.
			if (e.getDamager().getType().equals(EntityType.PLAYER)) if (e.getEntity().getType().equals(EntityType.PLAYER)) {
				
				Player p = (Player) e.getDamager();
				
				PigZombie pz = (PigZombie) p.getWorld().spawnEntity(p.getLocation(), EntityType.PIG_ZOMBIE);
				pz.setCustomName("§cTürsteher");
				pz.setCustomNameVisible(true);
				pz.setTarget(p);
				pz.setAngry(true);
				pz.setMaxHealth(40);
				pz.setHealth(40);
				PigZombie po = (PigZombie) p.getWorld().spawnEntity(p.getLocation(), EntityType.PIG_ZOMBIE);
				po.setBaby(true);
				po.setMaxHealth(30);
				po.setHealth(30);
				po.setCustomName("§eMini-Türsteher");
				po.setCustomNameVisible(true);
				po.setTarget(p);
				po.setAngry(true);
				pz.setPassenger(po);
								
				
			}
			
		}
		
		
	}

}
