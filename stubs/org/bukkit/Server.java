// Stand-in for a Bukkit server, the host: loads the plug-in from plugin.yml, holds the online players and the
// console, and runs commands. Its main starts it in server/, puts the named players online and reads typed lines.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import luckperms.LuckPerms;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final LuckPerms luckPerms = new LuckPerms();
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender(this);
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, Map<String, Object>> commands;
    private final JavaPlugin plugin;

    public Server(File folder) throws Exception {
        // Each new Server replaces the static one; real Bukkit.setServer refuses to set the server
        // a second time.
        Bukkit.server = this;
        Map<String, Object> description;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        commands = (Map<String, Map<String, Object>>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.get("name")));
        plugin.onEnable();
    }

    public Player join(String name) {
        Player player = new Player(name, this);
        players.put(name.toLowerCase(), player);
        return player;
    }

    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        String label = words[0];
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        Map<String, Object> command = commands.get(label.toLowerCase());
        // lp lines go straight to the in-memory LuckPerms with no permission check on the sender,
        // whereas real LuckPerms requires luckperms nodes from players.
        if (label.equalsIgnoreCase("lp")) {
            luckPerms.execute(sender, args);
        } else if (command == null) {
            sender.sendMessage("Unknown command: " + label);
            return false;
        } else if (!plugin.onCommand(sender, new Command(label.toLowerCase()), label, args)) {
            sender.sendMessage(String.valueOf(command.get("usage")).replace("<command>", label));
        }
        return true;
    }

    public void stop() {
        plugin.onDisable();
    }

    public static void main(String[] names) throws Exception {
        Server server = new Server(new File("server"));
        for (String name : names) {
            server.join(name);
        }
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] typed = in.nextLine().trim().split("\\s+", 2);
            CommandSender sender = typed[0].equalsIgnoreCase("console") ? server.console : server.getPlayer(typed[0]);
            if (typed.length < 2 || sender == null) {
                System.out.println("Type: console <command>, or <online player> /<command>");
            } else {
                server.dispatchCommand(sender, typed[1].replaceFirst("^/", ""));
            }
        }
        server.stop();
    }
}
