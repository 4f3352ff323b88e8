/* Stand-in for the Bukkit API. */
package org.bukkit;

import stub.Server;

public final class Bukkit {
	public static World getWorld(String name) {
		return Server.worlds.get(name);
	}
}
