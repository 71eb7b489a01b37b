/*
 * Checks the generated R table against the resources Robolectric loads: each field of every nested
 * R class must map back to its own type and entry name, and one bundled font and one bundled image
 * must open with the expected leading bytes and size.
 */
package dev.valdavel.cubi.tv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	private final Resources resources = RuntimeEnvironment.getApplication().getResources();

	@Test
	public void everyIdOfRNamesItsOwnResource() throws Exception {
		for (Class<?> type : R.class.getDeclaredClasses()) {
			for (Field field : type.getDeclaredFields()) {
				// R fields are static ints, so no instance is passed to read them.
				int id = field.getInt(null);
				// Style names containing dots appear in R with underscores, so underscores are
				// turned back into dots before comparing the entry name.
				String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
				assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
				assertEquals(name, resources.getResourceEntryName(id));
			}
		}
	}

	@Test
	public void bundledFontsAndImagesLoad() throws Exception {
		try (InputStream font = resources.openRawResource(R.raw.__node_modules_pnpm_expovectoricons1511_expofont5506_reactnativetvos08360_react1920_node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_materialicons)) {
			// Only the first four bytes are read and compared, so the rest of the font is not
			// checked.
			assertArrayEquals(new byte[] {0, 1, 0, 0}, font.readNBytes(4));
		}
		// A null theme is enough here because only the drawable's intrinsic size is checked.
		Drawable image = resources.getDrawable(R.drawable.__node_modules_pnpm_exporouter55013_expologbox55011_expometroruntime55010_testinglibraryreact_rwzyrjuhhfzpmivezpnwpd3gm4_node_modules_exporouter_assets_unmatched, null);
		assertEquals(436, image.getIntrinsicWidth());
		assertEquals(266, image.getIntrinsicHeight());
	}

}
