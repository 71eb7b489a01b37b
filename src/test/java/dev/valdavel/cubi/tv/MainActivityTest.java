/*
 * Launches MainActivity under Robolectric and checks that, after onCreate swaps in the app theme,
 * the activity's theme, title and launcher icon all come from the app's own resources.
 */
package dev.valdavel.cubi.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AdaptiveIconDrawable;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsUnderTheAppThemeWithTheAppsNameAndIcon() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		TypedValue value = new TypedValue();
		assertTrue(activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, false));
		// With resolveRefs false the attribute is not followed, so value.data holds the resource
		// id the theme points at rather than the colour value itself.
		assertEquals(R.color.colorPrimary, value.data);
		assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
		assertTrue(activity.getDrawable(activity.getApplicationInfo().icon) instanceof AdaptiveIconDrawable);
	}

}
