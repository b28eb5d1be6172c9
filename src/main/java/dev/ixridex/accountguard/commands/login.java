/*
 * Executor for the login command: only a player with exactly one argument reaches
 * PlayerLoginManager.markPlayerLoggedIn, which gets that argument and the plugin.
 */
package dev.ixridex.accountguard.commands;

import dev.ixridex.accountguard.util.PlayerLoginManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class login implements CommandExecutor {
    private final Plugin plugin;

    public login(Plugin plugin) {
    	this.plugin = plugin;
	}
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	if (!(sender instanceof Player)) {
    		sender.sendMessage("You can not use this command in the console");
    		return true;
		}

		// Returning false makes Bukkit send the command's usage text, so "/login" alone or "/login
		// a b" ends here.
		if (args.length != 1) {
			return false;
		}
		PlayerLoginManager.markPlayerLoggedIn((Player) sender, args[0], plugin);
		return true;
	}
}
