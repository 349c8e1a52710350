/*
 * Places widgets with Robolectric's widget host and drives them with clicks and broadcasts,
 * reading back the verse and its "surah,verse" info line. The current row index is stored in
 * General's saved settings, so tests set it before a step and read it afterwards. Each step drains
 * the main looper so the widget's update lands before the views are read.
 */
package sgs.quran.holy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The widgets as the home screen drives them. The sample data has rows 1..11 (surahs 1 and 112). */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
	Application app = RuntimeEnvironment.getApplication();
	ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

	TextView view(int widgetId, int viewId) {
		return (TextView) widgets.getViewFor(widgetId).findViewById(viewId);
	}

	String shown(int widgetId) {
		return view(widgetId, R.id.txtVersel).getText() + " | " + view(widgetId, R.id.txtAyehInfo).getText();
	}

	void tap(int widgetId, int viewId) {
		view(widgetId, viewId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Tests pass 0 as soreh when the number does not matter.
	 */
	void send(String action, int soreh) {
		app.sendBroadcast(new Intent(app, Main.class).setAction(action).putExtra("soreh", soreh));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void updateShowsARandomVerseAndATapOnItAsksForAnother() {
		int id = widgets.createWidget(Main.class, R.layout.main);
		int index = General.GetCurrentAyehIndex(app);
		// Placing a widget picks a random row from 1 to 10, not the last row, 11.
		assertTrue(index >= 1 && index <= 10);
		assertTrue(shown(id).matches("[^\"\r]+ \\| (الحمد|الإخلاص),\\d"));
		General.SaveCurrentAyehIndex(app, 11);
		tap(id, R.id.txtVersel);
		// Random draws stay within 1 to 10, so after a tap the widget no longer shows row 11.
		assertNotEquals("ولم يكن له كفوا أحد | الإخلاص,4", shown(id));
	}

	@Test
	public void nextAndPrevStepOneRowAndStopAtTheEnds() {
		int id = widgets.createWidget(Main.class, R.layout.main);
		General.SaveCurrentAyehIndex(app, 10);
		// From row 10 the first Next reaches 11, and the second stays there.
		tap(id, R.id.btnNext);
		tap(id, R.id.btnNext);
		assertEquals("ولم يكن له كفوا أحد | الإخلاص,4", shown(id));
		assertEquals(11, General.GetCurrentAyehIndex(app));
		General.SaveCurrentAyehIndex(app, 2);
		tap(id, R.id.btnPrev);
		// From row 2, two Prevs stop at row 1.
		tap(id, R.id.btnPrev);
		assertEquals("بسم الله الرحمن الرحيم | الحمد,1", shown(id));
		assertEquals(1, General.GetCurrentAyehIndex(app));
	}

	@Test
	public void languageButtonSwitchesBetweenArabicAndPersianAndSavesIt() {
		int id = widgets.createWidget(Main.class, R.layout.main);
		General.SaveCurrentAyehIndex(app, 8);
		General.SaveFontSize(app, 25);
		tap(id, R.id.btnChangeLanguage);
		// Switching to Persian keeps row 8 and the saved font size of 25.
		assertEquals("بگو: او خداوند یکتاست | الإخلاص,1", shown(id));
		assertFalse(General.GetCurrentLangIsArabic(app));
		assertEquals(25f, view(id, R.id.txtVersel).getTextSize(), 0f);
		tap(id, R.id.btnChangeLanguage);
		assertEquals("قل هو الله أحد | الإخلاص,1", shown(id));
		assertTrue(General.GetCurrentLangIsArabic(app));
	}

	@Test
	public void showSorehJumpsToTheSurahAndFullScriptComesFromTheSecondFile() {
		// Set before the widget is placed so that its first render already uses the full script.
		General.SaveIsSimpleArabic(app, false);
		int id = widgets.createWidget(Main.class, R.layout.main);
		send(Main.ACTION_ShowSoreh, 112);
		assertEquals("قُلْ هُوَ اللَّهُ أَحَدٌ | الإخلاص,1", shown(id));
		assertEquals(8, General.GetCurrentAyehIndex(app));
		// Surah 50 has no rows in the sample data, so the index stays at 8.
		send(Main.ACTION_ShowSoreh, 50);
		assertEquals(8, General.GetCurrentAyehIndex(app));
		General.SaveCurrentAyehIndex(app, 11);
		send(Main.ACTION_RefreshVersale, 0);
		assertTrue(General.GetCurrentAyehIndex(app) <= 10);
	}

	@Test
	public void shareOpensAChooserWithTheCurrentVerse() {
		General.SaveCurrentAyehIndex(app, 8);
		General.SaveCurrentLangIsArabic(app, false);
		// Share follows the saved language, so row 8 goes out in Persian.
		send(Main.ACTION_Share, 0);
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("بگو: او خداوند یکتاست", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void secondWidgetRunsTheSameJobsAndItsMenuAimsAtIt() {
		widgets.createWidget(Main.class, R.layout.main);
		// A Main widget exists too, so Main2's steps are checked beside another widget.
		int id = widgets.createWidget(Main2.class, R.layout.main);
		General.SaveCurrentAyehIndex(app, 1);
		tap(id, R.id.btnNext);
		assertEquals("الحمد لله رب العالمين | الحمد,2", shown(id));
		tap(id, R.id.btnSorehList);
		Intent menu = shadowOf(app).getNextStartedActivity();
		assertEquals(ChoiceDialog.class.getName(), menu.getComponent().getClassName());
		// main=false is what tells the menu screens to notify Main2 rather than Main.
		assertFalse(menu.getBooleanExtra("main", true));
	}
}
