/*
 * Drives the casino plug-in through Play's action lines and compares the printed output and saved
 * files. It covers the start-up log, /cash and /casino, config reload, and the bouncers spawned on
 * a hit. Every test shares the server Play loads, so each test uses its own player names.
 */
package me.raltato.casino;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import standin.Server;

class CasinoTest {

	@Test
	void enablesBothGamesWithBouncersOn() throws IOException {
		assertTrue(Play.started.contains("[Console] CoinCasino | Loaded 'Roulette' Casino Game\n"));
		assertTrue(Play.started.contains("[Console] CoinCasino | Loaded 'Slots' Casino Game\n"));
		assertTrue(Play.read("config.yml").contains("Türsteher: true"));
	}

	@Test
	void cashShowsAndAddsBalances() throws IOException {
		// Ben is op, so his add applies: from the starting 100 he reaches 107.0, which Anna reads
		// below.
		Play.run("Ben op", "Ben /cash add 7");
		assertEquals("[Anna] CoinCasino | Dein Guthaben: 100.0\n", Play.run("Anna /cash"));
		// Anna is not op yet, so both her lookup of Ben and her add only show her own 100.0.
		assertEquals("[Anna] CoinCasino | Dein Guthaben: 100.0\n[Anna] CoinCasino | Dein Guthaben: 100.0\n",
				Play.run("Anna /cash Ben", "Anna /cash add 50"));
		// Once Anna is op she sees Ben's 107.0, her add gives 100 + 50 = 150.0, and "fifty" is
		// refused as not a number.
		assertEquals("[Anna] CoinCasino | Ben's Guthaben: 107.0\n"
				+ "[Anna] CoinCasino | [+] Du hast 50.0€ erhalten!\n[Anna] CoinCasino | Du hast nun 150.0€!\n"
				+ "[Anna] CoinCasino | Du musst eine Richtige Zahl angeben!\n",
				Play.run("Anna op", "Anna /cash Ben", "Anna /cash add 50", "Anna /cash add fifty"));
		// The balance is saved under the player's UUID, and the refused add left it at 150.0.
		assertTrue(Play.read("datas.yml").contains(Server.player("Anna").getUniqueId() + ": 150.0"));
	}

	@Test
	void casinoShowsTheBalance() {
		assertEquals("[Cleo] CoinCasino | Dein Guthaben: 100.0\n", Play.run("Cleo /casino"));
	}

	@Test
	void reloadReadsTheChangedConfig() throws IOException {
		// With bouncers switched off and reloaded, a hit must leave the entity list unchanged.
		Files.write(Play.CONFIG.toPath(), "Settings:\n  Türsteher: false\n".getBytes(StandardCharsets.UTF_8));
		assertEquals("[Dora] CoinCasino | Neugeladen!\n", Play.run("Dora /casino reload"));
		assertTrue(Play.read("config.yml").contains("Türsteher: false"));
		String before = Play.run("entities");
		assertEquals(before, Play.run("Dora hit Emil", "entities"));
		// Switches bouncers back on so tests run after this one still get them.
		Files.write(Play.CONFIG.toPath(), "Settings:\n  Türsteher: true\n".getBytes(StandardCharsets.UTF_8));
		Play.run("Dora /casino reload");
	}

	@Test
	void hitSpawnsBouncersAtTheAttacker() {
		String out = Play.run("Fritz hit Gus", "entities");
		assertTrue(out.contains("PIG_ZOMBIE Türsteher health 40.0/40.0 baby false angry true target Fritz passenger Mini-Türsteher\n"));
		assertTrue(out.contains("PIG_ZOMBIE Mini-Türsteher health 30.0/30.0 baby true angry true target Fritz passenger null\n"));
	}
}
