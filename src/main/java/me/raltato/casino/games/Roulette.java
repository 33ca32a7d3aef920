/*
 * Runs a shared red, black and green roulette round for players near a stone button mounted on a
 * lapis block. Two listeners offer clickable chat bet buttons, one when the button is
 * right-clicked and one when a player walks within five blocks of it, and those buttons run
 * roulette commands. A repeating task started by enable() counts down once per second while at
 * least two players are in inRoulette. It then draws a colour, pays the stakes in the three colour
 * maps, tells everyone in inRoulette the result, clears all four collections and reschedules
 * itself. All state is static, so one round is shared by every player on the server.
 */
package me.raltato.casino.games;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import me.raltato.casino.Casino;
import me.raltato.casino.Coins;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class Roulette implements Listener {

	/**
	 * Stake per player on red; at a red draw each entry is paid its value times 2, and the map is
	 * cleared after every draw. Keys are Player objects, so a player holds at most one entry.
	 */
	public static HashMap<Player, Double> inRed = new HashMap<>();
	public static HashMap<Player, Double> inBlack = new HashMap<>();
	/**
	 * Green pays its value times 16 and is the only colour whose wins are broadcast to the whole
	 * server.
	 */
	public static HashMap<Player, Double> inGreen = new HashMap<>();
	/**
	 * Players in the current round; its size gates the countdown, it receives the drawn colour,
	 * and it is cleared after each draw.
	 */
	public static ArrayList<Player> inRoulette = new ArrayList<>();

	/**
	 * Players already shown the bet menu by onMove, so the menu is not resent on every move event
	 * while they stay in range.
	 */
	public static ArrayList<Player> inDistance = new ArrayList<>();

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Only a right-click on a stone button sitting directly on a lapis block opens the menu;
		// any other click falls through untouched.
		if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			if (e.getClickedBlock().getType().equals(Material.STONE_BUTTON)) {
				if (e.getClickedBlock().getLocation().add(0, -1, 0).getBlock().getType()
						.equals(Material.LAPIS_BLOCK)) {
					// Each of the three segments sets its own click and hover event, so clicking a
					// segment runs its own command.
					TextComponent tc = new TextComponent();
					tc.setText("§7[§4Red 25€§7] - ");
					tc.setBold(true);
					tc.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/roulette add red"));
					tc.setHoverEvent(
							new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("Add 25€ to Red").create()));

					TextComponent tc2 = new TextComponent();
					tc2.setText("§7[§1Black 25€§7] - ");
					tc2.setBold(true);
					tc2.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/roulette add black"));
					tc2.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
							new ComponentBuilder("Add 25€ to Black").create()));

					TextComponent tc3 = new TextComponent();
					tc3.setText("§7[§2Green 25€§7]");
					tc3.setBold(true);
					tc3.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/roulette add green"));
					tc3.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
							new ComponentBuilder("Add 25€ to Green").create()));

					// Nesting tc2 under tc and tc3 under tc2 makes one chat message rendered as
					// tc, tc2 and tc3 in that order.
					tc.addExtra(tc2);
					tc2.addExtra(tc3);
					p.spigot().sendMessage(tc);

					// Second line, same layout, offering the all-in command for each colour.
					TextComponent tc4 = new TextComponent();
					tc4.setText("§7[§4Red All In§7] - ");
					tc4.setBold(true);
					tc4.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/roulette allin red"));
					tc4.setHoverEvent(
							new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("All In Red").create()));

					TextComponent tc5 = new TextComponent();
					tc5.setText("§7[§1Black All In§7] - ");
					tc5.setBold(true);
					tc5.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/roulette allin black"));
					tc5.setHoverEvent(
							new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("All In Black").create()));

					TextComponent tc6 = new TextComponent();
					tc6.setText("§7[§2Green All In§7]");
					tc6.setBold(true);
					tc6.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/roulette allin green"));
					tc6.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("All In Green").create()));
					tc4.addExtra(tc5);
					tc5.addExtra(tc6);
					p.spigot().sendMessage(tc4);
				}
			}
		}
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// Scans offsets from -5 to +5 on each axis in steps of 1, which is 11 × 11 × 11 = 1331
		// block lookups per move event. The coordinates keep the player's fractional offset, and
		// getBlock resolves each one to the block containing it.
		for (double x = p.getLocation().getX() - 5; x <= p.getLocation().getX() + 5; x++) {
			for (double y = p.getLocation().getY() - 5; y <= p.getLocation().getY() + 5; y++) {
				for (double z = p.getLocation().getZ() - 5; z <= p.getLocation().getZ() + 5; z++) {
					Location loc = new Location(p.getWorld(), x, y, z);
					if (loc.getBlock().getType().equals(Material.LAPIS_BLOCK)) {
						// A match needs the same lapis-with-button-on-top arrangement that
						// onInteract checks.
						if (loc.clone().add(0, 1, 0).getBlock().getType().equals(Material.STONE_BUTTON)) {
							// The menu and sound go out only on the first event in range; later
							// moves inside the range just return.
							if (!inDistance.contains(p)) {
								inDistance.add(p);
								TextComponent tc = new TextComponent();
								tc.setText("§7[§4Red 25€§7] - ");
								tc.setBold(true);
								tc.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/roulette add red"));
								tc.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
										new ComponentBuilder("Add 25€ to Red").create()));

								TextComponent tc2 = new TextComponent();
								tc2.setText("§7[§1Black 25€§7] - ");
								tc2.setBold(true);
								tc2.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/roulette add black"));
								tc2.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
										new ComponentBuilder("Add 25€ to Black").create()));

								TextComponent tc3 = new TextComponent();
								tc3.setText("§7[§2Green 25€§7]");
								tc3.setBold(true);
								tc3.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/roulette add green"));
								tc3.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
										new ComponentBuilder("Add 25€ to Green").create()));

								tc.addExtra(tc2);
								tc2.addExtra(tc3);
								p.spigot().sendMessage(tc);
								
								TextComponent tc4 = new TextComponent();
								tc4.setText("§7[§4Red All In§7] - ");
								tc4.setBold(true);
								tc4.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/roulette allin red"));
								tc4.setHoverEvent(
										new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("All In Red").create()));

								TextComponent tc5 = new TextComponent();
								tc5.setText("§7[§1Black All In§7] - ");
								tc5.setBold(true);
								tc5.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/roulette allin black"));
								tc5.setHoverEvent(
										new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("All In Black").create()));

								TextComponent tc6 = new TextComponent();
								tc6.setText("§7[§2Green All In§7]");
								tc6.setBold(true);
								tc6.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/roulette allin green"));
								tc6.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("All In Green").create()));
								tc4.addExtra(tc5);
								tc5.addExtra(tc6);
								p.spigot().sendMessage(tc4);

								p.playSound(p.getLocation(), Sound.LEVEL_UP, 4, 4);
							}
							// Returning as soon as a table is found skips the removal below, so
							// inDistance keeps the player while they stay in range.
							return;
						}
					}
				}
			}
		}
		// Reached only when no table lies in the cube, so leaving range resets the flag and coming
		// back shows the menu again.
		if (inDistance.contains(p)) {
			inDistance.remove(p);
		}
	}

	/**
	 * Scheduler task id from the latest enable() call, used to cancel the task after a draw.
	 */
	public static int roulette;
	/**
	 * Countdown measured in task runs of 20 ticks each; set back to 25 after every draw.
	 */
	public static int time = 25;

	/**
	 * Schedules the round task with no delay and a 20-tick period, which is one second at the
	 * normal tick rate. After each draw the task cancels itself and calls enable() again, so
	 * roulette holds the id of the task now running.
	 */
	public static void enable() {
		roulette = Bukkit.getScheduler().scheduleSyncRepeatingTask(Casino.getCasino(), new Runnable() {
			public void run() {
				// Once time is 0 this branch runs whatever the player count, so the draw comes on
				// the run after the 1-second warning.
				if (time == 0) {
					Random r = new Random();
					// There are 17 equally likely outcomes. 6 is green; 2, 3, 5, 9, 10, 12, 13 and
					// 15 are red; the other eight are black. Exactly one flag is set per draw, so
					// green comes up 1 in 17 and red and black 8 in 17 each.
					int Winner = r.nextInt(17);

					boolean green = false;
					boolean black = false;
					boolean red = false;

					switch (Winner) {
					case 0:
						black = true;
						break;
					case 1:
						black = true;
						break;
					case 2:
						red = true;
						break;
					case 3:
						red = true;
						break;
					case 4:
						black = true;
						break;
					case 5:
						red = true;
						break;
					case 6:
						green = true;
						break;
					case 7:
						black = true;
						break;
					case 8:
						black = true;
						break;
					case 9:
						red = true;
						break;
					case 10:
						red = true;
						break;
					case 11:
						black = true;
						break;
					case 12:
						red = true;
						break;
					case 13:
						red = true;
						break;
					case 14:
						black = true;
						break;
					case 15:
						red = true;
						break;
					case 16:
						black = true;
						break;
					}

					if (green) {
						for (Player p : inGreen.keySet()) {
							// Example: a stake of 25 on green adds 400.
							double coins = inGreen.get(p) * 16;
							Coins.addCoins(p, coins);
							Bukkit.broadcastMessage(
									Casino.prefix + "§b" + p.getName() + " §ehat in §bRoulette §2Green §eausgewählt und §b"
											+ coins + " §egewonnen!");
						}
					}
					if (red) {
						for (Player p : inRed.keySet()) {
							// The whole payout is the stake doubled, e.g. 25 adds 50, with no
							// broadcast.
							double coins = inRed.get(p) * 2;
							Coins.addCoins(p, coins);
						}
					}
					if (black) {
						for (Player p : inBlack.keySet()) {
							double coins = inBlack.get(p) * 2;
							Coins.addCoins(p, coins);
						}
					}
					// Every participant is told the colour, whatever they bet.
					for (Player p : inRoulette) {
						if (red)
							p.sendMessage(Casino.prefix + "Im Roulette wurde Red gezogen!");
						if (black)
							p.sendMessage(Casino.prefix + "Im Roulette wurde Black gezogen!");
						if (green)
							p.sendMessage(Casino.prefix + "Im Roulette wurde Green gezogen!");
					}
					
					// Clearing after the payout keeps stakes from carrying into the next round.
					inBlack.clear();
					inRed.clear();
					inGreen.clear();
					inRoulette.clear();
					time = 25;

					// Cancelling and rescheduling replaces the task; the return stops this run
					// from reaching the countdown with time already reset.
					Bukkit.getScheduler().cancelTask(roulette);
					enable();
					return;
				}
				// With fewer than two players time is not decremented, so the round waits at its
				// current value. With two players from the start, warnings fire at 20, 10, 3, 2
				// and 1, and the draw happens on the 26th run.
				if (inRoulette.size() >= 2) {
					if (time == 20) {
						for (Player p : inRoulette)
							p.sendMessage(Casino.prefix + "In 20 Sekunden endet das Roulette!");
					}
					if (time == 10) {
						for (Player p : inRoulette)
							p.sendMessage(Casino.prefix + "In 10 Sekunden endet das Roulette!");
					}
					if (time == 3) {
						for (Player p : inRoulette)
							p.sendMessage(Casino.prefix + "In 3 Sekunden endet das Roulette!");
					}
					if (time == 2) {
						for (Player p : inRoulette)
							p.sendMessage(Casino.prefix + "In 2 Sekunden endet das Roulette!");
					}
					if (time == 1) {
						for (Player p : inRoulette)
							p.sendMessage(Casino.prefix + "In 1 Sekunden endet das Roulette!");
					}
					time--;
				}
			}
		}, 0L, 20L);
	}

}
