/*
 * Looks up a player's stored entries in data.yml. Each method opens the file through a new
 * ConfigUtil and reads a string under the player's UUID. A missing key yields null, which the
 * listeners and /set treat as not set.
 */
package dev.ixridex.accountguard.util;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class getData {

    public static String getPassword(Player p, Plugin plugin) {
        String uuid = p.getUniqueId().toString();
        ConfigUtil config = new ConfigUtil(plugin, "data.yml");
        config.getConfig().get(uuid);
        return config.getConfig().getString(uuid+".password");
    }


    public static String getQuestion(Player p, Plugin plugin, int question) {
        String uuid = p.getUniqueId().toString();
        ConfigUtil config = new ConfigUtil(plugin, "data.yml");
        config.getConfig().get(uuid);
        return config.getConfig().getString(uuid+".question."+question);
    }

    public static String getAnswer(Player p, Plugin plugin, int answer) {
        String uuid = p.getUniqueId().toString();
        ConfigUtil config = new ConfigUtil(plugin, "data.yml");
        config.getConfig().get(uuid);
        return config.getConfig().getString(uuid+".answer."+answer);
    }

    /**
     * Key paths here must match setData character for character, including the differing
     * capitalisation of backupQuestion and backUpAnswer; slot 1, for example, is read from
     * "<uuid>.backupQuestion.1".
     */
    public static String getBackupQuestion(Player p, Plugin plugin, int question) {
        String uuid = p.getUniqueId().toString();
        ConfigUtil config = new ConfigUtil(plugin, "data.yml");
        config.getConfig().get(uuid);
        return config.getConfig().getString(uuid+".backupQuestion."+question);
    }


    public static String getBackupAnswer(Player p, Plugin plugin, int answer) {
        String uuid = p.getUniqueId().toString();
        ConfigUtil config = new ConfigUtil(plugin, "data.yml");
        config.getConfig().get(uuid);
        return config.getConfig().getString(uuid+".backUpAnswer."+answer);
    }



}
