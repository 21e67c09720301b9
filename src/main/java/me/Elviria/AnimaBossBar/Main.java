/*
 * Runs a Bukkit plugin that greets joining players and then keeps sending each of them rotating
 * chat messages and boss bars taken from its config. onEnable wires up the command, metrics, an
 * update check, the join listener and a placeholder expansion. onJoin then reads config switches
 * to send a title, broadcast a welcome line, and start per-player repeating tasks through
 * addChatMessages and airbar. Each task keeps its own counter, snapshots its config section when
 * created, and cancels itself at the first run that finds its player offline. isInWorld limits
 * boss bars to the worlds in bossbar-worlds.
 */
package me.Elviria.AnimaBossBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.Elviria.AnimaBossBar.api.Reflections;
import me.Elviria.AnimaBossBar.api.TitleAPI;
import me.Elviria.AnimaBossBar.api.placeholderextensions.PlayerExpansion;
import me.Elviria.AnimaBossBar.command.CommandHandler;
import me.Elviria.AnimaBossBar.command.commands.BossBarCommand;
import me.Elviria.AnimaBossBar.utils.AirBar;
import me.Elviria.AnimaBossBar.utils.PlayerUtils;
import me.Elviria.AnimaBossBar.utils.UpdateChecker;
import me.Elviria.MetricsLite.MetricsLite;
import me.clip.placeholderapi.PlaceholderAPI;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main
extends JavaPlugin implements Listener {

	/**
	 * Set to this plugin in onEnable, so static callers see null before enabling.
	 */
	public static Main instance;
	/**
	 * Read once when the plugin object is built, which happens before onEnable runs
	 * saveDefaultConfig. onEnable does not read it again, and isInWorld iterates over it.
	 */
	@SuppressWarnings("unchecked")
	public List<String> worldNamesFromConfig = (List<String>) getConfig().getList("bossbar-worlds");
	
	public static Main getInstance() {
        return instance;
    }
	
	/**
	 * Holds the same object as instance; onEnable assigns both together.
	 */
	public static Main plugin;
	
	/**
	 * Matches a # followed by exactly six hex digits, such as #ff8800. addChatMessages uses it to
	 * turn such codes into colors.
	 */
	private Pattern hexColorCodesPattern = Pattern.compile("#[a-fA-F0-9]{6}");
	
	@Override
	public void onEnable() {
		// Assigned first so that anything reached later during enabling can use getInstance or
		// plugin.
		instance = this;
		plugin = this;
		// Writes the bundled config only if none exists yet, then reloads so the values read below
		// come from disk.
		saveDefaultConfig();
		reloadConfig();
		
		System.out.println("------------------------------------------------------------------");
		System.out.println("                                                                  ");
		System.out.println("      This BossBar Plugin is made by: Marblewick Version 4.6      ");
		System.out.println("                                                                  ");
		System.out.println("------------------------------------------------------------------");
		
		CommandHandler.registerCommand("bb", new BossBarCommand());
		
		/**
		 * bStats metrics
		 */
        int pluginId = 9118;
        new MetricsLite(this, pluginId);
		
		// Compares the fetched version with the plugin description's version, ignoring case. Any
		// difference, including an older fetched version, is reported as an available update.
		new UpdateChecker(this, 59135).getVersion(version -> {

            if (this.getDescription().getVersion().equalsIgnoreCase(version)) {
                this.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "AnimaBossBar is up to date!");
            } else {
                this.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "There is a new version available for AnimaBossBar");
                this.getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "https://www.spigotmc.org/resources/bossbar-spigot-free-bossbar-plugin.59135/");
            }
        });
		
		// Registering this class as a listener is what makes onJoin fire on each join.
		Bukkit.getPluginManager().registerEvents(this, this);
		
		new PlayerExpansion().register();
						
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		/**
		 * Title and Subtitle handler 
		 */
		
		if(getConfig().getBoolean("WelcomeTitle")) {
			// Times are 40, 20 and 20 ticks for fade-in, stay and fade-out. Placeholders are
			// filled here and filled again inside TitleAPI.
			TitleAPI.sendTitle(p, 40, 20, 20, PlaceholderAPI.setPlaceholders(p, getConfig().getString("Title")));
		}
		
		
		
		// Uses the same WelcomeTitle switch as above, so title and subtitle are either both sent
		// or both skipped, each as its own packet.
		if(getConfig().getBoolean("WelcomeTitle")) {
			TitleAPI.sendSubtitle(p,  40, 20, 20, PlaceholderAPI.setPlaceholders(p, getConfig().getString("SubTitle")));
		}
				
		
		
		/**
		 * Join message handler 
		 */
		
		if (!p.hasPlayedBefore()) {
			if(getConfig().getBoolean("WelcomeMessage")) {
				Bukkit.broadcastMessage(PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', getConfig().getString("FirstJoin"))));
			}
		} else {
			if(getConfig().getBoolean("WelcomeMessage")) {
				Bukkit.broadcastMessage(PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', getConfig().getString("WelcomeBack"))));
			}
		}
		
		// Starts a repeating task tied to this Player object; it keeps running until a run finds
		// the player offline.
		if(getConfig().getBoolean("ChatMessages")) {
			addChatMessages(p);
		}
		
		
		
		
		if(getConfig().getBoolean("BossBar")) {
			airbar(p);
		}
	}
	
	/**
	 * Returns true if any configured name is * or equals the player's world name ignoring case; an
	 * empty list gives false.
	 */
	public boolean isInWorld(Player p) {

		 boolean returnValue = false;
		 
		 for (String wn : worldNamesFromConfig){
			 if (wn.equals("*")) {
				 returnValue = true;
				 break;
			 }
		     if (p.getWorld().getName().equalsIgnoreCase(wn)) {
		        returnValue = true;
		        break;
		    }
		  }

		 return returnValue;
	}

	/**
	 * The list's size selects the next message index. Each player's task keeps its own list.
	 */
	public void addChatMessages(Player p) {
		// Starts at size 1 so the first run sends message 1; only the size is ever read, and the
		// random strings just grow it. With 3 messages, the runs send 1, 2 and 3, and the third
		// run cuts the list back to one entry, so the next run sends 1 again.
		ArrayList<String> counter = new ArrayList<>();
		counter.add("1");
	        // Runs at once and then every Chat-Interval seconds, converted to ticks by the factor
	        // 20.
	        new BukkitRunnable() { 
	        	
	        	// Snapshotted when the task is created, so only its top-level key count (max) is
	        	// fixed for this task; each run still reads the message text from the current
	        	// config.
	        	private Map<String, Object> chatMessageSection = getConfig().getConfigurationSection("chatmessages").getValues(false);
	        	
	        	public void run() {
	        		if (!p.isOnline()) { cancel(); return; }
	        		Integer i = counter.size();
	        		int max = chatMessageSection.size();
	        		
	        		if(i != max) {
	        		counter.add(new Random().nextInt(143243)+"A");
	        		} else if(i >= max) {
	        			counter.clear();
	        			counter.add("FIRST");
	        		}
	        		
	                // Keys must be numbered 1 to max, because i selects chatmessages.<i>.
	                Map<String, Object> logs = getConfig().getConfigurationSection("chatmessages."+i).getValues(true);

	                
	                String message = logs.get("text").toString();
	                
			        // Hex codes are converted only when the server version string contains 1_16;
			        // on other servers only & codes are translated.
			        if(Reflections.getRunningServerVersion().contains("1_16")) {
			        	String original = message;
		            	// Matches are found in the unchanged original while replacements go into
		            	// message, so match positions stay valid; replace also covers repeats of
		            	// the same code.
		            	for (Matcher matchers = hexColorCodesPattern.matcher(original); matchers.find();) {
		                	String theColor = original.substring(matchers.start(), matchers.end());
		                	message = message.replace(theColor, ChatColor.of(theColor) + "");
		            	}
		            	message = ChatColor.translateAlternateColorCodes('&', message);
		        		} else {
		        			message = ChatColor.translateAlternateColorCodes('&', message);
		        		}
			        
	                p.sendMessage(PlaceholderAPI.setPlaceholders(p, message));
	        }}.runTaskTimer(this, 0, (20 * getConfig().getInt("Chat-Interval")));
	    }
	
	public void airbar(Player p) {
        // Runs at once and then every BossBar-Interval seconds, 10 if unset, which is 200 ticks by
        // default.
        new BukkitRunnable() { 
        	
        	// Only the number of top-level slots is taken from this snapshot; each send re-reads
        	// its slot from the current config.
        	private Map<String, Object> bossbarSection = getConfig().getConfigurationSection("bossbars").getValues(false);
        	// 1-based number of the next slot to show.
        	private int timer = 1;
        	
            @Override
            public void run() {
            	if (!p.isOnline()) { cancel(); return; }
            	int max = bossbarSection.size();
            	// Built fresh on each run. When its getReihenfolge list has exactly max entries,
            	// entry timer-1 names the slot instead of timer. For example, with the list [3, 1,
            	// 2] and timer 1, slot 3 is sent.
            	PlayerUtils pu = new PlayerUtils(p);
            	
            	// Outside the configured worlds nothing is sent and timer does not advance, so the
            	// rotation resumes where it stopped.
            	if (isInWorld(p)) {
            			            		
            		// Sends the slot the counter points at, then advances it. Once the
            		// counter passes max, it is reset to 1 and slot 1 is sent.
            		if(timer <= max) {
            			
                		Map<String, Object> logs = getConfig().getConfigurationSection("bossbars."+timer).getValues(true);
                		
                		if(pu.getReihenfolge().size() == max) {
                    		logs = getConfig().getConfigurationSection("bossbars."+pu.getReihenfolge().get(timer -1)).getValues(true);
                    		
                    	}
                		
                        // Each slot needs text, color and type, and color and type must exactly
                        // name a BarColor and a BarStyle constant, because valueOf throws
                        // otherwise.
                        AirBar.sendAirBar(PlaceholderAPI.setPlaceholders(p, logs.get("text").toString()), p, BarColor.valueOf(logs.get("color").toString()), BarStyle.valueOf(logs.get("type").toString()));
                        timer++;
                	} else if(timer > max) {
                		// Restarts at slot 1 and sends it the same way as above, so timer ends at
                		// 2.
                		timer = 1;
                		Map<String, Object> logs = getConfig().getConfigurationSection("bossbars."+timer).getValues(true);
                		
                		if(pu.getReihenfolge().size() == max) {
                    		logs = getConfig().getConfigurationSection("bossbars."+pu.getReihenfolge().get(timer -1)).getValues(true);
                    		
                    	}
                        AirBar.sendAirBar(PlaceholderAPI.setPlaceholders(p, logs.get("text").toString()), p, BarColor.valueOf(logs.get("color").toString()), BarStyle.valueOf(logs.get("type").toString()));
                        timer++;
                	}
                
	            
            } else {
            	return;
            }
        
		}}.runTaskTimer(this, 0L, (getConfig().getInt("BossBar-Interval", 10) * 20));
		
	}

}
