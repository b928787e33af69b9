/*
 * Enables a fresh ChatNotifications plugin in each test, after writing, blocking or leaving out
 * plugins/ChatNotifications/config.yml, then checks its getters or runs chat through chat().
 * cleanUp undoes the static Bukkit state after each test, so no test sees another's listeners,
 * players or file.
 */
package de.caldebex.chatnotifications;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.junit.After;
import org.junit.Test;

public class ChatNotificationsTest {

    private final File config = new File("plugins/ChatNotifications/config.yml");
    private final ChatNotifications plugin = new ChatNotifications();
    private int sounds;

    @After
    public void cleanUp() {
        Bukkit.getPluginManager().disablePlugin(this.plugin);
        Bukkit.getOnlinePlayers().clear();
        this.config.delete();
        // The folder can only be deleted once the file in it is gone; in
        // unwritableFolderLogsAndDisables it is a plain file.
        this.config.getParentFile().delete();
    }

    @Test
    public void laterStartReadsTheEditOrFallsBack() throws Exception {
        this.config.getParentFile().mkdirs();
        // 5 is not a string and X names no Sound, so the asserts expect a default and null for
        // them, the string format kept as it is, and "" for the absent permission key.
        Files.write(this.config.toPath(), "NotificationFormat: '#'\nReplacement: 5\nNotificationSound: X".getBytes());
        this.plugin.onEnable();
        assertEquals("#", this.plugin.getNotificationFormat());
        assertEquals("§b§l@%PLAYER%", this.plugin.getReplacement());
        assertNull(this.plugin.getNotificationSound());
        assertEquals("", this.plugin.getNotificationPermission());
    }

    @Test
    public void unwritableFolderLogsAndDisables() throws Exception {
        StringBuilder levels = new StringBuilder();
        // append returns a non-null builder, so the filter records each level and still lets every
        // record through.
        Bukkit.getLogger().setFilter(record -> levels.append(record.getLevel()) != null);
        // A file in place of the data folder.
        new File("plugins").mkdir();
        this.config.getParentFile().createNewFile();
        this.plugin.onEnable();
        Bukkit.getLogger().setFilter(null);
        // Exactly one SEVERE record and no record of any other level.
        assertEquals("SEVERE", levels.toString());
        assertNull(this.plugin.getNotificationFormat());
    }

    @Test
    public void firstStartConfigGivesColoursAndMentionsByPermission() throws Exception {
        Player steve = new Player("Steve", "chatnotifications.notify");
        Player alex = new Player("Alex") {
            @Override
            public void playSound(Location location, Sound sound, float volume, float pitch) {
                sounds++;
            }
        };
        Bukkit.getOnlinePlayers().add(steve);
        Bukkit.getOnlinePlayers().add(new Player("Al"));
        Bukkit.getOnlinePlayers().add(alex);
        this.plugin.onEnable();
        // Alex lacks the permission, so & codes still turn into § but @Steve gets no highlight.
        assertEquals("§chi @Steve", chat(alex, "&chi @Steve"));
        // After each mention the colour in effect before it, §a, comes back; with no colour before
        // it, §r follows instead.
        assertEquals("§ahi §b§l@Alex§a, bye §b§l@Alex§a", chat(steve, "§ahi @Alex, bye @Alex"));
        // Two mentions in one message give Alex one sound.
        assertEquals(1, this.sounds);
        assertEquals("§b§l@Alex§r", chat(steve, "@Alex"));
    }

    private String chat(Player player, String message) throws Exception {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
        Bukkit.getPluginManager().callEvent(event);
        return event.getMessage();
    }
}
