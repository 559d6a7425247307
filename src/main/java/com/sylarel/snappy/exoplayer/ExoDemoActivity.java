/*
 * Plays a list of videos in a VideoView with a media controller, and lets the user share the
 * current one. onCreate reads the list as JSON and the playback settings from intent extras. It
 * fills a static list shown in a horizontal strip and starts the URL named in the extras. Next,
 * previous and a tap on the strip each pick an index in that list, store its URL in a field and
 * start this activity again. When such an intent arrives in onNewIntent, the item's text is shown
 * and the stored URL plays. A full wake lock is held from onCreate to onDestroy.
 */
package com.sylarel.snappy.exoplayer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.sylarel.snappy.HomeActivity;
import com.sylarel.snappy.R;
import com.sylarel.snappy.customView.AppCompactView;
import com.sylarel.snappy.libs.ShareOpt.FacebookShare;
import com.sylarel.snappy.libs.ShareOpt.GooglePlusShare;
import com.sylarel.snappy.libs.ShareOpt.InstagramShare;
import com.sylarel.snappy.libs.ShareOpt.TwitterShare;
import com.sylarel.snappy.utils.HorizontalListView;
import com.sylarel.snappy.utils.StaticData;
import com.sylarel.snappy.utils.VideoItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends AppCompactView and overrides its icon-click, layout, share-icon and configuration hooks
 * to drive playback and the share panels.
 */
public class ExoDemoActivity extends AppCompactView {

	/**
	 * Action set on each relaunch intent that the strip click, next() and pre() build.
	 */
	public static final String ACTION_VIEW = "com.google.android.exoplayer.demo.action.VIEW";
	public static final String ACTION_VIEW_LIST =  "com.google.android.exoplayer.demo.action.VIEW_LIST";
	/**
	 * Extra keys put on those relaunch intents next to the plain string extras such as "videoURL"
	 * and "position".
	 */
	public static final String EXTENSION_EXTRA = "extension";
	public static final String EXTENSION_LIST_EXTRA = "extension_list";
	public static final String PREFER_EXTENSION_DECODERS = "prefer_extension_decoders";

	/**
	 * Set from the "videoenableAutoPlay" extra in onCreate and forced to true in onNewIntent.
	 */
	private boolean shouldAutoPlay = false;

	String videoUrl = "";
	VideoView videoView;
	public static String videoJsonData ;
	/**
	 * Set in onCreate and again in onNewIntent from the intent extras of the same names;
	 * setIcon2OnClick reads videoshareLayoutValue.
	 */
	public static String videoIndexData, videopageTitle, videoopenInNativeBrowser, videoenableShare, videoenableCastscreen, videoenableAutoPlay, videoshareLayoutValue, pageName, videoURL;
	/**
	 * Shared by all instances: parseVideosData clears and refills it, and the strip adapter,
	 * next(), pre(), onNewIntent and the strip click all index into it.
	 */
	public static List<VideoItem> LVideosList = new ArrayList<VideoItem>();
	public TextView videoInfo_title_txtView, videoInfo_desc_txtView;
	private HorizontalListView hlv_videoList;
	PowerManager.WakeLock mWakeLock;

	LinearLayout ver, hor, bot;
	public LinearLayout ll_videoData, video_thumbs;
	/**
	 * Index of the current item in LVideosList. It is static, so it survives a relaunch, and
	 * onNewIntent reads it instead of the intent's index extra.
	 */
	public static int ExoVideosourceIndex;
	String PageName = "";
	int mWidthPixels;
	int mHeightPixels;
	/**
	 * Read from the "lastOrientation" extra (default 1) and passed on unchanged by next() and
	 * pre().
	 */
	int lastOrientation = 1;
	ProgressBar progressBar;
	boolean isVisible = false;
	String videoName;
	/**
	 * When true, setConfigurationChange hides the thumbnail strip and the title/description block.
	 */
	public boolean currentfullScreenEnabled = false;

	@Override
	public void setIcon1OnClick() {
		// The first toolbar icon closes the player.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Marks on HomeActivity that the audio player is gone and video is showing; onBackPressed
		// clears the video flag again.
		HomeActivity.isAudioPlayerAlive = false;
		StaticData.stopAllMediaPlayer(this);
		HomeActivity.isExoPlayerVideoEnabled = true;
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		PowerManager mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// This full wake lock keeps the screen and CPU on from creation until onDestroy while video plays.
		mWakeLock = mPowerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
		mWakeLock.acquire();
		// The diagonal below divides the real pixel size by the dpi on each axis. For 1080x1920 at
		// 440 dpi this gives sqrt(2.45² + 4.36²) ≈ 5.0 inches, which is only logged.
		setRealDeviceSizeInPixels();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		double x = Math.pow(mWidthPixels / dm.xdpi, 2);
		double y = Math.pow(mHeightPixels / dm.ydpi, 2);
		double screenInches = Math.sqrt(x + y);
		Log.d("debug", "Screen inches : " + screenInches);
		float density = getResources().getDisplayMetrics().density;
		// The "videoenableAutoPlay" extra must be present, because equals is called on it. "1"
		// turns autoplay on, "0" turns it off, and any other value leaves it false.
		if (getIntent().getStringExtra("videoenableAutoPlay").equals("1")) {
			shouldAutoPlay = true;
		} else if (getIntent().getStringExtra("videoenableAutoPlay").equals("0")) {
			shouldAutoPlay = false;
		}
		videoUrl = getIntent().getStringExtra("videoURL");
		PageName = getIntent().getStringExtra("pageName");
		// The text views and the strip must be looked up before parseVideosData runs, since it
		// sets the adapter and fills the title and description.
		setLayoutView(R.layout.activity_exo_demo);
		configActionBar();
		videoInfo_title_txtView = findViewById(R.id.videoInfo_title_txtView1);
		videoInfo_desc_txtView = findViewById(R.id.videoInfo_desc_txtView1);
		progressBar = findViewById(R.id.progressBar);
		ll_videoData = findViewById(R.id.ll_videoData);
		video_thumbs = findViewById(R.id.video_thumbs);
		lastOrientation = getIntent().getIntExtra("lastOrientation",1);
		Log.i("ExoDemoActivity",""+lastOrientation);
		// At creation the flag still holds its initial false, so the thumbnails and details are
		// shown.
		if(currentfullScreenEnabled){
			video_thumbs.setVisibility(View.GONE);
			ll_videoData.setVisibility(View.GONE);
		}else {
			video_thumbs.setVisibility(View.VISIBLE);
			ll_videoData.setVisibility(View.VISIBLE);
		}
		tv = findViewById(R.id.text_Tittle);
		ver = findViewById(R.id.ver);
		hor = findViewById(R.id.hor);
		bot = findViewById(R.id.bot);
		hlv_videoList = findViewById(R.id.hlv_videoList);
		// Parsing first fills LVideosList and the title for the "position" extra; playVideo then
		// starts the URL taken from the "videoURL" extra.
		parseVideosData(getIntent().getStringExtra("videoJsonData"));
		playVideo(videoUrl);

		try {
			videoshareLayoutValue = getIntent().getStringExtra("videoshareLayoutValue");
		} catch (Exception e) {
			e.printStackTrace();
			videoshareLayoutValue = "0";
		}
		videoJsonData = getIntent().getStringExtra("videoJsonData");
		videoIndexData = getIntent().getStringExtra("videoIndexData");
		// A numeric string gives its value, e.g. "2" gives 2. A null or non-numeric string makes
		// parseInt throw NumberFormatException, so the index falls back to 0.
		try {
			ExoVideosourceIndex = Integer.parseInt(videoIndexData);
		} catch(NumberFormatException e) {
			ExoVideosourceIndex = 0;
		} catch(Exception e) {
			Log.e("ExoVideoPlayer", e.getMessage());
		}

		videopageTitle = getIntent().getStringExtra("videopageTitle");

		videoopenInNativeBrowser = getIntent().getStringExtra("videoopenInNativeBrowser");
		videoenableShare = getIntent().getStringExtra("videoenableShare");
		videoenableCastscreen = getIntent().getStringExtra("videoenableCastscreen");
		videoenableAutoPlay = getIntent().getStringExtra("videoenableAutoPlay");
		videoshareLayoutValue = getIntent().getStringExtra("videoshareLayoutValue");
		videoURL = getIntent().getStringExtra("videoURL");
		pageName = getIntent().getStringExtra("pageName");

		// "1" or "true", in any case, shows the share icon. next() and pre() always pass "true".
		// The extra must not be null.
		if (videoenableShare.equalsIgnoreCase("1")||videoenableShare.equalsIgnoreCase("true")) {
			setIcon2(android.R.drawable.ic_menu_share);
		}
		setbothEnabled(false);

		// Tapping a thumbnail relaunches this activity for that item. It copies the current
		// settings, takes the item's URL and name, and stores the URL in videoUrl before starting,
		// so onNewIntent plays it.
		hlv_videoList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ExoVideosourceIndex = position;
				Intent intent = new Intent(ExoDemoActivity.this, ExoDemoActivity.class);
				intent.putExtra("videoJsonData", getIntent().getStringExtra("videoJsonData"));
				intent.putExtra("videoIndexData", position + "");
				intent.putExtra("videopageTitle", LVideosList.get(position).getVideoName());
				intent.putExtra("videoopenInNativeBrowser", getIntent().getStringExtra("videoopenInNativeBrowser"));
				intent.putExtra("videoenableShare", getIntent().getStringExtra("videoenableShare"));
				intent.putExtra("videoenableCastscreen", getIntent().getStringExtra("videoenableCastscreen"));
				intent.putExtra("videoenableAutoPlay", getIntent().getStringExtra("videoenableAutoPlay"));
				intent.putExtra("videoshareLayoutValue", getIntent().getStringExtra("videoshareLayoutValue"));

				intent.putExtra("videoURL", LVideosList.get(position).getVideo_URL());
				intent.putExtra("pageName", LVideosList.get(position).getVideoName());
				videoUrl = LVideosList.get(position).getVideo_URL();
				try {
					intent.putExtra("position", position + "");
					intent.putExtra(PREFER_EXTENSION_DECODERS, false);
					intent.setData(Uri.parse(LVideosList.get(position).getVideo_URL()));
					// Under this key goes the int position of the URL's last dot, which is -1 when
					// there is none.
					intent.putExtra(EXTENSION_LIST_EXTRA, LVideosList.get(position).getVideo_URL().lastIndexOf("."));
					intent.setAction(ExoDemoActivity.ACTION_VIEW);
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
					intent.putExtra("position", "0");
				}
			}
		});
	}


	/**
	 * Shows the spinner, attaches a fresh controller whose next and previous buttons call next()
	 * and pre(), and loads the URL. Playback starts, and the spinner hides, only once the player
	 * reports it is prepared.
	 */
	private void playVideo(String url) {
		progressBar.setVisibility(View.VISIBLE);
		videoView=findViewById(R.id.videoView);
		//Creating MediaController
		MediaController mediaController= new MediaController(this);
		mediaController.setVisibility(View.VISIBLE);
		// setPrevNextListeners takes the next listener first and the previous one second.
		mediaController.setPrevNextListeners(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				next();
			}
		},new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pre();
			}
		});
		mediaController.show();
		//Setting MediaController and URI, then starting the videoView once prepared
		videoView.setMediaController(mediaController);
		videoView.setVideoURI(Uri.parse(url));
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				videoView.start();
				progressBar.setVisibility(View.GONE);
			}
		});

	}



	/**
	 * Starts from getMetrics, which leaves out the system bars, then swaps in the full panel size
	 * where the platform offers it. Raw width and height are read on API 14–16, and getRealSize
	 * from API 17. If a reflective call fails, the earlier values stay.
	 */
	private void setRealDeviceSizeInPixels() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		mWidthPixels = displayMetrics.widthPixels;
		mHeightPixels = displayMetrics.heightPixels;
		// includes window decorations (statusbar bar/menu bar)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
			try {
				mWidthPixels = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
				mHeightPixels = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
			} catch (Exception ignored) {
			}
		// includes window decorations (statusbar bar/menu bar)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
			try {
				Point realSize = new Point();
				Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
				mWidthPixels = realSize.x;
				mHeightPixels = realSize.y;
			} catch (Exception ignored) {
			}
	}

	private void configActionBar() {
		getSupportActionBar().setHomeButtonEnabled(true);
	}



	/**
	 * Resets playback for the relaunched item. It stops the current view, adopts the new intent,
	 * refreshes the title and description from the static index, and replays the videoUrl field
	 * that the caller set just before starting the intent.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		releasePlayer();
		shouldAutoPlay = true;
		clearResumePosition();
		setIntent(intent);
		PageName = intent.getStringExtra("pageName");
		videoJsonData = intent.getStringExtra("videoJsonData");
		videoIndexData = intent.getStringExtra("videoIndexData");
		// If the index is past the end of the list, the lookup throws. The previous item is then
		// shown and the index is stepped back, e.g. with 3 items an index of 3 becomes 2.
		try {
			videopageTitle = LVideosList.get(ExoVideosourceIndex).getVideoName();
			videoInfo_title_txtView.setText(LVideosList.get(ExoVideosourceIndex).getVideoName());
			videoInfo_desc_txtView.setText(LVideosList.get(ExoVideosourceIndex).getDescription());
		}catch (Exception e){
			videopageTitle = LVideosList.get(ExoVideosourceIndex - 1).getVideoName();
			videoInfo_title_txtView.setText(LVideosList.get(ExoVideosourceIndex - 1).getVideoName());
			videoInfo_desc_txtView.setText(LVideosList.get(ExoVideosourceIndex - 1).getDescription());
			ExoVideosourceIndex--;
		}
		videoName = videopageTitle;
		setTitle(videopageTitle);
		videoopenInNativeBrowser = intent.getStringExtra("videoopenInNativeBrowser");
		videoenableShare = intent.getStringExtra("videoenableShare");
		videoenableCastscreen = intent.getStringExtra("videoenableCastscreen");
		videoenableAutoPlay = intent.getStringExtra("videoenableAutoPlay");
		videoshareLayoutValue = intent.getStringExtra("videoshareLayoutValue");
		videoURL = intent.getStringExtra("videoURL");
		pageName = intent.getStringExtra("pageName");
		configActionBar();
		playVideo(videoUrl);
	}

	/**
	 * Asks the user to get the named app. DOWNLOAD opens the store page for pkgName through a
	 * market: URI, and CANCEL only closes the dialog.
	 */
	void DialogBox(String name, final String pkgName) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder
				.setMessage("To connect with " + name + " you need to update " + name + " app. Would you like to do it ?")
				.setCancelable(false)
				.setPositiveButton("DOWNLOAD", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName)));
					}
				})
				.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void setLayoutView(View rootView) {
		FrameLayout fl_content = findViewById(R.id.main_fragment);
		fl_content.addView(rootView);
	}

	@Override
	public void setIcon2(int id) {
		ImageButton img_icon2 = findViewById(R.id.btn2);
		img_icon2.setVisibility(View.VISIBLE);
		img_icon2.setImageResource(id);
	}

	/**
	 * Expects a JSON array of objects. Each object's name, iconName, description, uploadedOn and
	 * value fields become one VideoItem, and a missing field reads as "". If parsing throws, the
	 * items read so far stay and one more item is added holding the raw string as its last field.
	 */
	private void parseVideosData(String json_Data) {
		LVideosList.clear();
		try {
			System.out.println("jsonData==" + json_Data);
			try {
				JSONArray jsonArray = new JSONArray(json_Data);
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					String name = jsonObject.optString("name");
					String iconName = jsonObject.optString("iconName");
					String description = jsonObject.optString("description");
					String uploadedOn = jsonObject.optString("uploadedOn");
					String value = jsonObject.optString("value");
					VideoItem item = new VideoItem(name, iconName, description, uploadedOn, value);
					LVideosList.add(item);
				}
			} catch (JSONException e) {
				VideoItem item = new VideoItem("", "", "", "", json_Data);
				LVideosList.add(item);
			}

			if (LVideosList.size() > 0) {
				VideoAdapter videoAdapter = new VideoAdapter(ExoDemoActivity.this, LVideosList);
				hlv_videoList.setAdapter(videoAdapter);
				videoAdapter.notifyDataSetChanged();
				// The "position" extra is a string index. If it is missing or not numeric,
				// parseInt throws into the outer catch, after the adapter is already set.
				playVideo(Integer.parseInt(getIntent().getStringExtra("position")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only shows the chosen item's name and description and sets the title; it does not load any
	 * media. Negative positions are ignored.
	 */
	private void playVideo(int position) {
		if (position >= 0) {
			getWindow().setFormat(PixelFormat.TRANSLUCENT);
			videoName = LVideosList.get(position).getVideoName();
			videoInfo_title_txtView.setText(LVideosList.get(position).getVideoName());
			videoInfo_desc_txtView.setText(LVideosList.get(position).getDescription());
			setTitle(LVideosList.get(position).getVideoName());
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void setConfigurationChange() {
		if(currentfullScreenEnabled){
			video_thumbs.setVisibility(View.GONE);
			ll_videoData.setVisibility(View.GONE);
		}else {
			video_thumbs.setVisibility(View.VISIBLE);
			ll_videoData.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		HomeActivity.isExoPlayerVideoEnabled = false;
	}


	@Override
	public void setIcon2OnClick() {
		super.setIcon2OnClick();
		if(!isVisible){
			isVisible = true;
			LinearLayout visibleLayout = null;
			// Only "1", "2" and "3" pick a share layout: horizontal, vertical or bottom. Any other
			// value shows no panel.
			if (videoshareLayoutValue.equals("1")) {
				hor.setVisibility(View.VISIBLE);
				visibleLayout = hor;
				ver.setVisibility(View.GONE);
				bot.setVisibility(View.GONE);
			} else if (videoshareLayoutValue.equals("2")) {
				ver.setVisibility(View.VISIBLE);
				visibleLayout = ver;
				hor.setVisibility(View.GONE);
				bot.setVisibility(View.GONE);

			} else if (videoshareLayoutValue.equals("3")) {
				bot.setVisibility(View.VISIBLE);
				visibleLayout = bot;
				ver.setVisibility(View.GONE);
				hor.setVisibility(View.GONE);
			}
			if (visibleLayout == null) return;

			// Each panel layout must contain all five tab ids; the click listeners are attached
			// again every time the panel opens.
			LinearLayout ll_Facebok = visibleLayout.findViewById(R.id.ll_facebookTab);
			LinearLayout ll_Twitter = visibleLayout.findViewById(R.id.ll_twitterTab);
			LinearLayout ll_googlePlus = visibleLayout.findViewById(R.id.ll_googlePlusTab);
			LinearLayout ll_Instagram = visibleLayout.findViewById(R.id.ll_instagramTab);
			LinearLayout ll_BookMark = visibleLayout.findViewById(R.id.ll_bookMarkTab);

			ll_Facebok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Facebook and Instagram are checked for availability first. If missing, a
					// store dialog appears and the panel stays open. Twitter and Google+ share
					// directly and close the panel.
					boolean isAvailable = FacebookShare.isAvailability(ExoDemoActivity.this);
					if (isAvailable == true) {
						Log.i("Cal", "img " + videoUrl);
						new FacebookShare(ExoDemoActivity.this).ShareVideos(videoName, videoUrl);
						hor.setVisibility(View.GONE);
						ver.setVisibility(View.GONE);
						bot.setVisibility(View.GONE);
						isVisible = false;
					} else {
						DialogBox("Facebook", "com.facebook.katana");
					}
				}
			});
			ll_Twitter.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new TwitterShare(ExoDemoActivity.this).ShareLink(videoName, videoUrl);
					hor.setVisibility(View.GONE);
					ver.setVisibility(View.GONE);
					bot.setVisibility(View.GONE);
					isVisible = false;
				}
			});
			ll_googlePlus.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new GooglePlusShare(ExoDemoActivity.this).ShareLink(videoName, videoUrl);
					hor.setVisibility(View.GONE);
					ver.setVisibility(View.GONE);
					bot.setVisibility(View.GONE);
					isVisible = false;

				}
			});

			ll_Instagram.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					boolean isAvailable = InstagramShare.isAvailability(ExoDemoActivity.this);
					if (isAvailable == true) {
						new InstagramShare(ExoDemoActivity.this).ShareImage(videoName, videoUrl);
						hor.setVisibility(View.GONE);
						ver.setVisibility(View.GONE);
						bot.setVisibility(View.GONE);
						isVisible = false;
					} else {
						DialogBox("Instagram", "com.instagram.android");
					}
				}
			});

			ll_BookMark.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});


		}else {
			hor.setVisibility(View.GONE);
			ver.setVisibility(View.GONE);
			bot.setVisibility(View.GONE);
			isVisible = false;

		}
	}


	/**
	 * Only a view that is playing is stopped and dropped. playVideo looks the view up again, so a
	 * later call still finds it.
	 */
	private void releasePlayer() {
		if (videoView != null&&videoView.isPlaying()) {
			videoView.stopPlayback();
			updateResumePosition();
			videoView = null;
		}
	}

	private void clearResumePosition() {
	}

	private void updateResumePosition() {
	}



	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the lock taken in onCreate. Each instance acquires and releases it once.
		mWakeLock.release();
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (videoView != null) {
			outState.putInt("CurrentPosition", videoView.getCurrentPosition());
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		int position = savedInstanceState.getInt("CurrentPosition",0);
		if (videoView != null) {
			videoView.seekTo(position);
		}
	}
	public void setbothEnabled(boolean enabled) {
	}


	/**
	 * Steps back one item, wrapping from the first to the last when there are at least two, e.g.
	 * index 0 of 4 becomes 3. It then relaunches this activity with fixed share settings and
	 * layout "1".
	 */
	private void pre(){

		setbothEnabled(false);
		videoInfo_title_txtView.setText("");
		videoInfo_desc_txtView.setText("");
		setTitle("");

		if (ExoVideosourceIndex > 0) {
			ExoVideosourceIndex--;
		} else if (ExoVideosourceIndex == 0 && LVideosList.size() > 1) {
			ExoVideosourceIndex = LVideosList.size() - 1;
		}

		videoUrl = LVideosList.get(ExoVideosourceIndex).getVideo_URL();
		Intent intent = new Intent(ExoDemoActivity.this, ExoDemoActivity.class);
		intent.putExtra("videoJsonData", getIntent().getStringExtra("videoJsonData"));
		// The index and position are put as Strings, as the list click puts them.
		intent.putExtra("videoIndexData", ExoVideosourceIndex + "");
		intent.putExtra("position", ExoVideosourceIndex + "");
		intent.putExtra("videopageTitle", getIntent().getStringExtra("videopageTitle"));
		intent.putExtra("videoopenInNativeBrowser", "true");
		intent.putExtra("videoenableShare", "true");
		intent.putExtra("videoenableCastscreen", "false");
		intent.putExtra("videoenableAutoPlay", getIntent().getStringExtra("videoenableAutoPlay"));
		intent.putExtra("videoshareLayoutValue", "1");
		// videoUrl must contain a dot, since the suffix starts at the last one, e.g.
		// ".../clip.mp4" gives ".mp4".
		intent.putExtra(EXTENSION_LIST_EXTRA, videoUrl.substring(videoUrl.lastIndexOf(".")));
		intent.putExtra(PREFER_EXTENSION_DECODERS, false);
		intent.putExtra("videoURL", videoUrl);
		intent.putExtra("lastOrientation",lastOrientation);
		intent.setAction(ExoDemoActivity.ACTION_VIEW);
		intent.setData(Uri.parse(videoUrl));
		startActivity(intent);

	}
	/**
	 * Steps forward one item, wrapping from the last to the first when there are at least two,
	 * e.g. index 2 of 3 becomes 0. It then relaunches like pre().
	 */
	private void next(){

		// The try catches a lookup on an empty list, where size - 1 is -1, as well as a URL with
		// no dot for the suffix.
		try {
			videoInfo_title_txtView.setText("");
			videoInfo_desc_txtView.setText("");
			setTitle("");
			setbothEnabled(false);
			if (ExoVideosourceIndex < LVideosList.size() - 1) {
				ExoVideosourceIndex++;
			} else if (ExoVideosourceIndex == LVideosList.size() - 1 && LVideosList.size() > 1) {
				ExoVideosourceIndex = 0;
			}
			videoUrl = LVideosList.get(ExoVideosourceIndex).getVideo_URL();
			Intent intent = new Intent(ExoDemoActivity.this, ExoDemoActivity.class);
			intent.putExtra("videoJsonData", getIntent().getStringExtra("videoJsonData"));
			intent.putExtra("videoIndexData", ExoVideosourceIndex + "");
			intent.putExtra("position", ExoVideosourceIndex + "");
			intent.putExtra("videopageTitle", getIntent().getStringExtra("videopageTitle"));
			intent.putExtra("videoopenInNativeBrowser", "true");
			intent.putExtra("videoenableShare", "true");
			intent.putExtra("videoenableCastscreen", "false");
			intent.putExtra("videoenableAutoPlay", getIntent().getStringExtra("videoenableAutoPlay"));
			intent.putExtra("videoshareLayoutValue", "1");
			intent.putExtra(EXTENSION_LIST_EXTRA, videoUrl.substring(videoUrl.lastIndexOf(".")));
			intent.putExtra(PREFER_EXTENSION_DECODERS, false);
			intent.putExtra("videoURL", videoUrl);
			intent.putExtra("lastOrientation", lastOrientation);
			intent.setAction(ExoDemoActivity.ACTION_VIEW);
			intent.setData(Uri.parse(videoUrl));
			startActivity(intent);
		}catch(Exception e){
			e.printStackTrace();
		}

	}
	TextView tv;
}
