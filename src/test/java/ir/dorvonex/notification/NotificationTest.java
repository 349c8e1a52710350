/*
 * Exercises the notification code end to end against a StubServer, which it reaches through Host's
 * proxy setting. Before each test a fresh ANDROID_ID makes a device for which nothing is marked
 * seen, and device holds the id the code derives from it. Tests send connectivity and boot
 * broadcasts, open NotifyActivity and MainActivity with chosen extras, and read back posted
 * notifications, started intents, toasts and the server's seen set. Host.await runs the main
 * looper while background fetches finish.
 */
package ir.dorvonex.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.ListView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sgs.quran.holy.Host;
import stubserver.StubServer;

/** Notifications from the stand-in server (stubs/notifications.txt), each test as a new device. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
	Application app = RuntimeEnvironment.getApplication();
	NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	StubServer server;
	String device;

	@Before
	public void newDevice() throws Exception {
		server = Host.server();
		// nanoTime makes the id differ per test, so seen marks left on the shared server by
		// earlier tests don't hide notifications.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device" + System.nanoTime());
		device = General.GetHardwareID(app);
	}

	/** The intent that each posted notification opens, by its title and text. */
	Map<String, Intent> posted() {
		// Keyed by "title: text", so tests can pick a notification without knowing the order it
		// was posted in. Two notifications with the same title and text would collide.
		Map<String, Intent> opens = new HashMap<>();
		for (android.app.Notification n : shadowOf(manager).getAllNotifications())
			opens.put(n.extras.getString(android.app.Notification.EXTRA_TITLE) + ": "
					+ n.extras.getString(android.app.Notification.EXTRA_TEXT), shadowOf(n.contentIntent).getSavedIntent());
		return opens;
	}

	@Test
	public void aConnectivityChangeWithANetworkPostsEachNotificationOpeningWhatItsTypeCallsFor() throws Exception {
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// await gives up silently after ten seconds, so on a timeout it is the size assertion
		// below that fails.
		Host.await(() -> shadowOf(manager).size() == 3);
		Map<String, Intent> opens = posted();
		assertEquals(3, opens.size());
		Intent html = opens.get("پیام تازه: متن پیام را بخوانید");
		assertEquals(NotifyActivity.class.getName(), html.getComponent().getClassName());
		assertEquals("1", html.getStringExtra("notificationId"));
		assertEquals("<h1>سلام</h1><p>نسخه تازه آماده است.</p>", html.getStringExtra("text"));
		Intent store = opens.get("برنامه دیگر ما: اینترنت+ را ببینید");
		assertEquals("ir.dorvonex.internet", store.getStringExtra("link"));
		// A store link is a bare package name with bazaar=true. A web link is a full address with
		// bazaar false.
		assertTrue(store.getBooleanExtra("bazaar", false));
		Intent link = opens.get("سایت ما: سایت ما را ببینید");
		assertEquals("http://www.example.com/", link.getStringExtra("link"));
		assertFalse(link.getBooleanExtra("bazaar", false));
	}

	@Test
	public void onBootOrWithoutANetworkNothingIsAsked() {
		// Without a device id, asking the server would throw in onReceive, and idle() rethrows it.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		// With no active network the connectivity broadcast finds nothing connected.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, shadowOf(manager).size());
	}

	@Test
	public void notifyScreenShowsTheHtmlAndReportsItSeen() throws Exception {
		NotifyActivity screen = Robolectric.buildActivity(NotifyActivity.class,
				new Intent().putExtra("notificationId", "1").putExtra("text", "<p>سلام</p>")).setup().get();
		assertEquals("<p>سلام</p>", shadowOf((WebView) screen.findViewById(R.id.webView1)).getLastLoadData().data);
		// Seen is reported off the main thread. Its entry is the device id, a space, then the
		// notificationId extra.
		Host.await(() -> server.seen.contains(device + " 1"));
		assertTrue(server.seen.contains(device + " 1"));
	}

	@Test
	public void notifyScreenOpensTheStorePageOrTheLinkAndCloses() {
		for (boolean bazaar : new boolean[] { true, false }) {
			String link = bazaar ? "ir.dorvonex.internet" : "http://www.example.com/";
			NotifyActivity screen = Robolectric.buildActivity(NotifyActivity.class,
					new Intent().putExtra("link", link).putExtra("bazaar", bazaar)).setup().get();
			Intent open = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, open.getAction());
			assertEquals(bazaar ? "bazaar://details?id=" + link : link, open.getDataString());
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void mainScreenListsAndPostsTheNotifications() throws Exception {
		MainActivity screen = Robolectric.setupActivity(MainActivity.class);
		ListView list = (ListView) screen.findViewById(R.id.listView1);
		Host.await(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		assertTrue(list.getAdapter().getItem(2).toString().startsWith("سایت ما\nسایت ما را ببینید\n"));
		// Here the posted web notification carries its link as the intent's data, unlike the extra
		// set on the broadcast path.
		assertEquals("http://www.example.com/", posted().get("سایت ما: سایت ما را ببینید").getDataString());
	}

	@Test
	public void mainScreenSaysWhenThereAreNoneOrTheServerIsDown() throws Exception {
		// Marking all three ids seen for this device leaves the server nothing to send, which the
		// screen reports as an undefined list.
		for (String id : new String[] { "1", "2", "3" })
			server.seen.add(device + " " + id);
		Robolectric.setupActivity(MainActivity.class);
		Host.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("لیست تعریف نشده است", ShadowToast.getTextOfLatestToast());
		// Cleared so the next await waits for a new toast instead of matching the old one.
		ShadowToast.reset();
		Host.serverDown();
		Robolectric.setupActivity(MainActivity.class);
		Host.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("خطا در برقراری ارتباط", ShadowToast.getTextOfLatestToast());
	}
}
