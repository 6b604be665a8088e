// Stand-in for the Bukkit API: a world of blocks, AIR where none was set.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.data.BlockData;

public class World {
    private final String name;
    private final Map<String, Material> blocks = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Material getType(int x, int y, int z) {
        return blocks.getOrDefault(x + " " + y + " " + z, Material.AIR);
    }

    public void setType(int x, int y, int z, Material type) {
        blocks.put(x + " " + y + " " + z, type);
    }

    /**
     * Gives fresh data for the type, so a waterlogged state is never kept, unlike Bukkit.
     */
    public BlockData getBlockData(Location location) {
        return location.getBlock().getType().createBlockData();
    }
}
