/*
 * Shows a title-less list of four actions and dispatches a tap by its position: open news, share
 * the current verse, open the surah list or open settings. The boolean "main" extra, which
 * defaults to true, picks the widget class that receives the share broadcast, and it is passed on
 * to the list and settings screens.
 */
package sgs.quran.holy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ChoiceDialog extends Activity {
	/** Called when the activity is first created. */
	@Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.choice_dlg);
	    
	    // The click handler maps positions 0 to 3 onto these entries by order, so reordering them
	    // means changing the branches below too.
	    final String[] values = new String[] {"اخبار مذهبی","اشتراک گذاری","لیست سوره ها","تنظیمات"};

	    final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
	        android.R.layout.simple_list_item_1, values);
	    ListView lv = (ListView)findViewById(R.id.listView1);
	    lv.setAdapter(adapter);
	    
	    lv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View v,
					int pos, long id) {
				if (pos==0){ // news
					Intent i=new Intent(ChoiceDialog.this,NewsActivity.class);
					startActivity(i);
				}
				else if (pos==1){ // share
					// The broadcast goes to Main when "main" is true or absent, and to Main2
					// otherwise.
					Intent _intent = new Intent(ChoiceDialog.this, (ChoiceDialog.this.getIntent().getBooleanExtra("main", true))?Main.class:Main2.class);
					_intent.setAction(Main.ACTION_Share);
					sendBroadcast(_intent);
					Intent sharingIntent = new Intent(Intent.ACTION_SEND); 
					sharingIntent.setType("text/plain");
					sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, ""); 
					// The verse comes from the saved preferences, not from the widget, and the
					// whole CSV for the current language is loaded again on each share.
					String s[]=(General.GetCurrentLangIsArabic(ChoiceDialog.this))? new General().OpenDBArabic(ChoiceDialog.this):new General().OpenDB(ChoiceDialog.this);
					// Arabic rows hold two text variants: column 2 is used when the simple-script
					// setting is on and column 3 otherwise, while Persian rows always use column
					// 3.
					int colI=(General.GetIsSimpleArabic(ChoiceDialog.this))?2:3;
					String ayeh=(General.GetCurrentLangIsArabic(ChoiceDialog.this))? s[General.GetCurrentAyehIndex(ChoiceDialog.this)].split(",")[colI]:s[General.GetCurrentAyehIndex(ChoiceDialog.this)].split(",")[3]; 
					// Quotes and carriage returns are stripped because rows are only split on "\n"
					// and on commas, with no CSV unquoting.
					sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,ayeh.replace("\"", "").replace("\r", ""));
					Intent shareActivity = Intent.createChooser(sharingIntent, "Share via");
					shareActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(shareActivity);
	    	
				}
				else if (pos==2){ // list
					Intent i=new Intent(ChoiceDialog.this,SorehListActivity.class);	
					i.putExtra("main", ChoiceDialog.this.getIntent().getBooleanExtra("main", true));
					startActivity(i);
				}
				else if (pos==3){ // setting
					Intent i=new Intent(ChoiceDialog.this,SettingsActivity.class);
					i.putExtra("main", ChoiceDialog.this.getIntent().getBooleanExtra("main", true));
					startActivity(i);
				}
				// Runs after every branch, including a position outside 0..3, so the dialog closes
				// once any item is tapped.
				ChoiceDialog.this.finish();
			}
	    });
	}
}
