// Stand-in for simple-rss2-android's SimpleRss2Parser, which no registry here serves: fetches an
// RSS 2.0 feed off the main thread and hands its items, or the failure, to the callback on the
// main thread.
package at.theengine.android.simple_rss2_android;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SimpleRss2Parser {
	private final String url;
	private final SimpleRss2ParserCallback callback;

	public SimpleRss2Parser(String url, SimpleRss2ParserCallback callback) {
		this.url = url;
		this.callback = callback;
	}

	public void parseAsync() {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				try {
					List<RSSItem> items = parse();
					main.post(() -> callback.onFeedParsed(items));
				} catch (Exception e) {
					main.post(() -> callback.onError(e));
				}
			}
		}.start();
	}

	private List<RSSItem> parse() throws Exception {
		List<RSSItem> items = new ArrayList<>();
		try (InputStream in = new URL(url).openStream()) {
			NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getElementsByTagName("item");
			for (int i = 0; i < nodes.getLength(); i++) {
				Element item = (Element) nodes.item(i);
				items.add(new RSSItem(text(item, "title"), text(item, "description"), text(item, "link")));
			}
		}
		return items;
	}

	private static String text(Element item, String tag) {
		NodeList nodes = item.getElementsByTagName(tag);
		return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
	}
}
