// Stand-in for a Bukkit server: loads one plug-in through its plugin.yml, then reads joins, moves and commands from its input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();

	public static void main(String[] args) throws Exception {
		URL jar = new File(args[0]).toURI().toURL();
		run(new URLClassLoader(new URL[] {jar}, Server.class.getClassLoader()), new File("plugins"), new BufferedReader(new InputStreamReader(System.in)), System.out);
	}

	@SuppressWarnings("unchecked")
	public static void run(ClassLoader loader, File plugins, BufferedReader in, PrintStream out) throws Exception {
		Server server = new Server();
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> server.commands.put(name, new Command(name, command.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(server, new File(plugins, (String) description.get("name")));
		plugin.onEnable();
		CommandSender console = message -> out.println("[console] " + message);
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			if (words[0].equals("join")) {
				// Each line builds a new Player, where Bukkit keeps one object per online player.
				server.pluginManager.callEvent(new PlayerJoinEvent(new Player(words[1], out)));
			} else if (words[0].equals("move")) {
				PlayerMoveEvent event = new PlayerMoveEvent(new Player(words[1], out));
				server.pluginManager.callEvent(event);
				out.println("[" + words[1] + "] " + (event.isCancelled() ? "could not move" : "moved"));
			} else if (words[0].startsWith("/")) {
				server.dispatch(console, words, 0);
			} else if (words.length > 1 && words[1].startsWith("/")) {
				server.dispatch(new Player(words[0], out), words, 1);
			}
		}
		plugin.onDisable();
	}

	private void dispatch(CommandSender sender, String[] words, int at) {
		Command command = commands.get(words[at].substring(1));
		// An unknown command is dropped silently, whereas a Bukkit server tells the sender it is
		// unknown.
		if (command != null) {
			command.execute(sender, Arrays.copyOfRange(words, at + 1, words.length));
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}
}
