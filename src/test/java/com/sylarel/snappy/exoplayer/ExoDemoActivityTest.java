/*
 * Drives the video page under Robolectric through intents built like the launcher's, with every
 * extra as a string. Most tests open the page at a list position, then check views, the VideoView
 * shadow and the next started activity. Thumbnail taps and the player's next and previous buttons
 * start a new intent. Feeding that intent back with newIntent shows the same instance switching
 * video. The HomeActivity flags and ExoDemoActivity.LVideosList are static and outlive any one
 * page.
 */
package com.sylarel.snappy.exoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.PowerManager;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.sylarel.snappy.HomeActivity;
import com.sylarel.snappy.R;
import com.sylarel.snappy.utils.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ExoDemoActivityTest {

	/**
	 * Three videos as the page's JSON list. Names, descriptions and URLs line up by index with
	 * pageIntent and assertShows, so index 2 is Three, Third and three.mp4.
	 */
	static final String VIDEOS = "[{\"name\":\"One\",\"description\":\"First\",\"value\":\"https://example.com/one.mp4\"},"
			+ "{\"name\":\"Two\",\"description\":\"Second\",\"value\":\"https://example.com/two.mp4\"},"
			+ "{\"name\":\"Three\",\"description\":\"Third\",\"value\":\"https://example.com/three.mp4\"}]";

	/**
	 * The URL is picked in the same index order as VIDEOS, and position and videoIndexData carry
	 * the index as text, so 1 gives "1" and two.mp4. share and shareLayout pass through unchanged,
	 * so a test can try "TRUE", "0" or "3".
	 */
	static Intent pageIntent(String videos, int position, String share, String shareLayout) {
		return new Intent().putExtra("videoJsonData", videos)
				.putExtra("videoURL", "https://example.com/" + new String[] {"one", "two", "three"}[position] + ".mp4")
				.putExtra("position", position + "").putExtra("videoIndexData", position + "")
				.putExtra("videoenableAutoPlay", "1").putExtra("videoenableShare", share)
				.putExtra("videoshareLayoutValue", shareLayout);
	}

	/**
	 * setup() runs create, start, resume and visible, so the controller holds a page that is
	 * already on screen.
	 */
	static ActivityController<ExoDemoActivity> open(int position, String share, String shareLayout) {
		return Robolectric.buildActivity(ExoDemoActivity.class, pageIntent(VIDEOS, position, share, shareLayout)).setup();
	}

	static String text(ExoDemoActivity page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/**
	 * The shadow records the URI given to the VideoView, and the tests compare that URI as the
	 * playing video.
	 */
	static ShadowVideoView video(ExoDemoActivity page) {
		return shadowOf((VideoView) page.findViewById(R.id.videoView));
	}

	/** The page shows title, description and URL of the video at the list's index. */
	static void assertShows(ExoDemoActivity page, int index) {
		String[] names = {"One", "Two", "Three"}, descriptions = {"First", "Second", "Third"};
		assertEquals(names[index], text(page, R.id.videoInfo_title_txtView1));
		assertEquals(descriptions[index], text(page, R.id.videoInfo_desc_txtView1));
		assertEquals("https://example.com/" + names[index].toLowerCase() + ".mp4", video(page).getVideoURIString());
	}

	@Test
	public void opensOnThePositionVideoAndPlaysOncePrepared() {
		// The flag is set true first, so the later assertion proves that opening the page clears
		// it.
		HomeActivity.isAudioPlayerAlive = true;
		ExoDemoActivity page = open(1, "1", "1").get();

		assertFalse(HomeActivity.isAudioPlayerAlive);
		assertTrue(HomeActivity.isExoPlayerVideoEnabled);
		AudioManager audio = (AudioManager) page.getSystemService(Context.AUDIO_SERVICE);
		// Only that some focus request was recorded is checked, not its kind.
		assertNotNull(shadowOf(audio).getLastAudioFocusRequest());
		assertShows(page, 1);
		// The bar's title follows the shown video, so position 1 puts Two in text_Tittle.
		assertEquals("Two", text(page, R.id.text_Tittle));
		assertEquals(3, ((HorizontalListView) page.findViewById(R.id.hlv_videoList)).getAdapter().getCount());
		assertEquals(View.VISIBLE, page.findViewById(R.id.btn2).getVisibility());

		// Before preparation the spinner shows and nothing plays. Calling the registered
		// OnPreparedListener by hand plays the part of the stream becoming ready, after which the
		// spinner hides and playback starts.
		assertEquals(View.VISIBLE, page.findViewById(R.id.progressBar).getVisibility());
		VideoView videoView = page.findViewById(R.id.videoView);
		assertFalse(videoView.isPlaying());
		video(page).getOnPreparedListener().onPrepared(null);
		assertEquals(View.GONE, page.findViewById(R.id.progressBar).getVisibility());
		assertTrue(videoView.isPlaying());
	}

	@Test
	public void shareIconShowsOnlyForOneOrTrue() {
		// The icon shows for "1" and "TRUE" and hides for "0"; only these three values are tried.
		assertEquals(View.VISIBLE, open(0, "TRUE", "1").get().findViewById(R.id.btn2).getVisibility());
		assertEquals(View.GONE, open(0, "0", "1").get().findViewById(R.id.btn2).getVisibility());
	}

	@Test
	public void textThatIsNotJsonPlaysAsOneVideo() {
		// A bare URL in videoJsonData is not a JSON array, and the page should fall back to a
		// one-item list whose URL is that text.
		ExoDemoActivity page = Robolectric.buildActivity(ExoDemoActivity.class,
				pageIntent("https://example.com/one.mp4", 0, "0", "1")).setup().get();

		HorizontalListView thumbs = page.findViewById(R.id.hlv_videoList);
		assertEquals(1, thumbs.getAdapter().getCount());
		// LVideosList is static, so this reads the list the page has just built.
		assertEquals("https://example.com/one.mp4", ExoDemoActivity.LVideosList.get(0).getVideo_URL());
		assertEquals("https://example.com/one.mp4", video(page).getVideoURIString());
	}

	@Test
	public void tappedThumbnailReopensThePageOnThatVideo() {
		ActivityController<ExoDemoActivity> controller = open(0, "1", "1");
		ExoDemoActivity page = controller.get();
		HorizontalListView thumbs = page.findViewById(R.id.hlv_videoList);
		// getView with no recycled view inflates a fresh tile, so index 2 shows the third name.
		assertEquals("Three", ((TextView) thumbs.getAdapter().getView(2, null, thumbs)).getText().toString());

		// A tap starts the page again instead of switching in place. Passing that intent to
		// newIntent then shows the same instance moving to Three.
		thumbs.performItemClick(null, 2, 2);
		Intent reopen = shadowOf(page).getNextStartedActivity();
		assertEquals(ExoDemoActivity.class.getName(), reopen.getComponent().getClassName());
		assertEquals("https://example.com/three.mp4", reopen.getStringExtra("videoURL"));

		controller.newIntent(reopen);
		assertShows(page, 2);
	}

	/** Stands in for the VideoView attaching its controller once the stream opens on a device. */
	static View playerButton(ExoDemoActivity page, String name) {
		// The controller is read from the VideoView by reflection. Anchoring it builds its layout,
		// so the framework's next and prev buttons exist to be found.
		MediaController controller = ReflectionHelpers.getField(page.findViewById(R.id.videoView), "mMediaController");
		controller.setAnchorView(page.findViewById(R.id.videoView));
		// The ids are looked up by name in the android package because they are not public
		// constants.
		return controller.findViewById(Resources.getSystem().getIdentifier(name, "id", "android"));
	}

	@Test
	public void nextAndPreviousStepWithWraparound() {
		// Starting at the last index tests wraparound both ways: next from 2 goes to 0, and
		// previous from 0 goes back to 2.
		ActivityController<ExoDemoActivity> controller = open(2, "1", "1");
		ExoDemoActivity page = controller.get();

		playerButton(page, "next").performClick();
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals("https://example.com/one.mp4", next.getStringExtra("videoURL"));
		controller.newIntent(next);
		assertShows(page, 0);
		assertEquals("One", text(page, R.id.text_Tittle));
		// A share after the step must use the new video's name, so the Twitter URL carries
		// text=One.
		assertTrue(tapShareTab(page, R.id.ll_twitterTab).getDataString().contains("text=One&"));

		playerButton(page, "prev").performClick();
		controller.newIntent(shadowOf(page).getNextStartedActivity());
		assertShows(page, 2);

		// A new instance opened by previous shows that video and steps on from it.
		playerButton(page, "prev").performClick();
		// From index 2, prev yields index 1. Next on the new page then yields index 2 again,
		// three.mp4.
		ExoDemoActivity fresh = Robolectric.buildActivity(ExoDemoActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
		assertShows(fresh, 1);
		assertEquals("Two", text(fresh, R.id.text_Tittle));
		playerButton(fresh, "next").performClick();
		assertEquals("https://example.com/three.mp4", shadowOf(fresh).getNextStartedActivity().getStringExtra("videoURL"));
	}

	@Test
	public void shareIconTogglesThePanelThatTheSettingPicks() {
		// Layout values "1", "2" and "3" pick hor, ver and bot in that order. The icon toggles the
		// picked panel open and then shut, and the other two stay hidden throughout.
		int[] panels = {R.id.hor, R.id.ver, R.id.bot};
		for (int picked = 0; picked < panels.length; picked++) {
			ExoDemoActivity page = open(0, "1", (picked + 1) + "").get();
			page.findViewById(R.id.btn2).performClick();
			for (int panel : panels) {
				assertEquals(panel == panels[picked] ? View.VISIBLE : View.GONE, page.findViewById(panel).getVisibility());
			}
			page.findViewById(R.id.btn2).performClick();
			for (int panel : panels) {
				assertEquals(View.GONE, page.findViewById(panel).getVisibility());
			}
		}
		// The value "0" picks no panel, so the icon opens none.
		ExoDemoActivity page = open(0, "1", "0").get();
		page.findViewById(R.id.btn2).performClick();
		for (int panel : panels) {
			assertEquals(View.GONE, page.findViewById(panel).getVisibility());
		}
	}

	/**
	 * Opens the panel with the share icon and taps a tab inside hor, so callers must open the page
	 * with layout "1". Returns the next started intent, or null if the tap started nothing.
	 */
	static Intent tapShareTab(ExoDemoActivity page, int tab) {
		page.findViewById(R.id.btn2).performClick();
		page.findViewById(R.id.hor).findViewById(tab).performClick();
		return shadowOf(page).getNextStartedActivity();
	}

	@Test
	public void shareTabsSendToTheAppsOrTheirWebPages() {
		ExoDemoActivity page = open(1, "1", "1").get();
		// Each app starts out absent: the tap starts nothing and shows a dialog whose positive
		// button opens the store page for that package. Once the package is installed on the
		// shadow package manager, the same tab sends it a text intent with name and URL and closes
		// the panel.
		for (String app : new String[] {"com.facebook.katana", "com.instagram.android"}) {
			int tab = app.contains("facebook") ? R.id.ll_facebookTab : R.id.ll_instagramTab;
			assertNull(tapShareTab(page, tab));
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// Idling the main looper runs any posted work before the started activity is read.
			ShadowLooper.idleMainLooper();
			assertEquals("market://details?id=" + app, shadowOf(page).getNextStartedActivity().getDataString());
			page.findViewById(R.id.btn2).performClick();

			PackageInfo installed = new PackageInfo();
			installed.packageName = app;
			shadowOf(page.getPackageManager()).installPackage(installed);
			Intent sent = tapShareTab(page, tab);
			assertEquals(Intent.ACTION_SEND, sent.getAction());
			assertEquals(app, sent.getPackage());
			assertEquals("Two https://example.com/two.mp4", sent.getStringExtra(Intent.EXTRA_TEXT));
			assertEquals(View.GONE, page.findViewById(R.id.hor).getVisibility());
		}
		// The web tabs need no install check; the name and the encoded URL land in the query of
		// each service's share page.
		assertEquals("https://twitter.com/intent/tweet?text=Two&url=https%3A%2F%2Fexample.com%2Ftwo.mp4",
				tapShareTab(page, R.id.ll_twitterTab).getDataString());
		assertEquals("https://plus.google.com/share?text=Two&url=https%3A%2F%2Fexample.com%2Ftwo.mp4",
				tapShareTab(page, R.id.ll_googlePlusTab).getDataString());
	}

	@Test
	public void playbackPositionSurvivesRecreation() {
		ActivityController<ExoDemoActivity> controller = open(0, "1", "1");
		((VideoView) controller.get().findViewById(R.id.videoView)).seekTo(4200);
		// recreate() saves state, destroys the page and builds a new one from that state, so the
		// seek position must travel through the saved bundle.
		controller.recreate();
		assertEquals(4200, ((VideoView) controller.get().findViewById(R.id.videoView)).getCurrentPosition());
	}

	@Test
	public void backAndIconOneCloseAndLetTheScreenSleep() {
		ActivityController<ExoDemoActivity> controller = open(0, "1", "1");
		ExoDemoActivity page = controller.get();
		// Opening the page takes a wake lock that is held while it plays and must be released by
		// the time the page is destroyed.
		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(wakeLock.isHeld());
		page.onBackPressed();
		assertTrue(page.isFinishing());
		// Back clears the shared video flag as well as finishing the page.
		assertFalse(HomeActivity.isExoPlayerVideoEnabled);
		controller.destroy();
		assertFalse(wakeLock.isHeld());

		page = open(0, "1", "1").get();
		// Icon 1 in the bar closes the page just as back does.
		page.findViewById(R.id.btn1).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void configurationChangeKeepsThumbnailsAndDetails() {
		ActivityController<ExoDemoActivity> controller = open(1, "1", "1");
		ExoDemoActivity page = controller.get();
		Configuration landscape = new Configuration(page.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// assertSame needs the manifest to declare this change as handled, or Robolectric would
		// recreate the activity. The same page must keep its thumbnails, details and video after
		// onConfigurationChanged.
		controller.configurationChange(landscape);

		assertSame(page, controller.get());
		assertEquals(View.VISIBLE, page.findViewById(R.id.video_thumbs).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.ll_videoData).getVisibility());
		assertShows(page, 1);
	}
}
