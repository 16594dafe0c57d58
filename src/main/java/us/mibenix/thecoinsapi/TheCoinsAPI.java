/*
 * Wraps one player's coin balance in the shared balance YAML under the key "<id>.Coins". The id is
 * the Fetcher.getUUID result for the name, as a string, when PremiumMode is on, and the plain name
 * otherwise.
 */
package us.mibenix.thecoinsapi;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import us.mibenix.thecoinsapi.utils.Fetcher;

public class TheCoinsAPI {
	private String player;
	FileConfiguration balance = Main.getBalancef();

	public TheCoinsAPI(Player player) {
		if (Main.instance.getConfig().getBoolean("PremiumMode")) {
			this.player = Fetcher.getUUID(player.getName()).toString();
		} else {
			this.player = player.getName();
		}
	}

	public double getCoins() {
		return balance.getDouble(player + ".Coins");
	}

	public void addCoins(double amount) {
		BalanceModifyEvent event = new BalanceModifyEvent();
		// If the event comes back cancelled, neither the balance nor the file changes.
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			return;
		}
		// Reads the balance, then writes it, and saveData writes the whole file; with 10 stored,
		// adding 2.5 stores 12.5.
		balance.set(player + ".Coins", getCoins() + amount);
		Main.saveData();
	}

	public void removeCoins(double amount) {
		BalanceModifyEvent event = new BalanceModifyEvent();
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			return;
		}
		balance.set(player + ".Coins", getCoins() - amount);
		Main.saveData();
	}
}
