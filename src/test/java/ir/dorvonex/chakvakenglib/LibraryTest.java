/*
 * Drives the chakvakenglib library's about and rate screens in Robolectric and checks what they
 * show and which intents they start. The about test builds the activity with an extraText extra,
 * checks each list row's label and icon, and checks the store addresses that two rows open. The
 * rate test calls GeneralLib.startRateActivity twice to see that it opens the rate screen only the
 * first time.
 */
package ir.dorvonex.chakvakenglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The about and rate screens as a caller of the library starts them. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
	Application app = RuntimeEnvironment.getApplication();

	@Test
	public void aboutListsTheAppsWithIconsAndTheExtraTextAndOpensTheirStorePages() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
				new Intent().putExtra("extraText", "نسخه ۱")).setup().get();
		TextView extra = (TextView) about.findViewById(R.id.tvExtraText);
		assertEquals(View.VISIBLE, extra.getVisibility());
		assertEquals("نسخه ۱", extra.getText().toString());
		ListView list = (ListView) about.findViewById(R.id.lvAboutUs);
		assertEquals(6, list.getAdapter().getCount());
		int[] icons = { R.drawable.ic_app_5, R.drawable.ic_app_4, R.drawable.ic_app_3, R.drawable.ic_app_2,
				R.drawable.ic_app_1, R.drawable.ic_launcher };
		for (int i = 0; i < 6; i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Only the part of each items entry before its first semicolon is shown as the row's
			// label.
			assertEquals(about.items[i].split(";")[0], ((TextView) row.findViewById(R.id.tvText)).getText());
			ImageView icon = (ImageView) row.findViewById(R.id.ivIcon);
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		shadowOf(list).performItemClick(0);
		assertEquals("bazaar://details?id=ir.dorvonex.internet", shadowOf(about).getNextStartedActivity().getDataString());
		shadowOf(list).performItemClick(5);
		assertEquals("bazaar://collection?slug=chakavak", shadowOf(about).getNextStartedActivity().getDataString());
	}

	@Test
	public void rateScreenOpensOnFirstUseOnlyAndItsButtonAsksTheStoreToRate() {
		Activity caller = Robolectric.setupActivity(Activity.class);
		GeneralLib.startRateActivity(caller);
		assertEquals(BazaarRateActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// A second call starts nothing, so the first call leaves a record that outlasts it.
		GeneralLib.startRateActivity(caller);
		assertNull(shadowOf(app).getNextStartedActivity());
		// Built directly rather than from the captured intent, so the OK button is tested apart
		// from how the screen was reached.
		BazaarRateActivity rate = Robolectric.setupActivity(BazaarRateActivity.class);
		rate.findViewById(R.id.btnOK).performClick();
		Intent ask = shadowOf(rate).getNextStartedActivity();
		// The store is asked with ACTION_EDIT on the app's own details address, and the screen
		// finishes at once.
		assertEquals(Intent.ACTION_EDIT, ask.getAction());
		assertEquals("bazaar://details?id=sgs.quran.holy", ask.getDataString());
		assertTrue(rate.isFinishing());
	}
}
