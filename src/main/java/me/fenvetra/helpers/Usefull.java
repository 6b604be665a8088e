package me.fenvetra.helpers;

import java.util.ArrayList;
import java.util.List;

import me.fenvetra.ImmersiveTorches;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Usefull {

	

	public static List<String> EmptyListString() {
		return new ArrayList<>();
		
	}
	/**
	 * '&' codes become colour codes, e.g. "&cHi" is shown in red.
	 */
	public static void sendMessage(Player p, String message) {
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
	}
	public static void sendMessage(CommandSender p, String message) {
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
	}
	
	public static Boolean hasDebugPerm(Player p) {
		return hasDebugPerm(p.getName());
	}
	
	public static Boolean hasDebugPerm(CommandSender p) {
		return hasDebugPerm(p.getName());
	}
	
	
	/**
	 * Looks up the online player by name and checks the permission named by "debug-perm" in
	 * config.yml. A name with no online player, such as the console's, has no debug permission.
	 */
	public static Boolean hasDebugPerm(String player) {
		Player p = Bukkit.getPlayer(player);
		return p != null && p.hasPermission(Config.getDebugPerm());
	}
	
	/**
	 * The global debug flag is checked first, so the permission is only consulted while debug is
	 * on.
	 */
	public static Boolean isDebug(String player) {
		if (!ImmersiveTorches.debug) return false;
		return hasDebugPerm(player);
	}
	public static Boolean isDebug(Player player) {
		if (!ImmersiveTorches.debug) return false;
		return hasDebugPerm(player);
	}
}
