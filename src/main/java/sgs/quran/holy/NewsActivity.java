/*
 * Fetches an RSS feed in the background and lists each item's title and description; tapping an
 * item opens its link in a browser. The parser callback flattens each item into one NUL-joined
 * string, the list view holds those strings, and both the adapter and the click handler split them
 * again by position. A progress bar shows until the feed is parsed.
 */
package sgs.quran.holy;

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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import at.theengine.android.simple_rss2_android.RSSItem;
import at.theengine.android.simple_rss2_android.SimpleRss2Parser;
import at.theengine.android.simple_rss2_android.SimpleRss2ParserCallback;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends Activity {

	/**
	 * Assigned in onCreate before readRSS runs, since the parser callback sets its adapter.
	 */
	ListView lv;
	ProgressBar progressBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);

		lv = (ListView) findViewById(R.id.listView1);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				// Each item is stored as title, description and link joined by NUL, a character
				// that no XML feed text can hold, so index 2 is always the link.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse(lv.getItemAtPosition(pos).toString().split("\0")[2]));
				startActivity(browserIntent);
			}
		});
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		readRSS();
	}

	private void readRSS() {
		// Filled only inside the callback; final so the anonymous callback can add to it.
		final ArrayList<String> newsList = new ArrayList<String>();
		SimpleRss2Parser parser = new SimpleRss2Parser(
				"http://www.shia-news.com/fa/rss/1",
				new SimpleRss2ParserCallback() {
					@Override
					public void onFeedParsed(List<RSSItem> items) {
						for (int i = 0; i < items.size(); i++) {
							newsList.add(items.get(i).getTitle() + "\0"
									+ items.get(i).getDescription() + "\0"
									+ items.get(i).getLink().toString());
						}
						// The adapter gets an array copy made once all items are added.
						MyAdapter adapter = new MyAdapter(NewsActivity.this,
								android.R.layout.simple_list_item_1, newsList
										.toArray(new String[0]));
						lv.setAdapter(adapter);
						// The bar is hidden only on success; on error it stays visible and only a
						// connection-error toast appears.
						progressBar.setVisibility(View.GONE);
					}

					@Override
					public void onError(Exception ex) {
						Toast.makeText(
								NewsActivity.this,
								"خطا در برقراری ارتباط\nلطفا اتصال اینترنت خود را چک نمایید",
								Toast.LENGTH_SHORT).show();
						ex.printStackTrace();
					}
				});

		parser.parseAsync();
	}

	private class MyAdapter extends ArrayAdapter<String> {
		/**
		 * The same array the adapter was built with, so a position indexes both.
		 */
		String[] items;

		public MyAdapter(Context context, int textViewResourceId,
				String[] listItems) {
			super(context, textViewResourceId, listItems);
			this.items = listItems;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a new row for each call and fills the title from part 0 and the description
			// from part 1 of the split item.
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View row = inflater.inflate(R.layout.news_list_item, parent, false);
			TextView tv = (TextView) row.findViewById(R.id.tvTitle);
			tv.setText(items[position].split("\0")[0]);
			TextView tvDescription = (TextView) row.findViewById(R.id.tvDesc);
			tvDescription.setText(items[position].split("\0")[1]);
			return row;
		}
	}

}
