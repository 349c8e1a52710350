// Stand-in for simple-rss2-android's RSSItem, which no registry here serves: one <item> of a feed.
package at.theengine.android.simple_rss2_android;

public class RSSItem {
	private final String title;
	private final String description;
	private final String link;

	public RSSItem(String title, String description, String link) {
		this.title = title;
		this.description = description;
		this.link = link;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getLink() {
		return link;
	}
}
