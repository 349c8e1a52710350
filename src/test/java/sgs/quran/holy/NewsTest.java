/*
 * Checks NewsActivity against the feed that the StubServer serves through Host's proxy, and
 * against a failed fetch.
 */
package sgs.quran.holy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The news screen against the stand-in news site (stubs/feed.xml). */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
	@Test
	public void listsTheFeedsItemsAndATapOpensTheItemsLink() throws Exception {
		Host.server();
		NewsActivity news = Robolectric.setupActivity(NewsActivity.class);
		ListView list = (ListView) news.findViewById(R.id.listView1);
		// Waits for the adapter, which appears after the background fetch posts its result.
		Host.await(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		// Row 1 is the feed's second item. Its title and description come from that item's title
		// and description tags.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("جلسه قرائت قرآن", ((TextView) row.findViewById(R.id.tvTitle)).getText());
		assertEquals("جلسه هفتگی قرائت قرآن پنجشنبه برگزار می شود.",
				((TextView) row.findViewById(R.id.tvDesc)).getText());
		// A successful load hides the progress bar.
		assertEquals(View.GONE, news.findViewById(R.id.progressBar1).getVisibility());
		shadowOf(list).performItemClick(1);
		Intent open = shadowOf(news).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		// A tap opens the item's link tag as an ACTION_VIEW address.
		assertEquals("http://news.example/fa/news/2", open.getDataString());
	}

	@Test
	public void aFailedFetchSaysSoAndKeepsTheProgressBar() throws Exception {
		// Nothing listens on the proxy port, so the parser's onError path runs.
		Host.serverDown();
		NewsActivity news = Robolectric.setupActivity(NewsActivity.class);
		Host.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("خطا در برقراری ارتباط\nلطفا اتصال اینترنت خود را چک نمایید", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, news.findViewById(R.id.progressBar1).getVisibility());
	}
}
