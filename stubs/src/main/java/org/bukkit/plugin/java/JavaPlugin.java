/* Stand-in for the Bukkit API: a plug-in's main class, as the stand-in server stub.Server loads it. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import stub.Server;

public abstract class JavaPlugin {
	private FileConfiguration config;

	public FileConfiguration getConfig() {
		if (config == null) {
			// Unlike Bukkit, this attaches no defaults from the jar's config.yml, so keys missing
			// on disk read as null, 0 or false.
			config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		}
		return config;
	}

	public void saveDefaultConfig() {
		File file = new File(getDataFolder(), "config.yml");
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public File getDataFolder() {
		return Server.dataFolder;
	}

	public PluginCommand getCommand(String name) {
		return Server.commands.get(name);
	}

	public void onEnable() {
	}
}
