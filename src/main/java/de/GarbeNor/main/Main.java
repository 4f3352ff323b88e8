/*
 * Enables the warp plug-in. It writes config.yml if it is absent, reads warps.yml from the data
 * folder into the static cfg, then binds one executor to each of the five commands. Because cfg
 * and file are static, any class can edit the warps and write them back through saveFile.
 * instance, file and cfg are all null until onEnable runs.
 */
package de.GarbeNor.main;

import de.GarbeNor.commands.CPWarp;
import de.GarbeNor.commands.CreateWarp;
import de.GarbeNor.commands.DeleteWarp;
import de.GarbeNor.commands.SeeWarps;
import de.GarbeNor.commands.Warp;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	private static Main instance;
	public static File file;
	public static YamlConfiguration cfg;

	@Override
	public void onEnable() {
		instance = this;
		saveDefaultConfig();
		file = new File(getDataFolder(), "warps.yml");
		cfg = YamlConfiguration.loadConfiguration(file);

		getCommand("setwarp").setExecutor(new CreateWarp());
		getCommand("delwarp").setExecutor(new DeleteWarp());
		getCommand("warps").setExecutor(new SeeWarps());
		getCommand("warp").setExecutor(new Warp());
		getCommand("pwarp").setExecutor(new CPWarp());
	}

	public static Main getInstance() {
		return instance;
	}

	public static void saveFile() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
