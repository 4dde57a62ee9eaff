package com.cylalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.widget.EditText;

import com.cylalio.game.pong.PongGameActivity;
import com.cylalio.server.MobsServer;
import com.cylalio.server.ServerPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.sprite.Sprite;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The two-player game: two PongGameActivity instances in one JVM, the first picks
 * "Server" (PongServer on loopback port 4444 plus its own client, player 0), the second "Client"
 * with 127.0.0.1 (player 1). Messages travel over real TCP and are handled on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class PongGameTest {

	/**
	 * Controllers in start order; closeAll walks it backwards, so clients go before the server
	 * instance started ahead of them.
	 */
	private final List<ActivityController<PongGameActivity>> mStarted = new ArrayList<>();

	@After
	public void closeAll() {
		/* Port 4444 is fixed: every instance (the server's above all) must be destroyed for the next test. */
		for (int i = mStarted.size() - 1; i >= 0; i--) {
			// Skips an instance a test already destroyed, as
			// destroyingTheServerClosesTheOtherClient does.
			if (!mStarted.get(i).get().isDestroyed()) {
				mStarted.get(i).pause().stop().destroy();
			}
		}
	}

	@Test
	public void serverShowsItsIpAndASecondInstanceJoinsAsPlayerOne() {
		final PongGameActivity server = server();
		assertEquals("Your Server-IP ...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals(0, paddleID(server));

		final PongGameActivity client = client();
		assertEquals(1, paddleID(client));
		assertEquals(0, paddleID(server));
	}

	@Test
	public void serverFramesBringItsMobsAndPlayersToBothScenes() {
		final PongGameActivity server = server();
		final PongGameActivity client = client();
		// The fields are read by name: renaming them in the game fails these tests only when they
		// run.
		final MobsServer kept = ReflectionHelpers.getField(field(server, "mServer"), "mymobs");
		final Mobs serverMobs = field(server, "mymobs");
		final Mobs clientMobs = field(client, "mymobs");
		// No mob exists anywhere before the second player joins.
		assertEquals(0, kept.mobsSize() + serverMobs.getChildCount() + clientMobs.getChildCount());

		/* The round began with the second player; level 1 sends its first mob after about 4 s of frames. */
		framesUntil(() -> kept.mobsSize() > 0);
		// After the server has a mob only delivery is awaited; the looper's due work runs, no
		// frames.
		waitFor(() -> sameMobs(kept, serverMobs) && sameMobs(kept, clientMobs));
		/* Both players are drawn where the server keeps them (player 0 at 200,200, player 1 at 300,300). */
		syncPlayers(server, client);
		// Player 1 is drawn at y 300 in the client's scene.
		assertEquals(300f, body(client, 1)[1], 0.01f);
	}

	@Test
	public void clientStickMovesItsPlayerInBothScenes() {
		final PongGameActivity server = server();
		final PongGameActivity client = client();
		syncPlayers(server, client);
		assertEquals(300f, body(client, 1)[0], 0.01f);

		final Sprite base = ((AnalogOnScreenControl) field(client, "rotationOnScreenControl")).getControlBase();
		final float[] centre = base.convertLocalToSceneCoordinates(base.getWidth() / 2, base.getHeight() / 2);
		// Down on the stick's centre, then half the base width right: the stick's full deflection
		// to the right.
		Play.touch(client, centre[0], centre[1], MotionEvent.ACTION_DOWN);
		Play.touch(client, centre[0] + base.getWidth() / 2, centre[1], MotionEvent.ACTION_MOVE);
		// Player 1 starts at x 300, so past 350 means it moved right in both scenes.
		framesUntil(() -> body(client, 1)[0] > 350 && body(server, 1)[0] > 350);
		/* Only that player moves, and both are still drawn where the server keeps them. */
		syncPlayers(server, client);
		// Player 0 stays at x 200.
		assertEquals(200f, body(client, 0)[0], 0.01f);
	}

	@Test
	public void clientFireAddsABulletInBothScenes() {
		final PongGameActivity server = server();
		final PongGameActivity client = client();
		syncPlayers(server, client);
		final Bullets serverBullets = field(server, "mybullets");
		final Bullets clientBullets = field(client, "mybullets");
		assertEquals(0, serverBullets.getChildCount() + clientBullets.getChildCount());

		/* A bullet lives until the next frame: only the looper's due work runs while waiting, no frames. */
		Play.tap(client, (Sprite) field(client, "Fire_onm"));
		waitFor(() -> serverBullets.getChildCount() > 0 && clientBullets.getChildCount() > 0);
		// Both scenes show the same number of bullets.
		assertEquals(serverBullets.getChildCount(), clientBullets.getChildCount());
		/* It leaves from the shooter's drawn body. */
		assertEquals(body(server, 1)[0], ((Line) serverBullets.getChildByIndex(0)).getX2(), 0.01f);
		assertEquals(body(client, 1)[0], ((Line) clientBullets.getChildByIndex(0)).getX2(), 0.01f);
	}

	@Test
	public void weaponTapSwitchesThatPlayerInBothAndAShotLowersItsOwnCount() {
		final PongGameActivity server = server();
		final PongGameActivity client = client();
		syncPlayers(server, client);
		final bgWaeponAndText clientBar = field(client, "backgroundwaepon");
		final bgWaeponAndText serverBar = field(server, "backgroundwaepon");
		// Weapon 10 is what every player holds at the start.
		assertEquals(10, player(client, 1).getActiveWaeponID());
		// Indexes follow the weapon ID: for weapon 1 (MP5) the for-sale icon is bg_waepon 2, the
		// owned icon 12, the count bg_text 1. The count already reads x30 before purchase; it only
		// gets a parent once owned.
		assertEquals("x30", clientBar.bg_text.get(1).getText().toString());

		/* MP5 is not owned: the first tap takes it (the two-player game asks no money for it). */
		final Sprite mp5 = clientBar.bg_waepon.get(2);
		Play.tap(client, mp5);
		waitFor(() -> player(client, 1).getActiveWaeponID() == 1 && player(server, 1).getActiveWaeponID() == 1);
		assertEquals(10, player(server, 0).getActiveWaeponID());
		/* Only the shooter's own bar shows the weapon as owned, with its count. */
		assertNull(mp5.getParent());
		assertNotNull(clientBar.bg_waepon.get(12).getParent());
		assertNotNull(clientBar.bg_text.get(1).getParent());
		// The server's bar shows player 0, who still has MP5 for sale.
		assertSame(server.getEngine().getScene(), serverBar.bg_waepon.get(2).getParent());
		assertNull(serverBar.bg_text.get(1).getParent());

		Play.frames(200);
		Play.tap(client, (Sprite) field(client, "Fire_onm"));
		// The new count comes back from the server, so frames run until it changes.
		framesUntil(() -> !"x30".equals(clientBar.bg_text.get(1).getText().toString()));
		// One shot takes at least one round: anything from x20 to x29 passes.
		assertTrue(clientBar.bg_text.get(1).getText().toString().matches("x2\\d"));
		/* The server's own bar shows player 0's counts. */
		assertEquals("x30", serverBar.bg_text.get(1).getText().toString());
	}

	@Test
	public void pingServerLogsAShortRoundTrip() {
		server();
		final PongGameActivity client = client();
		// Clears earlier logs so only this ping's line is found.
		ShadowLog.clear();

		final RoboMenu options = new RoboMenu(client);
		client.onCreateOptionsMenu(options);
		// Item id 1 is the ping entry.
		assertEquals("Ping Server", options.findItem(1).getTitle().toString());
		assertTrue(shadowOf(client).clickMenuItem(1));
		waitFor(() -> pingLog() != null);
		final String log = pingLog();
		assertTrue(log, log.matches("Ping: \\d+ms"));
		// Strips all but the digits: "Ping: 12ms" gives 12.
		final long millis = Long.parseLong(log.replaceAll("\\D", ""));
		assertTrue(log, millis < 5000);
	}

	@Test
	public void cancelInTheIpDialogClosesTheClient() {
		final PongGameActivity client = start();
		// In the first dialog the positive button is "Client".
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		final AlertDialog ipDialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Enter Server-IP ...", shadowOf(ipDialog).getTitle().toString());
		assertFalse(client.isFinishing());

		click(ipDialog, AlertDialog.BUTTON_NEGATIVE);
		// Cancel in the address dialog finishes the activity.
		assertTrue(client.isFinishing());
	}

	@Test
	public void connectingWhereNoServerListensShowsTheFailureAndCloses() {
		// No server is started here, and earlier tests' servers were destroyed in closeAll, so
		// nothing listens on loopback port 4444.
		final PongGameActivity client = connect("127.0.0.1");
		waitFor(client::isFinishing);
		// The toast text as the message shows what was said when the prefix differs.
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("CLIENT: Could not connect to server"));
	}

	@Test
	public void destroyingTheServerClosesTheOtherClient() {
		server();
		final PongGameActivity client = client();
		assertFalse(client.isFinishing());

		// Index 0 is the server instance, started first.
		mStarted.get(0).pause().stop().destroy();
		waitFor(client::isFinishing);
	}


	// ===========================================================

	private PongGameActivity start() {
		final ActivityController<PongGameActivity> controller = Robolectric.buildActivity(PongGameActivity.class);
		// Recorded before setup so closeAll also reaches an instance whose setup fails.
		mStarted.add(controller);
		return controller.setup().get();
	}

	/** "Server": starts the server and the instance's own client (player 0). */
	private PongGameActivity server() {
		final PongGameActivity server = start();
		// The neutral button is "Server".
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
		// The server's own client must have received paddle 0 before a second instance joins.
		waitFor(() -> paddleID(server) == 0);
		return server;
	}

	/** After 8 s of frames (the time to read and type the address), "Client", 127.0.0.1, "Connect": joins as player 1. */
	private PongGameActivity client() {
		Play.frames(8000);
		final PongGameActivity client = connect("127.0.0.1");
		waitFor(() -> paddleID(client) == 1);
		return client;
	}

	/** A new instance: "Client", pIP, "Connect". */
	private PongGameActivity connect(final String pIP) {
		final PongGameActivity client = start();
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		final AlertDialog ipDialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(ipDialog).getView()).setText(pIP);
		click(ipDialog, AlertDialog.BUTTON_POSITIVE);
		return client;
	}

	/** Lets the server run frames, then waits until both instances draw both players' bodies where it keeps them. */
	private static void syncPlayers(final PongGameActivity pServer, final PongGameActivity pClient) {
		Play.frames(300);
		final SparseArray<ServerPlayer> kept = ReflectionHelpers.getField(field(pServer, "mServer"), "mServerPlayers");
		waitFor(() -> {
			for (final PongGameActivity game : new PongGameActivity[] { pServer, pClient }) {
				for (int id = 0; id < 2; id++) {
					// Both instances, both players, x and y, each within 0.01 of where the server
					// keeps them.
					if (Math.abs(body(game, id)[0] - kept.get(id).getPlayerX()) > 0.01f || Math.abs(body(game, id)[1] - kept.get(id).getPlayerY()) > 0.01f) {
						return false;
					}
				}
			}
			return true;
		});
	}

	/** Whether a scene shows the server's mobs: as many, each at the server's position. */
	private static boolean sameMobs(final MobsServer pKept, final Mobs pShown) {
		if (pKept.mobsSize() != pShown.getList().size()) {
			return false;
		}
		for (int i = 0; i < pKept.mobsSize(); i++) {
			// Exact float comparison, mob by mob in the same order: a scene must hold the server's
			// values as sent.
			if (pKept.getMobX(i) != pShown.getList().get(i).getX() || pKept.getMobY(i) != pShown.getList().get(i).getY()) {
				return false;
			}
		}
		return true;
	}

	/** Clicks a dialog button as a finger would; its listener runs from the main looper. */
	private static void click(final AlertDialog pDialog, final int pWhich) {
		pDialog.getButton(pWhich).performClick();
		// The button's listener runs from the looper, so idle runs it before the caller looks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets game time pass in steps (frames of both instances) until pCondition holds; at most 20 s of it. */
	private static void framesUntil(final BooleanSupplier pCondition) {
		// 80 steps of 250 ms make 20 s of game time; the 10 ms real pause lets the network threads
		// deliver.
		for (int i = 0; i < 80 && !pCondition.getAsBoolean(); i++) {
			Play.frames(250);
			pause(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("condition not reached within 20 s of game time", pCondition.getAsBoolean());
	}

	/** Runs the main looper's due work (network messages) until pCondition holds; real time, at most 5 s. */
	private static void waitFor(final BooleanSupplier pCondition) {
		// 500 tries with 10 ms of sleep make about 5 s of real time; one last idle and check
		// follow the loop.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (pCondition.getAsBoolean()) {
				return;
			}
			pause(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
		if (!pCondition.getAsBoolean()) {
			fail("condition not reached within 5 s");
		}
	}

	private static void pause(final long pMillis) {
		try {
			Thread.sleep(pMillis);
		} catch (final InterruptedException e) {
			// An interrupt fails the test.
			throw new AssertionError(e);
		}
	}

	private static String pingLog() {
		// The first "Ping:" line under the AndEngine tag; null until one is logged.
		for (final ShadowLog.LogItem item : ShadowLog.getLogsForTag("AndEngine")) {
			if (item.msg.startsWith("Ping:")) {
				return item.msg;
			}
		}
		return null;
	}

	private static int paddleID(final PongGameActivity pGame) {
		return ReflectionHelpers.<Integer>getField(pGame, "mPaddleID");
	}

	/** Where a player's body is drawn in that instance's scene. */
	private static float[] body(final PongGameActivity pGame, final int pID) {
		// The body's local (0, 0), its top-left, in scene coordinates.
		return player(pGame, pID).getPlayerBody().convertLocalToSceneCoordinates(0, 0);
	}

	private static Player player(final PongGameActivity pGame, final int pID) {
		return ReflectionHelpers.<ArrayList<Player>>getField(pGame, "Players").get(pID);
	}

	/**
	 * The type comes from the call site; a field of another type throws ClassCastException where
	 * the result is assigned.
	 */
	private static <T> T field(final PongGameActivity pGame, final String pName) {
		return ReflectionHelpers.getField(pGame, pName);
	}
}
