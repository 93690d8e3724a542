/*
 * Checks that Style.parse reads a TTML style element from a namespace-aware pull parser. It reads
 * the element's xml:id, the style it refers to, and its tts styling attributes keyed by local
 * name.
 */
package com.lantalia.mediaplayer.ttml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

@RunWith(RobolectricTestRunner.class)
public class TtmlStyleTest {
  private static final String DOC = "<tt xmlns=\"http://www.w3.org/ns/ttml\""
      + " xmlns:tts=\"http://www.w3.org/ns/ttml#styling\"><head><styling>"
      + "<style xml:id=\"s1\" style=\"base\" tts:color=\"white\" tts:fontSize=\"120%\"/>"
      + "</styling></head><body><div><p begin=\"00:00:01.000\" end=\"00:00:02.000\" style=\"s1\">Hi</p>"
      + "</div></body></tt>";

  @Test
  public void styleElement_parsesIdReferenceAndStylingAttributes() throws Exception {
    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
    // Namespace awareness is off by default in XmlPullParserFactory. Turning it on makes the
    // xml:id and tts: prefixed attributes resolve to their namespaces.
    factory.setNamespaceAware(true);
    XmlPullParser xpp = factory.newPullParser();
    xpp.setInput(new StringReader(DOC));
    // Calls next() until the parser sits on the style start tag, so Style.parse begins at that
    // element.
    while (!(xpp.next() == XmlPullParser.START_TAG && xpp.getName().equals("style"))) { }

    Style style = Style.parse(xpp);

    assertEquals("s1", style.getId());
    assertEquals("base", style.getStyle());
    assertEquals("white", style.getTtsAttribute().getTTSAttribute().get("color"));
    assertEquals("120%", style.getTtsAttribute().getTTSAttribute().get("fontSize"));
    // No element in DOC has attributes in the metadata namespace, so this lookup is expected to
    // give null rather than an empty result.
    assertNull(Util.getAttributeValues(xpp, "http://www.w3.org/ns/ttml#metadata"));
  }
}
