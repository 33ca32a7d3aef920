/*
 * Tests roulette: the bet menu from a button on a lapis block or from walking up to it, a stake
 * taken once per player, and a full round paid on the drawn colour. The colour is random, so the
 * round test reads it from the output and checks every balance against it.
 */
package me.raltato.casino;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import standin.Server;

class RouletteTest {

	static final String TABLE = "block 10 64 10 LAPIS_BLOCK";
	static final String BUTTON = "block 10 65 10 STONE_BUTTON";

	/**
	 * These are the two menu lines as Player.Spigot prints them: the plain text, then the
	 * RUN_COMMAND of each clickable part.
	 */
	static String bets(String name) {
		return "[" + name + "] [Red 25€] - [Black 25€] - [Green 25€] (click: /roulette add red | /roulette add black | /roulette add green)\n"
				+ "[" + name + "] [Red All In] - [Black All In] - [Green All In] (click: /roulette allin red | /roulette allin black | /roulette allin green)\n";
	}

	@Test
	void buttonOnLapisShowsTheBets() {
		// A button on a gold block shows nothing; only the lapis table opens the menu.
		assertEquals("", Play.run("block 10 64 20 GOLD_BLOCK", "block 10 65 20 STONE_BUTTON", "Hans rightclick 10 65 20"));
		assertEquals(bets("Hans"), Play.run(TABLE, BUTTON, "Hans rightclick 10 65 10"));
	}

	@Test
	void walkingUpShowsTheBetsOnce() {
		String shown = bets("Ida") + "[Ida] sound LEVEL_UP\n";
		assertEquals(shown, Play.run(TABLE, BUTTON, "Ida move 12 64 12"));
		assertEquals("", Play.run("Ida move 13 64 12"));
		// Walking far away and back shows the menu again, while the small move above did not.
		assertEquals(shown, Play.run("Ida move 100 64 100", "Ida move 12 64 12"));
	}

	@Test
	void betTakesTheStakeOnce() {
		assertEquals("[Jan] CoinCasino | [-] Du hast 25.0€ verloren!\n[Jan] CoinCasino | Du hast nun 75.0€!\n"
				+ "[Jan] CoinCasino | Du bist nun im Roulette für Red!\n[Jan] CoinCasino | Du bist bereits im Roulette!\n",
				Play.run("Jan /roulette add red", "Jan /roulette add red"));
		Coins.setCoins(Server.player("Kai"), 10);
		assertEquals("[Kai] CoinCasino | Du hast nicht genug Guthaben!\n", Play.run("Kai /roulette add black"));
	}

	@Test
	void roundPaysTheDrawnColour() {
		// Lea stakes 25 on red, Max stakes all 100 on black, and Nina stakes 25 on green.
		String out = Play.run("Lea /roulette add red", "Max /roulette allin black", "Nina /roulette add green", "wait 30");
		assertTrue(out.contains("[Max] CoinCasino | [-] Du hast 100.0€ verloren!\n"));
		for (int left : new int[] {20, 10, 3, 2, 1}) {
			assertTrue(out.contains("[Lea] CoinCasino | In " + left + " Sekunden endet das Roulette!\n"));
		}
		Matcher drawn = Pattern.compile("\\[Nina\\] CoinCasino \\| Im Roulette wurde (\\w+) gezogen!").matcher(out);
		assertTrue(drawn.find());
		String colour = drawn.group(1);
		// Red pays twice the stake (75 + 50 = 125), black turns Max's 100 into 200, and green pays
		// 400 on 25 (75 + 400 = 475).
		assertEquals(colour.equals("Red") ? 125.0 : 75.0, Coins.getCoins(Server.player("Lea")));
		assertEquals(colour.equals("Black") ? 200.0 : 0.0, Coins.getCoins(Server.player("Max")));
		assertEquals(colour.equals("Green") ? 475.0 : 75.0, Coins.getCoins(Server.player("Nina")));
		assertEquals(colour.equals("Green"), out.contains("[Broadcast] CoinCasino | Nina hat in Roulette Green ausgewählt und 400.0 gewonnen!"));
	}
}
