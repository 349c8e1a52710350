/*
 * Drives a home-screen widget that shows one verse from a comma-separated text table, in Farsi or
 * Arabic, and reacts to broadcasts from its own buttons. Each entry point first reloads the
 * current row index and language from General's saved settings, changes them for the action,
 * renders through GetAyeh and saves the index back, so the static fields only carry values within
 * one broadcast. The Farsi and Arabic tables are loaded lazily into instance fields when first
 * needed, and row 0 is never shown. GetAyeh builds the RemoteViews and rewires every button's
 * PendingIntent on each render.
 */
package sgs.quran.holy;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.Random;

public class Main2 extends AppWidgetProvider {
	private static Context _context;
	public static String ACTION_Next = "NextAyeh";
	public static String ACTION_Prev = "PrevAyeh";
	public static String ACTION_ChangeLang = "ChangeLanguage";
	public static String ACTION_RefreshVersale = "RefreshVersal";
	public static String ACTION_ShowSoreh = "ShowSoreh";
	public static String ACTION_Share = "ShareAyeh";
	/**
	 * Index of the shown row in both tables; -1 only until the first load from saved settings.
	 */
	public static int CurrentAyehIndex = -1;
	public static boolean CurrentLangArabic = false;
	/**
	 * Lazily filled Farsi rows; split on commas, column 1 indexes General.SuresList, column 2 is
	 * shown after it and column 3 is the text. Used for row counts and sura lookups even in Arabic
	 * mode.
	 */
	private String[] farsiDB = null;
	private String[] arabicDB = null;

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		try {
			_context = context;
			// The saved row is read and then replaced: every update pass picks a new random row
			// and stores it, so the next broadcast starts from there.
			CurrentAyehIndex = General.GetCurrentAyehIndex(context);
			CurrentLangArabic = General.GetCurrentLangIsArabic(context);
			GetAyehRandom();
			General.SaveCurrentAyehIndex(context, CurrentAyehIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		_context = context;
		try {
			CurrentAyehIndex = General.GetCurrentAyehIndex(context);
			CurrentLangArabic = General.GetCurrentLangIsArabic(context);
			if (intent.getAction().equals(ACTION_Next)) {
				if (farsiDB == null)
					OpenDB();
				// Stops at the last row: with 100 rows, index 99 stays 99.
				if (CurrentAyehIndex < farsiDB.length - 1)
					CurrentAyehIndex++;
				GetAyeh(CurrentAyehIndex);
			} else if (intent.getAction().equals(ACTION_Prev)) {
				// Stops at 1 rather than 0 because row 0 is never shown.
				if (CurrentAyehIndex > 1)
					CurrentAyehIndex--;
				GetAyeh(CurrentAyehIndex);
			} else if (intent.getAction().equals(ACTION_ChangeLang)) {
				CurrentLangArabic = !CurrentLangArabic;
				General.SaveCurrentLangIsArabic(context, CurrentLangArabic);
				GetAyeh(CurrentAyehIndex);
			} else if (intent.getAction().equals(ACTION_RefreshVersale)) {
				GetAyehRandom();
			} else if (intent.getAction().equals(ACTION_ShowSoreh)) {
				ShowSoreh(intent.getIntExtra("soreh", 0));
			} else if (intent.getAction().equals(ACTION_Share)) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "";
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
				// Only the table for the active language is loaded, because the branch below reads
				// just that one.
				if (farsiDB == null && !CurrentLangArabic)
					OpenDB();
				if (arabicDB == null && CurrentLangArabic)
					OpenDBArabic();
				// Arabic rows carry two text variants, column 3 by default and column 2 when the
				// simple-Arabic setting is on; Farsi always uses column 3.
				int colIndex = 3;
				if (General.GetIsSimpleArabic(_context))
					colIndex = 2;
				if (CurrentLangArabic)
					shareBody = arabicDB[CurrentAyehIndex].split(",")[colIndex];
				else
					shareBody = farsiDB[CurrentAyehIndex].split(",")[3];
				// Quotes and carriage returns left by the comma split are stripped, the same
				// cleanup GetAyeh applies.
				sharingIntent.putExtra(
						Intent.EXTRA_TEXT,
						shareBody.replace("\"", "").replace("\r", ""));
				Intent shareActivity = Intent.createChooser(sharingIntent,
						"Share via");
				// Needed because a receiver context has no activity task to start the chooser in.
				shareActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(shareActivity);
			} else
				super.onReceive(context, intent);
			// Runs after every branch, including the superclass dispatch; a tap on the verse text
			// arrives as ACTION_APPWIDGET_UPDATE, which AppWidgetProvider routes to onUpdate, so
			// the new random row is what gets saved here.
			General.SaveCurrentAyehIndex(context, CurrentAyehIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void OpenDB() {
		farsiDB = new General().OpenDB(_context);
	}

	private void OpenDBArabic() {
		arabicDB = new General().OpenDBArabic(_context);
	}

	private void GetAyehRandom() {
		try {
			if (farsiDB == null)
				OpenDB();
			// line 0 is skipped
			int AyehRandom = new Random().nextInt(farsiDB.length - 2) + 1;
			// nextInt(length - 2) + 1 yields 1 to length - 2; with 100 rows the pick falls in
			// 1..98.
			CurrentAyehIndex = AyehRandom;
			GetAyeh(CurrentAyehIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Renders the text of ayehIndex but builds the header line from CurrentAyehIndex, and every
	 * caller here passes CurrentAyehIndex. The Farsi table is loaded even in Arabic mode because
	 * the header needs it.
	 */
	private void GetAyeh(int ayehIndex) {
		try {
			RemoteViews rv = new RemoteViews(_context.getPackageName(),
					R.layout.main);
			if (farsiDB == null)
				OpenDB();
			if (CurrentLangArabic) {
				if (arabicDB == null)
					OpenDBArabic();
				int colIndex = 3;
				if (General.GetIsSimpleArabic(_context))
					colIndex = 2;
				rv.setTextViewText(R.id.txtVersel,
						arabicDB[ayehIndex].split(",")[colIndex]
								.replace("\"", "").replace("\r", ""));
			} else
				rv.setTextViewText(
						R.id.txtVersel,
						farsiDB[ayehIndex].split(",")[3].replace("\"", "")
								.replace("\r", ""));
			// The font size from settings is applied on every render.
			rv.setFloat(R.id.txtVersel, "setTextSize",
					General.GetFontSize(_context));
			rv.setTextViewText(
					R.id.txtAyehInfo,
					General.SuresList[Integer.parseInt(farsiDB[CurrentAyehIndex]
							.split(",")[1])]
							+ ","
							+ farsiDB[CurrentAyehIndex].split(",")[2]);
			ComponentName thisWidget = new ComponentName(_context, Main2.class);
			AppWidgetManager manager = AppWidgetManager.getInstance(_context);
			int[] appWidgetIds = manager.getAppWidgetIds(thisWidget);
			// The same RemoteViews, with the same click targets, is pushed to every placed
			// instance of this widget.
			for (int widgetId : appWidgetIds) {
				Intent intent = new Intent(_context, Main2.class);
				intent.setAction(ACTION_Next);
				// The three broadcast PendingIntents share request code 0 but differ in action, so
				// the system keeps them apart.
				PendingIntent pendingIntent = PendingIntent.getBroadcast(
						_context, 0, intent, 0);
				rv.setOnClickPendingIntent(R.id.btnNext, pendingIntent);
				intent = new Intent(_context, Main2.class);
				intent.setAction(ACTION_Prev);
				pendingIntent = PendingIntent.getBroadcast(_context, 0, intent,
						0);
				rv.setOnClickPendingIntent(R.id.btnPrev, pendingIntent);
				intent = new Intent(_context, Main2.class);
				intent.setAction(ACTION_ChangeLang);
				pendingIntent = PendingIntent.getBroadcast(_context, 0, intent,
						0);
				rv.setOnClickPendingIntent(R.id.btnChangeLanguage,
						pendingIntent);
				// The false "main" flag is the value SettingsActivity reads to target Main2
				// instead of Main. Request code 1 keeps this apart from Main's menu intent,
				// since extras play no part in matching.
				intent = new Intent(_context, ChoiceDialog.class);
				intent.putExtra("main", false);
				pendingIntent = PendingIntent.getActivity(_context, 1, intent,
						0);
				rv.setOnClickPendingIntent(R.id.btnSorehList, pendingIntent);
				intent = new Intent(_context,
						Main2.class);
				intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
				intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
						appWidgetIds);
				// FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent,
				// keeping the widget id array current.
				pendingIntent = PendingIntent.getBroadcast(_context, 0, intent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				rv.setOnClickPendingIntent(R.id.txtVersel, pendingIntent);
				manager.updateAppWidget(widgetId, rv);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Moves to the first row after row 0 whose column 1 equals SoreNo, saves and shows it; with
	 * SoreNo 2 it lands on the first row tagged 2. If no row matches, index and display stay as
	 * they were.
	 */
	public void ShowSoreh(int SoreNo) {
		try {
			Log.d("quran", "db is null:" + (farsiDB == null) + " sore:"
					+ SoreNo);
			if (farsiDB == null)
				OpenDB();
			int i = -1;
			for (String item : farsiDB) {
				i++;
				if (i > 0) {
					if (Integer.parseInt(item.split(",")[1]) == SoreNo) {
						CurrentAyehIndex = i;
						General.SaveCurrentAyehIndex(_context,
								CurrentAyehIndex);
						GetAyeh(CurrentAyehIndex);
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
