// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;

public class JavaPlugin {

    public void onEnable() {
    }

    public File getDataFolder() {
        // The folder is named after the class here; Bukkit uses the plugin.yml name.
        return new File("plugins", getClass().getSimpleName());
    }
}
