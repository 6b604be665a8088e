// Stand-in for the Bukkit API: a player on the stand-in server. What the server sends to the
// player's game client is printed as "[NAME] ...".
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.Waterlogged;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final String name;
    private final PrintStream client;
    private final UUID uniqueId = UUID.randomUUID();
    private final Set<String> permissions = new HashSet<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;

    public Player(String name, Location location, PrintStream client) {
        this.name = name;
        this.location = location;
        this.client = client;
    }

    @Override
    public void sendMessage(String message) {
        client.println("[" + name + "] " + message);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void addPermission(String permission) {
        permissions.add(permission);
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /** A copy: changing it does not move the player. */
    public Location getLocation() {
        return location.clone();
    }

    public void teleport(Location to) {
        location = to.clone();
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** Shows this player alone the block, as "[NAME] block X Y Z MATERIAL waterlogged=...". */
    public void sendBlockChange(Location loc, BlockData data) {
        boolean waterlogged = data instanceof Waterlogged w && w.isWaterlogged();
        client.println("[" + name + "] block " + loc.getBlockX() + " " + loc.getBlockY() + " " + loc.getBlockZ() + " "
                + data.getMaterial() + " waterlogged=" + waterlogged);
    }
}
