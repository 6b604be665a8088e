/*
 * Checks UserConfig for a joined player: a held item's start value is set once and kept until
 * cleared, and seconds used per material add up and can be read back.
 */
package me.fenvetra.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import me.fenvetra.StandIn;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UserConfigTest {

	@Test
	void theFirstStartOfHoldingIsKeptUntilCleared(@TempDir Path folder) throws Exception {
		new StandIn(folder, null).run("join alex");
		UserConfig uc = new UserConfig(Bukkit.getPlayer("alex"));

		assertEquals(0L, uc.getHeldItemStart(Material.TORCH));
		uc.startHoldingItem(Material.TORCH);
		long start = uc.getHeldItemStart(Material.TORCH);
		assertTrue(start > 0);
		// The pause lets a second start value differ, so an overwrite would be caught.
		Thread.sleep(5);
		uc.startHoldingItem(Material.TORCH);
		assertEquals(start, uc.getHeldItemStart(Material.TORCH));
		uc.clearHeldItems(Material.TORCH);
		assertEquals(0L, uc.getHeldItemStart(Material.TORCH));
	}

	@Test
	void secondsUsedStartAtZeroAndAddUpInTheUsersFile(@TempDir Path folder) throws Exception {
		new StandIn(folder, null).run("join alex");
		UserConfig uc = new UserConfig(Bukkit.getPlayer("alex"));

		assertEquals(0L, uc.getSecondsUsed(Material.TORCH));
		uc.addSecondsUsed(Material.TORCH, 5);
		uc.addSecondsUsed(Material.TORCH, 7);
		// A fresh UserConfig reads 5 + 7 = 12, so the total outlives the first object.
		assertEquals(12L, new UserConfig(Bukkit.getPlayer("alex")).getSecondsUsed(Material.TORCH));
	}
}
