// Bukkit API stand-in: the chat colour and format codes 0-9, a-f, k-o and r.
package org.bukkit;

public final class ChatColor {

    private static final String CODES = "0123456789abcdefklmnor";
    public static final ChatColor RESET = new ChatColor('r');

    private final char code;

    private ChatColor(char code) {
        this.code = code;
    }

    public static ChatColor getByChar(char code) {
        return CODES.indexOf(code) < 0 ? null : new ChatColor(code);
    }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        // Only lowercase codes are translated here; Bukkit also translates uppercase codes and
        // lowercases them.
        return text.replaceAll("[" + altColorChar + "](?=[" + CODES + "])", "§");
    }

    @Override
    public String toString() {
        return "§" + this.code;
    }
}
