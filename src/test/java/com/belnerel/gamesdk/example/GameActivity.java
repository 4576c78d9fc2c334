/*
 * Shows one full-screen TextView reading "Example game", 24sp white text centred on a dark green
 * background; it has no other behaviour.
 */
package com.belnerel.gamesdk.example;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/** The example game's screen: the lenovoid.MAIN activity that WelcomeActivity starts. */
public class GameActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("Example game");
		text.setTextSize(24);
		text.setTextColor(Color.WHITE);
		text.setBackgroundColor(Color.rgb(40, 90, 40));
		text.setGravity(Gravity.CENTER);
		// The TextView is the entire content view, so a capture of this activity shows only that
		// label.
		setContentView(text);
	}
}
