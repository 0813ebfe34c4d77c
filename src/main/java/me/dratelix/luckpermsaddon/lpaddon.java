/*
 * Turns chat commands typed by players into LuckPerms "lp" commands, and prints colored help menus
 * for them. onEnable writes the default config to disk, and onCommand is the single dispatcher. It
 * refuses non-player senders, then tests the command name against a chain of independent if
 * blocks, checks a permission node and the argument count, replies in chat, and runs a built "lp
 * ..." string either as the console or as the player. Many branches read shared config strings
 * such as prefix and no-perms. Any path that does not return true ends at the final return false.
 */
package me.dratelix.luckpermsaddon;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin instance is its own command executor and listener, and JavaPlugin routes every
 * command declared for this plugin to onCommand below. That is why one method tells the commands
 * apart by cmd.getName().
 */
public class lpaddon extends JavaPlugin implements CommandExecutor, Listener {


    @Override
    public void onEnable() {
        // copyDefaults(true) followed by saveConfig writes onto disk any keys that are in the
        // bundled default config but missing from config.yml. This lets the lookups in onCommand
        // find prefix, no-perms and the other message keys after the first start.
        this.getConfig().options().copyDefaults(true);
        saveConfig();

        // Registers this instance with the plugin manager as a listener, with itself as the owning
        // plugin.
        getServer().getPluginManager().registerEvents(this, this);
        System.out.println(ChatColor.GREEN + "Luckperms Addon has been enabled!");

    }

    @Override
    public void onDisable() {
        System.out.println(ChatColor.RED + "Luckperms Addon has been disabled!");
    }

    /**
     * Returns true whenever a branch has handled the command, including permission denials and
     * usage hints. Returning false makes Bukkit show the usage text registered for the command. A
     * console or command block sender skips the whole body and gets false. Within the player block
     * each command name is tested in turn, and the first matching branch that returns ends the
     * call.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Everything below needs a Player, because replies go to player.sendMessage and some
        // branches run commands as that player.
        if (sender instanceof Player) {
            Player player = (Player) sender;
            // The "lpa" branch shows menus and plugin info and reloads the config; it dispatches
            // no LuckPerms command itself. Subcommands are matched case-insensitively on args[0],
            // so "/lpa HELP ranks" still reaches the ranks menu.
            if (cmd.getName().equalsIgnoreCase("lpa")) {

                // The denial joins two config strings with a space, each with its '&' color codes
                // translated. For example, prefix "&7[LPA]" and no-perms "&cNo permission" become
                // a gray "[LPA]" followed by a red "No permission". The same denial pattern opens
                // most branches below, each with its own node.
                if (!player.hasPermission("setrank.*")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-perms")));
                    return true;
                }
                // At this point the player holds setrank.*, because the check above returned
                // otherwise.
                if (player.hasPermission("setrank.*")) {
                    // An empty argument list shows the main menu of four help topics plus author
                    // and version. Returning here keeps every args[0] read that follows in range.
                    if (args.length == 0) {


                        // The "" between the two ChatColor values forces string concatenation;
                        // applying + to two ChatColor objects alone would not compile.
                        player.sendMessage(ChatColor.GOLD + "" + ChatColor.STRIKETHROUGH + "---------------------------------");


                        player.sendMessage(ChatColor.GREEN + "/lpa help ranks" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Brings up the ranks help menu!");
                        player.sendMessage(ChatColor.GREEN + "/lpa help editor" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Brings up the editor help menu!");
                        player.sendMessage(ChatColor.GREEN + "/lpa help perms" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Brings up the perms help menu!");
                        player.sendMessage(ChatColor.GREEN + "/lpa help misc" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Brings up the misc help menu!");

                        player.sendMessage(ChatColor.GOLD + "" + ChatColor.STRIKETHROUGH + "---------------------------------");

                        player.sendMessage(ChatColor.GRAY + "Author: " + ChatColor.YELLOW + "Kestrel");
                        player.sendMessage(ChatColor.GRAY + "Version: " + ChatColor.GOLD + "1.0.3");
                        player.sendMessage(ChatColor.GOLD + "" + ChatColor.STRIKETHROUGH + "---------------------------------");

                        return true;

                    }
                    // Reload re-reads config.yml from disk, so edits to the message strings take
                    // effect without a restart. The prefix in the confirmation is read after the
                    // reload, so it already reflects the new file.
                    if (args[0].equalsIgnoreCase("reload")) {
                        this.reloadConfig();
                        // Unlike the no-perms reply, this message text is fixed in code; only the
                        // prefix comes from config.
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.RED + "Reloaded the config.yml!");
                        return true;

                    }

                    if (args[0].equalsIgnoreCase("info")) {
                        player.sendMessage(ChatColor.GOLD + "" + ChatColor.STRIKETHROUGH + "---------------------------------");
                        // A line holding only a color code shows as an empty chat line, which
                        // serves as a spacer inside the frame.
                        player.sendMessage(ChatColor.BLUE + "");
                        player.sendMessage(ChatColor.GRAY + "Author: " + ChatColor.YELLOW + "Kestrel");
                        player.sendMessage(ChatColor.GRAY + "Version: " + ChatColor.GOLD + "1.0.3");
                        player.sendMessage(ChatColor.GRAY + "Support Discord: " + ChatColor.LIGHT_PURPLE + "https://support.example/invite");
                        player.sendMessage(ChatColor.BLUE + "");
                        player.sendMessage(ChatColor.GRAY + "Plugin Required: " + ChatColor.GREEN + "LuckPerms");
                        player.sendMessage(ChatColor.GRAY + "Plugin Semi-Required: " + ChatColor.GREEN + "Vault");
                        player.sendMessage(ChatColor.BLUE + "");
                        player.sendMessage(ChatColor.GOLD + "" + ChatColor.STRIKETHROUGH + "---------------------------------");
                        return true;
                    }


                    // "help" with no topic repeats the main menu. With a topic, args[1] selects
                    // one of four menus, and an unknown topic falls out of this block to the admin
                    // check below.
                    if (args[0].equalsIgnoreCase("help")) {
                        // Returning here for a single argument is what keeps the args[1] reads
                        // below in range.
                        if (args.length <= 1) {
                            player.sendMessage(ChatColor.GOLD + "" + ChatColor.STRIKETHROUGH + "---------------------------------");

                            player.sendMessage(ChatColor.GREEN + "/lpa help ranks" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Brings up the ranks help menu!");
                            player.sendMessage(ChatColor.GREEN + "/lpa help editor" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Brings up the editor help menu!");
                            player.sendMessage(ChatColor.GREEN + "/lpa help perms" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Brings up the perms help menu!");
                            player.sendMessage(ChatColor.GREEN + "/lpa help misc" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Brings up the misc help menu!");
                            player.sendMessage(ChatColor.GOLD + "" + ChatColor.STRIKETHROUGH + "---------------------------------");

                            player.sendMessage(ChatColor.GRAY + "Author: " + ChatColor.YELLOW + "Kestrel");
                            player.sendMessage(ChatColor.GRAY + "Version: " + ChatColor.GOLD + "1.0.3");
                            player.sendMessage(ChatColor.GOLD + "" + ChatColor.STRIKETHROUGH + "---------------------------------");

                            return true;
                        }
                        // Topic names are compared case-insensitively, and each topic returns
                        // after its menu, so at most one menu is shown.
                        if (args[1].equalsIgnoreCase("ranks")) {
                            // The header joins a struck-through run, then a reset so the title is
                            // not struck through, the gray-bracketed green title, another reset
                            // and a second struck-through run. The other three topics reuse the
                            // same layout.
                            player.sendMessage(ChatColor.GOLD + "" + ChatColor.STRIKETHROUGH + "---------------"
                                    + ChatColor.RESET + " "
                                    + ChatColor.GRAY + "("
                                    + ChatColor.GREEN + "Rank Help"
                                    + ChatColor.GRAY + ")"
                                    + ChatColor.RESET + " "
                                    + ChatColor.GOLD + ""
                                    + ChatColor.STRIKETHROUGH + " -------------");
                            player.sendMessage(ChatColor.BLUE + "");
                            // These lines only advertise commands; setrank, setprefix,
                            // settempprefix, settempsuffix, createrank and deleterank each have
                            // their own branch later in onCommand.
                            player.sendMessage(ChatColor.GREEN + "/setrank <player> <rank>" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Set a users rank");
                            player.sendMessage(ChatColor.GREEN + "/setprefix <player> <prefix>" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Set a users prefix");
                            player.sendMessage(ChatColor.GREEN + "/settempprefix <player> <prefix> <time>" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Set a users temporarily prefix");
                            player.sendMessage(ChatColor.GREEN + "/settempsuffix <player> <suffix> <time>" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Set a users temporarily suffix");
                            player.sendMessage(ChatColor.GREEN + "/createrank <rank>" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Create a luckperms rank.");
                            player.sendMessage(ChatColor.GREEN + "/deleterank <rank>" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Delete a luckperms rank.");
                            player.sendMessage(ChatColor.BLUE + "");
                            player.sendMessage(ChatColor.GOLD + "" + ChatColor.STRIKETHROUGH + "---------------------------------");
                            return true;

                        }

                        // Web editor topic, listing /editor, /synceditor and /setgroupweight, all
                        // handled further down.
                        if (args[1].equalsIgnoreCase("editor")) {
                            player.sendMessage(ChatColor.GOLD + "" + ChatColor.STRIKETHROUGH + "---------------"
                                    + ChatColor.RESET + " "
                                    + ChatColor.GRAY + "("
                                    + ChatColor.GREEN + "Web Editor Help"
                                    + ChatColor.GRAY + ")"
                                    + ChatColor.RESET + " "
                                    + ChatColor.GOLD + ""
                                    + ChatColor.STRIKETHROUGH + " -------------");
                            player.sendMessage(ChatColor.BLUE + "");
                            // "editor" runs "lp editor" as the player, and "synceditor" passes its
                            // id on to "lp applyedits".
                            player.sendMessage(ChatColor.GREEN + "/editor" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Opens the luckperms web editor.");
                            player.sendMessage(ChatColor.GREEN + "/synceditor <id>" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Syncs the recent changes from the web editor.");
                            player.sendMessage(ChatColor.GREEN + "/setgroupweight <group> <number> " + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Sets the weight of a group.");

                            player.sendMessage(ChatColor.BLUE + "");
                            player.sendMessage(ChatColor.GOLD + "" + ChatColor.STRIKETHROUGH + "---------------------------------");
                            return true;

                        }
                        // Miscellaneous topic, covering this plugin's own reload and info
                        // subcommands alongside /info and /logs.
                        if (args[1].equalsIgnoreCase("misc")) {
                            player.sendMessage(ChatColor.GOLD + "" + ChatColor.STRIKETHROUGH + "---------------"
                                    + ChatColor.RESET + " "
                                    + ChatColor.GRAY + "("
                                    + ChatColor.GREEN + "Misc Help"
                                    + ChatColor.GRAY + ")"
                                    + ChatColor.RESET + " "
                                    + ChatColor.GOLD + ""
                                    + ChatColor.STRIKETHROUGH + " -------------");
                            player.sendMessage(ChatColor.BLUE + "");
                            // "/info" refers to the branch below that runs "lp info" from the
                            // console, so its output appears in the server console and not in this
                            // chat.
                            player.sendMessage(ChatColor.GREEN + "/info" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Shows luckperms information in console.");
                            player.sendMessage(ChatColor.GREEN + "/lpa info" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Shows the plugin info");
                            player.sendMessage(ChatColor.GREEN + "/lpa reload" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + " Reloads the config");
                            player.sendMessage(ChatColor.GREEN + "/logs <on|off>" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Turn on or off log notifications.");


                            player.sendMessage(ChatColor.BLUE + "");
                            player.sendMessage(ChatColor.GOLD + "" + ChatColor.STRIKETHROUGH + "---------------------------------");
                            return true;

                        }
                        // Permission topic; as their branches below show, these four commands set
                        // a node to true or false rather than unsetting it.
                        if (args[1].equalsIgnoreCase("perms")) {
                            player.sendMessage(ChatColor.GOLD + "" + ChatColor.STRIKETHROUGH + "---------------"
                                    + ChatColor.RESET + " "
                                    + ChatColor.GRAY + "("
                                    + ChatColor.GREEN + "Perms Help"
                                    + ChatColor.GRAY + ")"
                                    + ChatColor.RESET + " "
                                    + ChatColor.GOLD + ""
                                    + ChatColor.STRIKETHROUGH + " -------------");
                            player.sendMessage(ChatColor.BLUE + "");
                            // The rank entries act on LuckPerms groups and the player entries on
                            // online users; all four share the addperm.* node.
                            player.sendMessage(ChatColor.GREEN + "/addperm <rank> <permission>" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Add a permission to a rank.");
                            player.sendMessage(ChatColor.GREEN + "/deleteperm <rank> <permission>" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Remove a permission from a rank.");
                            player.sendMessage(ChatColor.GREEN + "/userpermadd <player> <permission>" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Add a permission to a player.");
                            player.sendMessage(ChatColor.GREEN + "/removeuserperm <player> <permission>" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Remove a permission from a player.");
                            player.sendMessage(ChatColor.BLUE + "");
                            player.sendMessage(ChatColor.GOLD + "" + ChatColor.STRIKETHROUGH + "---------------------------------");
                            return true;

                        }
                    }


                }
                // Reached when the player holds setrank.* but no subcommand above returned, for
                // example "/lpa foo" or "/lpa help bogus". The node string is passed to
                // hasPermission exactly as written.
                if (player.hasPermission("setrank.admin*")) {
                    if (args.length == 0) {

                        // Saving before reloading first writes the in-memory config to disk, so
                        // the reload reads those values back rather than any newer edits made to
                        // the file.
                        this.saveConfig();
                        this.reloadConfig();
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.RED + "Reloaded the config.yml!");
                        return true;
                    }
                    // One or two unmatched arguments show the main menu again. Three or more, such
                    // as "/lpa a b c", pass every later name check without a match and end at
                    // return false.
                    if (args.length <= 2) {

                        player.sendMessage(ChatColor.GOLD + "" + ChatColor.STRIKETHROUGH + "---------------------------------");


                        player.sendMessage(ChatColor.GREEN + "/lpa help ranks" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Brings up the ranks help menu!");
                        player.sendMessage(ChatColor.GREEN + "/lpa help editor" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Brings up the editor help menu!");
                        player.sendMessage(ChatColor.GREEN + "/lpa help perms" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Brings up the perms help menu!");
                        player.sendMessage(ChatColor.GREEN + "/lpa help misc" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Brings up the misc help menu!");

                        player.sendMessage(ChatColor.GOLD + "" + ChatColor.STRIKETHROUGH + "---------------------------------");

                        player.sendMessage(ChatColor.GRAY + "Author: " + ChatColor.YELLOW + "Kestrel");
                        player.sendMessage(ChatColor.GRAY + "Version: " + ChatColor.GOLD + "1.0.3");
                        player.sendMessage(ChatColor.GOLD + "" + ChatColor.STRIKETHROUGH + "---------------------------------");

                        return true;

                    }

                }
            }


            // This branch and "sync" below need no arguments and ignore any that are given.
            if (cmd.getName().equalsIgnoreCase("info")) {
                // Gated by its own info.use node, independent of the setrank.* node that guards
                // the lpa menus.
                if (!player.hasPermission("info.use")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-perms")));
                    return true;
                }

                if (player.hasPermission("info.use")) {
                    // The confirmation comes from the info-sent config key and is sent before the
                    // command runs.
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("info-sent")));
                    String command = "lp info";
                    ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
                    // Dispatching through the console sender runs "lp info" with console
                    // authority, so the player's own LuckPerms permissions play no part. The
                    // output goes to the console, not to the player.
                    this.getServer().dispatchCommand(console, command);
                    return true;


                }
            }

            if (cmd.getName().equalsIgnoreCase("sync")) {
                if (!player.hasPermission("sync.use")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-perms")));
                    return true;
                }

                if (player.hasPermission("sync.use")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("sync-done")));
                    // Uses the same console dispatch as "info", this time for "lp networksync".
                    // The sync-done message is sent before the command runs, so it does not
                    // confirm that the sync finished.
                    String command = "lp networksync";
                    ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
                    this.getServer().dispatchCommand(console, command);
                    return true;
                }
            }

            // Both editor branches share the editor.use node.
            if (cmd.getName().equalsIgnoreCase("synceditor")) {
                if (!player.hasPermission("editor.use")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-perms")));
                    return true;
                }

                // Requires at least one non-empty argument. A bare "/synceditor" passes the
                // permission check, skips this block and ends at return false.
                if (player.hasPermission("editor.use") && args.length >= 1 && args[0].length() >= 1) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.YELLOW + "Syncing web data this could take a bit...");
                    // performCommand runs the command as the player, so LuckPerms applies that
                    // player's own permissions to "lp applyedits". For example, "/synceditor
                    // abc123" becomes "lp applyedits abc123"; only args[0] is forwarded.
                    player.performCommand("lp applyedits " + args[0]);
                    return true;
                }

            }

            // Shares editor.use with synceditor, so granting the node allows both commands.
            if (cmd.getName().equalsIgnoreCase("editor")) {
                if (!player.hasPermission("editor.use")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-perms")));
                    return true;
                }

                // Only a bare "/editor" is handled; any argument makes the call fall through to
                // return false.
                if (player.hasPermission("editor.use") && (sender instanceof Player && args.length == 0)) {
                    // Both status lines are sent before the command is issued, so they do not
                    // depend on its outcome.
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.GREEN + "Connecting to luckperms...");
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.YELLOW + "Connected to luckperms!");
                    // Runs as the player, so the editor session is opened for that player under
                    // their own LuckPerms permissions.
                    player.performCommand("lp editor");
                    return true;
                }
            }


            // Only "on" or "off", in any letter case, is acted on, and each maps to "lp log
            // notify" run as the player. No argument, or any other word, falls through to return
            // false.
            if (cmd.getName().equalsIgnoreCase("logs")) {
                if (!player.hasPermission("logs.*")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-perms")));
                    return true;
                }
                if (args.length >= 1 && args[0].equalsIgnoreCase("off")) {
                    player.performCommand("lp log notify off");
                    return true;
                }
                if (args.length >= 1 && args[0].equalsIgnoreCase("on")) {
                    player.performCommand("lp log notify on");
                    return true;
                }
            }


            // "/setgroupweight <group> <number>" maps to "lp group <group> setweight <number>" run
            // from the console; for example, "/setgroupweight vip 20" becomes "lp group vip
            // setweight 20". The weight is passed as typed, with no number parsing here.
            if (cmd.getName().equalsIgnoreCase("setgroupweight")) {

                // Weight changes need setweight.*, a node separate from the rank and permission
                // nodes.
                if (!player.hasPermission("setweight.*")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-perms")));
                    return true;
                }
                if (player.hasPermission("setweight.*") && sender instanceof Player) {
                    // No arguments print the usage line. Exactly one argument matches neither
                    // check and falls through to return false.
                    if (args.length == 0) {

                        // This bracketed tag is a fixed run of colored letters, used instead of
                        // the config prefix in several branches below.
                        player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "L" + ChatColor.DARK_AQUA + "P" + ChatColor.BLUE + "S" + ChatColor.DARK_BLUE + "R" + ChatColor.GRAY + "] " + ChatColor.RED + "/setgroupweight <group> <number>" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Set a groups weight");
                        return true;
                    }
                    if (args.length >= 2) {

                        player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "L" + ChatColor.DARK_AQUA + "P" + ChatColor.BLUE + "S" + ChatColor.DARK_BLUE + "R" + ChatColor.GRAY + "] " + ChatColor.GREEN + "Set group " + ChatColor.DARK_AQUA + args[0] + ChatColor.AQUA + "'s weight to: " + args[1]);

                        // Arguments after the second are ignored.
                        String command = "lp group " + args[0] + " setweight " + args[1];
                        ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
                        this.getServer().dispatchCommand(console, command);
                        return true;
                    }

                }

            }


            // Needs all three of player, prefix and time, and the target must be online. One or
            // two arguments fall through to return false.
            if (cmd.getName().equalsIgnoreCase("settempprefix")) {

                if (!player.hasPermission("setrank.*")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-perms")));
                    return true;
                }
                if (player.hasPermission("setrank.*") && sender instanceof Player) {
                    if (args.length == 0) {

                        player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "L" + ChatColor.DARK_AQUA + "P" + ChatColor.BLUE + "S" + ChatColor.DARK_BLUE + "R" + ChatColor.GRAY + "] " + ChatColor.RED + "/settempprefix <player> <prefix> <time>" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Set a users temporarily prefix (Color codes supported.)");
                        return true;
                    }
                    // One or two arguments skip this block, and a fourth or later argument is
                    // ignored.
                    if (args.length >= 3) {
                        // Bukkit.getPlayer searches online players only, so an offline user gets
                        // the not-online reply below.
                        Player target = Bukkit.getPlayer(args[0]);
                        if (target != null) {
                            // The name is taken from the matched Player rather than from args[0].
                            // The lp command therefore gets the full name as the server reports
                            // it, even if getPlayer matched a partial or differently cased entry.
                            final String targetPlayerName = player.getServer().getPlayer(args[0]).getName();

                            // The chat line echoes args[0] as typed and the raw arguments, with
                            // their '&' codes left untranslated.
                            player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "L" + ChatColor.DARK_AQUA + "P" + ChatColor.BLUE + "S" + ChatColor.DARK_BLUE + "R" + ChatColor.GRAY + "] " + ChatColor.GREEN + "Set " + ChatColor.DARK_AQUA + args[0] + ChatColor.AQUA + "'s prefix to: " + args[1] + args[2] + " " + ChatColor.AQUA + "For " + args[2]);


                            // Prefix and time are joined by one space to form the tail of the
                            // command. "/settempprefix Steve &aVIP 1d" dispatches "lp user Steve
                            // meta settempprefix &aVIP 1d" from the console. Only args[1] and
                            // args[2] are read, so a prefix containing spaces cannot be given.
                            String prefix = args[1] + " " + args[2];
                            String command = "lp user " + targetPlayerName + " meta settempprefix " + prefix;
                            ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
                            this.getServer().dispatchCommand(console, command);
                            return true;
                        } else {
                            player.sendMessage(ChatColor.RED + "The user " + ChatColor.YELLOW + args[0] + ChatColor.RED + " is not online.");
                            return true;
                        }
                    }

                }

            }


            // Mirrors settempprefix but uses the suffix meta action, with the same three-argument
            // and online-target rules.
            if (cmd.getName().equalsIgnoreCase("settempsuffix")) {

                if (!player.hasPermission("setrank.*")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-perms")));
                    return true;
                }
                if (player.hasPermission("setrank.*") && sender instanceof Player) {
                    if (args.length == 0) {

                        player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "L" + ChatColor.DARK_AQUA + "P" + ChatColor.BLUE + "S" + ChatColor.DARK_BLUE + "R" + ChatColor.GRAY + "] " + ChatColor.RED + "/settempsuffix <player> <prefix> <time>" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Set a users temporarily suffix (Color codes supported.)");
                        return true;
                    }
                    if (args.length >= 3) {
                        Player target = Bukkit.getPlayer(args[0]);
                        if (target != null) {
                            final String targetPlayerName = player.getServer().getPlayer(args[0]).getName();

                            player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "L" + ChatColor.DARK_AQUA + "P" + ChatColor.BLUE + "S" + ChatColor.DARK_BLUE + "R" + ChatColor.GRAY + "] " + ChatColor.GREEN + "Set " + ChatColor.DARK_AQUA + args[0] + ChatColor.AQUA + "'s suffix to: " + args[1] + args[2] + " " + ChatColor.AQUA + "For " + args[2]);


                            // For example, "/settempsuffix Steve &7[Pro] 2h" dispatches "lp user
                            // Steve meta settempsuffix &7[Pro] 2h".
                            String suffix = args[1] + " " + args[2];
                            String command = "lp user " + targetPlayerName + " meta settempsuffix " + suffix;
                            ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
                            this.getServer().dispatchCommand(console, command);
                            return true;
                        } else {
                            player.sendMessage(ChatColor.RED + "The user " + ChatColor.YELLOW + args[0] + ChatColor.RED + " is not online.");
                            return true;
                        }
                    }

                }

            }

            // Shares the addperm.* node with userpermadd, addperm and deleteperm.
            if (cmd.getName().equalsIgnoreCase("removeuserperm")) {
                if (!player.hasPermission("addperm.*")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-perms")));
                    return true;
                }
                if (player.hasPermission("addperm.*") && sender instanceof Player) {
                    if (args.length == 0) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.RED + "/removeuserperm <player> <permission>");
                        return true;
                    }
                    // Needs two arguments; with exactly one, the call falls through to return
                    // false.
                    if (args.length >= 2) {
                        // Only online players are accepted, and the offline reply echoes the name
                        // as typed.
                        Player target = Bukkit.getPlayer(args[0]);
                        if (target != null) {

                            // The confirmation is sent before the name is resolved and the command
                            // runs, so it reports the request and not the LuckPerms result.
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.GREEN + "Removed the permission " + ChatColor.DARK_AQUA + args[1] + ChatColor.AQUA + " from the player: " + args[0]);
                            final String targetPlayerName = player.getServer().getPlayer(args[0]).getName();
                            // Stores an explicit false value on the user instead of unsetting the
                            // node. For example, "/removeuserperm Steve fly.use" dispatches "lp
                            // user Steve permission set fly.use false".
                            final String command = "lp user " + targetPlayerName + " permission set " + args[1] + " false";
                            ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
                            this.getServer().dispatchCommand(console, command);
                            return true;
                        } else {
                            player.sendMessage(ChatColor.RED + "The user " + ChatColor.YELLOW + args[0] + ChatColor.RED + " is not online.");
                            return true;
                        }
                    }
                }
            }

            if (cmd.getName().equalsIgnoreCase("userpermadd")) {
                if (!player.hasPermission("addperm.*")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-perms")));
                    return true;
                }
                if (player.hasPermission("addperm.*") && sender instanceof Player) {
                    if (args.length == 0) {
                        player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "L" + ChatColor.DARK_AQUA + "P" + ChatColor.BLUE + "S" + ChatColor.DARK_BLUE + "R" + ChatColor.GRAY + "] " + ChatColor.RED + "/userpermadd <player> <permission>");
                        return true;
                    }
                    if (args.length >= 2) {
                        Player target = Bukkit.getPlayer(args[0]);
                        if (target != null) {

                            player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "L" + ChatColor.DARK_AQUA + "P" + ChatColor.BLUE + "S" + ChatColor.DARK_BLUE + "R" + ChatColor.GRAY + "] " + ChatColor.GREEN + "Added the permission " + ChatColor.DARK_AQUA + args[1] + ChatColor.AQUA + " to the player: " + args[0]);
                            final String targetPlayerName = player.getServer().getPlayer(args[0]).getName();
                            // Mirrors removeuserperm with the value true. "/userpermadd Steve
                            // fly.use" dispatches "lp user Steve permission set fly.use true "
                            // with a trailing space.
                            final String command = "lp user " + targetPlayerName + " permission set " + args[1] + " true ";
                            ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
                            this.getServer().dispatchCommand(console, command);
                            return true;
                        } else {
                            player.sendMessage(ChatColor.RED + "The user " + ChatColor.YELLOW + args[0] + ChatColor.RED + " is not online.");
                            return true;
                        }
                    }
                }
            }

            // Acts on a group, so no online check is made; args[0] goes straight into the lp
            // command as the group name.
            if (cmd.getName().equalsIgnoreCase("deleteperm")) {
                if (!player.hasPermission("addperm.*")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-perms")));
                    return true;
                }
                if (player.hasPermission("addperm.*") && sender instanceof Player) {
                    if (args.length == 0) {
                        player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "L" + ChatColor.DARK_AQUA + "P" + ChatColor.BLUE + "S" + ChatColor.DARK_BLUE + "R" + ChatColor.GRAY + "] " + ChatColor.RED + "/deleteperm <rank> <permission>");
                        return true;
                    }
                    if (args.length >= 2) {

                        player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "L" + ChatColor.DARK_AQUA + "P" + ChatColor.BLUE + "S" + ChatColor.DARK_BLUE + "R" + ChatColor.GRAY + "] " + ChatColor.GREEN + "Removed the permission " + ChatColor.DARK_AQUA + args[1] + ChatColor.AQUA + " to the rank: " + args[0]);
                        // Sets the node to false on the group. "/deleteperm vip kit.vip"
                        // dispatches "lp group vip permission set kit.vip false ".
                        final String command = "lp group " + args[0] + " permission set " + args[1] + " false ";
                        ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
                        this.getServer().dispatchCommand(console, command);
                        return true;
                    }
                }
            }


            // Same as deleteperm but with true. "/addperm vip kit.vip" dispatches "lp group vip
            // permission set kit.vip true ".
            if (cmd.getName().equalsIgnoreCase("addperm")) {
                if (!player.hasPermission("addperm.*")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-perms")));
                    return true;
                }
                if (player.hasPermission("addperm.*") && sender instanceof Player) {
                    if (args.length == 0) {
                        player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "L" + ChatColor.DARK_AQUA + "P" + ChatColor.BLUE + "S" + ChatColor.DARK_BLUE + "R" + ChatColor.GRAY + "] " + ChatColor.RED + "/addperm <rank> <permission>");
                        return true;
                    }
                    if (args.length >= 2) {

                        player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "L" + ChatColor.DARK_AQUA + "P" + ChatColor.BLUE + "S" + ChatColor.DARK_BLUE + "R" + ChatColor.GRAY + "] " + ChatColor.GREEN + "Added the permission " + ChatColor.DARK_AQUA + args[1] + ChatColor.AQUA + " to the rank: " + args[0]);
                        final String command = "lp group " + args[0] + " permission set " + args[1] + " true ";
                        ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
                        this.getServer().dispatchCommand(console, command);
                        return true;
                    }
                }
            }


            // Differs from "setprefix" below: it inserts a literal 1 before the text and never
            // reads a third argument.
            if (cmd.getName().equalsIgnoreCase("prefix")) {

                if (!player.hasPermission("setrank.*")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-perms")));
                    return true;
                }
                if (player.hasPermission("setrank.*") && sender instanceof Player) {
                    if (args.length == 0) {

                        player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "L" + ChatColor.DARK_AQUA + "P" + ChatColor.BLUE + "S" + ChatColor.DARK_BLUE + "R" + ChatColor.GRAY + "] " + ChatColor.RED + "/setprefix <player> <prefix>" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Set a users prefix (Color codes supported.)");
                        return true;
                    }
                    if (args.length >= 2) {


                        Player target = Bukkit.getPlayer(args[0]);
                        if (target != null) {
                            final String targetPlayerName = player.getServer().getPlayer(args[0]).getName();

                            player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "L" + ChatColor.DARK_AQUA + "P" + ChatColor.BLUE + "S" + ChatColor.DARK_BLUE + "R" + ChatColor.GRAY + "] " + ChatColor.GREEN + "Set " + ChatColor.DARK_AQUA + args[0] + ChatColor.AQUA + "'s prefix to: " + args[1]);


                            // "/prefix Steve &cAdmin" dispatches "lp user Steve meta setprefix 1
                            // &cAdmin " from the console. A prefix of several words is cut to its
                            // first word.
                            final String command = "lp user " + targetPlayerName + " meta setprefix 1 " + args[1] + " ";
                            ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
                            this.getServer().dispatchCommand(console, command);
                            return true;
                        } else {
                            player.sendMessage(ChatColor.RED + "The user " + ChatColor.YELLOW + args[0] + ChatColor.RED + " is not online.");
                            return true;
                        }
                    }
                }
            }

            // Accepts two or three arguments, and its usage reply has the same text as the
            // "prefix" branch.
            if (cmd.getName().equalsIgnoreCase("setprefix")) {
                if (!player.hasPermission("setrank.*")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-perms")));
                    return true;
                }
                if (player.hasPermission("setrank.*") && sender instanceof Player) {
                    if (args.length == 0) {

                        player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "L" + ChatColor.DARK_AQUA + "P" + ChatColor.BLUE + "S" + ChatColor.DARK_BLUE + "R" + ChatColor.GRAY + "] " + ChatColor.RED + "/setprefix <player> <prefix>" + ChatColor.DARK_GRAY + " - " + ChatColor.GRAY + "Set a users prefix (Color codes supported.)");
                        return true;
                    }
                    if (args.length >= 2) {


                        Player target = Bukkit.getPlayer(args[0]);
                        if (target != null) {
                            final String targetPlayerName = player.getServer().getPlayer(args[0]).getName();

                            player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "L" + ChatColor.DARK_AQUA + "P" + ChatColor.BLUE + "S" + ChatColor.DARK_BLUE + "R" + ChatColor.GRAY + "] " + ChatColor.GREEN + "Set " + ChatColor.DARK_AQUA + args[0] + ChatColor.AQUA + "'s prefix to: " + args[1] + (args.length >= 3 ? args[2] : ""));


                            // With a third argument, the two are joined by a space; otherwise
                            // args[1] is used alone. "/setprefix Steve 10 &cAdmin" gives "lp user
                            // Steve meta setprefix 10 &cAdmin", and "/setprefix Steve &cAdmin"
                            // gives "lp user Steve meta setprefix &cAdmin". Arguments after the
                            // third are dropped.
                            String prefix = args.length >= 3 ? args[1] + " " + args[2] : args[1];
                            final String command = "lp user " + targetPlayerName + " meta setprefix " + prefix;
                            ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
                            this.getServer().dispatchCommand(console, command);
                            return true;
                        } else {
                            player.sendMessage(ChatColor.RED + "The user " + ChatColor.YELLOW + args[0] + ChatColor.RED + " is not online.");
                            return true;
                        }
                    }
                }
            }

            // "setrank" and "rank" below run identical code with the same node and config keys.
            if (cmd.getName().equalsIgnoreCase("setrank")) {

                if (!player.hasPermission("setrank.*")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-perms")));
                    return true;
                }
                if (player.hasPermission("setrank.*") && sender instanceof Player) {
                    if (args.length == 0) {
                        // The usage text comes from the setrank-usage config key rather than a
                        // fixed string, so it can be edited and then reloaded with "/lpa reload".
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("setrank-usage")));
                        return true;
                    }
                    // Exactly one argument falls through to return false, since it matches neither
                    // this check nor the empty case.
                    if (args.length >= 2) {

                        Player target = Bukkit.getPlayer(args[0]);
                        if (target != null) {
                            final String targetPlayerName = player.getServer().getPlayer(args[0]).getName();

                            // The reply puts the translated prefix directly before the typed name,
                            // then adds setrank-done and the rank. With prefix "&7[LP]" and
                            // setrank-done "&ais now", "/setrank Steve admin" reads "[LP]Steve is
                            // now admin" in color.
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + args[0] + " " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("setrank-done")) + " " + args[1]);
                            // Runs "parent set" from the console, as in "lp user Steve parent set
                            // admin". The rank name is passed unchecked, leaving it to LuckPerms
                            // to decide whether the group exists.
                            final String command = "lp user " + targetPlayerName + " parent set " + args[1];
                            ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
                            this.getServer().dispatchCommand(console, command);
                            return true;
                        } else {
                            player.sendMessage(ChatColor.RED + "The user " + ChatColor.YELLOW + args[0] + ChatColor.RED + " is not online.");
                            return true;
                        }
                    }
                }
            }

            // Deleting and creating ranks share the createrank.* node; the rank name is args[0],
            // and anything after it is ignored.
            if (cmd.getName().equalsIgnoreCase("deleterank")) {

                if (!player.hasPermission("createrank.*")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-perms")));
                    return true;
                }
                if (player.hasPermission("createrank.*")) {
                    if (args.length == 0) {


                        player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "L" + ChatColor.DARK_AQUA + "P" + ChatColor.BLUE + "S" + ChatColor.DARK_BLUE + "R" + ChatColor.GRAY + "] " + ChatColor.RED + "Usage: /deleterank <rank>");


                        return true;
                    }
                    if (args.length >= 1) {


                        player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "L" + ChatColor.DARK_AQUA + "P" + ChatColor.BLUE + "S" + ChatColor.DARK_BLUE + "R" + ChatColor.GRAY + "]" + ChatColor.GREEN + " Deleted the rank: " + ChatColor.DARK_RED + args[0]);


                        // For example, "/deleterank helper" dispatches "lp deletegroup helper"
                        // from the console; the success message above is sent before this runs.
                        final String command = "lp deletegroup " + args[0];
                        ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
                        this.getServer().dispatchCommand(console, command);
                        return true;
                    }

                }

            }


            // Creating a group needs no online check, and the group name goes into the lp command
            // as typed.
            if (cmd.getName().equalsIgnoreCase("createrank")) {

                if (!player.hasPermission("createrank.*")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-perms")));
                    return true;
                }
                if (player.hasPermission("createrank.*")) {
                    if (args.length == 0) {


                        player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "L" + ChatColor.DARK_AQUA + "P" + ChatColor.BLUE + "S" + ChatColor.DARK_BLUE + "R" + ChatColor.GRAY + "] " + ChatColor.RED + "Usage: /createrank <rank>");


                        return true;
                    }
                    if (args.length >= 1) {


                        player.sendMessage(ChatColor.GRAY + "[" + ChatColor.AQUA + "L" + ChatColor.DARK_AQUA + "P" + ChatColor.BLUE + "S" + ChatColor.DARK_BLUE + "R" + ChatColor.GRAY + "]" + ChatColor.GREEN + " Created the rank: " + ChatColor.AQUA + args[0]);


                        // For example, "/createrank helper" dispatches "lp creategroup helper".
                        final String command = "lp creategroup " + args[0];
                        ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
                        this.getServer().dispatchCommand(console, command);
                        return true;
                    }

                }

            }


            // Works the same as the setrank branch: same checks, same messages and the same "lp
            // user <name> parent set <rank>" dispatch.
            if (cmd.getName().equalsIgnoreCase("rank")) {

                if (!player.hasPermission("setrank.*")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("no-perms")));
                    return true;
                }
                // Uses the same setrank.* node that unlocks the lpa menus, so any player who can
                // open those menus can also change ranks here.
                if (player.hasPermission("setrank.*") && sender instanceof Player) {
                    if (args.length == 0) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + " " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("setrank-usage")));
                        return true;
                    }
                    // A single argument, such as "/rank Steve", matches neither check and falls
                    // through to return false.
                    if (args.length >= 2) {
                        Player target = Bukkit.getPlayer(args[0]);
                        if (target != null) {
                            final String targetPlayerName = player.getServer().getPlayer(args[0]).getName();

                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + args[0] + " " + ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("setrank-done")) + " " + args[1]);
                            final String command = "lp user " + targetPlayerName + " parent set " + args[1];
                            ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
                            this.getServer().dispatchCommand(console, command);
                            return true;
                        } else {
                            player.sendMessage(ChatColor.RED + "The user " + ChatColor.YELLOW + args[0] + ChatColor.RED + " is not online.");
                            return true;
                        }
                    }
                }
            }
        }
        // Reached by non-player senders and by any matched command whose arguments fit none of its
        // checks; Bukkit then shows the command's registered usage.
        return false;
    }

}
