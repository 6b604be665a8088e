/*
 * Moves players through StandIn and checks the block changes each player's client is sent. While a
 * configured torch is held, a LIGHT block goes one above the position the move starts from. The
 * real block is sent back when that light moves on or the torch is let go, and nothing is sent
 * when the position stays the same. Each test starts from its own config.yml, covering per-torch
 * hands and defaults, under-water lighting, unknown names, the three gates and a reload.
 */
package me.fenvetra.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import me.fenvetra.StandIn;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class WalkEventTest {

	/**
	 * TORCH is the only torch and lights from either hand.
	 */
	private static final String TORCH = "torch-blocks: [TORCH]\ntorches: {TORCH: {hand: both}}\n";
	/**
	 * Both gate sections are left empty, with no works flag set.
	 */
	private static final String NO_GATES = "whitelist-worlds: {}\nwhitelist-gamemodes: {}\n";

	/**
	 * The line a client gets for a LIGHT block at height 65, one above the y = 64 every player
	 * stands at here.
	 */
	private static String light(String player, int x, int z, boolean waterlogged) {
		return "[" + player + "] block " + x + " 65 " + z + " LIGHT waterlogged=" + waterlogged + "\n";
	}

	@Test
	void lightFollowsTheHeadAndLookingAroundSendsNothing(@TempDir Path folder) throws Exception {
		StandIn server = new StandIn(folder, TORCH + NO_GATES);
		server.run("join alex", "hold alex main TORCH", "block world 0 65 0 STONE");

		// Alex starts at 0.5 64 0.5, so the first light goes to block 0 65 0.
		assertEquals(light("alex", 0, 0, false), server.run("move alex 3 64 3"));
		// Moving on first sends the stone back at 0 65 0, then the light above 3 64 3.
		assertEquals("[alex] block 0 65 0 STONE waterlogged=false\n" + light("alex", 3, 3, false), server.run("move alex 5 64 5"));
		// Same position as before, so nothing is sent.
		assertEquals("", server.run("move alex 5 64 5"));
	}

	@Test
	void lettingGoSendsTheRealBlockBackOnce(@TempDir Path folder) throws Exception {
		StandIn server = new StandIn(folder, TORCH + NO_GATES);
		server.run("join alex", "hold alex off TORCH", "block world 0 65 0 STONE", "move alex 3 64 3", "hold alex off AIR");

		// The torch was let go, so the stone under the old light is sent back and no new light
		// follows.
		assertEquals("[alex] block 0 65 0 STONE waterlogged=false\n", server.run("move alex 5 64 5"));
		// The restore is sent only once.
		assertEquals("", server.run("move alex 6 64 6"));
	}

	@Test
	void underWaterTheLightIsWaterloggedOnlyForTorchesThatWorkThere(@TempDir Path folder) throws Exception {
		StandIn server = new StandIn(folder, NO_GATES + "torch-blocks: [TORCH, SOUL_TORCH]\n"
				+ "torches: {TORCH: {hand: both, works_under_water: true}, SOUL_TORCH: {hand: both}}\n");
		server.run("block world 0 65 0 WATER", "join alex", "hold alex main TORCH", "join bob", "hold bob main SOUL_TORCH");

		// Both stand in the water at 0 65 0; only TORCH has works_under_water, so only alex's
		// light comes waterlogged.
		assertEquals(light("alex", 0, 0, true) + light("bob", 0, 0, false), server.run("move alex 1 64 1", "move bob 1 64 1"));
	}

	@Test
	void eachTorchLightsFromTheHandItsConfigNamesAndItemsWithoutOneUseTheDefaults(@TempDir Path folder) throws Exception {
		StandIn server = new StandIn(folder, NO_GATES + "default_hand: both\n"
				+ "torch-blocks: [TORCH, SOUL_TORCH, LANTERN, REDSTONE_TORCH]\n"
				+ "torches: {TORCH: {hand: left}, SOUL_TORCH: {hand: right}, LANTERN: {hand: any}}\n");
		server.run("join leftMain", "hold leftMain main TORCH", "join leftOff", "hold leftOff off TORCH",
				"join rightOff", "hold rightOff off SOUL_TORCH", "join rightMain", "hold rightMain main SOUL_TORCH",
				"join anyOff", "hold anyOff off LANTERN", "join defaults", "hold defaults main REDSTONE_TORCH");

		// Left lights only from the off hand and right only from the main hand; any lights from
		// the off hand, and REDSTONE_TORCH, with no entry, falls back to default_hand both.
		assertEquals(light("leftOff", 0, 0, false) + light("rightMain", 0, 0, false) + light("anyOff", 0, 0, false) + light("defaults", 0, 0, false),
				server.run("move leftMain 1 64 1", "move leftOff 1 64 1", "move rightOff 1 64 1", "move rightMain 1 64 1",
						"move anyOff 1 64 1", "move defaults 1 64 1"));
	}

	@Test
	void anUnknownNameInTorchBlocksIsSkipped(@TempDir Path folder) throws Exception {
		StandIn server = new StandIn(folder, NO_GATES + "default_hand: both\ntorch-blocks: [TORCHH, TORCH]\n");
		server.run("join alex", "hold alex main TORCH");

		// TORCHH names no material, and TORCH after it still lights.
		assertEquals(light("alex", 0, 0, false), server.run("move alex 1 64 1"));
	}

	@Test
	void permissionGateLightsOnlyPlayersWithThePermission(@TempDir Path folder) throws Exception {
		StandIn server = new StandIn(folder, TORCH + NO_GATES + "should-whitelist-work: true\nwhitelist-perm: torches.use\n");
		server.run("join alex", "hold alex main TORCH", "perm alex torches.use", "join bob", "hold bob main TORCH");

		// Bob lacks torches.use, so his move sends nothing.
		assertEquals(light("alex", 0, 0, false), server.run("move alex 1 64 1", "move bob 1 64 1"));
	}

	@ParameterizedTest
	@ValueSource(booleans = {false, true})
	void worldGateLightsTheListedWorldsOrAsBlacklistTheOthers(boolean blacklist, @TempDir Path folder) throws Exception {
		StandIn server = new StandIn(folder, TORCH + "whitelist-gamemodes: {}\n"
				+ "whitelist-worlds: {works: true, works-as-blacklist: " + blacklist + ", worlds: [Nether]}\n");
		server.run("join alex nether", "hold alex main TORCH", "join bob", "hold bob main TORCH");

		// Alex's world is nether while the list says Nether, so the match ignores case; bob is in
		// world.
		assertEquals(light(blacklist ? "bob" : "alex", 0, 0, false), server.run("move alex 1 64 1", "move bob 1 64 1"));
	}

	@ParameterizedTest
	@ValueSource(booleans = {false, true})
	void gamemodeGateLightsTheListedModesOrAsBlacklistTheOthers(boolean blacklist, @TempDir Path folder) throws Exception {
		StandIn server = new StandIn(folder, TORCH + "whitelist-worlds: {}\n"
				+ "whitelist-gamemodes: {works: true, works-as-blacklist: " + blacklist + ", modes: [creative]}\n");
		server.run("join alex", "hold alex main TORCH", "gamemode alex CREATIVE", "join bob", "hold bob main TORCH");

		// The list says creative for CREATIVE, so this match also ignores case.
		assertEquals(light(blacklist ? "bob" : "alex", 0, 0, false), server.run("move alex 1 64 1", "move bob 1 64 1"));
	}

	@Test
	void reloadDropsAnItemTakenOutOfTorchBlocks(@TempDir Path folder) throws Exception {
		StandIn server = new StandIn(folder, NO_GATES + "default_hand: both\ntorch-blocks: [TORCH, LANTERN]\n");
		server.run("join alex", "hold alex main LANTERN");
		assertEquals(light("alex", 0, 0, false), server.run("move alex 1 64 1"));

		Files.writeString(server.dataFolder.toPath().resolve("config.yml"), TORCH + NO_GATES);
		server.run("immersivetorches reload");

		// LANTERN has left torch-blocks, so the AIR under its old light at 0 65 0 is sent back and
		// no new light is placed.
		assertEquals("[alex] block 0 65 0 AIR waterlogged=false\n", server.run("move alex 2 64 2"));
	}
}
