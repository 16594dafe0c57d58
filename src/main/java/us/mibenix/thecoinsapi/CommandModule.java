/*
 * Base for the plugin's commands. Each subclass constructor registers itself as the executor for
 * its label and in Main.commands, and onCommand checks permission and argument count before
 * handing the raw arguments to run.
 */
package us.mibenix.thecoinsapi;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public abstract class CommandModule implements CommandExecutor {
  public String label;
  
  public int minArgs;
  
  public int maxArgs;
  
  public String permission;
  
  public String usage;
  
  public CommandModule(String label, int minArgs, int maxArgs, String permission, String usage) {
    this.label = label;
    this.minArgs = minArgs;
    this.maxArgs = maxArgs;
    this.permission = permission;
    this.usage = usage;
    // Main.instance and Main.commands must already exist, and the label must be declared for the
    // plugin, before any subclass is built.
    Main.instance.getCommand(label).setExecutor(this);
    Main.commands.put(label, this);
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    if (Main.commands.containsKey(label)) {
      if (!sender.hasPermission(this.permission)) {
        sender.sendMessage(ChatColor.RED + "Insufficient permissions");
        return true;
      } 
      CommandModule mod = Main.commands.get(label);
      // Bounds are inclusive: addcoins passes with 1 or 2 arguments, while 0 or 3 get the usage
      // line.
      if (args.length < mod.minArgs || args.length > mod.maxArgs) {
        sender.sendMessage(ChatColor.RED + "Usage " + this.usage);
        return true;
      } 
      try {
        mod.run(sender, args);
      } catch (NumberFormatException e) {
        sender.sendMessage(ChatColor.RED + "Usage " + this.usage);
      }
      return true;
    } 
    return true;
  }
  
  public abstract void run(CommandSender sender, String[] args);
}
