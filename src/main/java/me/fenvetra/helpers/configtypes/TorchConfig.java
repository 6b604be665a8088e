/*
 * Holds the settings for one torch material: light levels, underwater behaviour, burn toggle, time
 * and health, hand, and display strings. It is built either from explicit values, as
 * Config.createTorchConfig does, or from a config.yml section plus a design in messages.yml. The
 * field initializers hold fallbacks, but the section constructor overwrites them. Its getters give
 * 0, false or null for missing keys.
 */
package me.fenvetra.helpers.configtypes;

import java.io.File;
import java.util.HashMap;

import me.fenvetra.ImmersiveTorches;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class TorchConfig {
  private Boolean works_under_water = false;
  
  private Boolean burn_works = true;
  
  private Integer burn_time = 3600;
  
  private Integer burn_health = 5;
  
  private Integer under_water_level = 10;
  
  private Integer light_level = 15;
  
  private String hand = "CONFIG_ERROR";
  
  private String loreLine = "CONFIG_ERROR";
  
  private String placeholders_availableSquare = "CONFIG_ERROR";
  
  private String placeholders_usedSquare = "CONFIG_ERROR";
  
  private String burn_message = "CONFIG_ERROR";
  
  /**
   * Maps a material to a stored TorchConfig. It belongs to each instance and starts empty on each
   * construction.
   */
  private HashMap<Material, TorchConfig> savedConfigs = new HashMap<>();
  
  /**
   * The same as calling the three-argument constructor with refresh set to false.
   */
  public TorchConfig(ConfigurationSection cs, Material mat) {
    this(cs, mat, false);
  }
  
  /**
   * Stores each value exactly as given, nulls included, so the initializer fallbacks do not apply.
   */
  public TorchConfig(String loreLine, String ph_avsquare, String ph_usedSquare, String burnmsg, Boolean worksUnderWater, Boolean burnWorks, Integer burnTime, Integer burnHealth, Integer underWaterLevel, Integer lightLevel, String hand) {
    this.loreLine = loreLine;
    this.placeholders_availableSquare = ph_avsquare;
    this.placeholders_usedSquare = ph_usedSquare;
    this.burn_message = burnmsg;
    this.works_under_water = worksUnderWater;
    this.burn_works = burnWorks;
    this.burn_time = burnTime;
    this.burn_health = burnHealth;
    this.under_water_level = underWaterLevel;
    this.light_level = lightLevel;
    this.hand = hand;
  }
  
  public TorchConfig(ConfigurationSection cs, Material mat, Boolean refresh) {
    // On a hit for mat, only the four display strings are copied. With refresh false the
    // constructor returns there, and the other fields keep their initializer values.
    if (this.savedConfigs.get(mat) != null) {
      TorchConfig temp = this.savedConfigs.get(mat);
      this.loreLine = temp.getLoreLine();
      this.placeholders_availableSquare = temp.getPlaceholders_availableSquare();
      this.placeholders_usedSquare = temp.getPlaceholders_usedSquare();
      this.burn_message = temp.getBurn_message();
      if (!refresh) return; 
    } else {
      // On a miss, messages.yml is read from disk anew. The design name comes from
      // "message_config_option" and defaults to "default". For example, the option "fancy" gives
      // the path "custom-burn-designs.fancy.loreLine". A design missing from the file yields null
      // strings in place of "CONFIG_ERROR".
      File f = new File(ImmersiveTorches.getPl().getDataFolder(), "messages.yml");
      FileConfiguration fc = YamlConfiguration.loadConfiguration(f);
      String cm = cs.getString("message_config_option");
      if (cm == null)
        cm = "default"; 
      this.loreLine = fc.getString("custom-burn-designs." + cm + ".loreLine");
      this.placeholders_availableSquare = fc.getString("custom-burn-designs." + cm + ".placeholders.availablesquare");
      this.placeholders_usedSquare = fc.getString("custom-burn-designs." + cm + ".placeholders.usedsquare");
      this.burn_message = fc.getString("custom-burn-designs." + cm + ".burn_message");
    } 
    // The section getters return false, 0 or null for missing keys, not the initializer values.
    // For example, with no burn.burn_time, burn_time becomes 0 rather than 3600.
    this.works_under_water = cs.getBoolean("works_under_water");
    this.burn_works = cs.getBoolean("burn.enabled");
    this.burn_time = cs.getInt("burn.burn_time");
    this.burn_health = cs.getInt("burn.burn_health");
    this.under_water_level = cs.getInt("under_water_level");
    this.light_level = cs.getInt("light_level");
    this.hand = cs.getString("hand");
    // Records this instance under mat in its own map.
    this.savedConfigs.put(mat, this);
  }
  
  public Integer getBurn_health() {
    return this.burn_health;
  }
  
  public Integer getBurn_time() {
    return this.burn_time;
  }
  
  public Boolean getBurn_works() {
    return this.burn_works;
  }
  
  public String getHand() {
    return this.hand;
  }
  
  public Integer getLight_level() {
    return this.light_level;
  }
  
  public Integer getUnder_water_level() {
    return this.under_water_level;
  }
  
  public Boolean getWorks_under_water() {
    return this.works_under_water;
  }
  
  public String getBurn_message() {
    return this.burn_message;
  }
  
  public String getLoreLine() {
    return this.loreLine;
  }
  
  public String getPlaceholders_availableSquare() {
    return this.placeholders_availableSquare;
  }
  
  public String getPlaceholders_usedSquare() {
    return this.placeholders_usedSquare;
  }
  
  /**
   * Replaces the map with an empty one, dropping every stored entry.
   */
  public void setSavedConfigs() {
    this.savedConfigs = new HashMap<>();
  }
}
