/*
 * Reads the plugin's text strings from messages.yml once, at construction. Each string getter
 * returns null when its key is absent, and getHelpCommandStrings returns an empty list when
 * "helpcommand" is missing. These values are fixed until Config builds a new instance on reload.
 */
package me.fenvetra.helpers.configtypes;

import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;

public class MessagesConfig {

	private List<String> helpCommandStrings;
	private String reloadString, defaultLoreLineString, defaultAvailableSquareString, defaultUsedSquareString, defaultBurnMessageString, notEnoughArgs, commandMessageDebugOn, commandMessageDebugOff;
	
	public MessagesConfig(FileConfiguration fc) {
		this.helpCommandStrings = fc.getStringList("helpcommand");
		this.reloadString = fc.getString("config-reloaded");
		// These default design strings feed Config.createTorchConfig, which builds the fallback
		// TorchConfig when a material has no section of its own.
		this.defaultAvailableSquareString = fc.getString("custom-burn-designs.default.placeholders.burn.availablesquare");
		
		this.defaultUsedSquareString = fc.getString("custom-burn-designs.default.placeholders.burn.usedsquare");
		
		this.defaultBurnMessageString = fc.getString("custom-burn-designs.default.burn_message");
		this.defaultLoreLineString = fc.getString("custom-burn-designs.default.loreLine");
		
		// The keys from here on mix underscores and dots. For example, "command_messages.debug_on"
		// is the debug_on key inside the command_messages section.
		notEnoughArgs = fc.getString("not_enough_args");
		commandMessageDebugOff = fc.getString("command_messages.debug_off");
		commandMessageDebugOn = fc.getString("command_messages.debug_on");	
	}
	public List<String> getHelpCommandStrings() {
		return helpCommandStrings;
	}
	public String getReloadString() {
		return reloadString;
	}
	public String getDefaultAvailableSquareString() {
		return defaultAvailableSquareString;
	}
	public String getDefaultBurnMessageString() {
		return defaultBurnMessageString;
	}
	public String getDefaultLoreLineString() {
		return defaultLoreLineString;
	}
	public String getDefaultUsedSquareString() {
		return defaultUsedSquareString;
	}
	public String getNotEnoughArgs() {
		return notEnoughArgs;
	}
	public String getCommandMessageDebugOff() {
		return commandMessageDebugOff;
	}
	public String getCommandMessageDebugOn() {
		return commandMessageDebugOn;
	}
}
