// Stand-in for Bukkit's services manager: no other plugin runs here to register an Economy.
package org.bukkit.plugin;

public class ServicesManager {
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return null;
	}
}
