/*
 * Debits a balance with the same target choice, 9999999 cap and error replies as the addcoins
 * command.
 */
package us.mibenix.thecoinsapi;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDRemoveCoins extends CommandModule {
	public CMDRemoveCoins() {
		super("removecoins", 1, 2, "thecoinsapi.removecoins", "/removecoins [player] <coins>");
	}

	public void run(CommandSender sender, String[] args) {
		// A single argument is the amount and acts on the sender, who must be a player.
		if (args.length == 1) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				TheCoinsAPI coins = new TheCoinsAPI(p);
				double amount = Double.parseDouble(args[0]);
				if (amount > 9999999.0D) {
					sender.sendMessage(ChatColor.RED + "You can't remove more than 9999999 coins");
					return;
				}
				coins.removeCoins(amount);
				p.sendMessage("§cYou deleted successfull " + amount + " points from your account!");
			} else {
				sender.sendMessage("§cUsage /removecoins [player] <coins>");
			}
		} else if (args.length == 2) {
			// The online check comes before parsing, so an offline name with a bad number gets
			// "Player not online" rather than the usage line.
			Player p = Bukkit.getPlayer(args[0]);
			if (p == null) {
				sender.sendMessage("§cPlayer not online");
				return;
			}
			TheCoinsAPI coins = new TheCoinsAPI(p);
			double amount = Double.parseDouble(args[1]);
			if (amount > 9999999.0D) {
				sender.sendMessage(ChatColor.RED + "You can't remove more than 9999999 coins");
				return;
			}
			coins.removeCoins(amount);
			sender.sendMessage("§cYou deleted successfully " + amount + " points from the account of " + p.getName());
		}
	}
}
