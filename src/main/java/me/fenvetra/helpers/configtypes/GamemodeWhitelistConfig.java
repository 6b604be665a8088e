/*
 * Captures the "whitelist-gamemodes" section of config.yml: whether it is active, whether it acts
 * as a blacklist, and the listed mode names.
 */
package me.fenvetra.helpers.configtypes;

import java.util.List;

import org.bukkit.configuration.ConfigurationSection;

public class GamemodeWhitelistConfig {
	private Boolean isEnabled, works_as_blacklist;
	private ConfigurationSection cs;
	private List<String> modes;
	/**
	 * cs must be non-null. A missing flag reads as false and a missing "modes" list as an empty
	 * list.
	 */
	public GamemodeWhitelistConfig(ConfigurationSection cs) {
		this.cs = cs;
		isEnabled = cs.getBoolean("works");
		works_as_blacklist = cs.getBoolean("works-as-blacklist");
		modes = cs.getStringList("modes");
	}
	public ConfigurationSection getCs() {
		return cs;
	}
	public Boolean isEnabled() {
		return isEnabled;
	}
	public List<String> modes() {
		return modes;
	}
	public Boolean works_as_blacklist() {
		return works_as_blacklist;
	}
}
