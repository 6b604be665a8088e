package me.fenvetra.events;

import me.fenvetra.helpers.Config;
import me.fenvetra.helpers.Usefull;
import me.fenvetra.helpers.UserConfig;
import me.fenvetra.helpers.configtypes.TorchConfig;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.Waterlogged;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Sends a client-only light block at the player's head while a configured torch item is held, and
 * restores the real block afterwards. One instance serves every player.
 */
public class WalkEvent implements Listener {
    
    /**
     * Player of the event being handled; reassigned on each call after the movement check.
     */
    private Player p;

    @EventHandler
    public void walk(PlayerMoveEvent e){
        // Looking around also fires this event; with unchanged coordinates nothing is sent.
        if(!moved(e.getFrom(), e.getTo())) return; //if player has not moved then we return

        //Here is debugger. it goes after each check that basically checks if the user is allowed to perform this stuff and only when the user is well.. allowed then it prints stuff.

        p = e.getPlayer();

        if(Usefull.isDebug(p)) p.sendMessage("DEBUG(1): Player position changed. Not returning.");

        //Checking if the permission whitelist is enabled, and if it is, whether the player has the permission
        if(Config.getShould_whitelist_work()) {              //If it is set to shown light only to whitelisted
            if(!e.getPlayer().hasPermission(Config.getWhitelist_perm())) {     //If user does not have permission
                if(Usefull.isDebug(p)) p.sendMessage("DEBUG(2): Whitelist is enabled, player failed the check!");
                return;
            } else {
                if(Usefull.isDebug(p))p.sendMessage("DEBUG(2): Whitelist is enabled and player passed the check!");
            }
        } else if(Usefull.isDebug(p)) p.sendMessage("DEBUG(2): Whitelist is not enabled Continuing");
        
        //world whitelist check 
        if(Config.getWorldWhitelistConfig().isEnabled()) {
            if (!worldWhitelist(p.getWorld())){
            if(Usefull.isDebug(p)) p.sendMessage("DEBUG(3): World whitelist is enabled. Player failed it.");
            return;
            } else {
                if(Usefull.isDebug(p)) p.sendMessage("DEBUG(3): World whitelist is enabled. Player nailed it.");
            }
        } else if(Usefull.isDebug(p)) p.sendMessage("DEBUG(3): World whitelist is not enabled. Ignoring.");

        //gamemode whitelist check
        if(Config.getGamemodeWhitelistConfig().isEnabled()) {
            if (!gamemodeWhitelist(e.getPlayer().getGameMode(), p)){
            if(Usefull.isDebug(p)) p.sendMessage("DEBUG(4): gamemode whitelist is enabled. Player failed it.");
            return;
            } else {
                if(Usefull.isDebug(p)) p.sendMessage("DEBUG(4): gamemode whitelist is enabled. Player nailed it.");
            }
        } else if(Usefull.isDebug(p)) p.sendMessage("DEBUG(4): gamemode whitelist is not enabled. Ignoring.");

        //Variables

        Boolean HasTorchItem = false; //Define if player was holding something
        Material torchItem = null; //The item player was holding
        
        if(Usefull.isDebug(p)) p.sendMessage("DEBUG(5): Passed all the checks. Getting torch material and stuff");

        //Now we check the users hands for the item
        for(Material mat :Config.getTorchBlocks()) { 
            TorchConfig tc = Config.getTorchConfig(mat); //The torch config decides which hand the item has to be held in
            // Materials without their own entry fall back to the default torch config.
            if(tc == null){
                tc = Config.createTorchConfig();
            }
            if(tc.getHand().equalsIgnoreCase("left")){
                if(e.getPlayer().getInventory().getItemInOffHand().getType().equals(mat)) {
                    HasTorchItem = true; //If player is holding it we turn this to true
                    torchItem = mat; //We also assign the item
                }
            } else if(tc.getHand().equalsIgnoreCase("right")){
                if(e.getPlayer().getInventory().getItemInMainHand().getType().equals(mat)) {
                    HasTorchItem = true;
                    torchItem = mat;
                }
            } else {
                if(e.getPlayer().getInventory().getItemInMainHand().getType().equals(mat) || e.getPlayer().getInventory().getItemInOffHand().getType().equals(mat)) {
                    HasTorchItem = true;
                    torchItem = mat;
                }
            }
        } 

        if(Usefull.isDebug(p)) p.sendMessage("DEBUG(6): HasTorchItem is "+(HasTorchItem ? "true":"false"));
        if(torchItem == null){
            if(Usefull.isDebug(p)) p.sendMessage("DEBUG(6): And the item is: null");
        } else {
            if(Usefull.isDebug(p)) p.sendMessage("DEBUG(6): And the item is: "+torchItem.toString());
        }


        UserConfig uc = new UserConfig(e.getPlayer());

        //If player does not have the torch material on themself we remove last light block and return. Resetting the block back.
        if(!HasTorchItem) { //If the player does not have the item
            if(Usefull.isDebug(p)) p.sendMessage("DEBUG(7): User does not have torch item. Doing finishing stuff");

            // The light only ever existed on this client, so resending the real world block erases
            // it; clearing the location stops it being restored twice.
            if(uc.getBlockLocation() != null) {                                 //We check if a light location was stored
                if(Usefull.isDebug(p)) p.sendMessage("DEBUG(8): Last torch location is not null. We put the original block back");
                e.getPlayer().sendBlockChange(uc.getBlockLocation(), e.getPlayer().getWorld().getBlockData(uc.getBlockLocation())); //if it was, we put the old block back
                uc.SetBLockLocation(null);
            } 

            return; //We stop couse player does not have the item.   
        }

        if(torchItem == null) {
            if(Usefull.isDebug(p)) p.sendMessage("DEBUG(9): Torch item is null for some reason even tho we passed the check?");
            return;
        }else{
            if(Usefull.isDebug(p)) p.sendMessage("DEBUG(10): We get TorchConfig torch");
        }
        TorchConfig torch = Config.getTorchConfig(torchItem);
        if(torch == null) torch = Config.createTorchConfig(); // The same fallback as in the hand loop

        //Changes the block depending if works underwater
        if(torch.getWorks_under_water() && getPlayerHead(e.getPlayer()).getBlock().getType().equals(Material.WATER)) {
            if(Usefull.isDebug(p)) p.sendMessage("DEBUG(11): Torch holder is under water. Doing that");
            underWater(e);
        } else {
            notUnderWater(e);
            if(Usefull.isDebug(p)) p.sendMessage("DEBUG(11): Torch holder is not under water. Not doing that");
        }

        if(Usefull.isDebug(p)) p.sendMessage("DEBUG(LAST): ------------------------------------------------");
           
    }

    private void underWater(PlayerMoveEvent e) { //Does same thing as non waterlogged method but now we use waterlogged type

        Player p = e.getPlayer();

        Location l = getPlayerHead(p);
        
        BlockData bd = Material.LIGHT.createBlockData(); //we turn it into a block and set it to waterlogged

        ((Waterlogged) bd).setWaterlogged(true); 
         
        if(Usefull.isDebug(p)) p.sendMessage("DEBUG(12): Got Player. Got BLockData. Setting stuff now");

        UserConfig uc = new UserConfig(p); 

        // The old light is restored before the new one is sent; when the head stays in the same
        // block, the reverse order would wipe out the fresh light.
        if(uc.getBlockLocation() != null) {                                                                         //if it is not equal to null, we reset the block
            if(Usefull.isDebug(p)) p.sendMessage("DEBUG(13): Resetting last block location to its original state");
            p.sendBlockChange(uc.getBlockLocation(), e.getPlayer().getWorld().getBlockData(uc.getBlockLocation())); //we reset the block to the one it used to be 
        }

        if(Usefull.isDebug(p)) p.sendMessage("DEBUG(14): Sending new light block position and saving it into cache");
        p.sendBlockChange(l, bd); 
        
        // Remembered so the next move, or letting go of the torch, can restore this block.
        uc.SetBLockLocation(l);

    }

    private void notUnderWater(PlayerMoveEvent e) {  //This is non water logged version. Doing same thing as waterlogged version but without the waterlogged option 
        
        Player p = e.getPlayer();

        Location l = getPlayerHead(p);
        
        BlockData bd = Material.LIGHT.createBlockData();

        if(Usefull.isDebug(p)) p.sendMessage("DEBUG(12): Got Player, BLockData, Location. Setting stuff now");

        UserConfig uc = new UserConfig(p);

        if(uc.getBlockLocation() != null) {
            if(Usefull.isDebug(p)) p.sendMessage("DEBUG(13): Resetting last block to its original state");
            p.sendBlockChange(uc.getBlockLocation(), e.getPlayer().getWorld().getBlockData(uc.getBlockLocation()));
        }
        if(Usefull.isDebug(p)) p.sendMessage("DEBUG(14): Sending new block change");

        p.sendBlockChange(l, bd);
        
        uc.SetBLockLocation(l);

    }

    //Location at the player's head, where the light block is placed
    private Location getPlayerHead(Player p) {
        // Feet position plus 1.5: standing at y 64.0 puts the light at 65.5, inside block 65 where
        // the head is.
        return p.getLocation().add(0, 1.5, 0);
    }

    /**
     * Names match ignoring case. Blacklist mode inverts the result, so an empty list blocks every
     * world as a whitelist and allows every world as a blacklist.
     */
    public Boolean worldWhitelist(World w) {
        Boolean isInList = false; 

        for(String world : Config.getWorldWhitelistConfig().worlds()) {
            if(w.getName().equalsIgnoreCase(world)) {
                isInList = true;
                break;
            }
        }
        if(Config.getWorldWhitelistConfig().worksAsBlacklist()) return !isInList;
        return isInList;
    } 

    /**
     * GameMode names such as SURVIVAL are compared ignoring case, so "survival" in the config
     * matches; blacklist mode inverts the result.
     */
    public Boolean gamemodeWhitelist(GameMode gm, Player p) {
        
        Boolean isInList = false;

        
        if(Usefull.isDebug(p)) p.sendMessage("DEBUG(GMW1): isInList is false");

        for(String mode : Config.getGamemodeWhitelistConfig().modes()) {

            if(Usefull.isDebug(p)) p.sendMessage("DEBUG(GMW2): Checking "+mode.toLowerCase()+" agains "+gm.toString().toLowerCase());

            if(gm.toString().equalsIgnoreCase(mode)) {
                
                if(Usefull.isDebug(p)) p.sendMessage("DEBUG(GMW2): Gamemode match. is in list");

                isInList = true;
                break;
            }
        }

        if(Usefull.isDebug(p)) p.sendMessage("DEBUG(GMW3): Whitelist works as blacklist? "+Config.getGamemodeWhitelistConfig().works_as_blacklist());

        if(Usefull.isDebug(p)) p.sendMessage("DEBUG(GMW4): returning "+(Config.getGamemodeWhitelistConfig().works_as_blacklist() ? !isInList : isInList));
        
        
        if(Config.getGamemodeWhitelistConfig().works_as_blacklist()) return !isInList;
        return isInList;
    }

    private Boolean moved(Location lastL, Location currentL) { //Checks to see if player has moved
        Boolean moved = true;
        // Exact comparison: any coordinate change counts, including steps within the same block,
        // which resend the light.
        if(lastL.getX() == currentL.getX() && lastL.getZ() == currentL.getZ() && lastL.getY() == currentL.getY()) moved = false;

        return moved;
    }

}
