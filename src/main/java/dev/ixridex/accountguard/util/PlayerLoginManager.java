package dev.ixridex.accountguard.util;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class PlayerLoginManager {

    /**
     * In memory only, keyed by UUID string: cleared on restart, and entries are never removed.
     */
    private static HashMap<String, Boolean> loginStatusMap = new HashMap<>();

    // Method to mark a player as logged in
    public static void markPlayerLoggedIn(Player p, String password, Plugin plugin) {
        String storedHash = getData.getPassword(p, plugin);
        // The entered password, hashed with the stored salt, must reproduce the whole "salt:hash"
        // string.
        if(storedHash == null || !storedHash.equals(setData.hashPassword(password, storedHash))) {
            p.sendMessage("§cWrong Password! You may try again.");
            return;
        }
        loginStatusMap.put(p.getUniqueId().toString(), true);
        p.sendMessage("§eYou successfully logged in!");
    }

    // Method to mark a player as logged in without verifying the password
    public static void markPlayerLoggedInSudo(Player p) {
        loginStatusMap.put(p.getUniqueId().toString(), true);
    }

    // Method to mark a player as logged out
    public static void markPlayerLoggedOut(String uuid) {
        loginStatusMap.put(uuid, false);
    }

    // Method to check if a player is logged in
    public static boolean isPlayerLoggedIn(String uuid) {
        // A UUID with no entry counts as logged out.
        return loginStatusMap.getOrDefault(uuid, false);
    }
}
