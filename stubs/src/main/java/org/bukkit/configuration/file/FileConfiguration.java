/* Stand-in for the Bukkit API: values under dotted paths in nested maps. */
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

@SuppressWarnings("unchecked")
public abstract class FileConfiguration {
	protected Map<String, Object> map = new LinkedHashMap<>();

	private Object get(String path) {
		Object o = map;
		for (String key : path.split("\\.")) {
			o = o instanceof Map ? ((Map<?, ?>) o).get(key) : null;
		}
		return o;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object o = get(path);
		return o == null ? null : o.toString();
	}

	public int getInt(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}

	public double getDouble(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object o = get(path);
		// The deep flag is ignored and only direct keys come back, unlike Bukkit, where true also
		// lists nested paths.
		return o instanceof Map ? deep -> ((Map<String, ?>) o).keySet() : null;
	}

	public void set(String path, Object value) {
		int dot = path.lastIndexOf('.');
		Object parent = dot < 0 ? map : get(path.substring(0, dot));
		if (value == null) {
			if (parent instanceof Map) {
				((Map<?, ?>) parent).remove(path.substring(dot + 1));
			}
			return;
		}
		if (!(parent instanceof Map)) {
			set(path.substring(0, dot), parent = new LinkedHashMap<String, Object>());
		}
		((Map<String, Object>) parent).put(path.substring(dot + 1), value);
	}
}
