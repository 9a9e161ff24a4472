/*
 * Plugin entry point that keeps all shared killstreak state in static fields for the event
 * listener to read and write. onEnable tries to hook a Vault economy, writes the default config,
 * and registers the listener. It then gives each online player a zero count and reads the
 * thresholds, the XP bar flag and three message templates. The /ks command reports the sender's
 * count from the same map.
 */
package me.MelveVia.KillstreakBroadcast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class KillstreakBroadcast extends JavaPlugin {
	public static Economy economy = null;
	public static boolean vault = false;
	/**
	 * Keyed by player name; entries are added on enable and join, removed on quit and disable.
	 */
	public static Map<String, Integer> killstreaks = new HashMap<String, Integer>();
	/**
	 * Counts that trigger a broadcast, in config order; the listener uses the smallest as the
	 * break threshold.
	 */
	public static List<Integer> configKillstreaks = new ArrayList<Integer>();
	/**
	 * When set, a player's XP level mirrors their current killstreak.
	 */
	public static boolean useXpBar;
	public static String messageNewKillstreak;
	public static String messagePlayerBreaker;
	public static String messageNotPlayerBreaker;
	public static String prefix = ChatColor.DARK_RED + "[" + ChatColor.RED + "KS" + ChatColor.DARK_RED + "] " + ChatColor.DARK_PURPLE;
    
	/**
	 * Looks up the Economy service registered with Bukkit; the static field stays null when no
	 * provider is registered.
	 */
	private boolean setupEconomy() {
	    RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
	    if (economyProvider != null) {
	        economy = economyProvider.getProvider();
	    }
	    vault = true;
	    return (economy != null);
	}
	
	@Override
	public void onEnable() {
	       // Without Vault installed, first use of the Economy class throws NoClassDefFoundError,
	       // which is caught so enabling continues.
	       try {
	            setupEconomy();
	        }
	        catch (NoClassDefFoundError e) {
	            this.getLogger().warning("Vault not detected, economy support disabled! (Notice, currently there is no actual economy support anyway.)");
	        }      	
		saveDefaultConfig();
		this.getServer().getPluginManager().registerEvents(new Listeners(), this);
		// Players already online, as after a reload, get a zero entry so later lookups by name
		// find a value.
		for(Player p : Bukkit.getOnlinePlayers()){
			killstreaks.put(p.getName(), 0);
		}
		configKillstreaks = getConfig().getIntegerList("Killstreaks");
		if(getConfig().getBoolean("UseXPBar")){
			useXpBar = true;
			// Clears XP so the bar starts in step with the zeroed counts.
			for(Player p : Bukkit.getOnlinePlayers()){
				p.setLevel(0);
				p.setExp(0);
			}
		}else{
			useXpBar = false;
		}
		try {
		    Metrics metrics = new Metrics(this);
		    metrics.start();
		    getLogger().info("Stats submitted");
		} catch (IOException e) {}
		// Templates carry %killstreak%, %player% and %killer% placeholders and & colour codes,
		// filled in by the listener.
		messageNewKillstreak = getConfig().getString("MessageNewKillstreak");
		messagePlayerBreaker = getConfig().getString("MessagePlayerBreaker");
		messageNotPlayerBreaker = getConfig().getString("MessageNotPlayerBreaker");
		this.getLogger().info("KillstreakBroadcast has been enabled!");
	}
	
	@Override
	public void onDisable(){
		for(Player p : Bukkit.getOnlinePlayers()){
			killstreaks.remove(p.getName());
		}
		this.getLogger().info("KillstreakBroadcast has been disabled!");
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Matches the alias typed, so only /ks and /killstreak answer; returning true suppresses
		// the usage message.
		if("ks".equals(label) || "killstreak".equals(label)){
			if(sender instanceof Player){
				int ks = killstreaks.get(sender.getName());
				sender.sendMessage(prefix + "You are currently on a " + ks + " killstreak!");
			}
		}
		return true;
	}

}
