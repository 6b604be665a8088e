package me.fenvetra.commands;

import java.util.List;
import java.util.TreeMap;

import me.fenvetra.commands.commands.ReloadCommand;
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

    private static TreeMap<String, CommandTypes> commands = new TreeMap<>();

    public static void loadCommands() {
        commands.put("reload", new ReloadCommand());
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        CommandTypes subcommand = args.length == 0 ? null : commands.get(args[0].toLowerCase());
        if (subcommand == null) return false;
        return subcommand.onCommand(sender, command, label, args);
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        return Usefull.EmptyListString();
    }
}
