/*
 * Cancels player movement until the account is in order. It tests three conditions in a fixed
 * order and stops at the first that fails: a password must exist when required, and backup
 * question slot 1 must exist when required. A player who has a password must also be logged in.
 * Each failure shows its own title or chat message.
 */
package dev.ixridex.accountguard.listeners;

import dev.ixridex.accountguard.util.PlayerLoginManager;
import dev.ixridex.accountguard.util.getData;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.Plugin;

public class playerMove implements Listener {
    private final Plugin plugin;
    private final boolean requirePassword;
    private final boolean requireBackUpQuestions;

    public playerMove(Plugin plugin, boolean requirePassword, boolean requireBackUpQuestions) {
        this.plugin = plugin;
        this.requirePassword = requirePassword;
        this.requireBackUpQuestions = requireBackUpQuestions;
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        if(requirePassword && getData.getPassword(p, plugin) == null) {
            e.setCancelled(true);
            // Title timings are in ticks: no fade-in, 15 shown, 2 fading out; every blocked move
            // event sends it again.
            p.sendTitle("§cSet a Password!", "§eUse §6/set password <password> §ebefore moving", 0, 15, 2);
            return;
        }

        if(requireBackUpQuestions && getData.getBackupQuestion(p, plugin, 1) == null) {
            e.setCancelled(true);
            p.sendMessage("§cThis Server requires you to set up Security Questions before moving. Use §6/set sq");
            return;
        }

        if(!PlayerLoginManager.isPlayerLoggedIn(p.getUniqueId().toString()) && getData.getPassword(p, plugin) != null) {
            e.setCancelled(true);
            p.sendTitle("§cLog in first!", "§eUse §6/login <password> §ebefore moving", 0, 15, 2);
            return;
        }


    }
}
