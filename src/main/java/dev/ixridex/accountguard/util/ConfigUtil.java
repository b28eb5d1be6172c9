/*
 * Wraps one YAML file in the plugin's data folder: the constructor loads it once, getConfig hands
 * out that same in-memory configuration, and save writes it back.
 */
package dev.ixridex.accountguard.util;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class ConfigUtil {
    private final File file;
    private final FileConfiguration config;

    public ConfigUtil(Plugin plugin, String fileName) {
        this.file = new File(plugin.getDataFolder(), fileName);
        this.config = YamlConfiguration.loadConfiguration(file);
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void save() {
        try {
            // Write errors are printed and not rethrown, so save returns normally either way.
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
