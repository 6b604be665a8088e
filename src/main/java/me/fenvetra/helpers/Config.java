/*
 * Loads the plugin's settings from config.yml and messages.yml into static fields, which the rest
 * of the plugin reads through static getters. Constructing a Config does all the loading. It first
 * writes the bundled files if they are absent, then builds the whitelist, defaults and messages
 * holders, then reads the light block, the whitelist flag, the permissions and the torch block
 * list. Reload and reload re-read config.yml from disk and construct a new Config, which replaces
 * every static field. Until the first construction, every getter except getTorchBlocks returns
 * null.
 */
package me.fenvetra.helpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import me.fenvetra.ImmersiveTorches;
import me.fenvetra.helpers.configtypes.DefaultsConfig;
import me.fenvetra.helpers.configtypes.GamemodeWhitelistConfig;
import me.fenvetra.helpers.configtypes.MessagesConfig;
import me.fenvetra.helpers.configtypes.TorchConfig;
import me.fenvetra.helpers.configtypes.WorldWhitelistConfig;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
	
	/**
	 * The plugin's live config.yml, kept so that getTorchConfig can look up per-material sections
	 * after construction.
	 */
	private static FileConfiguration fileConfiguration;
	
	private static GamemodeWhitelistConfig gamemodeWhitelistConfig;
	
	private static WorldWhitelistConfig worldWhitelistConfig;
	
	private static DefaultsConfig defaultsConfig;
	
	private static MessagesConfig messagesConfig;
	
	
	/**
	 * Null when "light-block" is missing or names no Material, because Material.getMaterial
	 * returns null for unknown names.
	 */
	private static Material lightBlockMaterial;
	
	private static Boolean should_whitelist_work;
	
	private static String whitelist_perm;
	
	/**
	 * Starts as an empty list, so getTorchBlocks returns an empty list rather than null before the
	 * first construction.
	 */
	private static List<Material> torchBlocks = new ArrayList<>();
	
	private static String debugPerm;
	
	
	
	public Config() {
		// Writes the bundled config.yml only when none exists yet, so user edits are kept.
		ImmersiveTorches.getPl().saveDefaultConfig();
		ImmersiveTorches.getPl().saveConfig();
		// This must run before messages.yml is loaded below, so that the file exists on a first
		// run.
		saveMessagesConfig();
		fileConfiguration = ImmersiveTorches.getPl().getConfig();
		
		// getConfigurationSection returns null when the section is missing, and the whitelist
		// constructors read the section directly.
		gamemodeWhitelistConfig = new GamemodeWhitelistConfig(fileConfiguration.getConfigurationSection("whitelist-gamemodes"));
		
		worldWhitelistConfig = new WorldWhitelistConfig(fileConfiguration.getConfigurationSection("whitelist-worlds"));
		
		defaultsConfig = new DefaultsConfig(fileConfiguration);
		
		messagesConfig = new MessagesConfig(YamlConfiguration.loadConfiguration(new File(ImmersiveTorches.getPl().getDataFolder(), "messages.yml")));
		
		lightBlockMaterial = Material.getMaterial(fileConfiguration.getString("light-block"));
		// A missing key reads as false.
		should_whitelist_work = fileConfiguration.getBoolean("should-whitelist-work");
		whitelist_perm = fileConfiguration.getString("whitelist-perm");
		// Unknown names are skipped. The list is started afresh on every construction,
		// so a reload drops the items taken out of torch-blocks.
		torchBlocks = new ArrayList<>();
		for (String mat : fileConfiguration.getStringList("torch-blocks"))
		  if (Material.getMaterial(mat) != null) torchBlocks.add(Material.getMaterial(mat)); 
		debugPerm = fileConfiguration.getString("debug-perm");
	}
	/**
	 * Copies the bundled messages.yml resource into the data folder only when no file is there, in
	 * 1024-byte chunks until read reports the end. On an IOException the error is printed and
	 * construction goes on. A missing file then loads as an empty configuration, so every message
	 * getter returns null.
	 */
	private void saveMessagesConfig() {
	    File destination = new File(ImmersiveTorches.getPl().getDataFolder(), "messages.yml");
	    if (!destination.exists()) {
	      try (InputStream in = ImmersiveTorches.getPl().getResource("messages.yml");
	          FileOutputStream out = new FileOutputStream(destination)) {
	        byte[] buff = new byte[1024];
	        int length;
	        while ((length = in.read(buff)) > 0) {
	          out.write(buff, 0, length);
	        }
	      } catch (IOException e) {
	        Bukkit.getConsoleSender().sendMessage("ERROR WHILE SAVING `messages.yml`");
	        e.printStackTrace();
	      } 
	    }
	  }
	
	/**
	 * Builds a fallback TorchConfig from the default design strings in messages.yml and the
	 * default values in config.yml. It needs a Config to have been constructed first, because both
	 * holders come from static fields.
	 */
	public static TorchConfig createTorchConfig() {
		return new TorchConfig(getMessagesConfig().getDefaultLoreLineString(), getMessagesConfig().getDefaultAvailableSquareString(), getMessagesConfig().getDefaultUsedSquareString(), getMessagesConfig().getDefaultBurnMessageString(), getDefaultsConfig().getWorks_under_water(), getDefaultsConfig().getBurn_works(), getDefaultsConfig().getDefault_burn_time(), getDefaultsConfig().getDefault_health(), getDefaultsConfig().getDefault_underwater_light_level(), getDefaultsConfig().getDefault_light_level(), getDefaultsConfig().getHand());
	}
	

	
/**
 * Tries the exact enum name first, then the lowercase name, for example "torches.TORCH" and then
 * "torches.torch". It returns null when neither section exists, and createTorchConfig supplies a
 * config built from defaults.
 */
public static TorchConfig getTorchConfig(Material mat) {
	ConfigurationSection cs = fileConfiguration.getConfigurationSection("torches." + mat.toString());
	if (cs == null) {
		cs = fileConfiguration.getConfigurationSection("torches." + mat.toString().toLowerCase());
	}
	if (cs == null) {
		return null;
	}
	return new TorchConfig( cs, mat, false);	
}
	
/**
 * reloadConfig makes getConfig re-read config.yml from disk. The new instance is discarded, and
 * only its effect on the static fields remains.
 */
public static void Reload() {
	 ImmersiveTorches.getPl().reloadConfig();
	 new Config();
}
	/**
	 * Does the same as Reload.
	 */
	public static void reload() {
	  ImmersiveTorches.getPl().reloadConfig();
		  new Config();
	  }
	public static DefaultsConfig getDefaultsConfig() {
		return defaultsConfig;
	}
	
	public static GamemodeWhitelistConfig getGamemodeWhitelistConfig() {
		return gamemodeWhitelistConfig;
	}
	/**
	 * @return the lightBlockMaterial
	 */
	public static Material getLightBlockMaterial() {
		return lightBlockMaterial;
	}
	  public static WorldWhitelistConfig getWorldWhitelistConfig() {
		  return worldWhitelistConfig;
	  }
	  public static MessagesConfig getMessagesConfig() {
		  return messagesConfig;
	  	}
	/**
	 * @return the should_whitelist_work
	 */
	public static Boolean getShould_whitelist_work() {
		return should_whitelist_work;
	}
	/**
	 * @return the whitelist_perm
	 */
	public static String getWhitelist_perm() {
		return whitelist_perm;
	}
	/**
	 * @return the torchBlocks
	 */
	public static List<Material> getTorchBlocks() {
		// Returns the live list, not a copy. A reload swaps in a new list, so a reference held
		// from before keeps the old contents.
		return torchBlocks;
	}
	/**
	 * @return the debugPerm
	 */
	public static String getDebugPerm() {
		return debugPerm;
	}
	
}
