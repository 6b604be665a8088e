/*
 * Captures the "whitelist-worlds" section of config.yml: whether it is active, whether it acts as
 * a blacklist, and the listed world names.
 */
package me.fenvetra.helpers.configtypes;

import java.util.List;

import org.bukkit.configuration.ConfigurationSection;

public class WorldWhitelistConfig {
	
	private Boolean isEnabled, works_as_blacklist;
	private ConfigurationSection cs;
	private List<String> worlds;

	/**
	 * cs must be non-null. A missing flag reads as false and a missing "worlds" list as an empty
	 * list.
	 */
	public WorldWhitelistConfig(ConfigurationSection cs) {
		this.cs = cs;
		this.isEnabled = cs.getBoolean("works");
		this.works_as_blacklist = cs.getBoolean("works-as-blacklist");
		this.worlds = cs.getStringList("worlds");
	}
	  
	public Boolean isEnabled() {
		return this.isEnabled;
	}
	  
	public Boolean worksAsBlacklist() {
		return this.works_as_blacklist;
	}
	  
	public List<String> worlds() {
		return this.worlds;
	}
	  
	public ConfigurationSection getCs() {
		return this.cs;
	}
}
