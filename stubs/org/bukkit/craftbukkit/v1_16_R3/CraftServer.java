// Stand-in for CraftBukkit 1.16.5's server; main is the start.
package org.bukkit.craftbukkit.v1_16_R3;

import java.io.*;
import org.bukkit.Server;

public class CraftServer extends Server {
	public CraftServer() throws Exception {}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try { server.console(line.trim()); } catch (Exception e) { e.printStackTrace(); }
		}
		System.exit(0);
	}

	/**
	 * Not a CraftBukkit method: it reads join, wait, "Name:" and console command lines.
	 */
	public void console(String line) throws Exception {
		String[] w = line.split(" ");
		if (w[0].equals("join")) join(w[1], w.length > 2 ? w[2] : "world");
		else if (w[0].equals("wait")) tick(20 * Integer.parseInt(w[1]));
		else if (w[0].endsWith(":")) dispatch(getPlayer(w[0].replace(":", "")), line.substring(w[0].length()).trim());
		else if (!line.isEmpty()) dispatch(getConsoleSender(), line);
	}
}
