/*
 * Starts the plug-in through StandIn in a temp folder that already holds an edited messages.yml,
 * then checks that config.yml gets written and that reload answers with the edited text.
 */
package me.fenvetra;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImmersiveTorchesTest {

	@Test
	void startWritesTheMissingSettingsKeepsEditedOnesAndReloadAnswersInMilliseconds(@TempDir Path folder) throws Exception {
		Path messages = folder.resolve("plugins/ImmersiveTorches/messages.yml");
		Files.createDirectories(messages.getParent());
		Files.writeString(messages, "config-reloaded: '&aback after %s ms'\n");

		StandIn server = new StandIn(folder, null);

		assertTrue(new File(server.dataFolder, "config.yml").isFile());
		String answer = server.run("immersivetorches reload");
		// The & has become § and the %s a whole number of milliseconds.
		assertTrue(answer.matches("\\[CONSOLE\\] §aback after \\d+ ms\\R"), answer);
	}
}
