/* Stand-in for the Bukkit API: the potion effects of Minecraft 1.8, by name. */
package org.bukkit.potion;

import java.util.Arrays;
import java.util.Locale;

public abstract class PotionEffectType {
	private final String name;

	private PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public static PotionEffectType getByName(String name) {
		String n = name.toUpperCase(Locale.ENGLISH);
		// Each call builds a new instance, so two results are never ==, unlike Bukkit's shared
		// constants.
		return Arrays.asList("SPEED", "SLOW", "FAST_DIGGING", "SLOW_DIGGING", "INCREASE_DAMAGE", "HEAL", "HARM", "JUMP",
				"CONFUSION", "REGENERATION", "DAMAGE_RESISTANCE", "FIRE_RESISTANCE", "WATER_BREATHING", "INVISIBILITY",
				"BLINDNESS", "NIGHT_VISION", "HUNGER", "WEAKNESS", "POISON", "WITHER", "HEALTH_BOOST", "ABSORPTION",
				"SATURATION").contains(n) ? new PotionEffectType(n) {} : null;
	}
}
