/*
 * Handles /warp <name>: it reads a global warp that CreateWarp wrote under warps.<name> in
 * Main.cfg, rebuilds a Location from it and teleports the player there. Afterwards, depending on
 * flags in the plugin config, it applies a potion effect or plays a sound, and it may send a
 * teleport message. The templates for the prefix, the player-only error and the argument error are
 * resolved once, at construction.
 */
package de.GarbeNor.commands;

import de.GarbeNor.main.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Warp implements CommandExecutor{
	
	private String prefix = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Prefix"));
	private String err_need_player = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.DontPlayer").replace("%prefix%", prefix));
	private String err_need_args = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.TooManyArguments").replace("%prefix%", prefix));

	

	
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = null;

		if(sender instanceof Player)
		{
			p = (Player)sender;
		}
		
		if(cmd.getName().equalsIgnoreCase("warp")) {
			// Non-player senders get the DontPlayer message, so p is non-null for the rest of this
			// branch.
			if(p != null) {
				
				if(args.length >= 1) {
					
					
					
					String path = "warps." + args[0] + ".";
					// A warp counts as existing when its world key is set; any missing coordinate
					// key would then read as 0.0 from getDouble.
					if(Main.cfg.getString(path + "world") != null) {
						
						// Bukkit.getWorld returns null when no loaded world has the stored name;
						// that branch is the only path that returns true.
						World world = Bukkit.getWorld(Main.cfg.getString(path + "world"));
						
						if(world == null) {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.UnknownWorld").replace("%prefix%", prefix)));
							return true;
						}else {
							double x = Main.cfg.getDouble(path + "x");
							double y = Main.cfg.getDouble(path + "y");
							double z = Main.cfg.getDouble(path + "z");
							double yaw = Main.cfg.getDouble(path + "yaw");
							double pitch = Main.cfg.getDouble(path + "pitch");
							
							// Yaw and pitch are read as doubles, and the casts narrow them back to
							// the float type that Location takes.
							Location loc = new Location(world, x, y, z, (float)yaw, (float)pitch);
							
							p.teleport(loc);

							// The effect and the sound never happen together: the sound plays only
							// when WarpEffect.Effect is false. The effect uses amplifier 3 and
							// lasts WarpEffect.Time ticks.
							if(Main.getInstance().getConfig().getBoolean("WarpEffect.Effect")) {
								p.addPotionEffect(new PotionEffect(PotionEffectType.getByName(Main.getInstance().getConfig().getString("WarpEffect.Type")), Main.getInstance().getConfig().getInt("WarpEffect.Time"), 3));
							}else if (Main.getInstance().getConfig().getBoolean("WarpSound.Sound")) {
								// Played at the player's location after the teleport, with volume
								// and pitch both 3.0.
								p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 3.0F, 3.0F);
							}
							if(Main.getInstance().getConfig().getBoolean("SendMessageOnTeleport")) {
								// %args-toUpper% becomes the warp name in upper case; for example,
								// spawn gives SPAWN.
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.TeleportMSG").replace("%prefix%", prefix).replace("%args-toUpper%", args[0].toUpperCase())));
							}
						}
						
					}else {
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.DoesntExist").replace("%prefix%", prefix)));

					}
					
				}else {
					p.sendMessage(err_need_args);
				}
				
			}else {
				sender.sendMessage(err_need_player);
			}
			
		}
		
		
		
		
		
		
		
		
		
		
		return false;
	}

}
