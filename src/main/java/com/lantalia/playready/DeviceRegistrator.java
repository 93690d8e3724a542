/*
 * Registers the device with a remote server in the background. registerIfNecessary checks for a
 * marker file under the DRM path, reads customer settings from Configuration and starts a thread
 * that sends an HTTP GET. That thread writes the marker only when the request succeeds. The
 * singleton's fields carry the device, customer and path values from registerIfNecessary to the
 * thread, which reads them after start. deleteRegFile removes the marker, so a later process tries
 * registration again.
 */
package com.lantalia.playready;

import android.content.Context;
import android.os.Build;

import com.lantalia.mediaplayer.Configuration;
import com.lantalia.mediaplayer.MediaLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.net.URLEncoder;

class DeviceRegistrator {

    private static final String TAG = "DeviceRegistrator";

    static DeviceRegistrator mInstance;
    static DeviceRegistrator getInstance() {
        synchronized (DeviceRegistrator.class) {
            if (mInstance == null) {
                mInstance = new DeviceRegistrator();
            }
            return mInstance;
        }
    }

    String mDeviceId;
    String mCustomerId;
    String mExtra;

    String mDrmPath;

    boolean mHaveTried = false;
    
    void registerIfNecessary(Context ctx, String drmPath) {
        synchronized (this) {
            // The flag is set before any check, so every later call on this instance returns at
            // once, even when this attempt finds no customer id or fails.
            if (mHaveTried) return;
            mHaveTried = true;
        }
        
        mDrmPath = drmPath;

        if (readAndCheckRegFile(drmPath)) { //already registration is done;
            return;
        }

        Configuration c = Configuration.getInstance();
        mCustomerId = c.get("CUSTOMER_ID");
        mExtra = c.get("CUSTOMER_EXTRA");
        mDeviceId = Agent.getDeviceId(ctx);
        
        // A missing or empty CUSTOMER_ID ends the attempt here, with no thread and no network
        // traffic.
        if (mCustomerId == null || mCustomerId.length() <= 0) return;
        
        RegistrationTask rt = new RegistrationTask();
        rt.start();
    }

    class RegistrationTask extends Thread {
        @Override
        public void run() {
            try {
                // The marker is written only if registerDevice returns normally, meaning the
                // server answered with a 2xx status. Any failure is logged and leaves no marker,
                // so the next process tries again.
                registerDevice(mDeviceId, mCustomerId, mExtra);
                writeRegFile(mDrmPath);
            } catch (Exception e) {
                MediaLog.e(TAG, "failed to register the device");
                e.printStackTrace();
            }
        }
    }
    
    private boolean readAndCheckRegFile(String drmPath) {
        boolean b = false;

        File file;
        
        file = new File(getRegFileName(drmPath));

        Reader reader = null;
        try {
            reader = new FileReader(file);
            // Reads at most 17 chars, the length of the marker text. A shorter file leaves '\0'
            // chars in the buffer, so the comparison fails. A missing or unreadable file also
            // yields false.
            char[] buf = new char[17];
            reader.read(buf);
            String s = new String(buf);
            if (s.equals("registration done")) {
                b = true;
            }
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } finally {
            if (reader != null) {
                try { reader.close(); } catch (IOException e) { }
            }
        }

        return b;
    }

    private void writeRegFile(String drmPath) {
        File file;

        file = new File(getRegFileName(drmPath));

        Writer writer = null;
        try {
            writer = new FileWriter(file);
            writer.write("registration done");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try { writer.close(); } catch (IOException e) { }
            }
        }
    }
    
    void deleteRegFile(String drmPath) {
        File file;

        file = new File(getRegFileName(drmPath));

        if (file.exists()) {
            file.delete();
        }
    }
    
    private String getRegFileName(String drmPath) {
        // The marker sits directly in the DRM directory, e.g. /data/drm gives
        // /data/drm/devreg.dat.
        return drmPath + "/devreg.dat";
    }

    private static String makeDeviceRegistrationUrl(String baseUrl, String customerId, String deviceId, String extra)
            throws IllegalArgumentException, IOException {
        StringBuffer sb = new StringBuffer();
        sb.append(baseUrl);
        // A '?' is added only when the base URL does not already end with one. The result looks
        // like base?customerid=A&deviceid=B&extra=<hex>, with the ids URL-encoded as UTF-8 and
        // extra Base16-encoded from its default-charset bytes.
        if (!baseUrl.endsWith("?")) sb.append("?");

        sb.append("customerid=").append(URLEncoder.encode(customerId, "UTF-8"));
        sb.append("&deviceid=").append(URLEncoder.encode(deviceId, "UTF-8"));

        if (extra != null && extra.length() > 0) {
            sb.append("&extra=").append(Utils.Base16.encode(extra.getBytes()));
        }
        return sb.toString();
    }

    private static void registerDevice(String deviceId, String customerId, String extra)
            throws IllegalArgumentException, IOException, DrmException {
        Configuration c = Configuration.getInstance();
        String url = c.get("drm-drvice-registration-url");
        // Falls back to the built-in server when the configuration has no URL or an empty one.
        if (url == null || url.length() == 0) {
            url = "http://device-registration.example/playready"; //default device registration server
        }
        url = makeDeviceRegistrationUrl(url, customerId, deviceId, extra);
        HttpClient.ConnectionSpec cs = new HttpClient.ConnectionSpec();

        // The revision defaults to -1 when it is not configured, so the User-Agent then reads
        // rev:-1.
        int build_rev = c.getInt("software.build.revision", -1);

        String ua = "PlayReadyClient (";
        ua += "platform:Android " + Build.VERSION.RELEASE;
        ua += ", model:" + Build.MODEL;
        ua += ", rev:" + build_rev;
        ua += ")";

        // Headers are passed as newline-separated "Name: value" lines, the form HttpClient parses.
        // The null body makes the request a GET.
        String headers = "";
        headers += "User-Agent: " + ua + "\n";

        HttpClient.doTransaction(url, cs, headers, null);
    }
}
