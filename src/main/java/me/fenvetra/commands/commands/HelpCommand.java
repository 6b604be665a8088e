/*
 * Sends each configured help line to the sender as its own message and completes nothing; since it
 * ignores its arguments, it also serves the unknown subcommands that CommandHandler hands it.
 */
package me.fenvetra.commands.commands;

import java.util.List;

import me.fenvetra.commands.CommandTypes;
import me.fenvetra.helpers.Config;
import me.fenvetra.helpers.Usefull;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class HelpCommand implements CommandTypes {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args){
        return Usefull.EmptyListString();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        // An empty list sends nothing.
        for (String line : Config.getMessagesConfig().getHelpCommandStrings()) {
            Usefull.sendMessage(sender, line);
        }
        return true;
    }
}
