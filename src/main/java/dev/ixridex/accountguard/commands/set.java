/*
 * Handles /set for players only and chooses what to do by argument count. One argument reports
 * whether a password exists, and two set a first password. Three or more either change a password
 * (new, then current) or store a security question whose last word is the answer. Returning false
 * lets Bukkit show the command's usage text.
 */
package dev.ixridex.accountguard.commands;

import dev.ixridex.accountguard.util.getData;
import dev.ixridex.accountguard.util.setData;

import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class set implements CommandExecutor {
    private final Plugin plugin;

    public set(Plugin plugin) {
    	this.plugin = plugin;
	}
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	if (!(sender instanceof Player)) {
    		sender.sendMessage("You can not use this command in the console");
    		return true;
		}

    	Player p = (Player) sender;
		if (args.length < 1 ) {
			return false;
		} else {
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("password")) {
					if(getData.getPassword(p, plugin) != null) {
						p.sendMessage("\u00a7eYou currently have a password set. To change it use /set password <new Password> <current Password>");
					} else {
						p.sendMessage("\u00a7eYou currently don't have a password set. To set it use /set password <new Password>");
					}
					return true;
				} else {
					return false;
				}
			}
			if (args.length > 2) {
				if(args[0].equalsIgnoreCase("password")) {
					String currentPassword = args[2];
					String newPassword = args[1];
					setData.setPassword(p, plugin, newPassword, currentPassword);
					return true;
				} else if (args[0].equalsIgnoreCase("sq")) {
					// For "/set sq What is my pet Rex" the question becomes "What is my pet" and
					// the answer "Rex", so answers are always one word.
					String question = String.join(" ", Arrays.copyOfRange(args, 1, args.length - 1));
					String answer = args[args.length - 1];
					setData.setBackupQuestion(p, plugin, question, answer);
					return true;
				} else {
					return false;
				}
			}
			// Exactly two arguments: current password is passed as null, so setPassword refuses if
			// one is already stored; "/set sq" with two arguments ends at the false below.
			if(args[0].equalsIgnoreCase("password")) {
				String newPassword = args[1];
				setData.setPassword(p, plugin, newPassword, null);
				return true;
			}


		}
    	return false;
	}
}
