/*
 * Renders the set-up main screen's decor view at its laid-out size and one 480 × 800 wallpaper
 * frame at t = 1000. It then writes them as target/main.png and target/wallpaper.png and prints
 * each path.
 */
package com.selvolio.chocolate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start, Robolectric being the host; not named like a test, so only -Dtest=Start runs it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		View window = Robolectric.buildActivity(Main_Activity.class).setup().get().getWindow().getDecorView();
		Bitmap[] shots = {Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888),
				Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)};
		window.draw(new Canvas(shots[0]));
		Choco_3DWallpaperService.ChocoEngine engine =
				(Choco_3DWallpaperService.ChocoEngine) Robolectric.setupService(Choco_3DWallpaperService.class).onCreateEngine();
		// Loads the default settings, background 0 with petals and a yellow light, before drawing;
		// otherwise draw would run on all-off field defaults.
		engine.onVisibilityChanged(true);
		engine.draw(new Canvas(shots[1]), 1000);
		String[] paths = {"target/main.png", "target/wallpaper.png"};
		for (int i = 0; i < 2; i++) {
			// The path is relative to the working directory, and a missing target folder makes
			// FileOutputStream throw.
			try (FileOutputStream out = new FileOutputStream(paths[i])) {
				shots[i].compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println(paths[i]);
		}
	}
}
