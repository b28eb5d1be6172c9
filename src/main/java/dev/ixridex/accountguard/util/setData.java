/*
 * Writes a player's password and security question to data.yml. setPassword first checks length
 * and character classes. If a hash is already stored, it then requires the current password. Only
 * after that does it store a freshly salted hash and mark the player logged in. hashPassword
 * serves both storing and checking: given a stored hash it reuses that salt, so equal strings mean
 * a matching password.
 */
package dev.ixridex.accountguard.util;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class setData {
    public static void setPassword(Player p, Plugin plugin, String password, String currentPassword) {
        String uuid = p.getUniqueId().toString();
        ConfigUtil config = new ConfigUtil(plugin, "data.yml");
        String passwordFromConfig = config.getConfig().getString(uuid + ".password");

        // check for secure password
        if (password.length() < 6){
            p.sendMessage("§cPlease choose a longer password");
            return;
        }
        // Together with the check above, lengths 6 through 28 inclusive are accepted.
        if (password.length() > 28){
            p.sendMessage("§cPlease choose a shorter password");
            return;
        }

        boolean containsNumber = false;
        boolean containsLetter = false;
        boolean containsUpperCase = false;
        boolean containsLowerCase = false;

        // One pass sets all four flags; an uppercase letter also counts as a letter, so "Abc123"
        // passes every check.
        for (char c : password.toCharArray()) {
            if (Character.isDigit(c)) {
                containsNumber = true;
            }
            if (Character.isAlphabetic(c)) {
                containsLetter = true;
            }
            if (Character.isUpperCase(c)) {
                containsUpperCase = true;
            }
            if (Character.isLowerCase(c)) {
                containsLowerCase = true;
            }
        }
        if (!containsNumber) {
            p.sendMessage("§cPlease use at least one number");
            return;
        }

        // Check if the password contains at least one letter
        if (!containsLetter) {
            p.sendMessage("§cPlease use at least one letter from the english alphabet");
            return;
        }

        // Check if the password contains at least one uppercase letter
        if (!containsUpperCase) {
            p.sendMessage("§cPlease use at least one uppercase letter");
            return;
        }

        // Check if the password contains at least one lowercase letter
        if (!containsLowerCase) {
            p.sendMessage("§cPlease use at least one lowercase letter");
            return;
        }

        // check if the info is correct
        if (passwordFromConfig != null) {
            // A stored hash means this is a change, so the current password must be given and must
            // hash, with the stored salt, to exactly the stored string.
            if (currentPassword == null) {
                p.sendMessage("You already have a password set! Use /set password <new Password> <old Password> to change it");
                return;
            } else {
                if (!passwordFromConfig.equals(hashPassword(currentPassword, passwordFromConfig))) {
                    p.sendMessage("§4Invalid password. You may try again");
                    return;
                }
            }
        }

        // Passing null makes a new random salt, so each change stores a different salt from the
        // previous one.
        config.getConfig().set(uuid + ".password", hashPassword(password, null));
        config.save();
        p.sendMessage("§eYou successfully set a new password!");
        // Lets the player move right away without /login, since playerMove otherwise blocks anyone
        // with a password who is not logged in.
        PlayerLoginManager.markPlayerLoggedInSudo(p);
    }

    public static void setBackupQuestion(Player p, Plugin plugin, String question, String answer) {
        String uuid = p.getUniqueId().toString();
        ConfigUtil config = new ConfigUtil(plugin, "data.yml");
        // Only slot 1 is written, so a later /set sq replaces the earlier pair; playerMove checks
        // this slot.
        config.getConfig().set(uuid + ".backupQuestion.1", question);
        config.getConfig().set(uuid + ".backUpAnswer.1", answer);
        config.save();
        p.sendMessage("§eYou successfully set a security question!");
    }

    // Hashes a password with PBKDF2, with the salt of the stored hash, or a new salt when there is none
    public static String hashPassword(String password, String storedHash) {
        byte[] salt = new byte[16];
        if (storedHash == null) {
            new SecureRandom().nextBytes(salt);
        } else {
            // Stored format is "salt:hash" in Base64; the part before the colon is the 16-byte
            // salt.
            salt = Base64.getDecoder().decode(storedHash.split(":")[0]);
        }
        try {
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(new PBEKeySpec(password.toCharArray(), salt, 600000, 256)).getEncoded();
            // With a 16-byte salt and a 256-bit key, the result is 24 Base64 characters, a colon
            // and 44 more, 69 in all.
            return Base64.getEncoder().encodeToString(salt) + ":" + Base64.getEncoder().encodeToString(hash);
        } catch (GeneralSecurityException e) {
            // Wraps the checked exception, raised if the algorithm or key spec is rejected, as
            // unchecked so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
