/*
 * Describes the upload of one local file to a channel as a multipart request sent to a fixed
 * storage endpoint. The constructor rejects null uploadUrl, file and channelUrl up front.
 * buildMultipartBody assembles the parts in a fixed order: a channel_url text field, then the file
 * itself with a guessed media type, then one text part per thumbnail size. Headers and bodies are
 * kept in two parallel lists whose positions match.
 */
package unnamed;

import com.sendbird.android.message.ThumbnailSize;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Pair;

public final class FileUploadBody implements ReportRequestBase {
    public final String uploadUrl;
    public final File file;
    public final String contentType;
    public final String fileNameOverride;
    public final List thumbnailSizes;
    public final String channelUrl;
    public final String url;
    public final SyncMode dataType;

    public FileUploadBody(String uploadUrl, File file, String contentType, String fileNameOverride, List thumbnailSizes, String channelUrl) {
        uploadUrl.getClass();
        file.getClass();
        channelUrl.getClass();
        this.uploadUrl = uploadUrl;
        this.file = file;
        this.contentType = contentType;
        this.fileNameOverride = fileNameOverride;
        this.thumbnailSizes = thumbnailSizes;
        this.channelUrl = channelUrl;
        // The request URL comes from the storage endpoint, while uploadUrl is handed to the
        // multipart body instead.
        this.url = ChannelEndpoint.STORAGE_FILE.publicUrl();
        this.dataType = SyncMode.LONG;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final boolean isOneShot() {
        return false;
    }

    @Override
    public final SyncMode getType() {
        return this.dataType;
    }

    @Override
    public final ReportBody buildMultipartBody() {
        try {
            Map map = new LinkedHashMap<>();
            map.put("channel_url", this.channelUrl);
            Iterable sizes = this.thumbnailSizes;
            ArrayList thumbnailDimensions;
            // A null thumbnailSizes yields null here and no thumbnail parts. An empty list yields
            // an empty list and likewise no parts.
            if (sizes != null) {
                thumbnailDimensions = new ArrayList<>(CollectionSizes.sizeOrDefault(sizes, 10));
                for (ThumbnailSize thumbnailSize : (Iterable<ThumbnailSize>) sizes) {
                    Integer maxWidth = thumbnailSize.getMaxWidth();
                    Integer maxHeight = thumbnailSize.getMaxHeight();
                    thumbnailDimensions.add(new Pair(maxWidth, maxHeight));
                }
            } else {
                thumbnailDimensions = null;
            }
            File file = this.file;
            file.getClass();
            ArrayList headersList = new ArrayList<>();
            ArrayList bodies = new ArrayList<>();
            String mimeType;
            try {
                // The media type is guessed by opening a connection to the file's URI. The stream
                // is closed right away, because only the type is read.
                URLConnection connection = file.toURI().toURL().openConnection();
                mimeType = connection.getContentType();
                connection.getInputStream().close();
                mimeType.getClass();
            } catch (IOException e) {
                // An I/O failure is rethrown as ApiException2 with code 800220, while a
                // StringIndexOutOfBoundsException falls back to application/octet-stream.
                throw new ApiException2(800220, e);
            } catch (StringIndexOutOfBoundsException e) {
                mimeType = "application/octet-stream";
            }
            Pattern pattern = MediaType.TYPE_PATTERN;
            MediaType textPlain = null;
            // A type string the parser rejects leaves the media type null instead of failing the
            // whole upload.
            try {
                textPlain = MediaTypeParser.parse("text/plain");
            } catch (IllegalArgumentException e) {
                // an unparseable type stays null
            }
            Pattern pattern2 = MediaType.TYPE_PATTERN;
            MediaType fileMediaType = null;
            try {
                fileMediaType = MediaTypeParser.parse(mimeType);
            } catch (IllegalArgumentException e) {
                // an unparseable type stays null
            }
            // LinkedHashMap keeps insertion order, so the form fields come out in the order they
            // were added; here that is only channel_url.
            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                String[] header = new String[2];
                header[0] = "Content-Disposition";
                Map.Entry entry = (Map.Entry) iterator.next();
                header[1] = StringBuilderUtils.appendWithSuffix(new StringBuilder("form-data; name=\""), (String) entry.getKey(), '"');
                headersList.add(ComposeLayoutHelper.buildHeaders(header));
                bodies.add(RequestBodies.create((String) entry.getValue(), textPlain));
            }
            String fileMessage = "File: " + file;
            int index = 0;
            AppLogger.debug(fileMessage);
            AppLogger.debug("Mime: ".concat(mimeType));
            // The file name is URL-encoded before it goes inside the quoted filename, and the part
            // is marked with binary transfer encoding.
            headersList.add(ComposeLayoutHelper.buildHeaders("Content-Disposition", "form-data; name=\"file\"; filename=\"" + GeneralUtilsKt.urlEncode(file.getName()) + "\"",
                    "Content-Transfer-Encoding", "binary"));
            bodies.add(new ContentBody(fileMediaType, file, 0));
            if (thumbnailDimensions != null) {
                // Thumbnail parts are numbered from 1: the sizes (200,200) and (400,300) give
                // thumbnail1 "200,200" and thumbnail2 "400,300".
                for (Object item : thumbnailDimensions) {
                    int next = index + 1;
                    // A negative index means the counter wrapped past Integer.MAX_VALUE, and that
                    // is reported as an index overflow.
                    if (index < 0) {
                        CollectionIndexUtils.throwIndexOverflow();
                        throw null;
                    }
                    Pair pair = (Pair) item;
                    headersList.add(ComposeLayoutHelper.buildHeaders("Content-Disposition", "form-data; name=\"thumbnail" + next + "\""));
                    bodies.add(RequestBodies.create(((Number) pair.getFirst()).intValue() + "," + ((Number) pair.getSecond()).intValue(), textPlain));
                    index = next;
                }
            }
            return new MultipartReportBody(headersList, bodies, this.uploadUrl);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
