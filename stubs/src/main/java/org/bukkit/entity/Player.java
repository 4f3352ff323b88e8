/* Stand-in for the Bukkit API. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public interface Player extends CommandSender {
	Location getLocation();

	boolean teleport(Location location);

	boolean addPotionEffect(PotionEffect effect);

	void playSound(Location location, Sound sound, float volume, float pitch);
}
