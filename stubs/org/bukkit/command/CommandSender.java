// Stand-in for the Bukkit API's command sender: prints each message it receives and keeps it for tests.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import net.md_5.bungee.api.ChatColor;
import org.bukkit.Server;

public class CommandSender {
    public final List<String> messages = new ArrayList<>();
    private final String name;
    private final Server server;

    public CommandSender(String name, Server server) {
        this.name = name;
        this.server = server;
    }

    public String getName() {
        return name;
    }

    public Server getServer() {
        return server;
    }

    public void sendMessage(String message) {
        String text = ChatColor.stripColor(message);
        messages.add(text);
        System.out.println("[" + name + "] " + text);
    }
}
