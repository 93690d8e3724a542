/*
 * Parses a license server's XML error reply into an error ID, numeric code and message, and
 * renders them for logging. parse walks the pull-parser events once, remembers the most recently
 * opened element and routes its text into a fresh instance; it returns that instance only when an
 * Exception and a later ErrorCode were both seen, otherwise null.
 */
package com.lantalia.mediaplayer;

import com.lantalia.playready.Guid;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * service exception detail returned by the license server
 */
class LicenseServerError {
	
	/**
	 * e.g. <ErrorId>{e542cade-7704-459d-97ea-88f4b1db8d23}</ErrorId>
	 */
	private Guid mID;
	
	/**
	 * <ErrorCode>1003</ErrorCode>
	 */
	private int mCode;

	/**
	 * <ErrorMsg>License is not found in the store.</ErrorMsg>
	 */
	private String mMessage;
	
	/**
	 * -1 and an empty message remain when the reply carries no usable ErrorCode or ErrorMsg text.
	 */
	public LicenseServerError() {
		mCode = -1;
		mMessage = "";
	}
	
	public static LicenseServerError parse(String data) {
		final LicenseServerError ret;
		try {
			InputStream is = new ByteArrayInputStream(data.getBytes());
			ret = new LicenseServerError();
			
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser xpp = factory.newPullParser();
			xpp.setInput(is, null);
			
			int eventType = xpp.getEventType();
			String currentElement = "";
			
			boolean foundExceptionElement = false;
			boolean foundErrorCodeElement = false;
			
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						break;
	
					case XmlPullParser.START_TAG:
						currentElement = xpp.getName();
						break;
	
					case XmlPullParser.END_TAG:
						// Text after a closing tag, such as whitespace between sibling elements,
						// is then ignored until the next opening tag.
						currentElement = null;
						break;
	
					case XmlPullParser.TEXT:
						if (currentElement == null) {
							break;
						}
					
						// Exception is recognized only through a text event while it is the latest
						// opened element, for instance whitespace before its first child.
						if (currentElement.equals("Exception")) {
							foundExceptionElement = true;
						} else if (currentElement.equals("ErrorCode")) {
							if (foundExceptionElement) {
								foundErrorCodeElement = true;
							}
							
							try {
								// Non-numeric text such as "abc" leaves the code at -1, yet the
								// ErrorCode still counts as found when an Exception came first.
								ret.mCode = Integer.parseInt(xpp.getText());
							} catch (Exception e) {
								// just ignore the failure
							}
						} else if (currentElement.equals("ErrorMsg")) {
							ret.mMessage = xpp.getText();
						} else if (currentElement.equals("ErrorId")) {
							ret.mID = new Guid(xpp.getText());
						}
						
						break;
					default:
						break;
				}
	
				eventType = xpp.next();
			}

			if (!foundExceptionElement || !foundErrorCodeElement) {
				return null;
			}
		} catch (IOException e) {
			return null;
		} catch (XmlPullParserException e) {
			return null;
		}
		
		return ret;
	}
	
	@Override
	public String toString() {
		return "LicenseServerError: code=" + mCode + ", ID=" + mID + ", ErrorMsg=[" + mMessage + "]";
	}
}
