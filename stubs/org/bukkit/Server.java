// Stand-in for the Minecraft server; main does the host's part, one action a line (README.md).
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public Map<?, ?> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
	Map<String, Player> players = new LinkedHashMap<String, Player>();
	PluginManager pluginManager;

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Each call builds a new ServicesManager in this stub, unlike Bukkit, whose server keeps one
	 * shared manager.
	 */
	public ServicesManager getServicesManager() {
		return new ServicesManager();
	}

	JavaPlugin enable() throws Exception {
		pluginManager = new PluginManager();
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		JavaPlugin plugin = server.enable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split(" ");
			Player player = server.players.get(words[words.length - 1]);
			switch (words[0]) {
			case "join":
				server.players.put(words[1], player = new Player(words[1]));
				server.pluginManager.callEvent(new PlayerJoinEvent(player));
				break;
			case "quit":
				server.pluginManager.callEvent(new PlayerQuitEvent(player));
				server.players.remove(words[1]);
				break;
			case "kill":
			case "die":
				player.killer = words.length > 2 ? server.players.get(words[1]) : null;
				server.pluginManager.callEvent(new PlayerDeathEvent(player));
				break;
			case "reload":
				plugin.onDisable();
				plugin = server.enable();
				break;
			default:
				CommandSender sender = words[0].equals("console") ? new CommandSender("CONSOLE") : server.players.get(words[0]);
				if (!plugin.onCommand(sender, new Command(), words[1], new String[0])) {
					sender.sendMessage("/" + words[1]);
				}
			}
		}
		plugin.onDisable();
	}
}
