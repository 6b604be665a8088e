/*
 * Runs /immersivetorches from the console of a StandIn server and compares the printed lines: the
 * debug toggle and who gets its trace, the help text, the not-enough-arguments reply, and tab
 * completion of the first word and of a later one.
 */
package me.fenvetra.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import me.fenvetra.StandIn;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandHandlerTest {

	/**
	 * Both help and an unknown subcommand must print exactly these lines, with the & colour codes
	 * already turned into §.
	 */
	private static final String HELP = "[CONSOLE] §6ImmersiveTorches commands:\n"
			+ "[CONSOLE] §e/immersivetorches reload §7- rereads config.yml and messages.yml\n"
			+ "[CONSOLE] §e/immersivetorches debug §7- turns the debug trace on or off\n"
			+ "[CONSOLE] §e/immersivetorches help §7- shows this help\n";

	@Test
	void debugTurnsTheTraceOnForPlayersWithDebugPermAndOff(@TempDir Path folder) throws Exception {
		StandIn server = new StandIn(folder, null);
		// Only alex gets the debug permission, so only alex should see the trace.
		server.run("join alex", "join bob", "perm alex immersivetorches.debug");

		assertEquals("[CONSOLE] §eDebug is on.\n", server.run("immersivetorches debug"));
		String moves = server.run("move alex 2 64 2", "move bob 2 64 2");
		assertTrue(moves.contains("[alex] DEBUG(1): Player position changed."), moves);
		assertFalse(moves.contains("[bob]"), moves);

		assertEquals("[CONSOLE] §eDebug is off.\n", server.run("immersivetorches debug"));
		// Alex holds no torch, so with debug off a move prints nothing at all.
		assertEquals("", server.run("move alex 3 64 3"));
	}

	@Test
	void helpNoSubcommandAndAnUnknownOne(@TempDir Path folder) throws Exception {
		StandIn server = new StandIn(folder, null);

		assertEquals(HELP, server.run("immersivetorches help"));
		assertEquals("[CONSOLE] §cNot enough arguments. Try /immersivetorches help\n", server.run("immersivetorches"));
		assertEquals(HELP, server.run("immersivetorches nosuch"));
	}

	@Test
	void tabCompletesSubcommandNamesThenHandsOnToTheSubcommand(@TempDir Path folder) throws Exception {
		StandIn server = new StandIn(folder, null);

		assertEquals("[CONSOLE] tab: reload\n", server.run("tab immersivetorches re"));
		// The trailing space asks for an empty second word, which goes to reload's own completer;
		// it must offer nothing.
		assertEquals("[CONSOLE] tab: \n", server.run("tab immersivetorches reload "));
	}
}
