// Stand-in for the LuckPerms plug-in: carries out the `lp` lines that the plug-in sends, on groups and users
// held in memory for the server's run, and answers Player.hasPermission from them.
package luckperms;

import java.time.Duration;
import java.time.Instant;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.bukkit.command.CommandSender;

/**
 * All data lives only in memory for one server's run, and every new user starts in default; real
 * LuckPerms keeps users and groups in storage across restarts.
 */
public class LuckPerms {
    private static class Group {
        int weight;
        final Map<String, Boolean> nodes = new HashMap<>();
    }

    private static class User {
        final Set<String> parents = new LinkedHashSet<>(List.of("default"));
        final Map<String, Boolean> nodes = new HashMap<>();
        final Map<String, Map.Entry<String, Instant>> temporary = new HashMap<>();
        String prefix;
        int priority;
    }

    private final Map<String, Group> groups = new HashMap<>(Map.of("default", new Group()));
    private final Map<String, User> users = new HashMap<>();
    private final Set<String> editorSessions = new HashSet<>();
    private final Set<CommandSender> notified = new LinkedHashSet<>();
    private int editors;
    private Matcher form;

    public void execute(CommandSender sender, String[] args) {
        try {
            sender.sendMessage("[LP] " + run(sender, String.join(" ", args)));
        } catch (IllegalArgumentException e) {
            sender.sendMessage("[LP] Error: " + e.getMessage());
        }
    }

    /**
     * Checks only the exact node, first on the user, then on the user's direct groups. Real
     * LuckPerms also resolves wildcards such as setrank.*, groups inherited through other groups,
     * and contexts.
     */
    public boolean hasPermission(String name, String node) {
        User user = user(name);
        Boolean own = user.nodes.get(node);
        return own != null ? own : user.parents.stream().anyMatch(g -> groups.get(g).nodes.getOrDefault(node, false));
    }

    private String run(CommandSender sender, String line) {
        if (is(line, "info")) {
            return "LuckPerms stand-in: " + groups.size() + " groups, " + users.size() + " users.";
        }
        if (is(line, "networksync")) {
            return "No other servers are connected to this one: there is nothing to sync.";
        }
        // Hands out numbered ids and uploads nothing; real LuckPerms sends the data to its web
        // editor, and applyedits takes the code issued by that editor.
        if (is(line, "editor")) {
            String id = Integer.toString(++editors);
            editorSessions.add(id);
            return "There is no web editor here; opened editor session " + id + ".";
        }
        if (is(line, "applyedits (\\S+)")) {
            need(editorSessions.remove(arg(1)), "There is no editor session " + arg(1) + ".");
            return "Applied editor session " + arg(1) + ": 0 changes.";
        }
        if (is(line, "log notify (on|off)")) {
            if (arg(1).equalsIgnoreCase("on")) {
                notified.add(sender);
            } else {
                notified.remove(sender);
            }
            return "Log notifications " + arg(1).toLowerCase() + ".";
        }
        if (is(line, "creategroup (\\S+)")) {
            need(groups.putIfAbsent(arg(1), new Group()) == null, "The group " + arg(1) + " already exists.");
            return change(sender, "Created the group " + arg(1) + ".");
        }
        if (is(line, "deletegroup (\\S+)")) {
            need(groups.remove(arg(1)) != null, "The group " + arg(1) + " does not exist.");
            users.values().forEach(u -> u.parents.remove(arg(1)));
            return change(sender, "Deleted the group " + arg(1) + ".");
        }
        if (is(line, "group (\\S+) setweight (\\S+)")) {
            group(arg(1)).weight = number(arg(2));
            return change(sender, "Set the weight of the group " + arg(1) + " to " + arg(2) + ".");
        }
        if (is(line, "group (\\S+) permission set (\\S+) (true|false)")) {
            group(arg(1)).nodes.put(arg(2), Boolean.parseBoolean(arg(3)));
            return change(sender, "Set " + arg(2) + " to " + arg(3) + " for the group " + arg(1) + ".");
        }
        if (is(line, "user (\\S+) parent set (\\S+)")) {
            group(arg(2));
            User user = user(arg(1));
            user.parents.clear();
            user.parents.add(arg(2));
            return change(sender, "Set the parent group of " + arg(1) + " to " + arg(2) + ".");
        }
        if (is(line, "user (\\S+) permission set (\\S+) (true|false)")) {
            user(arg(1)).nodes.put(arg(2), Boolean.parseBoolean(arg(3)));
            return change(sender, "Set " + arg(2) + " to " + arg(3) + " for the user " + arg(1) + ".");
        }
        if (is(line, "user (\\S+) meta setprefix (?:(\\d+) )?(.+)")) {
            User user = user(arg(1));
            user.priority = arg(2) == null ? user.priority + 1 : number(arg(2));
            user.prefix = arg(3);
            return change(sender, "Set the prefix of " + arg(1) + " to " + arg(3) + " at priority " + user.priority + ".");
        }
        if (is(line, "user (\\S+) meta settemp(prefix|suffix) (\\S+) (\\S+)")) {
            Instant until = Instant.now().plus(duration(arg(4)));
            user(arg(1)).temporary.put(arg(2), Map.entry(arg(3), until));
            return change(sender, "Set the " + arg(2) + " of " + arg(1) + " to " + arg(3) + " until " + until + ".");
        }
        throw new IllegalArgumentException("Unknown command: lp " + line);
    }

    private boolean is(String line, String regex) {
        form = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(line);
        return form.matches();
    }

    private String arg(int index) {
        return form.group(index);
    }

    private static void need(boolean condition, String error) {
        if (!condition) {
            throw new IllegalArgumentException(error);
        }
    }

    private Group group(String name) {
        need(groups.containsKey(name), "The group " + name + " does not exist.");
        return groups.get(name);
    }

    private User user(String name) {
        User user = users.computeIfAbsent(name.toLowerCase(), k -> new User());
        user.temporary.values().removeIf(value -> value.getValue().isBefore(Instant.now()));
        return user;
    }

    private static int number(String text) {
        need(text.matches("-?\\d+"), text + " is not a whole number.");
        return Integer.parseInt(text);
    }

    private static Duration duration(String text) {
        need(text.matches("(\\d+[smhd])+"), text + " is not a duration such as 30m, 2h, 1d or 1d12h.");
        Duration total = Duration.ZERO;
        Matcher part = Pattern.compile("(\\d+)([smhd])").matcher(text);
        while (part.find()) {
            long amount = Long.parseLong(part.group(1));
            total = total.plus(switch (part.group(2)) {
                case "s" -> Duration.ofSeconds(amount);
                case "m" -> Duration.ofMinutes(amount);
                case "h" -> Duration.ofHours(amount);
                default -> Duration.ofDays(amount);
            });
        }
        return total;
    }

    private String change(CommandSender sender, String text) {
        notified.forEach(listener -> listener.sendMessage("[LP] LOG > " + sender.getName() + ": " + text));
        return text;
    }
}
