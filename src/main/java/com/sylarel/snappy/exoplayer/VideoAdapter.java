/*
 * Backs the sideways thumbnail list with a list of videos that the caller passes in. It inflates
 * one text tile per item and labels the tile with the video's name.
 */
package com.sylarel.snappy.exoplayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylarel.snappy.R;
import com.sylarel.snappy.utils.VideoItem;

import java.util.List;

/**
 * The thumbnail tiles of the page's videos, each showing its video's name.
 */
public class VideoAdapter extends BaseAdapter {

	private final Context context;
	private final List<VideoItem> videos;

	public VideoAdapter(Context context, List<VideoItem> videos) {
		this.context = context;
		this.videos = videos;
	}

	@Override
	public int getCount() {
		return videos.size();
	}

	@Override
	public VideoItem getItem(int position) {
		return videos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names a video only while the list keeps its
		// order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled tile is reused when one is given. The cast requires the root of the
		// video_tile layout to be a TextView.
		TextView tile = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.video_tile, parent, false));
		tile.setText(getItem(position).getVideoName());
		return tile;
	}
}
