/*
 * Subcommand contract that mirrors Bukkit's executor and tab-completer methods, so a handler can
 * delegate both calls.
 */
package me.fenvetra.commands;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public interface CommandTypes {
    
    List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
