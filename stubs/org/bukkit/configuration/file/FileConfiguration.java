// Bukkit API stand-in: settings by key.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;

public class FileConfiguration {

    protected Map<String, Object> values = new HashMap<>();

    public boolean isString(String path) {
        return this.values.get(path) instanceof String;
    }

    public String getString(String path) {
        // Non-string values give null here; Bukkit returns their toString.
        return isString(path) ? (String) this.values.get(path) : null;
    }
}
