package dev.valdavel.cubi.tv;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// leave the splash screen's theme for the app's own
		setTheme(R.style.AppTheme);
		// The theme is swapped before this call so the window uses it.
		super.onCreate(savedInstanceState);
	}

}
