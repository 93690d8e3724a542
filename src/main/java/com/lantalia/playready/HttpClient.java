/*
 * Performs one blocking HTTP request per doTransaction call through HttpURLConnection and returns
 * the whole response body as bytes. Request headers arrive as a newline-separated string, which
 * getHeaderItemFromHeaderString turns into name/value pairs. A ConnectionSpec carries the timeout
 * and logging switches, and a null spec means the defaults. The method picks GET or POST from the
 * body and throws HttpResponseException, with the error body as its message, for non-2xx statuses.
 * It disconnects in a finally block. convertStreamToString is a separate UTF-8 helper.
 */
package com.lantalia.playready;

import com.lantalia.mediaplayer.MediaLog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.http.client.HttpResponseException;
import org.apache.http.util.ByteArrayBuffer;

public class HttpClient {
    private static final String TAG = HttpClient.class.getSimpleName();

    static public class HeaderItem {
        String mName;
        String mValue;

        public HeaderItem(String n, String v) {
            mName = n;
            mValue = v;
        }

        @Override
        public String toString() {
            return mName + ": " + mValue;
        }
    }
    
    private static HeaderItem[] getHeaderItemFromHeaderString(String hstr) throws IOException {
        BufferedReader sr = new BufferedReader(new StringReader(hstr));
        Vector<HeaderItem> headers = new Vector<HeaderItem>();
        try {
            String line;
            while ((line = sr.readLine()) != null) {
                // An empty line ends the header block, like the blank line after HTTP headers, and
                // any lines after it are ignored.
                if (line.length() == 0) break;

                int colonPos = line.indexOf(":");
                if (colonPos < 0) {
                    throw new IOException("Header string is not valid");
                }
                String key = line.substring(0, colonPos);
                // The value starts two chars past the colon, so the input must use "Name: value"
                // with one space. For example, "User-Agent: X" gives key User-Agent and value X.
                String value = line.substring(colonPos + 2, line.length());
                headers.add(new HeaderItem(key, value));
            }
        } catch (Exception e) {
            // parsing stops at the first malformed line
        }

        HeaderItem[] ret = new HeaderItem[headers.size()];
        return headers.toArray(ret);
    }
    
    public static class ConnectionSpec {
        boolean mPrintUrl = false;
        boolean mPrintSendHeader = false;
        boolean mPrintRecvHeader = false;
        /**
         * This one value serves as both the connect and the read timeout, in milliseconds.
         */
        int  mTimeOutMs= 5000;

        public ConnectionSpec() {
        }

        public void setConnectionTimeout(int timeoutMs) {
            mTimeOutMs = timeoutMs;
        }

        public void printURL(boolean printUrl) {
            mPrintUrl = printUrl;
        }

        public void printHeaders(boolean printSendHeader, boolean printRecvHeader) {
            mPrintSendHeader = printSendHeader;
            mPrintRecvHeader = printRecvHeader;
        }
    }

    public static String convertStreamToString(InputStream is) throws IOException {
        String s;
        if (is != null) {
            Writer writer = new StringWriter();

            // Decodes the stream as UTF-8 in 1024-char chunks and closes it even if reading fails.
            // A null stream yields an empty string.
            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } finally {
                is.close();
            }
            s = writer.toString();
        } else {
            s = "";
        }
        return s;
    }


    public static byte[] doTransaction(String url, ConnectionSpec spec, String headers, byte[] body)
            throws IOException, MalformedURLException { 

        HttpURLConnection conn = null;
        byte[] response;

        if (spec == null) spec = new ConnectionSpec();
        if (spec.mPrintUrl) MediaLog.i(TAG, "> url: " + url);

        try {
            URL u = new URL(url);
            conn = (HttpURLConnection)u.openConnection();
            conn.setConnectTimeout(spec.mTimeOutMs);
            conn.setReadTimeout(spec.mTimeOutMs);
            conn.setInstanceFollowRedirects(true);
            // A null or empty body selects GET with no output, and any non-empty body selects
            // POST.
            if (body == null || body.length == 0) {
                conn.setRequestMethod("GET");
                conn.setDoOutput(false);
            } else {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
            }

            HeaderItem[] hs = getHeaderItemFromHeaderString(headers);
            if (hs != null) {
                for (int i = 0; i < hs.length; i++) {
                    conn.setRequestProperty(hs[i].mName, hs[i].mValue);
                }
            }

            if (spec.mPrintSendHeader) printHeader(conn, true);

            conn.connect();

            // The body is written after connect and before getResponseCode, which sends the
            // request and reads the status.
            if (conn.getRequestMethod().equals("POST")) {
                OutputStream os = conn.getOutputStream();
                os.write(body);
            }
            
            // Received headers are printed before the status check, so they are logged for error
            // responses too.
            if (spec.mPrintRecvHeader) printHeader(conn, false);

            int responseCode = conn.getResponseCode();
            // Integer division groups the status by its first digit: 200 and 204 give 2 and pass,
            // while 404 gives 4 and throws. Redirects are followed before this point because of
            // setInstanceFollowRedirects(true).
            if ((responseCode / 100) != 2) {
                InputStream es = conn.getErrorStream();
                // getErrorStream may return null, and the exception message is then empty.
                byte[] rawErrorMessage = es != null ? dumpStreamToByteArray(es) : new byte[0];
                String errorMessage = "";
                try {
                    errorMessage = new String(rawErrorMessage);
                } catch (Exception e) {
                    //we don't care
                }
                throw new HttpResponseException(responseCode, errorMessage);
            }

            InputStream is = new BufferedInputStream(conn.getInputStream());
            response = dumpStreamToByteArray(is);
        }
        finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return response;
    }
        
    private static byte[] dumpStreamToByteArray(InputStream is) throws IOException {
        // Reads in 4096-byte chunks until read returns -1, and the buffer grows as needed. A
        // zero-byte body gives an empty array.
        ByteArrayBuffer readBab = new ByteArrayBuffer(4096);
        byte[] readBuf = new byte[4096];
        while (true) {
            int nReadSize = is.read(readBuf, 0, 4096);
            if (nReadSize == -1) {
                break;
            }
            readBab.append(readBuf,  0, nReadSize);
        }
        return readBab.toByteArray();
    }
    
    private static void printHeader(HttpURLConnection conn, boolean send) {
        Map<String, List<String>> headers;

        if (send) {
            headers = conn.getRequestProperties();
        } else {
            headers = conn.getHeaderFields();
        }

        // '>' marks request headers and '<' marks response headers. An entry with a null key, such
        // as the status line, is printed without a name.
        String tag = send ? ">" : "<";

        for (String key : headers.keySet()) {
            List<String> values = headers.get(key);
            for (String value : values) {
                MediaLog.i(TAG, tag + " " + (key == null ? "" : (key + ": ")) + value);
            }
        }
    }
}
