/*
 * Tests the chip item end to end: buying it in the villager's shop, crafting it from gold around a
 * diamond, and spending it at a lever on a gold block for a payout.
 */
package me.raltato.casino;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import standin.Server;

class ChipsTest {

	/**
	 * Appended to a player name, the nine materials fill the crafting grid row by row, with gold
	 * ringing a centre diamond.
	 */
	static final String CHIP_GRID = " craft GOLD_INGOT GOLD_INGOT GOLD_INGOT GOLD_INGOT DIAMOND GOLD_INGOT GOLD_INGOT GOLD_INGOT GOLD_INGOT";
	static final String CHIP = "GLOWSTONE_DUST x1 Chips | Wert: 25";

	@Test
	void villagerOpensTheShopAndSellsChips() {
		String shop = Play.run("Olga villager");
		assertTrue(shop.startsWith("[Olga] opens Shop:\n"));
		assertTrue(shop.contains("\n  4: GLOWSTONE_DUST x1 Chips | Preis: 25€\n  5: STAINED_GLASS_PANE"));
		assertFalse(shop.contains("trade"));
		// Slot 4 costs 25, so 100 - 25 leaves 75.0, and one chip lands in slot 0.
		String bought = Play.run("Olga click 4", "Olga inv");
		assertTrue(bought.contains("[Olga] CoinCasino | Du hast nun 75.0€!\n"));
		assertTrue(bought.contains("  0: " + CHIP));
		assertEquals("", Play.run("Olga give GLOWSTONE_DUST", "Olga click 10"));
		// 24.5 is just under the 25 price, so the shop closes, the purchase is refused and the
		// balance stays at 24.5.
		Coins.setCoins(Server.player("Olga"), 24.5);
		assertEquals("[Olga] closes Shop\n[Olga] CoinCasino | Du hast nicht genug Coins!\n", Play.run("Olga click 4"));
		assertEquals(24.5, Coins.getCoins(Server.player("Olga")));
	}

	@Test
	void goldAroundDiamondCraftsAChip() {
		assertEquals("Paul crafts " + CHIP + "\n", Play.run("Paul" + CHIP_GRID));
		assertEquals("No recipe matches.\n", Play.run("Paul" + CHIP_GRID.replace("DIAMOND", "GOLD_INGOT")));
	}

	@Test
	void leverOnGoldTakesAChipAndPays() {
		// Two crafts stack into one chip of amount 2. The plain glowstone does not join that
		// stack, because isSimilar compares display names.
		Play.run("block 5 64 5 GOLD_BLOCK", "block 5 65 5 LEVER", "Rosa" + CHIP_GRID, "Rosa" + CHIP_GRID, "Rosa give GLOWSTONE_DUST");
		String pulled = Play.run("Rosa rightclick 5 65 5", "Rosa inv");
		assertTrue(pulled.startsWith("[Rosa] sound LEVEL_UP\n[Rosa] CoinCasino | [+] Du hast "));
		assertTrue(pulled.contains("  0: " + CHIP + "\n"));
		assertFalse(Play.run("Rosa rightclick 5 65 5", "Rosa inv").contains(CHIP));
		double won = Coins.getCoins(Server.player("Rosa"));
		assertTrue(won > 100);
		String refused = "[Rosa] CoinCasino | Du musst Chips zum Benutzen haben!\n";
		// Neither a non-chip item nor an empty hand may be used, and the balance must stay at won.
		assertEquals(refused, Play.run("Rosa hold 1", "Rosa rightclick 5 65 5"));
		assertEquals(refused, Play.run("Rosa hold 2", "Rosa rightclick 5 65 5"));
		assertEquals(won, Coins.getCoins(Server.player("Rosa")));
	}
}
