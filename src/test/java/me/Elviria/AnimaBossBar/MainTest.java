/*
 * Runs the plugin in an in-process CraftServer and checks the lines that each player and the
 * console receive. The tests cover titles, join broadcasts, timed chat and boss bar rotation,
 * world filtering, per-player order, /bb errors, placeholders and the update check. A local HTTP
 * server answers the update check, and each test starts a fresh server without a saved config.
 */
package me.Elviria.AnimaBossBar;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.Arrays;
import java.util.stream.Collectors;
import me.Elviria.AnimaBossBar.api.*;
import me.Elviria.AnimaBossBar.utils.PlayerUtils;
import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.craftbukkit.v1_16_R3.*;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.*;

/**
 * Each feature of the plugin, run through the stand-in server.
 */
class MainTest {
	/**
	 * The version the local HTTP server serves; enableAndUpdateCheck raises it and then resets it
	 * to 4.6 for later tests.
	 */
	static String latest = "4.6";
	static final String B1 = "§cWelcome Steve (RED SOLID)", B2 = "§aYou are in world (GREEN SEGMENTED_6)";
	CraftServer s;

	@BeforeAll
	static void updateServer() throws Exception {
		HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		h.createContext("/", x -> {
			x.sendResponseHeaders(200, 0);
			x.getResponseBody().write(latest.getBytes());
			x.close();
		});
		h.start();
		// Lets bStats run from its unrelocated package, which it otherwise refuses.
		System.setProperty("bstats.relocatecheck", "false");
		System.setProperty("animabossbar.update-url", "http://127.0.0.1:" + h.getAddress().getPort() + "/");
	}

	@BeforeEach
	void start() throws Exception {
		// Without a saved file, the new server's plugin starts from the bundled config.yml.
		new File("plugins/AnimaBossBar/config.yml").delete();
		s = new CraftServer();
	}

	void run(String... lines) throws Exception {
		for (String l : lines) s.console(l);
	}

	String got(String who) {
		// Lines are tagged like "[Steve chat] hi", so got("Steve chat") yields "hi", with several
		// matches joined by |.
		return s.out.stream().filter(l -> l.startsWith("[" + who + "] ")).map(l -> l.substring(who.length() + 3)).collect(Collectors.joining("|"));
	}

	void await(String line) throws Exception {
		// Polls up to 100 times at 50 ms, about five seconds, because the update check answers on
		// another thread.
		for (int i = 0; i < 100 && !got("CONSOLE").contains(line); i++) Thread.sleep(50);
		assertTrue(got("CONSOLE").contains(line));
	}

	@Test
	void enableAndUpdateCheck() throws Exception {
		assertTrue(new File("plugins/bStats/config.yml").exists());
		await("§aAnimaBossBar is up to date!");
		latest = "4.7";
		s = new CraftServer();
		await("§eThere is a new version");
		latest = "4.6";
	}

	@Test
	void welcomeTitle() throws Exception {
		run("join Steve");
		assertEquals("§6Welcome, Steve|§7You are in world", got("Steve title") + "|" + got("Steve subtitle"));
	}

	@Test
	void joinBroadcast() throws Exception {
		// Alex only hears broadcasts sent after he joins: his own first join, then Steve's rejoin,
		// which counts as played before.
		run("join Steve", "join Alex", "join Steve");
		assertEquals("§aAlex joined for the first time!|§eSteve is back!", got("Alex chat"));
	}

	@Test
	void chatMessagesAndBossBarsInTurnForEachPlayer() throws Exception {
		run("join Steve", "join Alex", "join Steve", "wait 25");
		String m = "§x§f§f§8§8§0§0Welcome to the server!";
		assertTrue(got("Alex chat").endsWith(m + "|§bHave fun, Alex!|" + m));
		assertTrue(got("Steve chat").endsWith(m + "|§bHave fun, Steve!|" + m));
		// After 25 seconds each player has seen the two bars in config order, wrapping back to the
		// first.
		assertEquals(B1 + "|" + B2 + "|" + B1, got("Steve bossbar"));
		assertEquals(got("Steve bossbar").replace("Steve", "Alex"), got("Alex bossbar"));
	}

	@Test
	void bossBarsOnlyInListedWorlds() throws Exception {
		// world_nether is not in the configured world list, so no bar appears until the list
		// becomes *.
		run("join Alex world_nether", "wait 1");
		assertEquals("", got("Alex bossbar"));
		Main.getInstance().worldNamesFromConfig = Arrays.asList("*");
		run("wait 10");
		assertNotEquals("", got("Alex bossbar"));
	}

	@Test
	void ownOrderUsedOnlyWithOneEntryPerBar() throws Exception {
		run("join Steve", "Steve: bb order 2 1", "wait 25");
		// The order 2 1 reverses the rotation, and the saved YAML stores '2' as a quoted string.
		assertEquals(B2 + "|" + B1 + "|" + B2, got("Steve bossbar"));
		assertTrue(new String(Files.readAllBytes(Paths.get("plugins/AnimaBossBar/config.yml"))).contains("- '2'"));
		// A one-entry order must not stall the rotation: the last two bars shown are still bar 2
		// and then bar 1.
		new PlayerUtils(s.getPlayer("Steve")).setReihenfolge(Arrays.asList("2"));
		run("wait 20");
		assertTrue(got("Steve bossbar").endsWith(B2 + "|" + B1));
	}

	@Test
	void wrongFormsOfBb() throws Exception {
		// An order with the wrong count gets Steve the usage line, and the console is refused as
		// not a player.
		run("join Steve", "Steve: bb order 7", "bb order 1 2");
		assertTrue(got("Steve chat").endsWith("|/bb order <bar> <bar> ..."));
		assertTrue(got("CONSOLE").contains("§cOnly players"));
	}

	@Test
	void placeholdersAndApis() throws Exception {
		Player p = new CraftPlayer("Steve", "world_nether", false);
		// %player_x% has no answer, so it stays as written.
		assertEquals("Steve world_nether %player_x%", PlaceholderAPI.setPlaceholders(p, "%player_name% %player_world% %player_x%"));
		TitleAPI.sendCompleteTitle(p, 1, 2, 3, "&aHi", "Sub");
		ActionBarAPI.sendActionBar(p, "&bBar");
		assertEquals("§aHi|Sub|§bBar", got("Steve title") + "|" + got("Steve subtitle") + "|" + got("Steve actionbar"));
	}
}
