/*
 * Lets the user edit the verse font size and the simple-Arabic choice, both read and written
 * through General. On save the size must parse as a whole number before anything is stored; then
 * both values are saved and a broadcast goes to the widget provider that opened the screen.
 */
package sgs.quran.holy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

public class SettingsActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		final EditText txtFontSize = (EditText) findViewById(R.id.txtFontSize);
		final CheckBox checkBoxSimple = (CheckBox) findViewById(R.id.checkBoxSimple);
		// Shows the stored values, so saving without edits writes them back unchanged.
		txtFontSize.setText(String
				.valueOf(General.GetFontSize(SettingsActivity.this)));
		checkBoxSimple.setChecked(General
				.GetIsSimpleArabic(SettingsActivity.this));
		Button btnSave = (Button) findViewById(R.id.btnSave);
		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The field must hold a whole number; otherwise nothing is saved and the screen stays.
				try {
					General.SaveFontSize(SettingsActivity.this,
							Integer.valueOf(txtFontSize.getText().toString()));
				} catch (NumberFormatException e) {
					Toast.makeText(SettingsActivity.this,
							"اندازه قلم را با یک عدد صحیح وارد کنید",
							Toast.LENGTH_LONG).show();
					return;
				}
				// Saved only after the size parses, so a bad size leaves both settings untouched.
				General.SaveIsSimpleArabic(SettingsActivity.this,
						checkBoxSimple.isChecked());
				Toast.makeText(SettingsActivity.this,
						"ذخیره تنظیمات با موفقیت انجام شد",
						Toast.LENGTH_LONG).show();
				// With no "main" extra the default true sends the broadcast to Main.
				Intent intent = new Intent(
						SettingsActivity.this,
						getIntent().getBooleanExtra("main", true) ? Main.class : Main2.class);
				intent.setAction(Main.ACTION_ChangeLang);
				sendBroadcast(intent);
				finish();
			}
		});
	}
}
