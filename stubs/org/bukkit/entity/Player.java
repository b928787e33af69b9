// Bukkit API stand-in: an online player and the permissions it holds.
package org.bukkit.entity;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Sound;

public class Player {

    private final String name;
    private final String[] permissions;

    public Player(String name, String... permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return this.name;
    }

    public boolean hasPermission(String permission) {
        // Only the listed names count here; Bukkit also uses op status and permission defaults.
        return Arrays.asList(this.permissions).contains(permission);
    }

    public Location getLocation() {
        return new Location();
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println(this.name + " hears " + sound);
    }
}
