/*
 * Shows every verse of one sura as numbered rows pairing Arabic and Farsi text. It loads both
 * tables, walks the Farsi rows after row 0 and, for each whose column 1 equals the requested sura,
 * takes the Arabic text from the same row index, so both tables must list verses in the same
 * order. The two lists grow in step and the adapter reads both by position.
 */
package sgs.quran.holy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class SorehViewActivity extends Activity {
	String[] farsiDB;
	String[] arabicDB;
	ArrayList<String> sorehArr = new ArrayList<String>();
	ArrayList<String> sorehArrArabic = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_soreh_view);
		// Without the extra the sura number is 0.
		int sorehNo = getIntent().getIntExtra("soreh", 0);
		setTitle("سوره مبارکه " + General.SuresList[sorehNo]);
		General general = new General();
		farsiDB = general.OpenDB(this);
		arabicDB = general.OpenDBArabic(this);
		// Counts rows alongside the loop; it is raised after the check, so row 0 is skipped and i
		// equals the current row's index when read.
		int i = 0;
		for (String item : farsiDB) {
			if (i > 0) {
				if (Integer.parseInt(item.split(",")[1]) == sorehNo) {
					// Same column choice as the widget: 3 by default, 2 for simple Arabic.
					int colIndex = 3;
					if (General.GetIsSimpleArabic(this))
						colIndex = 2;
					sorehArrArabic.add(arabicDB[i].split(",")[colIndex]
							.replace("\"", "").replace("\r", ""));
					sorehArr.add(farsiDB[i].split(",")[3].replace("\"", "")
							.replace("\r", ""));
				}
			}
			i++;
		}
		ListView lv = (ListView) findViewById(R.id.listView1);
		// Only sorehArr goes to the adapter and sets the row count; getView reads sorehArrArabic
		// at the same position.
		lv.setAdapter(new SorehAdapter(SorehViewActivity.this,
				android.R.layout.simple_list_item_1, sorehArr));
	}

	class SorehAdapter extends ArrayAdapter<String> {
		private final Context context;

		public SorehAdapter(Context context, int textviewResouceId,
				ArrayList<String> values) {
			super(context, textviewResouceId, values);
			this.context = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater
					.inflate(R.layout.soreh_list_item, parent, false);
			TextView tvAyehNo = (TextView) rowView.findViewById(R.id.tvAyehNo);
			TextView tvAyeh = (TextView) rowView.findViewById(R.id.tvAyeh);
			TextView tvAyehFarsi = (TextView) rowView
					.findViewById(R.id.tvAyehFarsi);
			// Numbering starts at 1, so the first matched row shows 1.
			tvAyehNo.setText(String.valueOf((position + 1)));
			tvAyeh.setText(sorehArrArabic.get(position));
			tvAyehFarsi.setText(sorehArr.get(position));
			return rowView;
		}
	}
}
