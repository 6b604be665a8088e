/*
 * Plugin entry point: on enable it stores itself for getPl(), registers the move listener, sets
 * the command's executor and tab completer (as separate CommandHandler instances), loads commands
 * and config, then turns debug off.
 */
package me.fenvetra;

import me.fenvetra.commands.CommandHandler;
import me.fenvetra.events.WalkEvent;
import me.fenvetra.helpers.Config;

import org.bukkit.plugin.java.JavaPlugin;

public class ImmersiveTorches extends JavaPlugin {
    private static ImmersiveTorches pl;

	public static Boolean debug;

    @Override
	public void onEnable() {

		// Set first so that getPl() already returns this instance while the listener and config
		// are being created.
		pl = this;
        getServer().getPluginManager().registerEvents(new WalkEvent(), this);
		getCommand("immersivetorches").setExecutor(new CommandHandler());
		getCommand("immersivetorches").setTabCompleter(new CommandHandler());

		CommandHandler.loadCommands();
		new Config();
		debug = false;
	}

	public static ImmersiveTorches getPl() {
		return pl;
	}

}
