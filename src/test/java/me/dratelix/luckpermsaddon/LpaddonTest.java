/*
 * Runs the plug-in end to end. Each test builds a fresh Server in a temporary folder, with the
 * console and two online players, alice and bob. It grants alice nodes through console `lp` lines,
 * then types commands and compares the messages each sender recorded. Permissions are held by the
 * server's in-memory LuckPerms, so bob, who is granted nothing, exercises the refusal path. Config
 * behaviour is checked by reading and editing config.yml on disk.
 */
package me.dratelix.luckpermsaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Every test types commands on the stand-in server, which loads the plug-in from plugin.yml.
class LpaddonTest {
    /**
     * The refusal line as a sender records it, with colour codes already stripped by sendMessage;
     * withoutTheNodeEveryCommandRefuses expects exactly this single line for every command.
     */
    private static final String NO_PERMS = "[LPSR] You do not have permission to use this command.";
    /**
     * JUnit supplies a new empty folder per test, so each Server writes its own config.yml and no
     * test sees another test's edits.
     */
    @TempDir
    File folder;
    private Server server;
    private CommandSender console;
    private Player alice;
    private Player bob;

    /**
     * Constructing the Server enables the plug-in, so config.yml already exists on disk when start
     * returns, which reloadReadsTheEditedFile relies on; join stores players under lower-case
     * names.
     */
    @BeforeEach
    void start() throws Exception {
        server = new Server(folder);
        console = server.getConsoleSender();
        alice = server.join("alice");
        bob = server.join("bob");
    }

    /**
     * Clears the console's list as well as the caller's, so assertions on console.messages see
     * only the lp replies caused by this one command. The caller's own list is returned live, so
     * messages that arrive later through other senders' commands also appear in it.
     */
    private List<String> type(CommandSender who, String line) {
        console.messages.clear();
        who.messages.clear();
        server.dispatchCommand(who, line);
        return who.messages;
    }

    /**
     * Sets the node as a user node on alice, through the console; the console's reply is discarded
     * by the next type call.
     */
    private void give(String node) {
        type(console, "lp user alice permission set " + node + " true");
    }

    @Test
    void loadWritesConfigAndUnloadSaysSo() throws Exception {
        // Output is captured because the enable and disable lines are printed to System.out, not
        // sent to a sender; the finally restores System.out even if construction throws. The
        // second Server also becomes Bukkit.server, which is harmless because this test types no
        // commands afterwards.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            new Server(new File(folder, "other")).stop();
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("Luckperms Addon has been enabled!"));
        assertTrue(printed.toString().contains("Luckperms Addon has been disabled!"));
        // The file lies under plugins/ plus the name from plugin.yml, here LuckPermsAddon, inside
        // that Server's folder.
        String config = Files.readString(folder.toPath().resolve("other/plugins/LuckPermsAddon/config.yml"));
        // Each key must be written with a value starting with &; SnakeYAML quotes such strings
        // because a leading & would otherwise mark an anchor, hence the expected `: '&`.
        for (String key : List.of("prefix", "no-perms", "info-sent", "sync-done", "setrank-usage", "setrank-done")) {
            assertTrue(config.contains(key + ": '&"), key);
        }
    }

    @Test
    void mainMenu() {
        // Permission lookup matches nodes exactly, with no wildcard expansion, so lpa succeeding
        // here means the plug-in checks the literal node setrank.*.
        give("setrank.*");
        // containsAll ignores order and tolerates further menu lines.
        assertTrue(type(alice, "lpa").containsAll(List.of("/lpa help ranks - Brings up the ranks help menu!", "Author: Kestrel", "Version: 1.0.3")));
    }

    @Test
    void helpPages() {
        give("setrank.*");
        assertTrue(type(alice, "lpa help").contains("/lpa help misc - Brings up the misc help menu!"));
        assertTrue(type(alice, "lpa help ranks").contains("/createrank <rank> - Create a luckperms rank."));
        assertTrue(type(alice, "lpa help editor").contains("/synceditor <id> - Syncs the recent changes from the web editor."));
        assertTrue(type(alice, "lpa help perms").contains("/addperm <rank> <permission> - Add a permission to a rank."));
        assertTrue(type(alice, "lpa help misc").contains("/logs <on|off> - Turn on or off log notifications."));
    }

    @Test
    void pluginInfo() {
        give("setrank.*");
        assertTrue(type(alice, "lpa info").contains("Plugin Required: LuckPerms"));
    }

    @Test
    void reloadReadsTheEditedFile() throws Exception {
        give("setrank.*");
        // Replaces the prefix in place on disk between enable and reload; the search text must
        // match the written default exactly, colour codes included, or nothing changes and the
        // asserts fail.
        Path file = folder.toPath().resolve("plugins/LuckPermsAddon/config.yml");
        Files.writeString(file, Files.readString(file).replace("&7[&bL&3P&9S&1R&7]", "&7[EDIT]"));
        // After colour stripping, only [EDIT] remains of the new prefix, followed by the reload
        // text.
        assertEquals(List.of("[EDIT] Reloaded the config.yml!"), type(alice, "lpa reload"));
        // setrank uses the reloaded prefix too; this message has no space between prefix and
        // player name.
        assertEquals(List.of("[EDIT]bob has been given the rank default"), type(alice, "setrank bob default"));
        // Reloading must not overwrite the edited file with the defaults.
        assertTrue(Files.readString(file).contains("EDIT"));
    }

    @Test
    void infoGoesToTheConsole() {
        give("info.use");
        // The plug-in's reply goes to alice, while LuckPerms' reply lands on the console: 1 group
        // (default) and 1 user (alice, created by give; bob has never been looked up).
        assertEquals(List.of("[LPSR] The LuckPerms information has been sent to the console."), type(alice, "info"));
        assertEquals(List.of("[LP] LuckPerms stand-in: 1 groups, 1 users."), console.messages);
    }

    @Test
    void syncGoesToTheConsole() {
        give("sync.use");
        assertEquals(List.of("[LPSR] Synced the LuckPerms data with the network."), type(alice, "sync"));
        // Only an lp networksync line produces this reply, and it reaches the console, not alice.
        assertEquals(List.of("[LP] No other servers are connected to this one: there is nothing to sync."), console.messages);
    }

    @Test
    void editorOpensASession() {
        give("editor.use");
        // Here the lp line runs as alice, so its reply follows the plug-in's two lines in her
        // list; session ids count up from 1 on each Server.
        assertEquals(List.of("[LPSR] Connecting to luckperms...", "[LPSR] Connected to luckperms!",
                "[LP] There is no web editor here; opened editor session 1."), type(alice, "editor"));
    }

    @Test
    void syncEditorAppliesAKnownSessionOnce() {
        give("editor.use");
        type(alice, "editor");
        // Applying a session removes its id, so the second synceditor 1 fails; get(1) skips the
        // plug-in's own opening line.
        assertEquals(List.of("[LPSR] Syncing web data this could take a bit...", "[LP] Applied editor session 1: 0 changes."), type(alice, "synceditor 1"));
        assertEquals("[LP] Error: There is no editor session 1.", type(alice, "synceditor 1").get(1));
    }

    @Test
    void logsOnShowsChangesUntilOff() {
        give("logs.*");
        // Turning logs on makes alice a listener, so the console's creategroup is echoed to her,
        // tagged with the acting sender's name, CONSOLE.
        type(alice, "logs on");
        type(console, "lp creategroup vip");
        // type(console, ...) does not clear alice's list, so it holds exactly what she received
        // since logs on.
        assertEquals(List.of("[LP] Log notifications on.", "[LP] LOG > CONSOLE: Created the group vip."), alice.messages);
        type(alice, "logs off");
        type(console, "lp deletegroup vip");
        // After logs off, the deletegroup echo no longer reaches her.
        assertEquals(List.of("[LP] Log notifications off."), alice.messages);
    }

    @Test
    void setGroupWeightTakesWholeNumbers() {
        give("setweight.*");
        // The weight is passed on unchanged, and the lp reply goes to the console rather than to
        // alice.
        assertEquals(List.of("[LPSR] Set group default's weight to: 10"), type(alice, "setgroupweight default 10"));
        assertEquals(List.of("[LP] Set the weight of the group default to 10."), console.messages);
        type(alice, "setgroupweight default heavy");
        // A non-integer weight is rejected by the lp line, and the error lands on the console.
        assertEquals(List.of("[LP] Error: heavy is not a whole number."), console.messages);
    }

    @Test
    void setRankAndRankSetTheParentGroup() {
        give("setrank.*");
        type(console, "lp creategroup vip");
        // vip is given logs.*, so bob's permission can be checked through his parent group.
        type(console, "lp group vip permission set logs.* true");
        assertEquals(List.of("[LPSR]bob has been given the rank vip"), type(alice, "setrank bob vip"));
        assertEquals(List.of("[LP] Set the parent group of bob to vip."), console.messages);
        assertTrue(bob.hasPermission("logs.*"));
        // Setting the rank replaces bob's whole parent set, so switching to default drops vip and,
        // with it, logs.*.
        type(alice, "rank bob default");
        assertEquals(List.of("[LP] Set the parent group of bob to default."), console.messages);
        assertFalse(bob.hasPermission("logs.*"));
    }

    @Test
    void setPrefixPassesPriorityAndPrefix() {
        give("setrank.*");
        // With an explicit number, 5 becomes the priority; the plug-in's echo runs priority and
        // prefix together, giving 5&c[Mod].
        assertEquals(List.of("[LPSR] Set bob's prefix to: 5&c[Mod]"), type(alice, "setprefix bob 5 &c[Mod]"));
        assertEquals(List.of("[LP] Set the prefix of bob to &c[Mod] at priority 5."), console.messages);
        // Without a number, the priority is one above bob's previous one: 5 + 1 = 6.
        assertEquals(List.of("[LPSR] Set bob's prefix to: &a[VIP]"), type(alice, "setprefix bob &a[VIP]"));
        assertEquals(List.of("[LP] Set the prefix of bob to &a[VIP] at priority 6."), console.messages);
    }

    @Test
    void prefixSetsPriorityOne() {
        give("setrank.*");
        // bob's stored priority starts at 0, and this first prefix is reported at priority 1.
        assertEquals(List.of("[LPSR] Set bob's prefix to: &c[Mod]"), type(alice, "prefix bob &c[Mod]"));
        assertEquals(List.of("[LP] Set the prefix of bob to &c[Mod] at priority 1."), console.messages);
    }

    @Test
    void tempPrefixNeedsADuration() {
        give("setrank.*");
        // The echo runs values together: prefix, duration, then " For " and the duration again.
        assertEquals(List.of("[LPSR] Set bob's prefix to: &a[VIP]1d12h For 1d12h"), type(alice, "settempprefix bob &a[VIP] 1d12h"));
        // The end time depends on the clock, so only the start of the console line is compared.
        assertTrue(console.messages.get(0).startsWith("[LP] Set the prefix of bob to &a[VIP] until "));
        type(alice, "settempprefix bob &a[VIP] soon");
        // The duration must be one or more digit-unit pairs using s, m, h or d; "soon" has none.
        assertEquals(List.of("[LP] Error: soon is not a duration such as 30m, 2h, 1d or 1d12h."), console.messages);
    }

    @Test
    void tempSuffixSetsTheSuffix() {
        give("setrank.*");
        assertEquals(List.of("[LPSR] Set bob's suffix to: &7*30m For 30m"), type(alice, "settempsuffix bob &7* 30m"));
        assertTrue(console.messages.get(0).startsWith("[LP] Set the suffix of bob to &7* until "));
    }

    @Test
    void createRank() {
        give("createrank.*");
        // Creating the same group a second time fails on the lp side, and that error reaches the
        // console.
        assertEquals(List.of("[LPSR] Created the rank: vip"), type(alice, "createrank vip"));
        assertEquals(List.of("[LP] Created the group vip."), console.messages);
        type(alice, "createrank vip");
        assertEquals(List.of("[LP] Error: The group vip already exists."), console.messages);
    }

    @Test
    void deleteRank() {
        give("createrank.*");
        type(console, "lp creategroup vip");
        // Deleting a group that no longer exists fails the same way.
        assertEquals(List.of("[LPSR] Deleted the rank: vip"), type(alice, "deleterank vip"));
        assertEquals(List.of("[LP] Deleted the group vip."), console.messages);
        type(alice, "deleterank vip");
        assertEquals(List.of("[LP] Error: The group vip does not exist."), console.messages);
    }

    @Test
    void addRankPermission() {
        give("addperm.*");
        // The node reaches bob through default, the parent group every user starts in.
        assertEquals(List.of("[LPSR] Added the permission fly.use to the rank: default"), type(alice, "addperm default fly.use"));
        assertTrue(bob.hasPermission("fly.use"));
        type(alice, "addperm nosuch fly.use");
        // An unknown group is rejected on the lp side, not by the plug-in.
        assertEquals(List.of("[LP] Error: The group nosuch does not exist."), console.messages);
    }

    @Test
    void deleteRankPermission() {
        give("addperm.*");
        type(console, "lp group default permission set fly.use true");
        // The console line shows the node being set to false on the group, not removed; either way
        // bob loses it.
        assertEquals(List.of("[LPSR] Removed the permission fly.use to the rank: default"), type(alice, "deleteperm default fly.use"));
        assertEquals(List.of("[LP] Set fly.use to false for the group default."), console.messages);
        assertFalse(bob.hasPermission("fly.use"));
    }

    @Test
    void addUserPermission() {
        give("addperm.*");
        assertEquals(List.of("[LPSR] Added the permission fly.use to the player: bob"), type(alice, "userpermadd bob fly.use"));
        assertTrue(bob.hasPermission("fly.use"));
    }

    @Test
    void removeUserPermission() {
        give("addperm.*");
        type(console, "lp user bob permission set fly.use true");
        // bob's own node is set to true first, so the assertion below shows the command cleared
        // it.
        assertEquals(List.of("[LPSR] Removed the permission fly.use from the player: bob"), type(alice, "removeuserperm bob fly.use"));
        assertFalse(bob.hasPermission("fly.use"));
    }

    @Test
    void withoutTheNodeEveryCommandRefuses() {
        // bob types each command with the same dummy arguments. The reply must be the refusal
        // alone, and no lp line may reach the console, so the permission check has to come before
        // any work.
        for (String command : List.of("lpa", "info", "sync", "synceditor", "editor", "logs", "setgroupweight", "settempprefix", "settempsuffix",
                "removeuserperm", "userpermadd", "deleteperm", "addperm", "prefix", "setprefix", "setrank", "deleterank", "createrank", "rank")) {
            assertEquals(List.of(NO_PERMS), type(bob, command + " bob vip 1h"), command);
            assertTrue(console.messages.isEmpty(), command);
        }
    }

    @Test
    void noArgumentsShowTheUsageLine() {
        give("setrank.*");
        give("addperm.*");
        give("createrank.*");
        // setrank and rank share one usage line, and createrank's line has its own Usage: form.
        assertEquals(List.of("[LPSR] /setrank <player> <rank>"), type(alice, "setrank"));
        assertEquals(List.of("[LPSR] /setrank <player> <rank>"), type(alice, "rank"));
        assertEquals(List.of("[LPSR] /removeuserperm <player> <permission>"), type(alice, "removeuserperm"));
        assertEquals(List.of("[LPSR] Usage: /createrank <rank>"), type(alice, "createrank"));
    }

    @Test
    void aTargetWhoIsNotOnlineIsNamed() {
        give("setrank.*");
        give("addperm.*");
        // carol never joined, so getPlayer finds nobody; the reply carries no prefix, and the
        // plug-in must stop before sending any lp line.
        for (String command : List.of("setrank", "rank", "prefix", "setprefix", "settempprefix", "settempsuffix", "removeuserperm", "userpermadd")) {
            assertEquals(List.of("The user carol is not online."), type(alice, command + " carol vip 1h"), command);
            assertTrue(console.messages.isEmpty(), command);
        }
    }

    @Test
    void tooFewArgumentsOrTheConsoleGetPluginYmlUsage() {
        give("setrank.*");
        // When onCommand returns false, the Server sends plugin.yml's usage with <command>
        // replaced by the label; the console sending createrank takes this path too.
        assertEquals(List.of("/setrank <player> <rank>"), type(alice, "setrank bob"));
        assertEquals(List.of("/lpa [help [ranks|editor|perms|misc]|info|reload]"), type(alice, "lpa nosuch"));
        assertEquals(List.of("/createrank <rank>"), type(console, "createrank vip"));
    }
}
