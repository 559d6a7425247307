package com.sylarel.snappy.customView;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sylarel.snappy.R;

/**
 * The screens' base: a bar (the support action bar) with icon 1, the screen's title and icon 2,
 * and below it the FrameLayout main_fragment that each screen fills through setLayoutView.
 */
public abstract class AppCompactView extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_compact_view);
		// Must come before the next line, because getSupportActionBar() returns the bar installed
		// here.
		setSupportActionBar(findViewById(R.id.toolbar));
		// The title is shown in text_Tittle.
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setIcon1OnClick();
			}
		});
		findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setIcon2OnClick();
			}
		});
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		// Runs on each setTitle, so text_Tittle follows the activity title.
		super.onTitleChanged(title, color);
		((TextView) findViewById(R.id.text_Tittle)).setText(title);
	}

	public void setLayoutView(int layoutId) {
		// The root takes main_fragment's layout params but is not attached. Placing it is left to
		// setLayoutView(View).
		setLayoutView(getLayoutInflater().inflate(layoutId, findViewById(R.id.main_fragment), false));
	}

	public abstract void setLayoutView(View rootView);

	public abstract void setIcon1OnClick();

	public abstract void setIcon2(int id);

	/**
	 * Empty by default, so only screens that use icon 2 need to override it.
	 */
	public void setIcon2OnClick() {
	}

	public abstract void setConfigurationChange();

	/**
	 * Android calls this only for changes the activity declares it handles. Any other change
	 * recreates the activity instead.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		setConfigurationChange();
	}
}
