// Stand-in for Bukkit's HandlerList (PluginManager keeps the listeners).
package org.bukkit.event;

public class HandlerList {
}
