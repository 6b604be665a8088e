// Stand-in for the Bukkit API: the blocks and items the plug-in and its config.yml name.
package org.bukkit;

import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.Waterlogged;

public enum Material {
    AIR, STONE, WATER, LIGHT, TORCH, SOUL_TORCH, REDSTONE_TORCH, LANTERN;

    /** Null for a name that is no material. */
    public static Material getMaterial(String name) {
        for (Material m : values()) {
            if (m.name().equals(name)) return m;
        }
        return null;
    }

    /** LIGHT's data can be waterlogged; the others' can't. */
    public BlockData createBlockData() {
        return this == LIGHT ? new Light() : () -> this;
    }

    private static class Light implements Waterlogged {
        private boolean waterlogged;

        public Material getMaterial() {
            return LIGHT;
        }

        public boolean isWaterlogged() {
            return waterlogged;
        }

        public void setWaterlogged(boolean waterlogged) {
            this.waterlogged = waterlogged;
        }
    }
}
