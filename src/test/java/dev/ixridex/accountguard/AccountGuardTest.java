/*
 * Runs the whole plugin end to end: each test feeds Server.run scripted joins, moves and "Name
 * /command" lines, then checks the printed output and the files left in the data folder. Repeated
 * run calls in one test reuse that folder, so a second call acts as a restart over the saved data.
 */
package dev.ixridex.accountguard;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.UUID;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AccountGuardTest {
	/**
	 * JUnit makes a fresh folder for each test, so saved passwords never carry over between tests.
	 */
	@TempDir
	File plugins;

	/**
	 * Player lines come back as "[name] message" and console lines as "[console] message"; run
	 * returns after the last input line and onDisable.
	 */
	String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Server.run(getClass().getClassLoader(), plugins, new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(out, true, UTF_8));
		return out.toString(UTF_8);
	}

	File data(String name) {
		return new File(plugins, "AccountGuard/" + name);
	}

	/**
	 * The UUID matches the one the Player stub derives for Steve, so the key ".backUpAnswer.1"
	 * reads the dotted path <uuid>.backUpAnswer.1.
	 */
	String stored(String key) {
		return YamlConfiguration.loadConfiguration(data("data.yml")).getString(UUID.nameUUIDFromBytes("OfflinePlayer:Steve".getBytes(UTF_8)) + key);
	}

	@Test
	void playerWithoutPasswordIsToldToSetOneAndCannotMove() throws Exception {
		String out = run("join Steve", "move Steve");
		assertTrue(data("config.yml").exists());
		assertTrue(out.contains("[Steve] §eBefore you proceed please set a password"));
		assertTrue(out.contains("[Steve] title: §cSet a Password!"));
		assertTrue(out.endsWith("[Steve] could not move\n"));
	}

	@Test
	void passwordRulesEachRefuseAndStoreNothing() throws Exception {
		// Each password targets one rule, in the order of the messages checked below: "Ab1" is too
		// short, the 29-character one is too long, then no digit, no letter, no uppercase and no
		// lowercase.
		String out = run("join Steve", "Steve /set password Ab1", "Steve /set password Abcdefghijklmnopqrstuvwxyz123",
				"Steve /set password Abcdefg", "Steve /set password 1234567", "Steve /set password abcdef1", "Steve /set password ABCDEF1",
				"Steve /set password");
		for (String message : new String[] {"longer", "shorter", "at least one number", "one letter", "one uppercase", "one lowercase"}) {
			assertTrue(out.contains(message), message);
		}
		assertTrue(out.endsWith("don't have a password set. To set it use /set password <new Password>\n"));
		assertFalse(data("data.yml").exists());
	}

	@Test
	void setPasswordStoresItAndOnlyTheCurrentOneChangesIt() throws Exception {
		// The new password comes before the current one: "Other123 Wrong123" is refused and
		// "Other123 Secret123" succeeds.
		String out = run("join Steve", "Steve /set password Secret123", "move Steve", "Steve /set password", "Steve /set password Other123",
				"Steve /set password Other123 Wrong123", "Steve /set password Other123 Secret123");
		assertTrue(out.contains("[Steve] §eYou successfully set a new password!\n[Steve] moved"));
		assertTrue(out.contains("You currently have a password set"));
		assertTrue(out.contains("You already have a password set!"));
		assertTrue(out.contains("§4Invalid password"));
		assertTrue(out.endsWith("[Steve] §eYou successfully set a new password!\n"));
		// The password must not be kept in data.yml as typed.
		assertFalse(Files.readString(data("data.yml").toPath()).contains("Other123"));
		// A second run over the same folder shows that the change survived a restart.
		assertTrue(run("join Steve", "Steve /login Other123").endsWith("[Steve] §eYou successfully logged in!\n"));
	}

	@Test
	void returningPlayerMovesOnlyAfterLogin() throws Exception {
		run("join Steve", "Steve /set password Secret123");
		// Each blocked path is checked: a move before login, a wrong password, a bare /login that
		// prints the usage, and an attempt from the console.
		String out = run("join Steve", "move Steve", "Steve /login Wrong123", "move Steve", "Steve /login", "/login Secret123",
				"Steve /login Secret123", "move Steve");
		assertTrue(out.startsWith("[Steve] title: §cLog in first!"));
		assertTrue(out.contains("[Steve] §cWrong Password! You may try again.\n[Steve] title: §cLog in first!"));
		assertTrue(out.contains("[Steve] /login <password>\n[console] You can not use this command in the console"));
		assertTrue(out.endsWith("[Steve] §eYou successfully logged in!\n[Steve] moved\n"));
	}

	@Test
	void requiredSecurityQuestionIsSetWithSetSq() throws Exception {
		data("").mkdirs();
		// The config is written before run, so saveDefaultConfig, which only copies a missing
		// file, keeps these settings.
		Files.writeString(data("config.yml").toPath(), "requirePassword: true\nrequireBackUpQuestions: true\n");
		// "/set sq Rex" gets the set command's usage text; with more words, the last word is the
		// answer and the rest is the question.
		String out = run("join Steve", "Steve /set password Secret123", "move Steve", "Steve /set sq Rex",
				"Steve /set sq What is your pet's name? Rex", "move Steve");
		assertTrue(out.contains("requires you to set up Security Questions before moving. Use §6/set sq\n[Steve] could not move"));
		assertTrue(out.contains("[Steve] /set password"));
		assertTrue(out.endsWith("[Steve] §eYou successfully set a security question!\n[Steve] moved\n"));
		assertEquals("What is your pet's name?", stored(".backupQuestion.1"));
		assertEquals("Rex", stored(".backUpAnswer.1"));
	}
}
