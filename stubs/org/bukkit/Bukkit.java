// Bukkit API stand-in: the server's static entry points; main runs a stand-in server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

    private static final PluginManager pluginManager = new PluginManager();
    private static final List<Player> onlinePlayers = new ArrayList<>();
    private static final Logger logger = Logger.getLogger("Minecraft");

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Here it is a mutable list that tests fill, unlike Bukkit, which returns an unmodifiable
     * view.
     */
    public static List<Player> getOnlinePlayers() {
        return onlinePlayers;
    }

    public static Logger getLogger() {
        return logger;
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        for (String arg : args) {
            String[] parts = arg.split("[=,]");
            onlinePlayers.add(new Player(parts[0], Arrays.copyOfRange(parts, 1, parts.length)));
        }

        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] chat = in.nextLine().split(": ", 2);
            for (Player player : onlinePlayers) {
                if (chat.length > 1 && player.getName().equals(chat[0])) {
                    AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, chat[1]);
                    pluginManager.callEvent(event);
                    System.out.println("<" + player.getName() + "> " + event.getMessage());
                }
            }
        }
    }
}
