/*
 * Starts the plugin: it writes the bundled config.yml if none exists and reads the two requirement
 * flags once. It passes those flags to the join and movement listeners and wires /set and /login
 * to their executors. The listeners keep the flags as read here, so config edits apply only after
 * the plugin is enabled again.
 */
package dev.ixridex.accountguard;

import dev.ixridex.accountguard.commands.login;
import dev.ixridex.accountguard.commands.set;
import dev.ixridex.accountguard.listeners.onJoin;
import dev.ixridex.accountguard.listeners.playerMove;

import org.bukkit.plugin.java.JavaPlugin;

public final class AccountGuard extends JavaPlugin {


    @Override
    public void onEnable() {
        saveDefaultConfig();
        boolean requirePassword = getConfig().getBoolean("requirePassword");
        boolean requireBackUpQuestions = getConfig().getBoolean("requireBackUpQuestions");
        getServer().getPluginManager().registerEvents(new onJoin(this, requirePassword, requireBackUpQuestions), this);
        getServer().getPluginManager().registerEvents(new playerMove(this, requirePassword, requireBackUpQuestions), this);
        getCommand("set").setExecutor(new set(this));
        getCommand("login").setExecutor(new login(this));


    }

    @Override
    public void onDisable() {
    }
}
