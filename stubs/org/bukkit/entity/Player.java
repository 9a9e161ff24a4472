// Stand-in for Bukkit's player: what its XP bar shows is printed to standard output.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public Player killer;

	public Player(String name) {
		super(name);
	}

	public Player getKiller() {
		return killer;
	}

	public void setLevel(int level) {
		System.out.println("[" + getName() + "'s level] " + level);
	}

	public void setExp(float exp) {
		System.out.println("[" + getName() + "'s progress] " + exp);
	}
}
