/*
 * Fetches bytes from local files or HTTP(S) URLs and wraps them in Response objects carrying data,
 * scheme, headers and status. getResource and getResource2 parse the URI and route by scheme to
 * getFileResource or doHttpTransaction, both of which drain their stream through
 * dumpStreamToByteArray; ConnectionSpec carries the timeout and HeaderItem the request headers of
 * a transaction. Peeker separately opens a GET to learn a URL's content type and read its first
 * bytes.
 */
package com.lantalia.mediaplayer;

import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.util.ByteArrayBuffer;

public class ResourceUtil {
  public static class ConnectionSpec {
    int mTimeOutMs;

    public ConnectionSpec() {
      // 5000 ms is applied to both the connect and the read timeout in doHttpTransaction.
      mTimeOutMs = 5000;
    }

    public void setConnectionTimeout(int timeoutMs) {
      mTimeOutMs = timeoutMs;
    }
  }

  public static byte[] getResource(String uri) throws IOException {
    Uri _uri = Uri.parse(uri);
    return getResource(_uri);
  }

  public static byte[] getResource(Uri uri) throws IOException {
    Response resp = getResource2(uri);
    return resp != null ? resp.getData() : null;
  }

  public static Response getResource2(String uri) throws IOException {
    Uri _uri = Uri.parse(uri);
    return getResource2(_uri);
  }

  public static Response getResource2(Uri uri) throws IOException {
    if (uri == null)
      throw new IllegalArgumentException();

    String scheme = uri.getScheme();
    Response resp = null;
    // A missing scheme reads the whole URI string as a local path, and "file" reads the URI path.
    // Schemes other than file, http and https throw IOException.
    if (scheme == null || scheme.equals("file")) {
      resp = getFileResource(scheme == null ? uri.toString() : uri.getPath());
    } else if (scheme.equals("http") || scheme.equals("https")) {
      resp = getUrlResource(uri.toString());
    } else {
      throw new IOException("unsupported URI scheme: " + scheme);
    }
    return resp;
  }

  public static Response getFileResource(String filename) throws IOException {
    InputStream is = null;
    try {
      is = new FileInputStream(filename);
      byte[] data = dumpStreamToByteArray(is);
      // Files get scheme "file", no headers and status 0, so getHeader on such a response always
      // returns an empty array.
      return new Response(data, "file", null, 0);
    } finally {
      if (is != null)
        is.close();
    }
  }

  private static Response getUrlResource(String url) throws IOException {
    return getUrlResource(url, null);
  }

  private static Response getUrlResource(String url, ConnectionSpec spec) throws IOException {
    return doHttpTransaction(url, spec, null, null);
  }

  public static boolean downloadUrlResource(String url, String filePath) throws IOException {
    OutputStream os = null;
    boolean succeeded = false;
    try {
      Response resp = getUrlResource(url);
      byte[] res = resp.getData();
      os = new BufferedOutputStream(new FileOutputStream(new File(filePath)));
      os.write(res);
      // Any exception from the fetch or the write propagates, so the method never returns false.
      succeeded = true;
    } finally {
      if (os != null)
        os.close();
    }
    return succeeded;
  }

  public static class HeaderItem {
    String mName;
    String mValue;

    public HeaderItem(String name, String value) {
      mName = name;
      mValue = value;
    }
  }

  public static Response doHttpTransaction(String url, ConnectionSpec spec, HeaderItem[] headers,
      byte[] body) throws IOException, MalformedURLException {
    HttpURLConnection conn = null;
    InputStream is = null;
    OutputStream os = null;
    // A null spec falls back to the 5000 ms default.
    if (spec == null)
      spec = new ConnectionSpec();
    try {
      URL u = new URL(url);
      conn = (HttpURLConnection) u.openConnection();
      conn.setConnectTimeout(spec.mTimeOutMs);
      conn.setReadTimeout(spec.mTimeOutMs);

      conn.setInstanceFollowRedirects(true);
      // A non-empty body selects POST with output enabled; a null or zero-length body selects GET.
      if (body != null && body.length != 0) {
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
      } else {
        conn.setRequestMethod("GET");
        conn.setDoOutput(false);
      }

      if (headers != null) {
        for (int i = 0; i < headers.length; ++i) {
          conn.setRequestProperty(headers[i].mName, headers[i].mValue);
        }
      }
      // Request headers are set before connect because HttpURLConnection rejects new request
      // properties once connected; the body is written after it.
      conn.connect();

      if (conn.getRequestMethod().equals("POST")) {
        os = conn.getOutputStream();
        os.write(body);
      }

      int responseCode = conn.getResponseCode();
      Map<String, List<String>> respHeaders = conn.getHeaderFields();
      is = new BufferedInputStream(conn.getInputStream());
      byte[] respData = dumpStreamToByteArray(is);

      return new Response(respData, u.getProtocol(), respHeaders, responseCode);
    } finally {
      if (is != null)
        is.close();
      if (os != null)
        os.close();
      if (conn != null)
        conn.disconnect();
    }
  }

  private static byte[] dumpStreamToByteArray(InputStream is) throws IOException {
    final int BLOCK_LENGTH = 4096;

    ByteArrayBuffer readBab = new ByteArrayBuffer(BLOCK_LENGTH);
    byte[] readBuf = new byte[BLOCK_LENGTH];

    int nReadSize = 0;
    while (true) {
      // One read may return fewer than 4096 bytes; a 10000-byte stream could arrive as 4096, 4096
      // and 1808, all appended in order. An empty stream yields a zero-length array.
      nReadSize = is.read(readBuf, 0, BLOCK_LENGTH);
      if (nReadSize == -1) {
        break;
      } else {
        readBab.append(readBuf, 0, nReadSize);
      }
    }

    return readBab.toByteArray();
  }

  public static class Response {

    private byte[] mData;
    private String mScheme;
    private int mHttpStatus;
    private Map<String, List<String>> mHeaders;

    Response(byte[] response, String scheme, Map<String, List<String>> headers, int httpStatus) {
      mData = response;
      mScheme = scheme;
      mHeaders = headers;
      mHttpStatus = httpStatus;
    }

    public byte[] getData() {
      return mData;
    }
    
    public Map<String, List<String>> getHeaders() {
      return mHeaders;
    }
    
    public String getScheme() {
      return mScheme;
    }
    
    public int getHttpStatusCode() {
      return mHttpStatus;
    }

    /**
     * Keys match case-insensitively and the first matching entry wins; a null key matches only the
     * null-keyed entry, which HttpURLConnection uses for the status line.
     */
    public String[] getHeader(String key) {
      if (mHeaders != null) {
        Set<String> headerKeys = mHeaders.keySet();
        Iterator<String> itr = headerKeys.iterator();
        while (itr.hasNext()) {
          String header = itr.next();
          if ((header == null && key == null) || (header != null && header.equalsIgnoreCase(key))) {
            List<String> headerItems = mHeaders.get(header);
            String[] r = new String[headerItems.size()];
            return headerItems.toArray(r);
          }
        }
      }
      // No headers or no match gives an empty array, never null.
      return new String[0];
    }
  }

  public static class Peeker {
    private static final String TAG = "Util.Net.Peeker";
    URL mUrl = null;
    String mMimeType = null;
    byte[] mContentHeader = null;

    /**
     * Each constructor does the network work at once; with peekSize 0 only the content type is
     * fetched and getContentHeader returns null.
     */
    public Peeker(String url) {
      peek(url, 0);
    }

    public Peeker(String url, int contentLength) {
      peek(url, contentLength);
    }

    public String getMimeType() {
      return mMimeType;
    }

    public byte[] getContentHeader() {
      return mContentHeader;
    }

    private void peek(String url, int peekSize) {
      try {
        mUrl = new URL(url);
      } catch (MalformedURLException ex) {
        MediaLog.w(TAG, ex.toString());
        // A malformed URL leaves the URL, MIME type and content header all null.
        return;
      }

      HttpURLConnection conn = null;
      InputStream is = null;
      try {
        conn = (HttpURLConnection) mUrl.openConnection();
        conn.setConnectTimeout(8000);
        conn.setReadTimeout(8000);
        conn.setDoOutput(false);
        conn.setRequestMethod("GET");
        conn.connect();
        mMimeType = conn.getContentType();
        is = new BufferedInputStream(conn.getInputStream());
        if (peekSize > 0) {
          byte[] readBuf = new byte[peekSize];
          int nReadSize = 0;
          while (true) {
            // Reads continue until peekSize bytes are gathered or the stream ends, since one read
            // may deliver only part of them.
            int r = is.read(readBuf, nReadSize, peekSize - nReadSize);
            if (r == -1)
              break;
            nReadSize += r;
            if (nReadSize == peekSize)
              break;
          }
          // The buffer is trimmed to the bytes actually read: peekSize 512 with a 300-byte body
          // gives a 300-byte array, and nothing read gives null.
          if (nReadSize <= 0)
            readBuf = null;
          else if (nReadSize != peekSize) {
            byte[] tmp = new byte[nReadSize];
            System.arraycopy(readBuf, 0, tmp, 0, nReadSize);
            readBuf = tmp;
          }
          mContentHeader = readBuf;
        }
      } catch (IOException ex) {
        // I/O failures are only logged, keeping whatever was set before the failure, such as the
        // MIME type.
        MediaLog.w(TAG, ex.toString());
      } finally {
        if (conn != null)
          conn.disconnect();
      }
    }
  }
}
