/*
 * Exercises the plugin through the stub server: each test starts it in a fresh temporary folder
 * with Steve as op, feeds it command lines, and checks the captured standard output and the files
 * under TheCoinsAPI. A line led by a name runs as that player; one led by a slash runs as the
 * console.
 */
package us.mibenix.thecoinsapi;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class TheCoinsAPITest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server(folder.getRoot());
		// Only Steve is op, so Alex lacks every permission and gets the permission message.
		server.run("op Steve");
	}

	@After
	public void stop() {
		server.stop();
		System.setOut(stdout);
	}

	private void expect(String line, String message) throws IOException {
		// Cleared first so the check sees only this line's output.
		out.reset();
		server.run(line);
		assertTrue(out.toString("UTF-8").contains(message));
	}

	private Path path(String name) {
		return folder.getRoot().toPath().resolve("TheCoinsAPI/" + name);
	}

	private String file(String name) throws IOException {
		return new String(Files.readAllBytes(path(name)));
	}

	@Test
	public void enablingWritesTheFilesAndRestartKeepsBalances() throws Exception {
		assertTrue(file("config.yml").startsWith("PremiumMode: false\n"));
		// Enabling creates an empty balance.yml next to the default config.
		assertEquals("", file("balance.yml"));
		server.run("Steve /addcoins 7");
		server.stop();
		start();
		expect("Steve /coins", "7.0 coins");
		server.stop();
		// Broken YAML; the last assertion shows the plugin leaves such a file untouched rather
		// than overwriting it.
		Files.write(path("balance.yml"), "Steve: [".getBytes());
		start();
		server.run("Steve /addcoins 7");
		server.stop();
		start();
		assertEquals("Steve: [", file("balance.yml"));
	}

	@Test
	public void coinsAndTheCommandRules() throws IOException {
		server.run("/addcoins Steve 5");
		expect("Steve /coins", "[Steve] §aIn your account you have: 5.0");
		expect("/coins Steve", "his account: 5.0");
		// The console must name a player.
		expect("/coins", "§cUsage /coins [player]");
		expect("/coins Bob", "§cPlayer not online");
		expect("Alex /coins", "[Alex] §cInsufficient permissions");
		expect("/removecoins Alex 5 5", "§cUsage /removecoins");
	}

	@Test
	public void addcoins() throws IOException {
		expect("Steve /addcoins 250", "[Steve] §aYou have successfully added 250.0");
		expect("/addcoins Steve 50", "50.0 points to the account of Steve");
		expect("Steve /addcoins 10000000", "can't add more");
		expect("/addcoins Bob 5", "not online");
		// 300 = 250 + 50; the rejected addition and the one for the offline player change nothing.
		assertEquals("Steve:\n  Coins: 300.0\n", file("balance.yml"));
	}

	@Test
	public void removecoins() throws IOException {
		expect("Steve /removecoins 30", "[Steve] §cYou deleted successfull 30.0");
		expect("/removecoins Steve 20", "20.0 points from the account of Steve");
		expect("/removecoins Steve 10000000", "can't remove more");
		expect("/removecoins Bob 5", "not online");
		// -50 = -30 - 20, so balances may go negative.
		assertEquals("Steve:\n  Coins: -50.0\n", file("balance.yml"));
	}

	@Test
	public void cancelledBalanceModifyEventKeepsTheBalance() throws IOException {
		server.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void onModify(BalanceModifyEvent event) {
				event.setCancelled(true);
			}
		}, Main.instance);
		TheCoinsAPI coins = new TheCoinsAPI(Bukkit.getPlayer("Steve"));
		server.run("Steve /addcoins 5");
		coins.removeCoins(2);
		// Both changes were cancelled, so the balance stays 0 and nothing is written.
		assertEquals(0, coins.getCoins(), 0);
		assertEquals("", file("balance.yml"));
	}

	@Test
	public void premiumModeKeysBalancesByUUID() throws Exception {
		server.stop();
		// ProfileURL points at the stub server's profile look-up on port 25580.
		Files.write(path("config.yml"), "PremiumMode: true\nProfileURL: http://localhost:25580/users/profiles/minecraft/".getBytes());
		start();
		server.run("Steve /addcoins 7");
		expect("Steve /coins", "7.0 coins");
		// In premium mode the key is a 36-character dashed UUID, not the name.
		assertTrue(file("balance.yml").matches("[0-9a-f-]{36}:\n  Coins: 7.0\n"));
	}
}
