// Stand-in for the wallpaper's 3D renderer, which is not rebuilt: a plain Canvas picture of the
// chosen background, falling petals and a pulsing light.
package com.selvolio.chocolate;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.Arrays;

public class Choco_3DWallpaperService extends WallpaperService {

	static final int PETAL_COLOR = 0xFFF8BBD0;

	/**
	 * Resolves the backgrounds typed array to drawable ids in array order, 0 for an entry that is
	 * no resource; BackgroundPreference uses it too, so index i is the same picture in the dialog
	 * and on screen.
	 */
	static int[] backgroundIds(Resources resources) {
		TypedArray array = resources.obtainTypedArray(R.array.backgrounds);
		int[] ids = new int[array.length()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = array.getResourceId(i, 0);
		}
		array.recycle();
		return ids;
	}

	@Override
	public Engine onCreateEngine() {
		return new ChocoEngine();
	}

	class ChocoEngine extends Engine {

		private final Handler handler = new Handler(Looper.getMainLooper());
		private final Runnable frame = this::drawFrame;
		private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Choco_3DWallpaperService.this);
		private final Drawable[] backgrounds = Arrays.stream(backgroundIds(getResources())).mapToObj(id -> getDrawable(id)).toArray(Drawable[]::new);
		private final Paint paint = new Paint();
		private final GestureDetector taps = new GestureDetector(Choco_3DWallpaperService.this, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent event) {
				if (doubleTap) {
					// Wraps around: with three backgrounds, index 2 becomes 0. draw reads the
					// field each frame, so the change shows at once.
					background = (background + 1) % backgrounds.length;
					prefs.edit().putString(AppConfig.backgroundKey, String.valueOf(background)).apply();
				}
				return true;
			}
		});
		private int background, petalsSpeed, lightColor;
		private boolean petals, lightShow, doubleTap;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			// Without this the engine gets no touch events, and double taps never reach the
			// detector.
			setTouchEventsEnabled(true);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			// Clearing the pending frame first keeps at most one frame loop; hiding stops it, and
			// showing restarts it after rereading the settings.
			handler.removeCallbacks(frame);
			if (visible) {
				background = Integer.parseInt(prefs.getString(AppConfig.backgroundKey, "0"));
				petals = prefs.getBoolean(AppConfig.petalsKey, true);
				petalsSpeed = Integer.parseInt(prefs.getString(AppConfig.petalsSpeedKey, "2"));
				lightShow = prefs.getBoolean(AppConfig.lightShowKey, true);
				// Accepts a colour name such as Yellow or a hex form such as #2979FF; anything
				// else throws IllegalArgumentException.
				lightColor = Color.parseColor(prefs.getString(AppConfig.lightColorKey, "Yellow"));
				doubleTap = prefs.getBoolean(AppConfig.doubleTapKey, true);
				drawFrame();
			}
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			taps.onTouchEvent(event);
		}

		private void drawFrame() {
			SurfaceHolder holder = getSurfaceHolder();
			// lockCanvas gives null while the surface isn't ready; that frame is skipped, but the
			// next is still scheduled 40 ms later.
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				draw(canvas, SystemClock.uptimeMillis());
				holder.unlockCanvasAndPost(canvas);
			}
			handler.postDelayed(frame, 40);
		}

		void draw(Canvas canvas, long t) {
			int width = canvas.getWidth(), height = canvas.getHeight();
			Drawable picture = backgrounds[background];
			picture.setBounds(0, 0, width, height);
			picture.draw(canvas);
			if (petals) {
				paint.setColor(PETAL_COLOR);
				for (int i = 0; i < 12; i++) {
					float x = (i + 0.5f) * width / 12;
					// Long arithmetic: at t = 1000, speed 2, petal 1 on a 300 px height gives (100
					// + 211) % 340 - 20 = 291. Petals therefore run from -20 to height + 20,
					// entering and leaving off-screen.
					float y = (t * petalsSpeed / 20 + i * 211L) % (height + 40) - 20;
					canvas.drawOval(x - 12, y - 7, x + 12, y + 7, paint);
				}
			}
			if (lightShow) {
				paint.setColor(lightColor);
				// The radius swings between 0.08 and 0.16 of the shorter side; at t = 1000 on 200
				// × 300, sin(4) ≈ -0.76 gives about 18 px around (100, 100).
				canvas.drawCircle(width / 2f, height / 3f, Math.min(width, height) * (0.12f + 0.04f * (float) Math.sin(t / 250.0)), paint);
			}
		}
	}
}
