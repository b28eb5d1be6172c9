/*
 * On every join, resets the player's login flag so each session starts logged out. When passwords
 * are required, it also reminds a player with no stored password to set one.
 */
package dev.ixridex.accountguard.listeners;

import dev.ixridex.accountguard.util.PlayerLoginManager;
import dev.ixridex.accountguard.util.getData;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

public class onJoin implements Listener {
    private final Plugin plugin;
    private final boolean requirePassword;
    private final boolean requireBackUpQuestions;

    public onJoin(Plugin plugin, boolean requirePassword, boolean requireBackUpQuestions) {
        this.plugin = plugin;
        this.requirePassword = requirePassword;
        this.requireBackUpQuestions = requireBackUpQuestions;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // Keyed by the UUID string that playerMove reads; the static map keeps entries across
        // sessions, so without this reset an earlier login would carry over.
        PlayerLoginManager.markPlayerLoggedOut(p.getUniqueId().toString());
        String password = getData.getPassword(p, plugin);


    if (requirePassword && password == null) {
            p.sendMessage("§eBefore you proceed please set a password using /set password <password>");
        }


    }
}
