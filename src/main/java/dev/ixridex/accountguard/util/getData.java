package dev.ixridex.accountguard.util;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class getData {

    public static String getPassword(Player p, Plugin plugin) {
        String uuid = p.getUniqueId().toString();
        ConfigUtil config = new ConfigUtil(plugin, "data.yml");
        config.getConfig().get(uuid);
        String password = config.getConfig().getString(uuid+".password");
        return password;
    }


    public static String getQuestion(Player p, Plugin plugin, int question) {
        String uuid = p.getUniqueId().toString();
        ConfigUtil config = new ConfigUtil(plugin, "data.yml");
        config.getConfig().get(uuid);
        String password = config.getConfig().getString(uuid+".question."+question);
        return password;
    }

    public static String getAnswer(Player p, Plugin plugin, int answer) {
        String uuid = p.getUniqueId().toString();
        ConfigUtil config = new ConfigUtil(plugin, "data.yml");
        config.getConfig().get(uuid);
        String Answer = config.getConfig().getString(uuid+".answer."+answer);
        return Answer;
    }

    public static String getBackupQuestion(Player p, Plugin plugin, int question) {
        String uuid = p.getUniqueId().toString();
        ConfigUtil config = new ConfigUtil(plugin, "data.yml");
        config.getConfig().get(uuid);
        String password = config.getConfig().getString(uuid+".backupQuestion."+question);
        return password;
    }


    public static String getBackupAnswer(Player p, Plugin plugin, int answer) {
        String uuid = p.getUniqueId().toString();
        ConfigUtil config = new ConfigUtil(plugin, "data.yml");
        config.getConfig().get(uuid);
        String Answer = config.getConfig().getString(uuid+".backUpAnswer."+answer);
        return Answer;
    }



}
