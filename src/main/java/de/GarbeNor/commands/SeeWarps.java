/*
 * Handles /warps by sending the names of the global warps stored in Main.cfg as one multi-line
 * message. Before that it checks the warpmanager.seewarps permission, that Main.file exists and
 * that a warps section is present, and each failed check gets its own reply.
 */
package de.GarbeNor.commands;

import de.GarbeNor.main.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SeeWarps implements CommandExecutor{

	
	private String prefix = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Prefix"));
	private String err_need_perms = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Messages.Permissions").replace("%prefix%", prefix));
	
	
	String seewarps = "warpmanager.seewarps";
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("warps")) {
			if(sender.hasPermission(seewarps)) {
				
				if(Main.file.exists()) {
					if(Main.cfg.getConfigurationSection("warps") != null)
					{
						String message = "§6Warps:" + "\n";
						
						// getKeys(false) returns only the direct children of warps, which are the
						// warp names and not their world or coordinate keys; with warps spawn and
						// shop, the message reads something like "§6Warps:\nspawn\nshop\n".
						for(String warp : Main.cfg.getConfigurationSection("warps").getKeys(false))
						{
							message = message + warp + "\n";
						}
						sender.sendMessage(message);
						
					}else {
						sender.sendMessage(this.prefix+"Es wurden noch keine Global Warps angelegt");
					}
				}else {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("Messages.WarpFileDontExist").replace("%prefix%", prefix)));
				}
				
			}else {
				sender.sendMessage(err_need_perms);
			}
			
		}
		return false;
	}

}
