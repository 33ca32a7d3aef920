/*
 * The static block empties plugins/CoinCasino, loads the plug-in and keeps the start-up output in
 * started. run then feeds each line to Server.act and returns only what those lines printed.
 */
package me.raltato.casino;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.Server;

// Loads the plug-in once from its plugin.yml, as the stand-in server does, and runs action lines.
final class Play {

	static final File CONFIG = new File("plugins/CoinCasino/config.yml");
	static final String started;

	static {
		// listFiles gives null when the folder does not exist yet. Clearing old files makes every
		// run start from a fresh config and fresh balances.
		File[] old = CONFIG.getParentFile().listFiles();
		for (File file : old == null ? new File[0] : old) {
			file.delete();
		}
		StringWriter out = capture();
		try {
			Server.load(Play.class.getClassLoader());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		started = out.toString();
	}

	static String run(String... lines) {
		StringWriter out = capture();
		for (String line : lines) {
			Server.act(line);
		}
		return out.toString();
	}

	static String read(String name) throws IOException {
		return new String(Files.readAllBytes(new File(CONFIG.getParentFile(), name).toPath()), StandardCharsets.UTF_8);
	}

	private static StringWriter capture() {
		// Each call replaces Server.out, so writers from earlier calls stop receiving output.
		StringWriter out = new StringWriter();
		Server.out = new PrintWriter(out, true);
		return out;
	}
}
