package ir.dorvonex.chakvakenglib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class AboutActivity extends Activity {
	ListView lv;
	/**
	 * Field order is fixed: index 0 is the label, 1 is a drawable name looked up at runtime, and 2
	 * is a package name or a complete URI. An entry with fewer than three fields throws
	 * ArrayIndexOutOfBoundsException in the adapter or the click handler.
	 */
	String items[] = { "اینترنت+;ic_app_5;ir.dorvonex.internet",
			"حسابداری پیامکی چکاوک;ic_app_4;ir.dorvonex.smsacc",
			"کارتونیش;ic_app_3;ir.dorvonex.cartoon",
			"تصویر یاب مخاطبین از وایبر;ic_app_2;dorvonex.ir.vibercontacts",
			"آخرین جملات بزرگان;ic_app_1;dorvonex.ir.lasttalk",
			"لیست کامل محصولات;ic_launcher;bazaar://collection?slug=chakavak", };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		String extraText = getIntent().getStringExtra("extraText");
		// The extra text view keeps its layout's default visibility unless the extra is present.
		if (extraText != null) {
			TextView tvExtra = (TextView) findViewById(R.id.tvExtraText);
			tvExtra.setText(extraText);
			tvExtra.setVisibility(View.VISIBLE);
		}

		lv = (ListView) findViewById(R.id.lvAboutUs);
		lv.setAdapter(new MyAdapter(this, android.R.layout.simple_list_item_1,
				items));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String packageName = lv.getItemAtPosition(position).toString()
						.split(";")[2];
				Uri uri = Uri.parse("bazaar://details?id=" + packageName);
				// The last entry already holds a full URI, so it replaces the details link instead
				// of being appended to it.
				if (packageName.startsWith("bazaar://"))
					uri = Uri.parse(packageName);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				// If nothing handles the URI, startActivity throws ActivityNotFoundException, and
				// it is not caught here.
				startActivity(intent);
			}
		});

	}

	class MyAdapter extends ArrayAdapter<String> {
		String items[];

		public MyAdapter(Context context, int textViewResourceId,
				String[] objects) {
			super(context, textViewResourceId, objects);
			this.items = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Every call inflates a new row and ignores convertView, so rows are never recycled.
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View row = inflater.inflate(R.layout.aboutus_listitem, parent,
					false);

			TextView tvText = (TextView) row.findViewById(R.id.tvText);
			tvText.setText(items[position].split(";")[0]);

			ImageView img = (ImageView) row.findViewById(R.id.ivIcon);
			// getIdentifier returns 0 when no drawable has that name.
			img.setImageResource(getResources().getIdentifier(
					items[position].split(";")[1], "drawable",
					getPackageName()));
			return row;
		}

	}

}
