/*
 * Static helpers that read attributes from the element an XmlPullParser is on: one returns a
 * single value matched by name and optional namespace, the other collects one TTML namespace's
 * attributes into an AttributeTable.
 */
package com.lantalia.mediaplayer.ttml;

import org.xmlpull.v1.XmlPullParser;

class Util {

	static String getAttributeValue(XmlPullParser xpp, String attributeName) {
		return getAttributeValue(xpp, attributeName, null);
	}

	/**
	 * Returns the first attribute whose name matches, comparing namespaces only when both are
	 * non-null; with a null name, the first attribute in the namespace wins, and with both null
	 * the result is null.
	 */
	static String getAttributeValue(XmlPullParser xpp, String attributeName,
			String attributeNameSpace) {

		String ret = null;
		int len = xpp.getAttributeCount();
		for (int i = 0; i < len; i++) {
			String attrName = xpp.getAttributeName(i);
			String nameSpace = xpp.getAttributeNamespace(i);

			if (attributeName == null) {
				if (attributeNameSpace == null) {
					break;
				} else {

					if (nameSpace != null
							&& nameSpace.equals(attributeNameSpace)) {
						ret = xpp.getAttributeValue(i);
						break;
					}

				}
			} else {
				if (attrName != null && attrName.equals(attributeName)) {
					if (attributeNameSpace == null || nameSpace == null) {
						ret = xpp.getAttributeValue(i);
						break;
					} else {
						if (nameSpace.equals(attributeNameSpace)) {
							ret = xpp.getAttributeValue(i);
							break;
						}
					}
				}
			}
		}

		return ret;
	}

	static AttributeTable getAttributeValues(XmlPullParser xpp,
			String attributeNameSpace) {

		AttributeTable columnData = null;

		if (attributeNameSpace == null) {
			return columnData;
		}

		// Only the core, metadata and styling namespaces get a table; other namespaces return
		// null.
		if (attributeNameSpace.equals("http://www.w3.org/ns/ttml")) { // ttml
			columnData = new TTAttribute();
		}

		if (attributeNameSpace.equals("http://www.w3.org/ns/ttml#metadata")) { // metadata
			columnData = new TTMAttribute();
		} else if (attributeNameSpace.equals("http://www.w3.org/ns/ttml#styling")) { // styling
			columnData = new TTSAttribute();
		}

		if (columnData == null)
			return columnData;

		int len = xpp.getAttributeCount();

		for (int i = 0; i < len; i++) {

			String attrName = xpp.getAttributeName(i);
			String nameSpace = xpp.getAttributeNamespace(i);

			// Attributes from other namespaces on this element are skipped.
			if (nameSpace.equals(attributeNameSpace)) {
				columnData.add(attrName, xpp.getAttributeValue(i));
			}
		}

		// No matching attributes gives null, not an empty table.
		if (columnData.size() == 0) {
			columnData = null;
		}

		return columnData;
	}
}
