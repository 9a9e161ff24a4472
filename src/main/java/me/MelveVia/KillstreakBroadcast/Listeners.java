/*
 * Event handlers that keep the shared killstreak map in step with players and announce streaks.
 * Join adds a zero entry and clears XP, and quit removes the entry. On death the victim's streak
 * is reset, and when a player got the kill, the killer's count rises by one. Messages go out only
 * when the smallest configured threshold is nonzero.
 */
package me.MelveVia.KillstreakBroadcast;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Listeners implements Listener {
	String msg;
	/**
	 * Copied from the plugin's static prefix when the listener is constructed.
	 */
	String prefix = KillstreakBroadcast.prefix;
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		KillstreakBroadcast.killstreaks.put(e.getPlayer().getName(), 0);
		if(KillstreakBroadcast.useXpBar){
			e.getPlayer().setLevel(0);
			e.getPlayer().setExp(0);
		}
	}
	@EventHandler
	public void onPlayerLeave(PlayerQuitEvent e){
		KillstreakBroadcast.killstreaks.remove(e.getPlayer().getName());
	}
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e){
		// Smallest configured killstreak; 0 means none configured
		int lowest = 0;
		// Example: thresholds 5, 10, 3 give lowest 3.
		if(KillstreakBroadcast.configKillstreaks.size() > 0){
			lowest = KillstreakBroadcast.configKillstreaks.get(0);
			for(int x : KillstreakBroadcast.configKillstreaks){
				if(lowest > x){
					lowest = x;
				}
			}
		}		
		Player player = e.getEntity();
		
		int old = KillstreakBroadcast.killstreaks.get(player.getName());
		// The victim is zeroed before the killer is read, so a player credited with their own
		// death ends at 1.
		KillstreakBroadcast.killstreaks.put(player.getName(), 0);
		if(KillstreakBroadcast.useXpBar){
			player.setLevel(0);
		}
		if(player.getKiller() != null){
			Player killer = player.getKiller();
			
			int current = KillstreakBroadcast.killstreaks.get(killer.getName());
			current = current + 1;
			KillstreakBroadcast.killstreaks.put(killer.getName(), current);
			System.out.print(KillstreakBroadcast.useXpBar);
			if(KillstreakBroadcast.useXpBar){
				killer.setLevel(current);
			}
			if(lowest != 0){
				// Only exact matches announce: with thresholds 3, 5, 10, a killer reaching 4 gets
				// no message.
				if(KillstreakBroadcast.configKillstreaks.contains(current)){
					msg = KillstreakBroadcast.messageNewKillstreak.replace("%killstreak%", String.valueOf(current));
					msg = msg.replace("%player%", killer.getName());
					msg = ChatColor.translateAlternateColorCodes('&', msg);
					Bukkit.broadcastMessage(prefix + msg);
				}
				
				// With lowest 3, losing a 4-streak still announces the break even though 4 is not
				// listed.
				if(old >= lowest){
					msg = KillstreakBroadcast.messagePlayerBreaker.replace("%killstreak%", String.valueOf(old));
					msg = msg.replace("%killer%", killer.getName());
					msg = msg.replace("%player%", player.getName());
					msg = ChatColor.translateAlternateColorCodes('&', msg);
					Bukkit.broadcastMessage(prefix + msg);
				}
			}
		}else{
			// Deaths without a player killer use a template that fills only %killstreak% and
			// %player%.
			if(lowest != 0){
				if(old >= lowest){
					msg = KillstreakBroadcast.messageNotPlayerBreaker.replace("%killstreak%", String.valueOf(old));
					msg = msg.replace("%player%", player.getName());
					msg = ChatColor.translateAlternateColorCodes('&', msg);
					Bukkit.broadcastMessage(prefix + msg);
				}
			}
		}
	}
}
