/*
 * Parses an extension element by mapping its value attribute to an ExtensionValue, running the
 * shared XML parsing and then keeping any following text as PCDATA content. The private
 * constructor means instances come only from the static parse factory.
 */
package com.lantalia.mediaplayer.ttml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/***
 * TTML element or attributes extension of extension 
 * Extension an element or any descendants
 *
 */
class Extension extends XML {
	enum ExtensionValue { OPTIONAL, REQUIRED, USE };
	
	protected ExtensionValue extensionValue;
	protected PCDATA content;

	private Extension() {
		
	}
	
	public void parseExtension(XmlPullParser xpp) throws XmlPullParserException, IOException {
		String val = Util.getAttributeValue(xpp, "value", null);
		
		// A missing attribute, or any string other than the three exact lowercase words, leaves
		// extensionValue null.
		if (val != null)
		{
			if (val.equals("optional"))
			{
				extensionValue = ExtensionValue.OPTIONAL;
			}
			else if (val.equals("required"))
			{
				extensionValue = ExtensionValue.REQUIRED;
			}
			else if (val.equals("use"))
			{
				extensionValue = ExtensionValue.USE;
			}
		}
		
		parseXML(xpp);
		
		// Moves the parser one event past where parseXML left it; content is set only when that
		// event is TEXT and otherwise stays null.
		int nextType = xpp.next();
		
		if (nextType == XmlPullParser.TEXT)
		{
			content = new PCDATA(xpp.getText());
		}
	}
	
	public static Extension parse(XmlPullParser xpp) throws XmlPullParserException, IOException {
		Extension ext = new Extension();
		ext.parseExtension(xpp);
		
		return ext;
	}
	
	public ExtensionValue getExtensionValue() {
		return extensionValue;
	}
	
	public PCDATA getContent() {
		return content;
	}
}
