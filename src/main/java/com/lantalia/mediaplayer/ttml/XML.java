/*
 * Base of the TTML element classes. It reads the xml:id, xml:lang and xml:space attributes, in the
 * XML namespace, from the parser's current element.
 */
package com.lantalia.mediaplayer.ttml;

import org.xmlpull.v1.XmlPullParser;

/** Base of the TTML elements: the common xml:id, xml:lang and xml:space attributes. */
class XML {
	static final String XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";

	protected String id;
	protected String lang;
	protected String space;

	/**
	 * Reads from the parser's current event, so it has to be called while the parser is on the
	 * element's start tag; each call overwrites all three fields.
	 */
	public void parseXML(XmlPullParser xpp) {
		id = Util.getAttributeValue(xpp, "id", XML_NAMESPACE);
		lang = Util.getAttributeValue(xpp, "lang", XML_NAMESPACE);
		space = Util.getAttributeValue(xpp, "space", XML_NAMESPACE);
	}

	public String getId() {
		return id;
	}

	public String getLang() {
		return lang;
	}

	public String getSpace() {
		return space;
	}
}
