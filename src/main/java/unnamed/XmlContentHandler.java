/*
 * Receives SAX events and forwards them to an XmlDocumentParser: document start, element start and
 * end with their namespace, local and qualified names, and character data as a String. Document
 * end is ignored, and a processing instruction has its data scanned with parseAttributes.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.ext.DefaultHandler2;

public final class XmlContentHandler extends DefaultHandler2 {
    public final XmlDocumentParser builder;

    public XmlContentHandler(XmlDocumentParser parser) {
        this.builder = parser;
    }

    @Override
    public final void characters(char[] chars, int start, int length) throws XmlParseException {
        // SAX may split one text run over several calls, and each slice is sent on as its own
        // String.
        this.builder.onText(new String(chars, start, length));
    }

    @Override
    public final void endDocument() {
    }

    @Override
    public final void endElement(String str, String str2, String str3) {
        this.builder.onEndElement(str, str2, str3);
    }

    @Override
    public final void processingInstruction(String str, String str2) {
        XmlDocumentParser.parseAttributes(new TextScanner(str2));
        if (str.equals("xml-stylesheet")) {
        }
    }

    @Override
    public final void startDocument() {
        this.builder.onStartDocument();
    }

    @Override
    public final void startElement(String str, String str2, String str3, Attributes attributes) throws XmlParseException {
        this.builder.onStartElement(str, str2, str3, attributes);
    }
}
