/*
 * Checks hasDebugPerm for a player given immersivetorches.debug, for one without it, and for the
 * console.
 */
package me.fenvetra.helpers;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import me.fenvetra.StandIn;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UsefullTest {

	@Test
	void onlyAnOnlinePlayerWithTheDebugPermissionHasIt(@TempDir Path folder) throws Exception {
		StandIn server = new StandIn(folder, null);
		server.run("join alex", "perm alex immersivetorches.debug", "join bob");

		assertTrue(Usefull.hasDebugPerm(Bukkit.getPlayer("alex")));
		assertFalse(Usefull.hasDebugPerm(Bukkit.getPlayer("bob")));
		// The console answers true to every permission on this server, yet must still get false.
		assertFalse(Usefull.hasDebugPerm(Bukkit.getConsoleSender()));
	}
}
