package com.sylarel.snappy.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A list that scrolls sideways; a tap on an item reaches its OnItemClickListener.
 */
public class HorizontalListView extends Gallery {

	/**
	 * Inflation from layout XML uses this constructor. There is none taking only a Context.
	 */
	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
