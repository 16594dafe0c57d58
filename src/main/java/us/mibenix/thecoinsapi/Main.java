/*
 * Plugin entry point that owns the shared balance store. onLoad records the instance, writes the
 * default config if it is missing and loads balance.yml into a static YAML object. onEnable then
 * builds the command map and the three command objects, which register themselves. TheCoinsAPI
 * reads that static object through getBalancef and writes it back with saveData.
 */
package us.mibenix.thecoinsapi;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static Main instance;

	public static HashMap<String, CommandModule> commands;
	static File balancef;
	static FileConfiguration balance;

	public void onLoad() {
		instance = this;
		File config = new File(getDataFolder() + File.separator + "config.yml");
		if (!config.exists()) {
			getConfig().options().copyDefaults(true);
			saveConfig();
		}
		Bukkit.getLogger().info("[TheCoinsAPI] Loading...");
		createConfigs();
	}

	public void onEnable() {
		// The map must exist before the command constructors run, since each one puts itself into
		// it.
		commands = new HashMap<>();
		new CMDAddcoins();
		new CMDCoins();
		new CMDRemoveCoins();
	}

	public void onDisable() {
		commands.clear();
		instance = null;
		reloadConfig();
		saveConfig();
		// Skipped when the initial load failed; otherwise the file is read back, given the bundled
		// defaults and written again.
		if (balance != null) {
			reloadData();
			saveData();
		}
	}

	public void createConfigs() {
		balancef = new File(getDataFolder(), "balance.yml");
		balance = new YamlConfiguration();
		// On first start the bundled balance.yml is copied out so that load has a file to read.
		if (!balancef.exists()) {
			balancef.getParentFile().mkdirs();
			saveResource("balance.yml", false);
		}
		// On a read or parse failure the trace is printed and balance is dropped, so no save
		// overwrites the file.
		try {
			balance.load(balancef);
		} catch (IOException | org.bukkit.configuration.InvalidConfigurationException e) {
			e.printStackTrace();
			balance = null;
		}
	}

	public static void saveData() {
		if ((balance == null) || (balancef == null)) {
			return;
		}
		try {
			getBalancef().save(balancef);
		} catch (IOException ex) {
			instance.getLogger().log(java.util.logging.Level.SEVERE, "Could not save config to " + balancef, ex);
		}
	}

	public void reloadData() {
		if (balancef == null) {
			balancef = new File(getDataFolder(), "balance.yml");
		}
		// loadConfiguration replaces the object, so a reference obtained earlier through
		// getBalancef no longer sees later changes.
		balance = YamlConfiguration.loadConfiguration(balancef);
		try {
			Reader defConfigStream = new java.io.InputStreamReader(getResource("balance.yml"), "UTF8");
			if (defConfigStream != null) {
				YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
				balance.setDefaults(defConfig);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public static FileConfiguration getBalancef() {
		return balance;
	}
}
