// Bukkit API stand-in: the base class of a plugin that the server enables.
package org.bukkit.plugin.java;

import java.io.File;

public class JavaPlugin {

    public void onEnable() {
    }

    public File getDataFolder() {
        return new File("plugins", getClass().getSimpleName());
    }
}
