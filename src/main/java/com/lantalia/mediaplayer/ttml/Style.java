/*
 * Reads the style attribute and the attributes in the TTML styling namespace of the parser's
 * current element, after the shared XML parsing. Instances come only from the static parse
 * factory.
 */
package com.lantalia.mediaplayer.ttml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

class Style extends XML {
	protected TTSAttribute ttsAttribute;
	protected String style;

	private Style() {
		
	}
	
	public void parseStyle(XmlPullParser xpp) {
		parseXML(xpp);
		
		style = Util.getAttributeValue(xpp, "style", null);
		// The result is cast, so any other return type from Util.getAttributeValues throws
		// ClassCastException here.
		ttsAttribute = (TTSAttribute)Util.getAttributeValues(xpp, "http://www.w3.org/ns/ttml#styling");
	}
	
	public static Style parse(XmlPullParser xpp) throws XmlPullParserException, IOException {
		Style style = new Style();
		style.parseStyle(xpp);
		
		return style;
	}
	
	public TTSAttribute getTtsAttribute() {
		return ttsAttribute;
	}
	
	public String getStyle() {
		return style;
	}
}
