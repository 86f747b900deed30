/*
 * Application subclass that holds app-wide string constants (ad unit, font file names, store
 * links, a service name and six key names) and sets up the image loading library once when the
 * process starts.
 */
package com.selvolio.chocolate;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class AppConfig extends android.app.Application {
	
	public static String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static String regularFontFile = "ROBOTO-MEDIUM.TTF";
	public static String boldFontFile = "cambria_bold.ttf";
	/**
	 * Ends in "id=", so a package id has to be appended to make a complete link.
	 */
	public static String playStoreUrlPrefix = "https://play.google.com/store/apps/details?id=";
	public static String developerUrl = "https://play.google.com/store/apps/developer?id=Sample+Studio";
	public static String wallpaperServiceName = ".Choco_3DWallpaperService"; 

	public static String backgroundKey = "wallpaper_background";
	public static String petalsKey = "wallpaper_petals";
	public static String petalsSpeedKey = "wallpaper_petals_speed";
	public static String lightShowKey = "wallpaper_light_show";
	public static String lightColorKey = "wallpaper_light_color";
	public static String doubleTapKey = "wallpaper_double_tap";

	@Override
	public void onCreate() {
		super.onCreate();
		// Application.onCreate runs before any activity is created, so ImageLoader.getInstance()
		// gets its default configuration before any screen can use it.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

}
