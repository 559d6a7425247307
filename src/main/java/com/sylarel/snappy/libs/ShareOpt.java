/*
 * Groups four share targets under one base class that holds a Context. The two app targets look up
 * their package by name and share by sending an ACTION_SEND text intent pinned to that package.
 * The two web targets build a query-string URL and open it with ACTION_VIEW. sendToApp does no
 * install check of its own, so isAvailability is the check to make before an app share.
 */
package com.sylarel.snappy.libs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Shares a video's name and link through Android intents: to the Facebook or Instagram app, or
 * to Twitter's or Google+'s web share page.
 */
public class ShareOpt {

	static final String FACEBOOK = "com.facebook.katana";
	static final String INSTAGRAM = "com.instagram.android";

	static class Share {
		final Context context;

		Share(Context context) {
			this.context = context;
		}

		static boolean isInstalled(Context context, String pkgName) {
			try {
				// The flags value 0 asks only for the basic package info. Only the not-found
				// exception maps to false, so a lookup that returns means the package is
				// installed.
				context.getPackageManager().getPackageInfo(pkgName, 0);
				return true;
			} catch (PackageManager.NameNotFoundException e) {
				return false;
			}
		}

		void sendToApp(String pkgName, String name, String url) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.setPackage(pkgName);
			// Name and link go out as one line joined by a space. For example, "Two" and its URL
			// become "Two " followed by the URL.
			intent.putExtra(Intent.EXTRA_TEXT, name + " " + url);
			context.startActivity(intent);
		}

		void openSharePage(String page, String name, String url) {
			// Each value is percent-encoded on its own, so a colon or slash in the link becomes
			// %3A or %2F and cannot break the query.
			Uri uri = Uri.parse(page + "?text=" + Uri.encode(name) + "&url=" + Uri.encode(url));
			context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}
	}

	public static class FacebookShare extends Share {
		public FacebookShare(Context context) {
			super(context);
		}

		public static boolean isAvailability(Context context) {
			return isInstalled(context, FACEBOOK);
		}

		public void ShareVideos(String name, String url) {
			sendToApp(FACEBOOK, name, url);
		}
	}

	public static class InstagramShare extends Share {
		public InstagramShare(Context context) {
			super(context);
		}

		public static boolean isAvailability(Context context) {
			return isInstalled(context, INSTAGRAM);
		}

		public void ShareImage(String name, String url) {
			sendToApp(INSTAGRAM, name, url);
		}
	}

	public static class TwitterShare extends Share {
		public TwitterShare(Context context) {
			super(context);
		}

		public void ShareLink(String name, String url) {
			openSharePage("https://twitter.com/intent/tweet", name, url);
		}
	}

	public static class GooglePlusShare extends Share {
		public GooglePlusShare(Context context) {
			super(context);
		}

		public void ShareLink(String name, String url) {
			openSharePage("https://plus.google.com/share", name, url);
		}
	}
}
