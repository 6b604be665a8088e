/*
 * Reloads the configuration, times the reload with the system clock and reports the elapsed
 * milliseconds to the sender; it offers no tab completions.
 */
package me.fenvetra.commands.commands;

import java.util.List;

import me.fenvetra.commands.CommandTypes;
import me.fenvetra.helpers.Config;
import me.fenvetra.helpers.Usefull;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class ReloadCommand implements CommandTypes {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args){
        return Usefull.EmptyListString();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        long now = System.currentTimeMillis();
        Config.reload();
        long diff = (System.currentTimeMillis()-now);
        // The message is read after the reload, so any new text applies; each %s becomes the
        // elapsed ms and & codes turn into colours.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.getMessagesConfig().getReloadString().replaceAll("%s", diff+"")));
        return true;
    }

    
}
