// Stand-in for Bukkit's Bukkit: static access to the stand-in Server.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Player getPlayer(String name) {
		return server.players.get(name);
	}

	public static Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}
}
