/*
 * Exit screen of the app list. onCreate lays it out, registers a CloseDialogWatcher with this
 * activity as its callback and starts ShuffleAppsTask, while each onRestart starts ReloadAppsTask.
 * The tests show the static links first and the exit links after a restart. viewHolder and
 * imageLoader are shared with AppListAdapter.
 */
package com.selvolio.chocolate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ExitActivity extends Activity implements SystemDialogCallback {

	ArrayList appList, takenIndices;
	ArrayList shuffledList = new ArrayList();
	ImageLoader imageLoader = ImageLoader.getInstance();
	AppViewHolder viewHolder;
	private ListView list;
	private CloseDialogWatcher watcher;

	/**
	 * The callback runs on the main looper, so the view work below happens on the UI thread
	 * whichever thread sends the message; other what values are consumed and ignored.
	 */
	final Handler handler = new Handler(Looper.getMainLooper(), message -> {
		if (message.what == 0) {
			// Adapter and click listener both wrap shuffledList, so a tapped position indexes the
			// row it shows.
			list.setAdapter(new AppListAdapter(this, this, R.layout.app_row, shuffledList));
			list.setOnItemClickListener(new ExitItemClickListener(this, shuffledList));
		} else if (message.what == 99) {
			Toast.makeText(this, R.string.load_failed, Toast.LENGTH_SHORT).show();
		}
		return true;
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit);
		list = findViewById(R.id.list);
		findViewById(R.id.more).setOnClickListener(view -> AppLinks.view(this, AppConfig.developerUrl));
		watcher = new CloseDialogWatcher(this);
		// The callback must be set before register, since CloseDialogReceiver calls it on any
		// homekey or recentapps broadcast.
		watcher.setCallback(this);
		watcher.register();
		new ShuffleAppsTask(this).execute(new Void[0]);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		watcher.unregister();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		new ReloadAppsTask(this).execute(new Void[0]);
	}

	void loadStaticLinks() {
		appList = AppLinks.readItems(this, R.array.static_links);
	}

	void loadExitLinks() {
		appList = AppLinks.readItems(this, R.array.exit_links);
	}

	void showFixedLink() {
		findViewById(R.id.more).setVisibility(View.VISIBLE);
	}

	void showPlayStoreDialog(String appName, String category) {
		AppLinks.showPlayStoreDialog(this, appName, category, (dialog, which) -> dialog.dismiss());
	}

	@Override
	public void onBackPressed() {
		AlertDialog dialog = new AlertDialog.Builder(this).setMessage(R.string.exit_question)
				.setPositiveButton(android.R.string.ok, (d, which) -> finish()).create();
		// The negative button is added after create because ExitDialogDismisser needs the dialog
		// itself.
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new ExitDialogDismisser(this, dialog));
		dialog.show();
	}

	@Override
	public void onDialogsClosed() {
		finish();
	}

	@Override
	public void onCancel() {
		finish();
	}
}
