// Stand-in for the MCStats metrics client, whose stats server is gone: it sends nothing.
package me.MelveVia.KillstreakBroadcast;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public Metrics(JavaPlugin plugin) throws IOException {
	}

	public void start() {
	}
}
