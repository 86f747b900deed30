/*
 * Robolectric tests that drive the real activities and the wallpaper engine with native graphics.
 * Screens are checked through their views, started intents and dialogs, and the engine through
 * frames drawn into a 200 × 300 bitmap at a fixed time. exit() leaves the main screen by back and
 * sets up the ExitActivity it started, keeping the controller for later lifecycle steps. show()
 * stores wallpaper settings before making the engine visible.
 */
package com.selvolio.chocolate;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.os.*;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.util.*;
import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

	/**
	 * BLUE is the light colour show() stores; MINT is the corner pixel of background 2, and
	 * rgb(62, 39, 35) is that of background 0.
	 */
	private static final int MINT = Color.rgb(38, 166, 154), BLUE = 0xFF2979FF;
	/**
	 * JUnit builds a new instance per test, so each test gets a freshly set-up main screen and
	 * engine, and both read the same default preferences.
	 */
	private final Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
	private ActivityController<ExitActivity> controller;
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
	private final Choco_3DWallpaperService.ChocoEngine engine =
			(Choco_3DWallpaperService.ChocoEngine) Robolectric.setupService(Choco_3DWallpaperService.class).onCreateEngine();

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Clicks a button of the newest dialog, then idles so posted work such as dismissal finishes
	 * before the caller checks it.
	 */
	private static AlertDialog press(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		idle();
		return dialog;
	}

	private Intent click(int id) {
		main.findViewById(id).performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	private ExitActivity exit() {
		// Runs AsyncTask work inline so the task started in onCreate completes during setup; idle
		// then runs anything left queued on the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		main.onBackPressed();
		assertTrue(main.isFinishing());
		controller = Robolectric.buildActivity(ExitActivity.class, shadowOf(main).getNextStartedActivity()).setup();
		idle();
		return controller.get();
	}

	private static String shownApps(ExitActivity exit) {
		ListView list = exit.findViewById(R.id.list);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			// A null convertView forces a fresh inflate, so viewHolder becomes this row's holder,
			// which the assertSame confirms; sorting makes the result independent of row order.
			View row = list.getAdapter().getView(i, null, list);
			assertSame(exit.viewHolder.icon, row.findViewById(R.id.appicon));
			assertNotNull(exit.viewHolder.rating.getDrawable());
			names.add(((TextView) row.findViewById(R.id.appname)).getText().toString());
		}
		Collections.sort(names);
		return names.toString();
	}

	@Test
	public void mainScreenListsAppsAndShowsTheInterstitial() {
		// There are three static_links lines, and loadAd calls onAdLoaded at once, so show has
		// already logged the unit id.
		assertEquals(3, ((ListView) main.findViewById(R.id.list)).getCount());
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.endsWith(AppConfig.adUnitId));
	}

	@Test
	public void buttonsSendTheirIntents() {
		assertEquals(SettingsActivity.class.getName(), click(R.id.start).getComponent().getClassName());
		Intent change = click(R.id.set_wallpaper);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, change.getAction());
		assertEquals("com.selvolio.chocolate.Choco_3DWallpaperService",
				change.<ComponentName>getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT).getClassName());
		String storeUrl = AppConfig.playStoreUrlPrefix + "com.selvolio.chocolate";
		Intent rate = click(R.id.rate);
		assertEquals(Intent.ACTION_VIEW + " " + storeUrl, rate.getAction() + " " + rate.getDataString());
		// The share button starts a chooser, and the ACTION_SEND intent is inside its
		// EXTRA_INTENT.
		Intent send = click(R.id.share).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND + " " + storeUrl, send.getAction() + " " + send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void mainListTapOpensTheStoreDialog() {
		ListView list = main.findViewById(R.id.list);
		// Position 1 opens the dialog; pressing Open both closes it and starts the store view
		// checked next.
		list.performItemClick(null, 1, 1);
		assertEquals("Berry Notes", shadowOf(press(BUTTON_POSITIVE)).getTitle().toString());
		assertEquals(AppConfig.playStoreUrlPrefix + "com.example.berrynotes", shadowOf(main).getNextStartedActivity().getDataString());
		list.performItemClick(null, 0, 0);
		assertFalse(press(BUTTON_NEGATIVE).isShowing());
	}

	@Test
	public void exitScreenListsStaticLinksThenExitLinksAfterARestart() {
		ExitActivity exit = exit();
		assertEquals("[Berry Notes, Cocoa Clock, Lemon Timer]", shownApps(exit));
		assertEquals(View.VISIBLE, exit.findViewById(R.id.more).getVisibility());
		// Only a stop followed by a restart reaches onRestart, which starts ReloadAppsTask.
		controller.pause().stop().restart().start().resume();
		idle();
		assertEquals("[Forest Walk, Ocean Waves, Violet Sky]", shownApps(exit));
	}

	@Test
	public void exitRowTapOpensTheStoreDialogForThatApp() {
		ExitActivity exit = exit();
		ListView list = exit.findViewById(R.id.list);
		list.performItemClick(null, 2, 2);
		assertEquals(list.getItemAtPosition(2).toString(), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void backOnTheExitScreenAsksBeforeExiting() {
		ExitActivity exit = exit();
		exit.onBackPressed();
		assertFalse(press(BUTTON_NEGATIVE).isShowing());
		assertFalse(exit.isFinishing());
		exit.onBackPressed();
		press(BUTTON_POSITIVE);
		assertTrue(exit.isFinishing());
	}

	@Test
	public void homeAndRecentAppsFinishTheExitScreen() {
		// assist is a reason CloseDialogReceiver ignores, so only homekey and recentapps finish;
		// each round destroys the activity and checks that the watcher unregistered.
		for (String reason : new String[] {"assist", "homekey", "recentapps"}) {
			ExitActivity exit = exit();
			exit.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
			idle();
			assertEquals(!reason.equals("assist"), exit.isFinishing());
			controller.destroy();
			assertTrue(shadowOf(exit.getApplication()).getRegisteredReceivers().isEmpty());
		}
	}

	private void show(boolean on) {
		// commit writes synchronously, so the engine sees these values when onVisibilityChanged
		// rereads them; #2979FF equals BLUE.
		prefs.edit().putString(AppConfig.backgroundKey, "2").putString(AppConfig.lightColorKey, "#2979FF")
				.putBoolean(AppConfig.petalsKey, on).putBoolean(AppConfig.lightShowKey, on).putBoolean(AppConfig.doubleTapKey, on).commit();
		engine.onVisibilityChanged(true);
	}

	private int[] frame() {
		Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
		// A fixed t = 1000 makes the frame repeatable: the light then has about an 18 px radius
		// around (100, 100), which the centre-pixel check relies on.
		engine.draw(new Canvas(bitmap), 1000);
		int[] pixels = new int[200 * 300];
		bitmap.getPixels(pixels, 0, 200, 0, 0, 200, 300);
		return pixels;
	}

	private static long count(int[] pixels, int color) {
		return IntStream.of(pixels).filter(pixel -> pixel == color).count();
	}

	@Test
	public void backgroundDialogChecksTheStoredOneAndStoresTheTappedOne() {
		prefs.edit().putString(AppConfig.backgroundKey, "1").commit();
		// Row 0 of the settings list opens the background dialog; with 1 stored, only row 1 must
		// be checked.
		Robolectric.buildActivity(SettingsActivity.class).setup().get().getListView().performItemClick(null, 0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListView rows = dialog.getListView();
		assertEquals(3, rows.getCount());
		for (int i = 0; i < 3; i++) {
			assertEquals(i == 1, ((CheckedTextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.check)).isChecked());
		}
		// Tapping row 2 stores 2 and dismisses at once, with no OK button involved.
		rows.performItemClick(null, 2, 2);
		idle();
		assertEquals("2", prefs.getString(AppConfig.backgroundKey, null));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void frameShowsTheBackgroundAndPetalsAndLightOnlyWhenOn() {
		show(false);
		int[] plain = frame();
		assertEquals(MINT, plain[0]);
		assertEquals(0, count(plain, Choco_3DWallpaperService.PETAL_COLOR) + count(plain, BLUE));
		show(true);
		int[] full = frame();
		assertTrue(count(full, Choco_3DWallpaperService.PETAL_COLOR) > 0);
		assertEquals(BLUE, full[100 * 200 + 100]);
	}

	private void doubleTap() {
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < 4; i++) {
			// Down, up, down, up at 60 ms steps at (9, 9) falls within the detector's double-tap
			// timing.
			engine.onTouchEvent(MotionEvent.obtain(t + i * 60, t + i * 60, i % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 9, 9, 0));
		}
	}

	@Test
	public void doubleTapShowsTheNextBackgroundOnlyWhenOn() {
		show(false);
		doubleTap();
		assertEquals(MINT, frame()[0]);
		show(true);
		doubleTap();
		// Double-tapping from background 2 wraps to (2 + 1) % 3 = 0, whose corner is rgb(62, 39,
		// 35).
		assertEquals(Color.rgb(62, 39, 35), frame()[0]);
	}
}
