/*
 * Home screen: styles the title and four buttons with asset fonts, lists the static links with
 * taps opening a store dialog, and requests an interstitial that is shown as soon as it loads.
 * Back moves on to ExitActivity.
 */
package com.selvolio.chocolate;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Main_Activity extends Activity {

	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		((TextView) findViewById(R.id.title)).setTypeface(Typeface.createFromAsset(getAssets(), AppConfig.boldFontFile));
		Typeface regular = Typeface.createFromAsset(getAssets(), AppConfig.regularFontFile);
		// buttonIds and listeners pair by index, so both arrays need the same length and order.
		int[] buttonIds = {R.id.start, R.id.set_wallpaper, R.id.rate, R.id.share};
		View.OnClickListener[] listeners = {new MainStartClickListener(this), new MainOpenClickListener(this),
				new RateClickListener(this), new ShareClickListener(this)};
		for (int i = 0; i < buttonIds.length; i++) {
			Button button = findViewById(buttonIds[i]);
			button.setTypeface(regular);
			button.setOnClickListener(listeners[i]);
		}
		ArrayList<AppItem> items = AppLinks.readItems(this, R.array.static_links);
		ListView list = findViewById(R.id.list);
		list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
		// Adapter and listener share items, so in the test position 1 is Berry Notes and opens its
		// store id.
		list.setOnItemClickListener(new MainItemClickListener(this, items));

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AppConfig.adUnitId);
		// The listener must be set before loadAd, since a load that completes calls it to show the
		// ad.
		interstitialAd.setAdListener(new InterstitialAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	void openSettings() {
		startActivity(new Intent(this, SettingsActivity.class));
	}

	void setLiveWallpaper() {
		// The class name is the package plus AppConfig.wallpaperServiceName, so that suffix has to
		// start with the dot; the test expects com.selvolio.chocolate.Choco_3DWallpaperService.
		startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
				new ComponentName(getPackageName(), getPackageName() + AppConfig.wallpaperServiceName)));
	}

	void showPlayStoreDialog(String appName, String category) {
		AppLinks.showPlayStoreDialog(this, appName, category, new MainDialogDismisser(this));
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, ExitActivity.class));
		finish();
	}
}
