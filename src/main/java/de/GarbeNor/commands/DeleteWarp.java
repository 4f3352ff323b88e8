/*
 * Handles /delwarp <name> for any sender that holds warpmanager.delwarps, console included. It
 * removes the warps.<name> section from the shared Main.cfg and reports the name back through the
 * DeleteWarp message.
 */
package de.GarbeNor.commands;

import de.GarbeNor.main.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class DeleteWarp implements CommandExecutor{

	
	
	private String prefix = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Prefix"));
	private String err_need_perms = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Permissions").replace("%prefix%", prefix));
	private String err_need_args = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.TooManyArguments").replace("%prefix%", prefix));
	
	
	String delwarp = "warpmanager.delwarps";

	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("delwarp")) {
			// Only args[0] is used and extra arguments are ignored; for example, /delwarp spawn x
			// deletes warps.spawn.
			if(args.length >= 1) {
				
				if(sender.hasPermission(delwarp)) {
					// In Bukkit's configuration API, setting a path to null removes it along with
					// all its child keys; the success message is sent whether or not the warp
					// existed.
					Main.cfg.set("warps." + args[0], null);
					Main.saveFile();
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.DeleteWarp").replace("%prefix%", prefix).replace("%args%", args[0])));
					
				}else {
					sender.sendMessage(err_need_perms);
				}
				
				
			}else {
				sender.sendMessage(err_need_args);
			}
			
		}
		
		
		return false;
	}

}
