/*
 * Shows a balance: the sender's own with no argument, or a named online player's with one. A
 * console sender without an argument gets the usage line, since it has no account of its own.
 */
package us.mibenix.thecoinsapi;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDCoins extends CommandModule {
	public CMDCoins() {
		super("coins", 0, 1, "thecoinsapi.coins", "/coins [player]");
	}

	public void run(CommandSender sender, String[] args) {
		if (args.length == 0) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				TheCoinsAPI coins = new TheCoinsAPI(p);
				// getCoins reports 0.0 for an account that has never been written.
				sender.sendMessage("§aIn your account you have: " + coins.getCoins() + " coins");
			} else {
				sender.sendMessage("§cUsage /coins [player]");
			}
		} else if (args.length == 1) {
			Player p = Bukkit.getPlayer(args[0]);
			if (p == null) {
				sender.sendMessage("§cPlayer not online");
				return;
			}
			TheCoinsAPI coins = new TheCoinsAPI(p);
			sender.sendMessage("§a" + p.getName() + " have on his account: " + coins.getCoins());
		}
	}
}
