/*
 * Implements a slot machine: right-clicking a lever placed on a gold block spends one chip item
 * from the player's hand and credits a random payout through Coins.addCoins. getRandom supplies
 * the payout, and onInteract does the block check, chip check and chip removal before calling it.
 * The lever use is cancelled whether or not the player holds a chip.
 */
package me.raltato.casino.games;

import java.util.ArrayList;
import java.util.Random;

import me.raltato.casino.Casino;
import me.raltato.casino.Coins;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Slots implements Listener {

	public static String name = "Slots";
	
	/**
	 * Rebuilds the 140-entry list on every call and returns one entry picked uniformly by index. A
	 * value's chance is its number of copies over 140; for example, 1439.82 appears once, giving 1
	 * in 140.
	 */
	public static double getRandom() {
		// Repeated values weight the draw, so small payouts come up more often
		ArrayList<Double> randoms = new ArrayList<>();
		randoms.add(0.24);
		randoms.add(0.39);
		randoms.add(0.10);
		randoms.add(0.69);
		randoms.add(0.98);
		randoms.add(0.95);
		randoms.add(0.24);
		randoms.add(0.69);
		randoms.add(1.26);
		randoms.add(1.39);
		randoms.add(1.39);
		randoms.add(1.88);
		randoms.add(1.69);
		randoms.add(2.0);
		randoms.add(2.11);
		randoms.add(2.23);
		randoms.add(2.49);
		randoms.add(2.49);
		randoms.add(4.31);
		randoms.add(4.20);
		randoms.add(5.00);
		randoms.add(5.84);
		randoms.add(7.23);
		randoms.add(7.14);
		randoms.add(7.73);
		randoms.add(9.95);
		randoms.add(9.87);
		randoms.add(9.99);
		randoms.add(0.24);
		randoms.add(0.39);
		randoms.add(0.10);
		randoms.add(0.69);
		randoms.add(0.98);
		randoms.add(0.95);
		randoms.add(0.24);
		randoms.add(0.24);
		randoms.add(0.39);
		randoms.add(0.10);
		randoms.add(0.69);
		randoms.add(0.98);
		randoms.add(0.95);
		randoms.add(0.24);
		randoms.add(0.24);
		randoms.add(0.39);
		randoms.add(0.10);
		randoms.add(0.69);
		randoms.add(0.98);
		randoms.add(0.95);
		randoms.add(0.24);
		randoms.add(0.24);
		randoms.add(0.39);
		randoms.add(0.10);
		randoms.add(0.69);
		randoms.add(0.98);
		randoms.add(0.95);
		randoms.add(0.24);
		randoms.add(0.24);
		randoms.add(0.39);
		randoms.add(0.10);
		randoms.add(0.69);
		randoms.add(0.98);
		randoms.add(0.95);
		randoms.add(0.24);
		randoms.add(0.24);
		randoms.add(0.39);
		randoms.add(0.10);
		randoms.add(0.69);
		randoms.add(0.98);
		randoms.add(0.95);
		randoms.add(0.24);
		randoms.add(0.69);
		randoms.add(1.26);
		randoms.add(1.39);
		randoms.add(1.39);
		randoms.add(1.88);
		randoms.add(1.69);
		randoms.add(2.0);
		randoms.add(2.11);
		randoms.add(2.23);
		randoms.add(2.49);
		randoms.add(2.49);
		randoms.add(4.31);
		randoms.add(4.20);
		randoms.add(5.00);
		randoms.add(5.84);
		randoms.add(7.23);
		randoms.add(7.14);
		randoms.add(7.73);
		randoms.add(9.95);
		randoms.add(9.87);
		randoms.add(9.99);
		randoms.add(14.23);
		randoms.add(14.39);
		randoms.add(14.27);
		randoms.add(16.99);
		randoms.add(17.25);
		randoms.add(17.83);
		randoms.add(19.40);
		randoms.add(23.27);
		randoms.add(23.13);
		randoms.add(14.23);
		randoms.add(14.39);
		randoms.add(14.27);
		randoms.add(14.39);
		randoms.add(14.27);
		randoms.add(14.39);
		randoms.add(14.27);
		randoms.add(14.39);
		randoms.add(14.27);

		randoms.add(16.99);
		randoms.add(17.25);
		randoms.add(17.83);
		randoms.add(19.40);
		randoms.add(23.27);
		randoms.add(23.13);
		randoms.add(21.49);
		randoms.add(21.11);
		randoms.add(21.44);
		randoms.add(21.49);
		randoms.add(21.95);
		randoms.add(24.27);
		randoms.add(34.50);
		randoms.add(37.98);
		randoms.add(43.01);
		randoms.add(45.00);
		randoms.add(51.68);
		randoms.add(51.98);
		randoms.add(73.64);
		randoms.add(86.98);
		randoms.add(84.13);
		randoms.add(93.99);
		randoms.add(96.23);
		randoms.add(99.99);
		randoms.add(113.29);
		randoms.add(149.99);
		randoms.add(199.99);
		randoms.add(587.29);
		randoms.add(999.99);
		randoms.add(1027.39);
		randoms.add(1439.82);
		
		Random r = new Random();
		// nextInt(size) yields 0 to 139, so the index is always valid.
		return randoms.get(r.nextInt(randoms.size()));
	}
	
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		// Any exception in the handler is caught and its stack trace printed, so a failure does
		// not leave the event call.
		try {
		Player p = e.getPlayer();
		if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			if (e.getClickedBlock().getType().equals(Material.LEVER)) {
				if (e.getClickedBlock().getLocation().add(0, -1, 0).getBlock().getType()
						.equals(Material.GOLD_BLOCK)) {
					// Cancelling stops the lever from toggling, even when the player has no chips.
					e.setCancelled(true);
					if (e.getItem() != null) {
						// The held item's display name must equal the chip name, ignoring case.
						// Calling equalsIgnoreCase on the literal means a null display name just
						// gives false.
						if ("§6§lChips §r§7| §eWert: §b25".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())) {
							// A stack of one is removed by clearing the hand, and a larger stack
							// loses one, so exactly one chip is spent per pull.
							if (e.getItem().getAmount() == 1) {
								p.setItemInHand(null);
							} else {
								e.getItem().setAmount(e.getItem().getAmount() - 1);
							}
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 9, 9);
							// The credit does not depend on any stake: one chip yields a getRandom
							// value between 0.10 and 1439.82.
							Coins.addCoins(p, getRandom());
						} else {
							// A held item that is not a chip gets the same refusal as an empty
							// hand.
							p.sendMessage(Casino.prefix + "§cDu musst Chips zum Benutzen haben!");
						}
					} else {
						p.sendMessage(Casino.prefix + "§cDu musst Chips zum Benutzen haben!");
					}
				}
			}
		}
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	}

}
