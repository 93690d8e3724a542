/*
 * Wraps one resource, chosen by kind, so it can be closed uniformly, and builds failure text from
 * an HTTP connection. getErrorMessage treats the resource as an HttpURLConnection, returns null
 * for 2xx codes and otherwise combines the URL, the code and the error body read by
 * readErrorStream.
 */
package unnamed;

import android.database.Cursor;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class ConnectionErrorReader implements Closeable {
	public final int kind;
	public final Object resource;

	public ConnectionErrorReader(Object resource, int kind) {
		this.kind = kind;
		this.resource = resource;
	}

	/**
	 * Each line read gets a trailing newline, so a two-line body "a", "b" yields "a\nb\n"; errors
	 * while closing the reader are swallowed.
	 */
	public static String readErrorStream(HttpURLConnection httpURLConnection) throws IOException {
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getErrorStream()));
		StringBuilder builder = new StringBuilder();
		try {
			for (String readLine = bufferedReader.readLine(); readLine != null; readLine = bufferedReader.readLine()) {
				builder.append(readLine);
				builder.append('\n');
			}
		} finally {
			try {
				bufferedReader.close();
			} catch (Exception ignored) {
			}
		}
		return builder.toString();
	}

	public String getErrorMessage() {
		HttpURLConnection httpURLConnection = (HttpURLConnection) this.resource;
		boolean successful;
		try {
			try {
				// Integer division groups codes by hundreds: 204 gives 2 and counts as success,
				// while 404 gives 4 and does not.
				successful = httpURLConnection.getResponseCode() / 100 == 2;
			} catch (IOException ignored) {
				// A failure to read the code counts as unsuccessful, so the message path below
				// runs.
				successful = false;
			}
		} catch (NullPointerException e) {
			Logger.error("get error failed ", e);
			return e.getMessage();
		}
		if (successful) {
			return null;
		}
		try {
			return "Unable to fetch " + httpURLConnection.getURL() + ". Failed with " + httpURLConnection.getResponseCode() + '\n' + readErrorStream(httpURLConnection);
		} catch (IOException | NullPointerException e) {
			Logger.error("get error failed ", e);
			return e.getMessage();
		}
	}

	@Override
	public final void close() {
		// Kind 0 means a Cursor, 1 an HttpURLConnection and any other value a ClosableHandle; a
		// mismatched kind makes the cast fail.
		switch (this.kind) {
		case 0:
			((Cursor) this.resource).close();
			return;
		case 1:
			((HttpURLConnection) this.resource).disconnect();
			return;
		default:
			((ClosableHandle) this.resource).close();
			return;
		}
	}
}
