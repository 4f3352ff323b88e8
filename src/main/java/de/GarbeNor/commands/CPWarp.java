/*
 * Handles /pwarp create <name> <password> <password>, which saves the calling player's current
 * position under PersonalWarps.<name> in the shared Main.cfg, together with the player's name and
 * the password. The prefix and error texts are read from the plugin config once, when the executor
 * is built, so that config must already be loaded at construction.
 */
package de.GarbeNor.commands;

import de.GarbeNor.main.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CPWarp implements CommandExecutor{
	
	
	private String prefix = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Prefix"));
	private String err_need_args = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.TooManyArguments").replace("%prefix%", prefix));
	private String err_need_perms = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Permissions").replace("%prefix%", prefix));
	private String err_need_player = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.DontPlayer").replace("%prefix%", prefix));


	
	
	String setwarp = "warpmanager.setwarps";
	String delwarp = "warpmanager.delwarps";
	String seewarps = "warpmanager.seewarps";
	String reload = "warpmanager.reload";

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders are turned away before the command name is even
		// looked at.
		Player p = null;
		if(sender instanceof Player) {
			p = (Player) sender;
		}else {
			sender.sendMessage(err_need_player);
			return false;
		}
		if(cmd.getName().equalsIgnoreCase("pwarp")) {
			// The expected form is create <name> <password> <repeat>; for example, /pwarp create
			// home abc abc gives args {create, home, abc, abc}.
			if(args.length == 4) {
				
				if(args[0].equalsIgnoreCase("create")) {
				
					// This checks the literal node cpwarp.create, not any of the warpmanager
					// fields above.
					if(p.hasPermission("cpwarp.create")) {

					
						// Both password arguments must match exactly, letter case included.
						if(args[2].equals(args[3])) {
							
							// The whole PersonalWarps.<name> section is tested, so a name that any
							// player already uses is refused.
							if(Main.cfg.contains("PersonalWarps." + args[1])) {
								p.sendMessage(this.prefix + "Dieser Warp Name existiert bereits");
							}else {
								// Keys here are capitalised, unlike the lowercase keys under warps
								// that the global warp commands use; Main.saveFile() runs only
								// after all eight values are set.
								Location loc = p.getLocation();
								Main.cfg.set("PersonalWarps." + args[1] + ".World", loc.getWorld().getName());
								Main.cfg.set("PersonalWarps." + args[1] + ".X", loc.getX());
								Main.cfg.set("PersonalWarps." + args[1] + ".Y", loc.getY());
								Main.cfg.set("PersonalWarps." + args[1] + ".Z", loc.getZ());
								Main.cfg.set("PersonalWarps." + args[1] + ".Yaw", loc.getYaw());
								Main.cfg.set("PersonalWarps." + args[1] + ".Pitch", loc.getPitch());
								Main.cfg.set("PersonalWarps." + args[1] + ".Owner", p.getName());
								Main.cfg.set("PersonalWarps." + args[1] + ".Passwort", args[2]);
								Main.saveFile();
								p.sendMessage("Du hast dir erfolgreich einen eigenen Warp erstellt");
								
							}
							
							
						}else {
							p.sendMessage(this.prefix + "§cDu musst 2x das gleiche Passwort angeben!");

						}
						
					
					}else {
						p.sendMessage(err_need_perms);
					}
					
				}
				
			}else {
				p.sendMessage(err_need_args);
			}
			
		}
			
		
		
		// Every path returns false, and Bukkit answers that with the command's usage text when one
		// is defined.
		return false;
	}



}
