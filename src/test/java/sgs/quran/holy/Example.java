/*
 * Runs the app under Robolectric and prints, rather than asserts, what each step leaves on screen.
 * start places both widgets and clicks each of four views on each widget in turn, printing both
 * widgets' verse and info text after every click. It then sets a device id, sends a connectivity
 * change and lists the notifications posted. library calls the rate starter twice and lists the
 * about screen's rows with their icon names.
 */
package sgs.quran.holy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ir.dorvonex.chakvakenglib.AboutActivity;
import ir.dorvonex.chakvakenglib.GeneralLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Starts the app in Robolectric, its host here, and prints what a user sees. Not run by the plain
 * test command: mvn -q test -Dtest=Example#start (the home screen's and the system's part) or
 * -Dtest=Example#library (a caller of ir.dorvonex.chakvakenglib).
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	Application app = RuntimeEnvironment.getApplication();
	/**
	 * Robolectric's widget host, used both to place widgets and to read back their current views.
	 */
	ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));

	/**
	 * Prints one line per widget id. The first id is labelled Main and every later one Main2, so
	 * widgets must list Main first.
	 */
	void show(String step, int[] widgets) {
		System.out.println(step);
		for (int i = 0; i < widgets.length; i++) {
			View widget = home.getViewFor(widgets[i]);
			System.out.println("  " + (i == 0 ? "Main:  " : "Main2: ") + ((TextView) widget.findViewById(R.id.txtVersel)).getText()
					+ " | " + ((TextView) widget.findViewById(R.id.txtAyehInfo)).getText());
		}
	}

	@Test
	public void start() throws Exception {
		int[] widgets = { home.createWidget(Main.class, R.layout.main), home.createWidget(Main2.class, R.layout.main) };
		show("placed Main and Main2", widgets);
		// names[v] labels views[v], so the two arrays must keep the same length and order.
		String[] names = { "Next", "Prev", "the language button", "the verse" };
		int[] views = { R.id.btnNext, R.id.btnPrev, R.id.btnChangeLanguage, R.id.txtVersel };
		for (int w = 0; w < widgets.length; w++)
			for (int v = 0; v < views.length; v++) {
				home.getViewFor(widgets[w]).findViewById(views[v]).performClick();
				// Work started by the click is queued on the main looper, so the looper is drained
				// before the views are read.
				shadowOf(Looper.getMainLooper()).idle();
				show("tapped " + names[v] + " on " + (w == 0 ? "Main" : "Main2"), widgets);
			}

		// The system's part: a device id, then a connectivity change with the stand-in server up.
		Host.server();
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "example-device-1");
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Waits for at least one notification for at most ten seconds. If none arrives, the loop
		// below prints nothing.
		Host.await(() -> shadowOf(manager).size() > 0);
		System.out.println("connectivity change; notifications posted:");
		for (Notification n : shadowOf(manager).getAllNotifications())
			System.out.println("  " + n.extras.getString(Notification.EXTRA_TITLE) + ": " + n.extras.getString(Notification.EXTRA_TEXT));
	}

	@Test
	public void library() {
		Activity caller = Robolectric.setupActivity(Activity.class);
		// Two calls show the once-only rule: the second prints null because nothing was started.
		for (int call = 1; call <= 2; call++) {
			GeneralLib.startRateActivity(caller);
			System.out.println("startRateActivity call " + call + " opened: " + shadowOf(app).getNextStartedActivity());
		}
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
				new Intent().putExtra("extraText", "نسخه ۱.۰")).setup().get();
		System.out.println("AboutActivity extra text: " + ((TextView) about.findViewById(ir.dorvonex.chakvakenglib.R.id.tvExtraText)).getText());
		ListView apps = (ListView) about.findViewById(ir.dorvonex.chakvakenglib.R.id.lvAboutUs);
		for (int i = 0; i < apps.getAdapter().getCount(); i++) {
			View row = apps.getAdapter().getView(i, null, apps);
			ImageView icon = (ImageView) row.findViewById(ir.dorvonex.chakvakenglib.R.id.ivIcon);
			// Turns the drawable's source resource id back into its entry name, such as ic_app_5,
			// for printing.
			System.out.println("  " + ((TextView) row.findViewById(ir.dorvonex.chakvakenglib.R.id.tvText)).getText() + " [icon "
					+ app.getResources().getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId()) + "]");
		}
	}
}
