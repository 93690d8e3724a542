/*
 * Immutable media item: an id, a main URI, string attributes, further URIs and three optional
 * extra strings. The Builder gathers the fields and build() wraps the collections in read-only
 * views; writeToParcel and the Parcel constructor move the same fields in one fixed order, so both
 * must change together.
 */
package com.ralromex.player.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Content implements Parcelable {

	public final String id;
	public final Uri uri;
	public final Map attributes;
	public final List uris;
	public final String extraOne;
	public final String extraTwo;
	public final String extraThree;

	public static final class Builder {
		private String id;
		private Uri uri;
		private Map attributes;
		private List uris;
		private String extraOne;
		private String extraTwo;
		private String extraThree;

		/**
		 * Both collections start empty, so build() with no setters gives empty collections, not
		 * null.
		 */
		public Builder(String id, String uri) {
			this.id = id;
			this.uri = Uri.parse(uri);
			this.uris = new ArrayList();
			this.attributes = new HashMap();
		}

		public Content build() {
			return new Content(this.id, this.uri, this.uris, this.attributes,
					this.extraOne, this.extraTwo, this.extraThree);
		}

		public Builder setAttributes(Map attributes) {
			// Copies the map, so later changes by the caller do not reach the builder.
			this.attributes = new HashMap(attributes);
			return this;
		}

		public Builder setExtras(String extraOne, String extraTwo,
				String extraThree) {
			this.extraOne = extraOne;
			this.extraTwo = extraTwo;
			this.extraThree = extraThree;
			return this;
		}
	}

	private Content(String id, Uri uri, List uris, Map attributes,
			String extraOne, String extraTwo, String extraThree) {
		this.id = id;
		this.uri = uri;
		// No copy is made: the read-only views share the builder's collections.
		this.attributes = Collections.unmodifiableMap(attributes);
		this.uris = Collections.unmodifiableList(uris);
		this.extraOne = extraOne;
		this.extraTwo = extraTwo;
		this.extraThree = extraThree;
	}

	private Content(Parcel p) {
		this.id = p.readString();
		this.uri = Uri.parse(p.readString());
		// Reads in writeToParcel's order: id, URI text, attribute count and pairs, URI count and
		// texts, three extras; two attributes come as count 2 then four strings.
		int num = p.readInt();

		Map at = new HashMap(num);
		for (int i = 0; i < num; i++)
			at.put(p.readString(), p.readString());
		this.attributes = Collections.unmodifiableMap(at);

		int numterm = p.readInt();
		List qt = new ArrayList(numterm);
		for (int i = 0; i < numterm; i++) {
			qt.add(Uri.parse(p.readString()));
		}

		this.uris = Collections.unmodifiableList(qt);
		this.extraOne = p.readString();
		this.extraTwo = p.readString();
		this.extraThree = p.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {
		p.writeString(this.id);
		p.writeString(this.uri.toString());
		// Each entry goes as key then value; a non-String key or value throws ClassCastException.
		p.writeInt(this.attributes.size());
		for (Iterator it = this.attributes.entrySet().iterator(); it.hasNext();) {
			Map.Entry pairs = (Map.Entry) it.next();
			p.writeString((String) pairs.getKey());
			p.writeString((String) pairs.getValue());
		}

		p.writeInt(this.uris.size());
		for (Iterator it = this.uris.iterator(); it.hasNext();) {
			p.writeString(((Uri) it.next()).toString());
		}

		// Null extras survive, since writeString and readString carry null.
		p.writeString(this.extraOne);
		p.writeString(this.extraTwo);
		p.writeString(this.extraThree);
	}

	public static final Parcelable.Creator<Content> CREATOR = new Parcelable.Creator<Content>() {

		public Content createFromParcel(Parcel source) {
			return new Content(source);
		}

		public Content[] newArray(int size) {
			return new Content[size];
		}

	};
}
