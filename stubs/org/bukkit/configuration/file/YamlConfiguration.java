// Stand-in for Bukkit's YAML configuration, over SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.*;

@SuppressWarnings("unchecked")
public class YamlConfiguration {
	private final Map<String, Object> map;

	private YamlConfiguration(Object map) { this.map = map == null ? new LinkedHashMap<>() : (Map<String, Object>) map; }

	public static YamlConfiguration load(InputStream in) { return new YamlConfiguration(keysAsText(new Yaml().load(in))); }

	public static YamlConfiguration loadConfiguration(File file) {
		try (InputStream in = new FileInputStream(file)) {
			return load(in);
		} catch (IOException e) {
			return new YamlConfiguration(null);
		}
	}

	private static Object keysAsText(Object o) {
		if (!(o instanceof Map)) return o;
		Map<String, Object> m = new LinkedHashMap<>();
		((Map<?, ?>) o).forEach((k, v) -> m.put(String.valueOf(k), keysAsText(v)));
		return m;
	}

	private Object get(String path, Object def) {
		Object v = map;
		for (String k : path.split("\\.")) v = v instanceof Map ? ((Map<?, ?>) v).get(k) : null;
		return v == null ? def : v;
	}

	public void set(String path, Object value) {
		String[] k = path.split("\\.");
		Map<String, Object> m = map;
		for (int i = 0; i < k.length - 1; i++) m = (Map<String, Object>) m.computeIfAbsent(k[i], x -> new LinkedHashMap<>());
		m.put(k[k.length - 1], value);
	}

	public YamlConfiguration getConfigurationSection(String path) {
		Object v = get(path, null);
		return v instanceof Map ? new YamlConfiguration(v) : null;
	}

	/**
	 * deep is ignored and the live map is returned, whereas Bukkit returns a new map.
	 */
	public Map<String, Object> getValues(boolean deep) { return map; }
	public boolean isSet(String path) { return get(path, null) != null; }
	public boolean getBoolean(String path) { return getBoolean(path, false); }
	/**
	 * Throws on a non-boolean value, whereas Bukkit returns the default.
	 */
	public boolean getBoolean(String path, boolean def) { return (Boolean) get(path, def); }
	public int getInt(String path) { return getInt(path, 0); }
	public int getInt(String path, int def) { return ((Number) get(path, def)).intValue(); }
	public String getString(String path) { Object v = get(path, null); return v == null ? null : v.toString(); }
	public List<?> getList(String path) { return (List<?>) get(path, null); }

	public List<String> getStringList(String path) {
		List<String> l = new ArrayList<>();
		for (Object o : (List<?>) get(path, l)) l.add(String.valueOf(o));
		return l;
	}

	/**
	 * Writes the default into the config itself, whereas Bukkit keeps defaults apart.
	 */
	public void addDefault(String path, Object value) { if (!isSet(path)) set(path, value); }
	public YamlConfigurationOptions options() { return new YamlConfigurationOptions(); }

	public void save(File file) throws IOException {
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer w = new FileWriter(file)) {
			new Yaml(o).dump(map, w);
		}
	}
}
