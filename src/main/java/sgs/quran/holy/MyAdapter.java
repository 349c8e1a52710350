/*
 * Builds each list row from a string array, pairing the row's index with the string at that index.
 */
package sgs.quran.holy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * A row of the surah list: the surah number, which is the row's position, and its name.
 */
public class MyAdapter extends ArrayAdapter<String> {
	String[] items;

	public MyAdapter(Context context, String[] listItems) {
		// The base class gets the same array, so getCount matches the positions getView indexes
		// into.
		super(context, R.layout.my_list_item, listItems);
		this.items = listItems;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		View row = inflater.inflate(R.layout.my_list_item, parent, false);
		TextView tvNo = (TextView) row.findViewById(R.id.tvNo);
		// Shows the position itself, not position plus one. Entry 0 shows 0, and entry 112 shows
		// 112 beside الإخلاص.
		tvNo.setText(String.valueOf(position));
		TextView tvLb = (TextView) row.findViewById(R.id.tvLb);
		tvLb.setText(items[position]);
		return row;
	}
}
