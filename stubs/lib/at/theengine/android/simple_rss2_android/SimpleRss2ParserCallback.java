// Stand-in for simple-rss2-android's callback, which no registry here serves.
package at.theengine.android.simple_rss2_android;

import java.util.List;

public interface SimpleRss2ParserCallback {
	void onFeedParsed(List<RSSItem> items);

	void onError(Exception ex);
}
