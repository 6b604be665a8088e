package me.fenvetra;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;

/**
 * The plug-in enabled on the stand-in server of stubs/, in a folder of its own, as the README's
 * start command runs it; console lines are run on it as if typed.
 */
public class StandIn {
	public final File dataFolder;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final Server server;

	/** config is the config.yml to start with; null keeps the bundled one. */
	public StandIn(Path folder, String config) throws Exception {
		dataFolder = folder.resolve("plugins/ImmersiveTorches").toFile();
		if (config != null) {
			dataFolder.mkdirs();
			Files.writeString(dataFolder.toPath().resolve("config.yml"), config);
		}
		server = new Server(folder.toFile(), new PrintStream(printed, true));
		server.load(getClass().getClassLoader());
	}

	/** Runs the lines and returns what they printed. */
	public String run(String... lines) {
		printed.reset();
		for (String line : lines) server.console(line);
		return printed.toString();
	}
}
