package me.fenvetra.helpers;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

import me.fenvetra.ImmersiveTorches;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * The maps are static and keyed per player, so every UserConfig for the same player shares one
 * state.
 */
public class UserConfig {
	private static HashMap<UUID, Location> lightLocationsMap = new HashMap<>();
	private static HashMap<UUID, Boolean> wasUnderWaterMap = new HashMap<>();
	private static HashMap<Player, HashMap<Material, Long>> holdStart = new HashMap<>();

	private Player p;
	private UUID pu;
	
	public UserConfig(Player p) {
		this.p = p;
		this.pu = p.getUniqueId();
	}
	

	public Location getBlockLocation() {
		return lightLocationsMap.get(pu);
	}
	public void SetBLockLocation(Location l) {
		lightLocationsMap.put(pu, l);
	}
	public void setWasUnderWater(Boolean val) {
		wasUnderWaterMap.put(pu, val);
	}
	public Boolean getWasUnderWater() {
		return wasUnderWaterMap.get(pu);
	}
	
	public void startHoldingItem(Material mat) {
		// Records the first start time for this material only; a start that already exists is kept.
		UserConfig.holdStart.computeIfAbsent(this.p, k -> new HashMap<>()).putIfAbsent(mat, System.currentTimeMillis());
		
	}
	public long getHeldItemStart(Material mat) {
		// 0 when no start was recorded for the player and mat.
		return UserConfig.holdStart.getOrDefault(this.p, new HashMap<>()).getOrDefault(mat, 0L);
	}
	/**
	 * mat is not used. Every held-item start time for the player is removed.
	 */
	public void clearHeldItems(Material mat) {
		UserConfig.holdStart.getOrDefault(this.p, new HashMap<>()).clear();
	}
	
	/**
	 * Read-modify-write on "times.<MATERIAL>", e.g. "times.TORCH". Each step loads the file
	 * separately. A missing entry counts as 0, and YAML may read a small number back as an Integer.
	 */
	public void addSecondsUsed(Material mat, long time) {
		long timeSum = getSecondsUsed(mat) + time;
		setVal("times." + mat.toString(), timeSum);
		
		}
	
	public long getSecondsUsed(Material mat) {
		return getVal("times." + mat.toString()) instanceof Number n ? n.longValue() : 0L;
	}
	
	public void setSecondsUsed(Material mat, long time) {
		setVal("times." + mat.toString(), time);
	}
	
	/**
	 * Loads users/<uuid>.yml, sets one path and writes the whole file back. Save errors are
	 * ignored.
	 */
	private void setVal(String path, Object val) {
		File f = new File(ImmersiveTorches.getPl().getDataFolder() + File.separator + "users", this.p.getUniqueId().toString() + ".yml");
		FileConfiguration fc = YamlConfiguration.loadConfiguration(f);
		fc.set(path, val);
		try {
			fc.save(f);
		} catch (Exception exception) {}
	}
	
	/**
	 * Reads from disk on every call. The result is null when the path is absent.
	 */
	private Object getVal(String path) {
		File f = new File(ImmersiveTorches.getPl().getDataFolder() + File.separator + "users", this.p.getUniqueId().toString() + ".yml");
		FileConfiguration fc = YamlConfiguration.loadConfiguration(f);
		return fc.get(path);
	}
}
