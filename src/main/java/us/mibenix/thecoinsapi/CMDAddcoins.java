/*
 * Handles the addcoins command by crediting one online player's balance through TheCoinsAPI.
 * CommandModule has already checked the permission and the argument count, so run only picks the
 * target and parses the amount.
 */
package us.mibenix.thecoinsapi;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDAddcoins extends CommandModule {
	public CMDAddcoins() {
		// One argument adds to the sender's own account; two name the target player first, then the
		// amount.
		super("addcoins", 1, 2, "thecoinsapi.addcoins", "/addcoins [player] <coins>");
	}

	public void run(CommandSender sender, String[] args) {
		if (args.length == 1) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				TheCoinsAPI coins = new TheCoinsAPI(p);
				// A non-numeric amount throws NumberFormatException here, which
				// CommandModule.onCommand catches and answers with the usage line.
				double amount = Double.parseDouble(args[0]);
				// Amounts above 9999999 are refused before the balance is touched; 9999999 itself
				// passes.
				if (amount > 9999999.0D) {
					sender.sendMessage(ChatColor.RED + "You can't add more than 9999999 coins");
					return;
				}
				coins.addCoins(amount);
				p.sendMessage("§aYou have successfully added " + amount + " points to your account");
			} else {
				sender.sendMessage("§cUsage /addcoins [player] <coins>");
			}
		} else if (args.length == 2) {
			// getPlayer only finds online players, so an offline name changes nothing.
			Player p = Bukkit.getPlayer(args[0]);
			if (p == null) {
				sender.sendMessage("§cPlayer not online");
				return;
			}
			TheCoinsAPI coins = new TheCoinsAPI(p);
			double amount = Double.parseDouble(args[1]);
			if (amount > 9999999.0D) {
				sender.sendMessage(ChatColor.RED + "You can't add more than 9999999 coins");
				return;
			}
			coins.addCoins(amount);
			sender.sendMessage("§aYou have successfully added " + amount + " points to the account of " + p.getName());
		}
	}
}
