/*
 * Drives the plug-in end to end through the stub server. Each test enables it in a fresh temporary
 * folder, makes alex an operator, sends command lines as a user would type them, and checks the
 * captured output and the warps.yml written to disk. warps() rereads that file on every call, so
 * assertions see what was saved rather than the plug-in's in-memory cfg. Messages are matched by
 * German fragments, so rewording a message breaks these tests.
 */
package de.GarbeNor;

import static org.junit.Assert.*;

import de.GarbeNor.main.Main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stub.Server;

public class WarpManagerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void enable() throws Exception {
		// The stub server prints messages, teleports and effects to this stream, so it must be set
		// before enable to capture everything; autoflush keeps the buffer current when run reads
		// it.
		Server.out = new PrintStream(out, true, "UTF-8");
		Server.enable(tmp.getRoot());
		// The stub grants every permission to ops only, so alex needs this for each guarded
		// command, while bob is never opped.
		run("console op alex");
	}

	private String run(String line) throws Exception {
		// Clearing first makes the returned text hold only this line's output.
		out.reset();
		Server.run(line);
		return out.toString("UTF-8");
	}

	private YamlConfiguration warps() {
		// An absent file gives an empty config here, so contains returns false instead of
		// throwing.
		return YamlConfiguration.loadConfiguration(new File(tmp.getRoot(), "WarpManager/warps.yml"));
	}

	@Test
	public void enableWritesTheConfigAndReadsWarpsAgain() throws Exception {
		assertTrue(new File(tmp.getRoot(), "WarpManager/config.yml").exists());
		run("alex tp 1 2 3");
		run("alex setwarp home");
		// Enabling again builds a new plug-in instance that rereads warps.yml and recreates alex
		// at 0, 64, 0, so arriving at 1, 2, 3 can only come from the warp saved on disk.
		enable();
		assertTrue(run("alex warp home").contains("teleported to world 1.0 2.0 3.0"));
	}

	@Test
	public void setwarpSavesThePlace() throws Exception {
		run("alex tp 10 70 -5 world_nether");
		assertTrue(run("alex setwarp home").contains("Der Warp §6home §awurde gesetzt!"));
		assertEquals("world_nether", warps().getString("warps.home.world"));
		// Doubles need a delta, and 0 demands the exact stored value.
		assertEquals(-5, warps().getDouble("warps.home.z"), 0);
	}

	@Test
	public void delwarpRemovesTheWarp() throws Exception {
		run("alex setwarp home");
		assertTrue(run("alex delwarp home").contains("§6home §awurde gelöscht!"));
		assertFalse(warps().contains("warps.home"));
	}

	@Test
	public void warpsListsTheNames() throws Exception {
		run("alex setwarp c");
		run("alex setwarp a");
		run("alex setwarp b");
		// Deleting from the console shows that a non-player operator may delete, and that the
		// listing then drops the removed name.
		run("console delwarp c");
		// a comes before b, in the order they were set, and c, set first, must be gone.
		assertTrue(run("alex warps").contains("Warps:\na\nb\n"));
		assertTrue(run("console warps").contains("Warps:\na\nb\n"));
	}

	@Test
	public void warpTeleportsWithEffectOrSound() throws Exception {
		run("alex setwarp home");
		// Moving away first shows that the warp uses the saved place, the 0, 64, 0 where a new
		// user starts, and not the current position.
		run("alex tp 7 8 9");
		String said = run("alex warp home");
		assertTrue(said.contains("teleported to world 0.0 64.0 0.0"));
		assertTrue(said.contains("got BLINDNESS for 40 ticks") && said.contains("Du wurdest zu §6HOME"));
		// These settings change only the live config and are never saved. With the effect off a
		// sound is played instead, and with messages off nothing is sent.
		Main.getInstance().getConfig().set("WarpEffect.Effect", false);
		Main.getInstance().getConfig().set("SendMessageOnTeleport", false);
		said = run("alex warp home");
		assertTrue(said.contains("hears ENDERMAN_TELEPORT") && !said.contains("got") && !said.contains("Du wurdest"));
	}

	@Test
	public void pwarpCreateSavesAPersonalWarp() throws Exception {
		assertTrue(run("alex pwarp create haus geheim geheim").contains("erfolgreich"));
		assertEquals("alex", warps().getString("PersonalWarps.haus.Owner"));
		assertEquals("geheim", warps().getString("PersonalWarps.haus.Passwort"));
	}

	@Test
	public void withoutPermissionOrArgumentsNothingIsStored() throws Exception {
		// The first loop checks refusals for bob, who lacks op; the second checks wrong argument
		// counts; and the console lines check that a player is required.
		for (String line : new String[] {"bob setwarp x", "bob delwarp x", "bob warps", "bob pwarp create x a a"}) {
			assertTrue(line, run(line).contains("keine Rechte"));
		}
		for (String line : new String[] {"alex delwarp", "alex warp", "alex pwarp create x a", "console setwarp x"}) {
			assertTrue(line, run(line).contains("Falsche Anzahl"));
		}
		assertTrue(run("console warp x").contains("nur ein Spieler"));
		assertTrue(run("console pwarp create x a a").contains("nur ein Spieler"));
		// None of the refused lines may create warps.yml.
		assertFalse(new File(tmp.getRoot(), "WarpManager/warps.yml").exists());
	}

	@Test
	public void missingWarpsAndWorldsAreReported() throws Exception {
		assertTrue(run("alex warps").contains("noch keine warps.yml"));
		assertTrue(run("alex warp x").contains("existiert nicht"));
		// A personal warp alone creates the file without any global warps, which gives a different
		// message from a missing file.
		run("alex pwarp create haus a a");
		assertTrue(run("alex warps").contains("noch keine Global Warps"));
		// This writes straight into the shared cfg to name a world the stub server lacks, since
		// only world, world_nether and world_the_end exist.
		Main.cfg.set("warps.mond.world", "mond");
		assertTrue(run("alex warp mond").contains("nicht geladen"));
	}

	@Test
	public void pwarpCreateRefusesATakenNameAndDifferentPasswords() throws Exception {
		run("alex pwarp create haus a a");
		assertTrue(run("alex pwarp create haus b b").contains("existiert bereits"));
		assertTrue(run("alex pwarp create hof a b").contains("2x das gleiche Passwort"));
		// The password is still a, so the refused second create did not overwrite it.
		assertEquals("a", warps().getString("PersonalWarps.haus.Passwort"));
		assertFalse(warps().contains("PersonalWarps.hof"));
	}
}
