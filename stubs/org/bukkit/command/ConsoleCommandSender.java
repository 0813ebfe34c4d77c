// Stand-in for the Bukkit API's server console.
package org.bukkit.command;

import org.bukkit.Server;

public class ConsoleCommandSender extends CommandSender {
    public ConsoleCommandSender(Server server) {
        super("CONSOLE", server);
    }
}
