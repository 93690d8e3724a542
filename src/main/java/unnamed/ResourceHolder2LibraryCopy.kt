// Library copy (served: androidx.media3:media3-exoplayer-smoothstreaming, com.github.bumptech.glide:glide,
// androidx.sqlite:sqlite-framework, androidx.transition:transition): members R8 merged into ResourceHolder2; kept out of the build.
// constructor() and parse: media3's SsManifestParser (the Smooth Streaming manifest parser);
// createLoader: Glide's UriLoader factory for local content URIs; open: sqlite-framework's SupportSQLiteDriver
// (a connection on the open helper's writable database); constructor(ViewGroup): transition's ViewGroupOverlayApi18.
// (ResourceHolder2 listed DocumentParser, LoaderFactory, HandleFactory and OverlayTarget among its supertypes for
// these; those supertypes moved out with them)
package unnamed

import android.content.ContentResolver
import android.net.Uri
import android.view.ViewGroup
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

class ResourceHolder2LibraryCopy {
    @JvmField
    var delegate: Any? = null

    constructor() {
        try {
            delegate = XmlPullParserFactory.newInstance()
        } catch (e: XmlPullParserException) {
            Failures.fail("Couldn't create XmlPullParserFactory instance", e)
        }
    }

    override fun createLoader(uri: Uri): LoadTask {
        return UriLoader(1, uri, delegate as ContentResolver)
    }

    @Throws(IOException::class)
    override fun parse(uri: Uri, stream: SourceStream): Any {
        try {
            val parser = (delegate as XmlPullParserFactory).newPullParser()
            // A null encoding leaves the parser to detect the encoding from the stream.
            parser.setInput(stream, null)
            return DocumentReader(uri.toString()).read(parser) as ParsedDocument
        } catch (e: XmlPullParserException) {
            // An I/O error wrapped by the parser is rethrown as IOException, so callers can tell
            // it apart from malformed input.
            if (e.detail is IOException) {
                throw e.detail as IOException
            }
            throw ParseFailure.malformed(null, e)
        }
    }

    override fun open(name: String): Handle {
        return DatabaseHandle((delegate as DatabaseHost).obtain())
    }

    constructor(group: ViewGroup) {
        // Keeps the group's overlay, not the group itself.
        delegate = group.overlay
    }
}
