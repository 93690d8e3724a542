/*
 * Downloads an ad image on a background thread into the given folder. It reports through the
 * inherited deliver, so the answer goes to this downloader's own surface.
 */
package com.brilavik.cjenm.net;

import android.content.Context;

import com.brilavik.common.AsyncRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Saves an ad image into the cache folder; answers what 100 with {file name, expiry in epoch seconds or "0"}. */
public class ImageDownloader extends AdRequester {
	public ImageDownloader(Context context) {
		super(context);
	}

	public void download(final String url, final String dir, final String fileName, String title) {
		AsyncRunner.execute(() -> {
			HttpURLConnection con = null;
			try {
				con = (HttpURLConnection) new URL(url).openConnection();
				new File(dir).mkdirs();
				try (InputStream in = con.getInputStream(); OutputStream out = new FileOutputStream(new File(dir, fileName))) {
					byte[] buf = new byte[8192];
					// read returns -1 at the end of the stream, which ends the copy. Both streams
					// close before the expiry is read.
					for (int n; (n = in.read(buf)) > 0; )
						out.write(buf, 0, n);
				}
				long expires = con.getExpiration();
				// getExpiration is in milliseconds and is 0 when the answer has none: 86,400,000
				// gives "86400", and no header gives "0".
				deliver(100, new String[] {fileName, String.valueOf(expires > 0 ? expires / 1000 : 0)});
			} catch (Exception e) {
				// Any failure, from opening the URL to writing the file, reports -100 with no
				// payload.
				deliver(-100, null);
			} finally {
				if (con != null)
					con.disconnect();
			}
			return null;
		});
	}
}
