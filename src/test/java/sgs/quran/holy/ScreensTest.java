/*
 * Opens the screens behind the widget's menu with chosen extras. It checks their views, what they
 * save through General, the broadcasts they send to a widget and what they start. The helpers find
 * the shared listView1, read a row's text and click a row. The click helper returns the next
 * activity the app started, or null if it started none.
 */
package sgs.quran.holy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The screens that the widget's menu opens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	Application app = RuntimeEnvironment.getApplication();

	<T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	ListView list(Activity screen) {
		return (ListView) screen.findViewById(R.id.listView1);
	}

	String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	Intent clickRow(Activity screen, int position) {
		shadowOf(list(screen)).performItemClick(position);
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void menuRowsOpenTheirScreensPassingOnTheWidgetAndClose() {
		// Indexed by menu row. Row 1 is share, tested separately, so it has no screen here.
		Class<?>[] screens = { NewsActivity.class, null, SorehListActivity.class, SettingsActivity.class };
		for (int row : new int[] { 0, 2, 3 }) {
			// main=false marks the menu as opened from the Main2 widget.
			ChoiceDialog menu = open(ChoiceDialog.class, new Intent().putExtra("main", false));
			Intent started = clickRow(menu, row);
			assertEquals(screens[row].getName(), started.getComponent().getClassName());
			// The surah list and settings screens get main=false passed on. The news screen gets
			// no false value, so it reads the default true.
			assertEquals(row == 0, started.getBooleanExtra("main", true));
			assertTrue(menu.isFinishing());
		}
	}

	@Test
	public void menuShareTellsItsWidgetAndOpensAChooserWithTheVerse() {
		// The rows of surah 112 start at 8, so row 9 is its second verse.
		General.SaveCurrentAyehIndex(app, 9);
		ChoiceDialog menu = open(ChoiceDialog.class, new Intent().putExtra("main", false));
		Intent chooser = clickRow(menu, 1);
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("الله الصمد", share.getStringExtra(Intent.EXTRA_TEXT));
		// The broadcast goes to Main2, matching main=false.
		Intent told = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals(Main.ACTION_Share, told.getAction());
		assertEquals(Main2.class.getName(), told.getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void settingsShowAndSaveFontSizeAndScriptThenTellTheWidget() {
		for (boolean main : new boolean[] { true, false }) {
			SettingsActivity settings = open(SettingsActivity.class, new Intent().putExtra("main", main));
			EditText fontSize = (EditText) settings.findViewById(R.id.txtFontSize);
			CheckBox simple = (CheckBox) settings.findViewById(R.id.checkBoxSimple);
			// The first pass reads the defaults, 19 and simple script. The second pass reads what
			// the first one saved: 25 and not simple.
			assertEquals(main ? "19" : "25", fontSize.getText().toString());
			assertEquals(main, simple.isChecked());
			fontSize.setText("25");
			simple.setChecked(false);
			settings.findViewById(R.id.btnSave).performClick();
			assertEquals(25, General.GetFontSize(app));
			assertFalse(General.GetIsSimpleArabic(app));
			assertEquals("ذخیره تنظیمات با موفقیت انجام شد", ShadowToast.getTextOfLatestToast());
			// Broadcasts accumulate across passes. The first pass's broadcast goes to Main at
			// index 0, the second pass's to Main2 at index 1.
			Intent told = shadowOf(app).getBroadcastIntents().get(main ? 0 : 1);
			assertEquals((main ? Main.class : Main2.class).getName(), told.getComponent().getClassName());
			assertTrue(settings.isFinishing());
		}
		// With an empty font size the save is refused with a toast, the earlier 25 stays and the
		// screen stays open.
		SettingsActivity settings = open(SettingsActivity.class, new Intent());
		((EditText) settings.findViewById(R.id.txtFontSize)).setText("");
		settings.findViewById(R.id.btnSave).performClick();
		assertEquals(25, General.GetFontSize(app));
		assertEquals("اندازه قلم را با یک عدد صحیح وارد کنید", ShadowToast.getTextOfLatestToast());
		assertFalse(settings.isFinishing());
	}

	@Test
	public void surahListShowsNumberedNamesAndOpensTheTappedSurah() {
		SorehListActivity surahs = open(SorehListActivity.class, new Intent());
		// 115 rows: entry 0 plus one per surah, so each row number equals its surah number. Row 0
		// starts nothing.
		assertEquals(115, list(surahs).getAdapter().getCount());
		View row = list(surahs).getAdapter().getView(112, null, list(surahs));
		assertEquals("112 الإخلاص", text(row, R.id.tvNo) + " " + text(row, R.id.tvLb));
		assertNull(clickRow(surahs, 0));
		assertEquals(112, clickRow(surahs, 112).getIntExtra("soreh", 0));
	}

	@Test
	public void surahViewNumbersEachVerseWithArabicOverPersian() {
		for (boolean simple : new boolean[] { true, false }) {
			General.SaveIsSimpleArabic(app, simple);
			SorehViewActivity surah = open(SorehViewActivity.class, new Intent().putExtra("soreh", 112));
			assertEquals("سوره مبارکه الإخلاص", surah.getTitle());
			assertEquals(4, list(surah).getAdapter().getCount());
			View row = list(surah).getAdapter().getView(0, null, list(surah));
			// Verse numbers start at 1. The Arabic line follows the saved simple-script setting,
			// while the Persian line is the same either way.
			assertEquals("1", text(row, R.id.tvAyehNo));
			assertEquals(simple ? "قل هو الله أحد" : "قُلْ هُوَ اللَّهُ أَحَدٌ", text(row, R.id.tvAyeh));
			assertEquals("بگو: او خداوند یکتاست", text(row, R.id.tvAyehFarsi));
		}
	}
}
