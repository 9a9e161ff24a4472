package me.MelveVia.KillstreakBroadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.junit.Test;

public class KillstreakBroadcastTest {
	// With from null the plugin saves its default config.
	String run(String from, String to, String actions) throws Exception {
		Path config = Paths.get("plugins/KillstreakBroadcast/config.yml");
		// Deleting first stops a config from an earlier run surviving; with from null,
		// saveDefaultConfig then copies the classpath config.yml afresh.
		Files.deleteIfExists(config);
		if (from != null) {
			Files.createDirectories(config.getParent());
			// Every occurrence of from is replaced, e.g. UseXPBar: false becomes UseXPBar: true;
			// text not found leaves the copy unchanged.
			Files.write(config, new String(Files.readAllBytes(Paths.get("classes/config.yml"))).replace(from, to).getBytes());
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setIn(new ByteArrayInputStream(actions.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(null);
		// System.out is put back only when main returns normally; if main throws, output stays
		// redirected.
		System.setOut(console);
		// The regex drops the section sign and the one character after it, so a message coloured
		// as §c[KS] compares as [KS].
		return out.toString("UTF-8").replaceAll("\u00a7.", "");
	}

	@Test
	public void shippedConfig() throws Exception {
		assertEquals("falsefalsefalse[KS] a is on a 3 killstreak!\nfalsefalse[KS] b ended a's 4 killstreak!\n"
				+ "[to a] [KS] You are currently on a 0 killstreak!\n[to b] [KS] You are currently on a 1 killstreak!\n"
				+ "falsefalse[KS] b is on a 3 killstreak!\n[KS] b's 3 killstreak has ended!\n",
				run(null, null, "join a\njoin b\nkill a b\nkill a b\nkill a b\nkill a b\nkill b a\na ks\nb killstreak\n"
						+ "console ks\nkill b a\nkill b a\ndie b\ndie a\n"));
	}

	@Test
	public void xpBar() throws Exception {
		String wipe = "[a's level] 0\n[a's progress] 0.0\n[b's level] 0\n[b's progress] 0.0\n";
		assertEquals(wipe + "[b's level] 0\ntrue[a's level] 1\n" + wipe + "[to a] [KS] You are currently on a 0 killstreak!\n",
				run("UseXPBar: false", "UseXPBar: true", "join a\njoin b\nkill a b\nreload\na ks\nquit a\n"));
		assertTrue(KillstreakBroadcast.killstreaks.isEmpty());
	}

	@Test
	public void noKillstreaks() throws Exception {
		assertEquals("falsefalse", run("3, 5, 10, 15, 20", "", "join a\njoin b\nkill a b\nkill a b\ndie b\n"));
	}
}
