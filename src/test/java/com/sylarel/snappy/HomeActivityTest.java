/*
 * Starts the app the way the launcher would. It resolves the package's launch intent, builds that
 * activity under Robolectric, and checks that it finishes after starting the video page with the
 * extras from the shipped settings. It then opens the page from the captured intent and checks
 * that the settings' video title is on screen.
 */
package com.sylarel.snappy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import com.sylarel.snappy.exoplayer.ExoDemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start, as Android starts it: the launcher of the package opens the video page. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Test
	public void launcherOpensTheVideoPageOnTheShippedSettings() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.sylarel.snappy");
		// The class comes from the launch intent, not from a name in the test. This also checks
		// that the manifest's launcher is HomeActivity or a subclass, since asSubclass throws
		// otherwise.
		Class<?> launcher = Class.forName(launch.getComponent().getClassName());
		HomeActivity home = Robolectric.buildActivity(launcher.asSubclass(HomeActivity.class), launch).setup().get();
		assertTrue(home.isFinishing());

		Intent page = shadowOf(home).getNextStartedActivity();
		assertEquals(ExoDemoActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("https://example.com/videos/welcome.mp4", page.getStringExtra("videoURL"));
		assertEquals("1", page.getStringExtra("videoenableShare"));

		ExoDemoActivity video = Robolectric.buildActivity(ExoDemoActivity.class, page).setup().get();
		String title = ((TextView) video.findViewById(R.id.videoInfo_title_txtView1)).getText().toString();
		assertEquals("Welcome", title);
		System.out.println("Video page opened on \"" + title + "\", playing " + shadowOf((VideoView) video.findViewById(R.id.videoView)).getVideoURIString());
	}
}
