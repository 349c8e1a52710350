/*
 * Holds one notification as plain fields with getters and setters, and flattens it into a Parcel
 * and back so it can travel in an Intent or Bundle. writeToParcel and the private Parcel
 * constructor must handle the same fields in the same order, since a Parcel stores values without
 * names.
 */
package ir.dorvonex.notification;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One notification from the server. It travels in a Bundle, so it is Parcelable. A string field
 * the server leaves out reads as an empty string.
 */
public class Notification implements Parcelable {
	private int id;
	private String title = "";
	private String context = "";
	private int type;
	private String extraText = "";
	private String link = "";

	public Notification() {
	}

	/**
	 * Reads by position in writeToParcel's order: int, two strings, int, two strings. The
	 * empty-string defaults are overwritten here, so a null set through a setter comes back null.
	 */
	private Notification(Parcel in) {
		id = in.readInt();
		title = in.readString();
		context = in.readString();
		type = in.readInt();
		extraText = in.readString();
		link = in.readString();
	}

	/**
	 * Android finds this static CREATOR field by reflection when rebuilding the object from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<Notification> CREATOR = new Parcelable.Creator<Notification>() {
		@Override
		public Notification createFromParcel(Parcel in) {
			return new Notification(in);
		}

		@Override
		public Notification[] newArray(int size) {
			return new Notification[size];
		}
	};

	@Override
	public int describeContents() {
		// 0 means the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(title);
		out.writeString(context);
		out.writeInt(type);
		out.writeString(extraText);
		out.writeString(link);
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getExtraText() {
		return extraText;
	}

	public void setExtraText(String extraText) {
		this.extraText = extraText;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
