// Stand-in for Bukkit's server: the plugin, players, listeners, ticks.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_16_R3.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;

public abstract class Server implements BukkitScheduler {
	public final List<String> out = new Vector<>();
	public final JavaPlugin plugin;
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final List<Task> tasks = new CopyOnWriteArrayList<>();
	private final CommandSender console = m -> show("CONSOLE", m);
	private long tick;

	public Server() throws Exception {
		Bukkit.setServer(this);
		plugin = (JavaPlugin) Class.forName(new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml")).getMain()).newInstance();
		plugin.enable();
	}

	public void show(String who, String text) {
		out.add("[" + who + "] " + text);
		System.out.println(out.get(out.size() - 1));
	}

	public CommandSender getConsoleSender() { return console; }
	public BukkitScheduler getScheduler() { return this; }
	public Collection<Player> getOnlinePlayers() { return players.values(); }
	public Player getPlayer(String name) { return players.get(name); }
	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }
	/**
	 * Only players receive it here; Bukkit's broadcast also reaches the console and returns a
	 * count.
	 */
	public void broadcastMessage(String message) { players.values().forEach(p -> p.sendMessage(message)); }

	public void join(String name, String world) throws Exception {
		Player p = new CraftPlayer(name, world, players.containsKey(name));
		players.put(name, p);
		for (Listener l : listeners) {
			for (Method m : l.getClass().getMethods()) {
				if (m.isAnnotationPresent(EventHandler.class)) m.invoke(l, new PlayerJoinEvent(p));
			}
		}
	}

	public void dispatch(CommandSender sender, String line) {
		String[] w = line.split(" ");
		Command c = plugin.getCommand(w[0]);
		c.execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++, tick++) {
			for (Task t : tasks) {
				if (t.next > tick) continue;
				t.run.run();
				if (t.period > 0) t.next += t.period;
				else tasks.remove(t);
			}
		}
	}

	public BukkitTask runTaskTimer(Plugin p, Runnable r, long delay, long period) { return new Task(r, delay, period); }
	public BukkitTask runTask(Plugin p, Runnable r) { return new Task(r, 0, 0); }
	/**
	 * Starts a plain thread and returns null, whereas Bukkit uses its async pool and returns the
	 * task.
	 */
	public BukkitTask runTaskAsynchronously(Plugin p, Runnable r) { new Thread(r).start(); return null; }

	private class Task implements BukkitTask {
		final Runnable run;
		final long period;
		long next;

		Task(Runnable run, long delay, long period) { this.run = run; this.period = period; next = tick + delay; tasks.add(this); }
		public void cancel() { tasks.remove(this); }
	}
}
