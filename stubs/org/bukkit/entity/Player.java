// Stand-in for the Bukkit API's online player: its permissions come from the LuckPerms stand-in.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public Player(String name, Server server) {
        super(name, server);
    }

    public boolean hasPermission(String node) {
        return getServer().luckPerms.hasPermission(getName(), node);
    }

    public boolean performCommand(String command) {
        return getServer().dispatchCommand(this, command);
    }
}
