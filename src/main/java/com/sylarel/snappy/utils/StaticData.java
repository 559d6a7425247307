package com.sylarel.snappy.utils;

import android.content.Context;
import android.media.AudioManager;

public class StaticData {

	/**
	 * Taking the audio focus makes other players stop their audio.
	 */
	public static void stopAllMediaPlayer(Context context) {
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// With a null listener, nothing is told when another app takes the focus back.
		audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
	}
}
