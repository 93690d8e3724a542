package unnamed;

import org.xml.sax.SAXException;

/**
 * An exception class for XML parsing errors.
 */
public final class XmlParseException extends SAXException {

    /**
     * As a SAXException, it is caught wherever other SAX errors are.
     */
    public XmlParseException(String message) {
        super(message);
    }

    public XmlParseException(String message, Exception cause) {
        super(message, cause);
    }

}
