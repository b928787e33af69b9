// Bukkit API stand-in: registers listeners and calls their @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        this.listeners.put(listener, plugin);
    }

    public void disablePlugin(JavaPlugin plugin) {
        // This only unregisters listeners; Bukkit also calls onDisable.
        this.listeners.values().removeIf(plugin::equals);
    }

    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : this.listeners.keySet()) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class)
                        && method.getParameterTypes()[0].isInstance(event)) {
                    // Exceptions propagate here; Bukkit logs them per handler.
                    method.invoke(listener, event);
                }
            }
        }
    }
}
