/*
 * Reads a raw JSON settings resource, copies each of its top-level keys onto an intent for the
 * video page as a string extra, starts that page, and then finishes itself.
 */
package com.sylarel.snappy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sylarel.snappy.exoplayer.ExoDemoActivity;

import java.util.Iterator;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher: opens the video page with the settings in res/raw/video_page.json, each passed
 * on as a string extra, then steps aside.
 */
public class HomeActivity extends Activity {

	public static boolean isAudioPlayerAlive;
	public static boolean isExoPlayerVideoEnabled;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(this, ExoDemoActivity.class);
		try {
			// The \A delimiter makes next() return the whole stream as a single token. Text that
			// is not a JSON object is rethrown unchecked, which stops startup.
			JSONObject settings = new JSONObject(new Scanner(getResources().openRawResource(R.raw.video_page), "UTF-8").useDelimiter("\\A").next());
			for (Iterator<String> names = settings.keys(); names.hasNext(); ) {
				String name = names.next();
				intent.putExtra(name, settings.getString(name));
			}
		} catch (JSONException e) {
			throw new IllegalStateException("res/raw/video_page.json is not a JSON object", e);
		}
		startActivity(intent);
		// Finishing after the start takes this screen off the back stack, so back from the video
		// page leaves the app.
		finish();
	}
}
