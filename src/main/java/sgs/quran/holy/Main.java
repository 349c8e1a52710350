/*
 * Drives a home-screen widget that shows one verse in Persian or Arabic, along with its surah name
 * and verse number, and handles the widget's button broadcasts. Each event first reloads the verse
 * index and language from General's preferences, changes them according to the action, redraws
 * every widget instance through GetAyeh and saves the index back. The CSV tables load lazily into
 * instance fields, while the index, the language flag and the context are static and overwritten
 * on each event. A full update, which a tap on the verse text also triggers, jumps to a random
 * verse.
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

public class Main extends AppWidgetProvider {	
	
	public static String ACTION_Next = "NextAyeh";
	public static String ACTION_Prev = "PrevAyeh";
	public static String ACTION_ChangeLang = "ChangeLanguage";
	public static String ACTION_RefreshVersale = "RefreshVersal";
	public static String ACTION_ShowSoreh = "ShowSoreh";
	public static String ACTION_Share = "ShareAyeh";
	
	/**
	 * Static, but reloaded from preferences at the start of onUpdate and onReceive, so the saved
	 * value is the one that counts.
	 */
	public static int CurrentAyehIndex=-1;
	public static boolean CurrentLangArabic=false;
	
	private String[] farsiDB=null;
	private String[] arabicDB=null;
	/**
	 * Must be set before any helper runs, because OpenDB, GetAyeh and ShowSoreh read it rather
	 * than taking a context.
	 */
	private static Context _context=null;
	
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		try{
			_context=context;
			CurrentAyehIndex = General.GetCurrentAyehIndex(context);
			CurrentLangArabic=General.GetCurrentLangIsArabic(context);
			// Replaces the index just loaded with a random one, which the next line saves.
			GetAyehRandom();
			General.SaveCurrentAyehIndex(context,CurrentAyehIndex);
		}
		catch(Exception e){
			e.printStackTrace();
		}
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		_context=context;
		try{
			CurrentAyehIndex = General.GetCurrentAyehIndex(context);
			CurrentLangArabic=General.GetCurrentLangIsArabic(context);
			// If a broadcast has no action, getAction() returns null and equals throws; the catch
			// below swallows it, and the index is not saved.
			if (intent.getAction().equals(ACTION_Next)) {			
				if (farsiDB==null){
					OpenDB();	
				}		
				// Stops at the last line: with 100 lines the index can rise to 99 but no further.
				if (CurrentAyehIndex<farsiDB.length-1){
					CurrentAyehIndex++;
				}
				GetAyeh(CurrentAyehIndex);	
			}		
			else if (intent.getAction().equals(ACTION_Prev)) {
				// Index 1 is the lowest verse reachable; row 0 is never shown by stepping back, by
				// surah lookup or by random choice.
				if (CurrentAyehIndex>1){
					CurrentAyehIndex--;
				}
				GetAyeh(CurrentAyehIndex);	
			}			 
			else if (intent.getAction().equals(ACTION_ChangeLang)) {
				// The toggle is saved at once, so the dialog and later events see the new
				// language.
				CurrentLangArabic=(CurrentLangArabic)?false:true;
				General.SaveCurrentLangIsArabic(context,CurrentLangArabic);
				GetAyeh(CurrentAyehIndex);	
			}	
			else if (intent.getAction().equals(ACTION_RefreshVersale)) {
				GetAyehRandom();
			}
			else if (intent.getAction().equals(ACTION_ShowSoreh)) {
				// A missing "soreh" extra yields 0, and then ShowSoreh matches only a row that has
				// 0 in column 1.
				int soreNo= intent.getIntExtra("soreh", 0);
				ShowSoreh(soreNo);
			}
			else if (intent.getAction().equals(ACTION_Share)) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND); 
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, ""); 
				
				// Only the table for the current language is loaded.
				if (farsiDB==null && !CurrentLangArabic){
					OpenDB();			
				}
				if (arabicDB==null && CurrentLangArabic){
					OpenDBArabic();			
				}
				int colI=(General.GetIsSimpleArabic(_context))?2:3;
				String ayeh=(CurrentLangArabic)? arabicDB[CurrentAyehIndex].split(",")[colI]:farsiDB[CurrentAyehIndex].split(",")[3]; 
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,ayeh.replace("\"", "").replace("\r", ""));
				Intent shareActivity = Intent.createChooser(sharingIntent, "Share via");
				shareActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(shareActivity);
			}
			else {
				// Unmatched actions, including APPWIDGET_UPDATE, go to the base class, which
				// dispatches updates to onUpdate.
				super.onReceive(context, intent);
			}
			// Runs after every handled action, so the verse on screen is persisted; on the
			// ShowSoreh path it is saved twice.
			General.SaveCurrentAyehIndex(context,CurrentAyehIndex);
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void OpenDB() {
		farsiDB=new General().OpenDB(_context);
	}
	
	private void OpenDBArabic() {
		arabicDB=new General().OpenDBArabic(_context);
	}
	
	private void GetAyehRandom(){
		try{
			if (farsiDB==null){
				OpenDB();
			}
			// nextInt(length-2)+1 picks from 1 to length-2; with 100 lines that is 1..98, so it
			// never picks row 0 or the last line.
			int AyehRandom=new Random().nextInt(farsiDB.length-2)+1;
			CurrentAyehIndex=AyehRandom;
			GetAyeh(AyehRandom);
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void GetAyeh(int ayehIndex) {		
		try{
			// A single RemoteViews is built here and applied to every widget id below.
			RemoteViews remoteViews = new RemoteViews(_context.getPackageName(), R.layout.main);
			if (farsiDB==null){
				OpenDB();			
			}
			
			if (CurrentLangArabic){
				if (arabicDB==null){
					OpenDBArabic();		
				}
				int colI=(General.GetIsSimpleArabic(_context))?2:3;
				remoteViews.setTextViewText(R.id.txtVersel, arabicDB[ayehIndex].split(",")[colI].replace("\"", "").replace("\r", ""));
			}
			else{
				remoteViews.setTextViewText(R.id.txtVersel, farsiDB[ayehIndex].split(",")[3].replace("\"", "").replace("\r", ""));
			}			
			remoteViews.setFloat(R.id.txtVersel, "setTextSize", General.GetFontSize(_context));
			// The label is the surah name, looked up in SuresList by column 1, then a comma and
			// column 2 of the Persian row. It reads CurrentAyehIndex, which every caller sets to
			// ayehIndex before calling.
			remoteViews.setTextViewText(R.id.txtAyehInfo, General.SuresList[Integer.parseInt(farsiDB[CurrentAyehIndex].split(",")[1])]+","+farsiDB[CurrentAyehIndex].split(",")[2]);
			
			ComponentName thisWidget = new ComponentName(_context, Main.class);
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(_context);
	    	int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
	    	for(int widgetId : allWidgetIds ) {		
	    		Intent nextIntent = new Intent(_context, Main.class);
	    		nextIntent.setAction(ACTION_Next);
	    		// These broadcasts all use request code 0 and no flags, yet they stay distinct
	    		// PendingIntents because their actions differ and intent matching compares
	    		// actions.
	    		PendingIntent nextPendingIntent = PendingIntent.getBroadcast(_context, 0, nextIntent, 0);
	    	    remoteViews.setOnClickPendingIntent(R.id.btnNext, nextPendingIntent); 
	    	    
	    	    Intent prevIntent = new Intent(_context, Main.class);
	    	    prevIntent.setAction(ACTION_Prev);
	    		PendingIntent prevPendingIntent = PendingIntent.getBroadcast(_context, 0, prevIntent, 0);
	    	    remoteViews.setOnClickPendingIntent(R.id.btnPrev, prevPendingIntent); 
	    	    
	    	    Intent langIntent = new Intent(_context, Main.class);
	    	    langIntent.setAction(ACTION_ChangeLang);
	    		PendingIntent langPendingIntent = PendingIntent.getBroadcast(_context, 0, langIntent, 0);
	    	    remoteViews.setOnClickPendingIntent(R.id.btnChangeLanguage, langPendingIntent); 
	    	    
	    	    Intent intent =new Intent(_context, ChoiceDialog.class);
	    	    intent.putExtra("main", true);
	    	    // Opens the choice dialog with "main" set to true, so its share broadcast targets
	    	    // this widget class.
	    	    PendingIntent sorehListPendingIntent = PendingIntent.getActivity(_context, 0, intent, 0);
	    	    remoteViews.setOnClickPendingIntent(R.id.btnSorehList, sorehListPendingIntent);
	    	    
	    	    Intent refreshIntent = new Intent(_context, Main.class);
	    	    refreshIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	    		refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
	    		// FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent,
	    		// which keeps the widget id list current; tapping the text then runs onUpdate and
	    		// shows a random verse.
	    		PendingIntent prevRefreshPendingIntent = PendingIntent.getBroadcast(_context, 0, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	    	    remoteViews.setOnClickPendingIntent(R.id.txtVersel, prevRefreshPendingIntent);
				appWidgetManager.updateAppWidget(widgetId, remoteViews);
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public void ShowSoreh(int SoreNo){
		try{		
			Log.d("quran","db is null:"+(farsiDB==null)+" sore:"+SoreNo);
			if (farsiDB==null){
				OpenDB();			
			}
			int i=-1;
			for(String s : farsiDB){
				i++;
				// Skips row 0 and shows the first row whose column 1 equals SoreNo, the first
				// verse of that surah in file order; if no row matches, the verse does not change.
				if (i>0 && Integer.parseInt(s.split(",")[1])==SoreNo){
					CurrentAyehIndex=i;
					General.SaveCurrentAyehIndex(_context,CurrentAyehIndex);
					GetAyeh(CurrentAyehIndex);
					break;
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
}
