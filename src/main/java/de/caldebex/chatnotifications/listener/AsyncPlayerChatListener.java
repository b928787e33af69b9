/*
 * Rewrites chat messages so that mentions of online players are replaced with a configured,
 * coloured text, and plays a sound to each mentioned player. Mentions are handled only when the
 * sender holds the configured permission. A separate handler turns '&' codes in every message into
 * colour codes.
 */
package de.caldebex.chatnotifications.listener;

import de.caldebex.chatnotifications.ChatNotifications;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AsyncPlayerChatListener implements Listener {

    private ChatNotifications chatNotifications;

    public AsyncPlayerChatListener(ChatNotifications chatNotifications) {
        this.chatNotifications = chatNotifications;
        Bukkit.getPluginManager().registerEvents(this, chatNotifications);
    }

    @EventHandler
    public void translateColors(AsyncPlayerChatEvent event) {
        event.setMessage(ChatColor.translateAlternateColorCodes('&', event.getMessage()));
    }

    @EventHandler
    public void onAsyncPlayerChat(AsyncPlayerChatEvent event) {
        String message = event.getMessage();
        Player playerSending = event.getPlayer();
        if (!playerSending.hasPermission(this.chatNotifications.getNotificationPermission())) {
            return;
        }

        for (Player player : Bukkit.getOnlinePlayers()) {
            // The format is built per online player: for Steve, "@%PLAYER%" matches "@Steve", not "@Steven".
            Matcher format = Pattern.compile(Pattern.quote(this.chatNotifications.getNotificationFormat())
                    .replace("%PLAYER%", player.getName() + "\\E(?!\\w)\\Q")).matcher(message);
            if (format.find()) {
                // Only the first match picks the colour to restore, and every match in the message
                // gets that same suffix.
                int index = format.start();
                ChatColor after = getChatColorAt(message, index);
                // quoteReplacement keeps '$' and '\' in the replacement literal; the message is
                // reassigned, so later players are matched against already rewritten text.
                message = format.replaceAll(Matcher.quoteReplacement(this.chatNotifications.getReplacement()
                        .replace("%PLAYER%", player.getName()) + after));

                if (this.chatNotifications.getNotificationSound() != null) {
                    // The sound plays once per mentioned player, however many times the name
                    // appears.
                    player.playSound(player.getLocation(), this.chatNotifications.getNotificationSound(), 1, 1);
                }
            }
        }

        event.setMessage(message);
    }

    // Returns the last colour code in effect before the given position, or RESET if there is none.
    public static ChatColor getChatColorAt(String string, int index) {
        // Starting at no more than length-2 keeps charAt(i + 1) in range; for "§cHi @Steve" with
        // index 5 the scan reaches position 0 and returns RED.
        for (int i = Math.min(index - 1, string.length() - 2); i >= 0; i--) {
            if (string.charAt(i) == '§') {
                return ChatColor.getByChar(string.charAt(i + 1));
            }
        }
        return ChatColor.RESET;
    }

}
