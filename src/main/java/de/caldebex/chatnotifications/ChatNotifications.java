/*
 * Loads the plugin's settings when it is enabled and hands them to the chat listener. If
 * config.yml is missing from the data folder, the bundled copy is written there first; if that
 * copy fails, the plugin disables itself before any listener exists. Four settings are read with
 * fallbacks, and the listener is created last because its handlers read them through the getters.
 */
package de.caldebex.chatnotifications;

import de.caldebex.chatnotifications.listener.AsyncPlayerChatListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatNotifications extends JavaPlugin {

    private String notificationFormat;
    private String notificationPermission;
    private String replacement;
    private Sound notificationSound;
    private FileConfiguration config;

    @Override
    public void onEnable() {
        // The result is null only when the bundled file could not be copied; disabling and
        // returning leaves every setting unset and registers no listener.
        this.config = copy();
        if (this.config == null) {
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }

        if (this.config.isString("NotificationFormat")) {
            this.notificationFormat = config.getString("NotificationFormat");
        } else {
            this.notificationFormat = "@%PLAYER%";
        }

        if (this.config.isString("Replacement")) {
            this.replacement = ChatColor.translateAlternateColorCodes('&',
                    this.config.getString("Replacement"));
        } else {
            // The '&' codes become section-sign colour codes, so "&b&l" turns into aqua followed
            // by bold.
            this.replacement = ChatColor.translateAlternateColorCodes('&', "&b&l@%PLAYER%");
        }

        try {
            // A missing key or an unknown sound name throws here; the null left behind tells the
            // listener to play no sound.
            this.notificationSound = Sound.valueOf(config.getString("NotificationSound"));
        } catch (Exception ex) {
            this.notificationSound = null;
        }

        if (this.config.isString("NotificationPermission")) {
            this.notificationPermission = this.config.getString("NotificationPermission");
        } else {
            this.notificationPermission = "";
        }

        // The constructor registers the listener with the plugin manager, so this step must follow
        // the field assignments above.
        new AsyncPlayerChatListener(this);
    }

    private FileConfiguration copy() {
        File file = new File(getDataFolder(), "config.yml");
        String from = "config.yml";
        // An existing file is never overwritten, so edits to it persist across restarts.
        if (!file.exists()) {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            try (InputStream in = ChatNotifications.class.getClassLoader().getResourceAsStream(from)) {
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                Bukkit.getLogger().severe("§e[ChatNotifications] Couldn't copy file \"" + from + "\"");
                return null;
            }
        }

        return YamlConfiguration.loadConfiguration(file);
    }

    public String getNotificationFormat() {
        return notificationFormat;
    }

    public String getNotificationPermission() {
        return notificationPermission;
    }

    public String getReplacement() {
        return replacement;
    }

    public Sound getNotificationSound() {
        return notificationSound;
    }

    /**
     * Overrides the inherited getter so callers see the file loaded by copy().
     */
    public FileConfiguration getConfig() {
        return config;
    }
}
