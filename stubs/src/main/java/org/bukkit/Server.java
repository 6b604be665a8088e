// Stand-in for the Minecraft server and its console. It loads one plug-in as a server does and
// runs console lines; its own words stand in for the players' game clients and the world:
//   join NAME [WORLD]            gamemode NAME MODE            perm NAME PERMISSION
//   hold NAME main|off MATERIAL  block WORLD X Y Z MATERIAL    move NAME X Y Z
//   chat NAME /COMMAND ARGS      tab COMMAND ARGS
// Any other line runs as a console command. What is sent is printed as "[NAME] ...".
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File folder;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, World> worlds = new HashMap<>();
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            out.println("[CONSOLE] " + message);
        }

        public String getName() {
            return "CONSOLE";
        }

        public boolean hasPermission(String permission) {
            return true;
        }
    };

    /** A server whose plug-ins keep their data under folder/plugins, printing to out. */
    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: java -jar bukkit-standin-1.17-server.jar PLUGIN.jar");
            System.exit(2);
        }
        Server server = new Server(new File("."), System.out);
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) server.console(line);
    }

    /** Reads plugin.yml from the loader, creates the main class, sets it up and enables it. */
    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        if (description.get("commands") instanceof Map<?, ?> declared) {
            for (Object name : declared.keySet()) commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.get("name")));
        console.sendMessage("Enabling " + description.get("name") + " v" + description.get("version"));
        plugin.onEnable();
        return plugin;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    /** The online player of that name, ignoring case, or null. */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** Runs one console line; what goes wrong is printed, as a server logs it, and the console goes on. */
    public void console(String line) {
        if (line.isBlank()) return;
        try {
            run(line.trim().split("\\s+"), line.endsWith(" "));
        } catch (Exception e) {
            console.sendMessage("error: " + (e instanceof InvocationTargetException ? e.getCause() : e));
        }
    }

    private void run(String[] w, boolean endsWithSpace) throws Exception {
        switch (w[0]) {
            case "join" -> {
                World world = worlds.computeIfAbsent(w.length > 2 ? w[2] : "world", World::new);
                players.put(w[1].toLowerCase(), new Player(w[1], new Location(world, 0.5, 64, 0.5), out));
            }
            case "gamemode" -> player(w[1]).setGameMode(GameMode.valueOf(w[2].toUpperCase()));
            case "perm" -> player(w[1]).addPermission(w[2]);
            case "hold" -> {
                ItemStack item = new ItemStack(material(w[3]));
                if (w[2].equals("off")) player(w[1]).getInventory().setItemInOffHand(item);
                else player(w[1]).getInventory().setItemInMainHand(item);
            }
            case "block" -> worlds.computeIfAbsent(w[1], World::new)
                    .setType(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]), material(w[5]));
            case "move" -> {
                Player player = player(w[1]);
                Location to = new Location(player.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
                pluginManager.callEvent(new PlayerMoveEvent(player, player.getLocation(), to));
                player.teleport(to);
            }
            case "chat" -> {
                String[] words = Arrays.copyOfRange(w, 2, w.length);
                words[0] = words[0].substring(1);
                dispatch(player(w[1]), words);
            }
            case "tab" -> {
                // A word is completed: the last one, or an empty one after a space or the command.
                boolean empty = endsWithSpace || w.length == 2;
                String[] args = Arrays.copyOfRange(w, 2, w.length + (empty ? 1 : 0));
                if (empty) args[args.length - 1] = "";
                PluginCommand command = getPluginCommand(w[1]);
                console.sendMessage("tab: " + (command == null ? "" : String.join(", ", command.tabComplete(console, w[1], args))));
            }
            default -> dispatch(console, w);
        }
    }

    private void dispatch(CommandSender sender, String[] words) {
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) sender.sendMessage("Unknown command: " + words[0]);
        else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    private Player player(String name) {
        Player player = getPlayer(name);
        if (player == null) throw new IllegalArgumentException("no player " + name + " has joined");
        return player;
    }

    private static Material material(String name) {
        Material material = Material.getMaterial(name.toUpperCase());
        if (material == null) throw new IllegalArgumentException("no material " + name + "; there are " + Arrays.toString(Material.values()));
        return material;
    }
}
