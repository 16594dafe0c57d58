// Stand-in for a Bukkit server, the plug-in's host, and for the Mojang profile look-up on port 25580.
package org.bukkit;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.logging.Level;

import com.sun.net.httpserver.HttpServer;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final Map<String, Player> players = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final HttpServer profiles = HttpServer.create(new InetSocketAddress("127.0.0.1", 25580), 0);
	private final JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public Server(File pluginsFolder) throws Exception {
		Bukkit.server = this;
		profiles.createContext("/users/profiles/minecraft/", exchange -> {
			String name = exchange.getRequestURI().getPath().substring(26);
			// Answers any name, with a UUID derived from the name's bytes rather than a registered
			// account id.
			byte[] body = ("{\"id\":\"" + UUID.nameUUIDFromBytes(name.getBytes()).toString().replace("-", "") + "\"}").getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		profiles.start();
		plugin = JavaPlugin.load(pluginsFolder);
		plugin.onLoad();
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public boolean run(String line) {
		String[] words = line.trim().split(" +");
		try {
			if (words[0].equals("op")) {
				players.computeIfAbsent(words[1], Player::new).setOp(true);
			} else if (!words[0].equals("stop")) {
				int at = words[0].startsWith("/") ? 0 : 1;
				// Players exist from the first line that names them, not from a login, and never
				// leave.
				CommandSender sender = at == 0 ? console : players.computeIfAbsent(words[0], Player::new);
				String label = words[at].substring(1);
				plugin.getCommand(label).execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
			}
		} catch (RuntimeException e) {
			Bukkit.getLogger().log(Level.SEVERE, "Could not run " + line, e);
		}
		return !words[0].equals("stop");
	}

	public void stop() {
		plugin.onDisable();
		profiles.stop(0);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine() && server.run(in.nextLine())) {
		}
		server.stop();
	}
}
