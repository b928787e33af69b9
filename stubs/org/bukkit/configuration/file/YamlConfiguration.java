// Bukkit API stand-in: settings read from a YAML file with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = new FileReader(file)) {
            config.values = new Yaml().load(reader);
        } catch (IOException e) {
            // This also logs a missing file, which Bukkit passes over silently.
            Bukkit.getLogger().severe("Cannot load " + file);
        }
        return config;
    }
}
