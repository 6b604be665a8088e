/*
 * Holds the top-level "default_*" values of config.yml, read once when the object is constructed.
 * Both light levels fall back to 15 when absent. Burn time and health fall back to 0, the two
 * flags to false, and the hand to null.
 */
package me.fenvetra.helpers.configtypes;

import org.bukkit.configuration.file.FileConfiguration;

public class DefaultsConfig {
	
	private Integer default_light_level, default_underwater_light_level, default_burn_time, default_health;

	private String hand;
	
	private Boolean burn_works, works_under_water;
	
	public DefaultsConfig(FileConfiguration fc) {
		default_light_level = fc.getInt("default_light_level", 15);
		default_underwater_light_level = fc.getInt("default_underwater_light_level", 15);
		// With no fallback given, a missing or non-numeric value reads as 0.
		default_burn_time = fc.getInt("default_burn_time");
		default_health = fc.getInt("default_health");
		hand = fc.getString("default_hand");
		burn_works = fc.getBoolean("default_burn_works");
		works_under_water = fc.getBoolean("default_works_underwater");
	}
	
	public Integer getDefault_burn_time() {
		return default_burn_time;
	}
	public Integer getDefault_health() {
		return default_health;
	}
	public Integer getDefault_light_level() {
		return default_light_level;
	}
	public Integer getDefault_underwater_light_level() {
		return default_underwater_light_level;
	}
	public Boolean getBurn_works() {
		return burn_works;
	}
	public Boolean getWorks_under_water() {
		return works_under_water;
	}
	public String getHand() {
		return hand;
	}
}
