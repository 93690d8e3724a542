/*
 * Presents the attributes of an XmlPullParser through the SAX Attributes interface. Lookups by
 * index go straight to the parser, so they reflect whichever tag the parser is currently on.
 * Lookups by URI and local name, or by qualified name, always return -1 or null, and every getType
 * variant returns null. The parser field is not set by any constructor, so it must be assigned
 * before any index-based method is called.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xmlpull.v1.XmlPullParser;

public final class XmlPullAttributes implements Attributes {
    /**
     * Must be set before use. Every index-based method reads through it.
     */
    public XmlPullParser parser;

    @Override // org.xml.sax.Attributes
    public final int getIndex(String uri, String localName) {
        return -1;
    }

    @Override // org.xml.sax.Attributes
    public final int getLength() {
        return this.parser.getAttributeCount();
    }

    @Override // org.xml.sax.Attributes
    public final String getLocalName(int index) {
        return this.parser.getAttributeName(index);
    }

    @Override // org.xml.sax.Attributes
    public final String getQName(int index) {
        XmlPullParser xmlPullParser = this.parser;
        String attributeName = xmlPullParser.getAttributeName(index);
        // An attribute without a prefix returns its bare name. One with a prefix returns
        // prefix:name, for example xml:lang.
        if (xmlPullParser.getAttributePrefix(index) == null) {
            return attributeName;
        }
        return xmlPullParser.getAttributePrefix(index) + ":" + attributeName;
    }

    @Override // org.xml.sax.Attributes
    public final String getType(int index) {
        // Type information is not available and is always null.
        return null;
    }

    @Override // org.xml.sax.Attributes
    public final String getURI(int index) {
        return this.parser.getAttributeNamespace(index);
    }

    @Override // org.xml.sax.Attributes
    public final String getValue(int index) {
        return this.parser.getAttributeValue(index);
    }

    @Override // org.xml.sax.Attributes
    public final String getType(String uri, String localName) {
        return null;
    }

    @Override // org.xml.sax.Attributes
    public final String getValue(String uri, String localName) {
        // Name-based value lookup is not supported and always returns null, even for an attribute
        // that exists.
        return null;
    }

    @Override // org.xml.sax.Attributes
    public final String getType(String qName) {
        return null;
    }

    @Override // org.xml.sax.Attributes
    public final int getIndex(String qName) {
        // Lookup by qualified name always reports the attribute as absent.
        return -1;
    }

    @Override // org.xml.sax.Attributes
    public final String getValue(String qName) {
        return null;
    }
}
