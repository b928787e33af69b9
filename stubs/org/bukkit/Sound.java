// Bukkit API stand-in: the sound that config.yml names.
package org.bukkit;

public enum Sound {
    BLOCK_NOTE_BLOCK_PLING
}
