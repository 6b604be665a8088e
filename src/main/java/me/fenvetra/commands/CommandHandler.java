/*
 * Routes each /immersivetorches call through one static map of subcommand objects keyed by
 * lower-case name. onCommand picks the entry that the first argument names. onTabComplete either
 * filters the names by prefix or asks the named subcommand to complete the later words.
 * loadCommands must have filled the map before onCommand gets an argument, because the help
 * fallback is looked up in that map.
 */
package me.fenvetra.commands;

import java.util.List;
import java.util.TreeMap;

import me.fenvetra.commands.commands.DebugCommand;
import me.fenvetra.commands.commands.HelpCommand;
import me.fenvetra.commands.commands.ReloadCommand;
import me.fenvetra.helpers.Config;
import me.fenvetra.helpers.Usefull;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/**
 * Executor and tab completer of /immersivetorches: hands each call on to the subcommand that the
 * first argument names. The subcommands are static, so every instance serves the same ones.
 */
public class CommandHandler implements CommandExecutor, TabCompleter {

    /**
     * A TreeMap, so the tab list comes out in alphabetical order.
     */
    private static TreeMap<String, CommandTypes> commands = new TreeMap<>();

    public static void loadCommands() {
        commands.put("reload", new ReloadCommand());
        commands.put("debug", new DebugCommand());
        commands.put("help", new HelpCommand());
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            Usefull.sendMessage(sender, Config.getMessagesConfig().getNotEnoughArgs());
            return true;
        }
        // An unknown subcommand gets the help lines.
        return commands.getOrDefault(args[0].toLowerCase(), commands.get("help")).onCommand(sender, command, label, args);
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Lower-casing the typed word lets "RE" still complete to reload.
        if (args.length == 1) {
            List<String> names = Usefull.EmptyListString();
            for (String name : commands.keySet()) {
                if (name.startsWith(args[0].toLowerCase())) names.add(name);
            }
            return names;
        }
        // An unknown first word completes to nothing.
        CommandTypes subcommand = commands.get(args[0].toLowerCase());
        return subcommand == null ? Usefull.EmptyListString() : subcommand.onTabComplete(sender, command, alias, args);
    }
}
