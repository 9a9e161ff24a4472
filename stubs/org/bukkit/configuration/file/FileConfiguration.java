// Stand-in for Bukkit's file configuration: the top-level keys of a YAML file.
package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;

public class FileConfiguration {
	Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	@SuppressWarnings("unchecked")
	public List<Integer> getIntegerList(String path) {
		// A missing key gives null here; Bukkit gives an empty list.
		return (List<Integer>) values.get(path);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}

	public String getString(String path) {
		return (String) values.get(path);
	}
}
