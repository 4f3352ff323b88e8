/*
 * Handles /setwarp <name>, which stores the calling player's world, coordinates and facing as a
 * global warp under warps.<name> in the shared Main.cfg. The prefix and error texts are fixed from
 * the plugin config when the executor is constructed.
 */
package de.GarbeNor.commands;

import de.GarbeNor.main.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CreateWarp implements CommandExecutor {

	
	private String prefix = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Prefix"));
	private String err_need_args = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.TooManyArguments").replace("%prefix%", prefix));
	private String err_need_perms = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Permissions").replace("%prefix%", prefix));

	
	String setwarp = "warpmanager.setwarps";

	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = null;
		if(sender instanceof Player)
		{
			p = (Player)sender;
		}
		
		if(cmd.getName().equalsIgnoreCase("setwarp")) {
			
			if(p != null)
			{
				if(args.length == 1) {
					
					// The permission node comes from the setwarp field, warpmanager.setwarps.
					if(p.hasPermission(setwarp)) {
									
						Location loc = p.getLocation();
						// Keys are lowercase (world, x, y, z, yaw, pitch) because Warp reads them
						// back by exactly these names; a warp with the same name is overwritten,
						// since nothing checks for it first.
						String path = "warps." + args[0]+".";

						Main.cfg.set(path+"world", loc.getWorld().getName());
						Main.cfg.set(path+"x", loc.getX());
						Main.cfg.set(path+"y", loc.getY());
						Main.cfg.set(path+"z", loc.getZ());
						Main.cfg.set(path+"yaw", loc.getYaw());
						Main.cfg.set(path+"pitch", loc.getPitch());
						Main.saveFile();
						
						// The placeholders are replaced before colour translation, so '&' codes
						// inside the warp name also become colours.
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.SetWarp").replace("%prefix%", prefix).replace("%args%", args[0])));
						
						
					}else {
						p.sendMessage(err_need_perms);
					}
					
				}
			}else {
				sender.sendMessage(err_need_args);
			}
		}
		
		
		
		
		
		
		return false;
	}

}
