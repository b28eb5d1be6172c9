// Stand-in for Bukkit's YamlConfiguration: a FileConfiguration read from a YAML file, empty when there is none.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader reader = Files.newBufferedReader(file.toPath())) {
				config.root = new Yaml().load(reader);
			} catch (IOException e) {
				// Read errors are thrown here, while Bukkit logs them and returns an empty
				// configuration.
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}
}
