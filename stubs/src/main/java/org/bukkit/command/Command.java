// Stand-in for Bukkit's Command: its name, its usage from plugin.yml and the executor the plug-in sets.
package org.bukkit.command;

public class Command {
	private final String name;
	private final String usage;
	private CommandExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void execute(CommandSender sender, String[] args) {
		if (!executor.onCommand(sender, this, name, args)) {
			// Usage is sent as written; Bukkit replaces <command> in it with the label.
			sender.sendMessage(usage);
		}
	}
}
