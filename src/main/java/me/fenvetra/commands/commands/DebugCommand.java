/*
 * Flips the shared debug flag on ImmersiveTorches each time it runs and tells the sender the new
 * state; it ignores its arguments and completes nothing.
 */
package me.fenvetra.commands.commands;

import java.util.List;

import me.fenvetra.ImmersiveTorches;
import me.fenvetra.commands.CommandTypes;
import me.fenvetra.helpers.Config;
import me.fenvetra.helpers.Usefull;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class DebugCommand implements CommandTypes {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args){
        return Usefull.EmptyListString();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        // While debug is on, players with the debug permission get the DEBUG(n) trace of their moves.
        ImmersiveTorches.debug = !ImmersiveTorches.debug;
        // The flag is read after the flip, so when debug was off the first call answers with the
        // debug-on message.
        Usefull.sendMessage(sender, ImmersiveTorches.debug ? Config.getMessagesConfig().getCommandMessageDebugOn() : Config.getMessagesConfig().getCommandMessageDebugOff());
        return true;
    }
}
