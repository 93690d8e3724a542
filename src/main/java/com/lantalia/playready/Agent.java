/*
 * Bridges Java callers to a native DRM library that keeps a license store, builds and consumes
 * license and domain request messages, and reports stored licenses and domains. A one-time static
 * setup must run first: it ensures the storage directory exists, derives a 16-byte device id from
 * ANDROID_ID, passes both to native setup and registers the device. After that, most static
 * operations take a process-wide native lock, create a temporary Agent, init it, make one native
 * call, then deinit and unlock in a finally block. Reflection locates a host player class, which
 * supplies protection data for content URLs and decides whether licenses are listed through the
 * legacy native call.
 */
package com.lantalia.playready;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import com.lantalia.mediaplayer.Configuration;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class Agent {  
    private static final String TAG = "Agent";
    /**
     * Hex form of the device id, assigned during setup from the same ANDROID_ID bytes that are
     * passed to native setup.
     */
    private static String sDeviceId = null;
    /**
     * Set only after native setup and device registration both succeed, and read and written while
     * the native lock is held. If either step fails it stays false, so a later setup call retries.
     */
    static boolean mSetupCalled = false;
    /**
     * Cached result of the host player probe in whatPlayerBound; NotTested means no probe has run
     * yet.
     */
    private static PlayerType mPlayerType = PlayerType.NotTested;
    private enum PlayerType { MediaPlayer, AudioPlayer, Unknown, NotTested }
    /**
     * Candidate host player classes, tried in this order, so the first one that loads wins.
     */
    private static final String classNames[] = { 
        "com.lantalia.mediaplayer.MediaPlayer",
        "com.lantalia.audioplayer.AudioPlayer",
    };

    /**
     * The two flags use separate bits (1 and 4096), so they can be OR-ed into 4097 to select both
     * for deleteStoreFile(int).
     */
    public static final int FLAG_DELETESTORE_HDS =     1;
    public static final int FLAG_DELETESTORE_PRCS = 4096;

    /**
     * Initialized to 0, and no Java code in this class assigns it afterwards.
     */
    private long mNativeInstance = 0;

    /**
     * Same effect as the private constructor plus a deprecation warning in the log; the instance
     * still needs init before native work.
     */
    @Deprecated
    public Agent() {
        LibraryLoader.checkStatus();
        Log.w(TAG, "The constructor of Agent has been deprecated.");
        _native_setup();
    }

    /**
     * The unused boolean only gives this constructor a different signature from the public one, so
     * internal creation skips the deprecation warning.
     */
    private Agent(boolean thisArgumentHasNoPurpose) {
        LibraryLoader.checkStatus();
        _native_setup();
    }

    /**
     * Each call builds a fresh Agent with its own _native_setup; callers pair it with init and
     * deinit under the lock.
     */
    private static Agent getInstance() {
        LibraryLoader.checkStatus();
        return new Agent(true);
    }

    /**
     * Uses the app's private files directory plus "/.drm" as the store path.
     */
    public static void setup(Context context) throws IOException, IllegalArgumentException, DrmException {
        if (context == null) throw new NullPointerException("context is null");

        setupInternal(context, getDefaultDrmPath(context), null);
    }

    @Deprecated
    public static void setup(Context context, Agent.SetupListener listener) throws IOException, IllegalArgumentException, DrmException {
        if (context == null) throw new NullPointerException("context is null");

        setupInternal(context, getDefaultDrmPath(context), listener);
    }

    /**
     * No null check here because setupInternal rejects a null context itself.
     */
    public static void setup(Context context, String path) throws IOException, IllegalArgumentException, DrmException {
        setupInternal(context, path, null);
    }

    @Deprecated
    public static void setup(Context context, String path, Agent.SetupListener listener) throws IOException, IllegalArgumentException, DrmException {
        setupInternal(context, path, listener);
    }
    
    /**
     * Loads the native library before taking the native lock, since lock() itself calls native
     * code. Only IOException and IllegalArgumentException are captured; any other exception still
     * runs the finally block and then propagates, even when a listener is given.
     */
    public static void setupInternal(Context context, String path, Agent.SetupListener listener) throws IOException, IllegalArgumentException, DrmException {
        if (context == null) throw new NullPointerException("context is null");
        LibraryLoader.loadLibrary(context);

        IOException exceptionForIOException = null;
        IllegalArgumentException exceptionForIllegalArgumentException = null;

        lock();
        try {
            // Returning here still runs the finally block, so a listener is told null on repeat
            // calls and no work is redone.
            if (mSetupCalled) return;
            
            checkAndCreatePath(path); // May throw IOException on internal error.
            // Both ids come from the same ANDROID_ID: the raw 16 bytes go to native code and the
            // hex string is kept in sDeviceId.
            byte[] rawDeviceId = getRawDeviceId(context);
            sDeviceId = getDeviceId(context);
            _setup(path, rawDeviceId); // May throw IllegalArgumentException when path is null.
            // Runs after native setup so registration can use the initialized store; if it throws,
            // mSetupCalled stays false.
            DeviceRegistrator.getInstance().registerIfNecessary(context, path);
            mSetupCalled = true;
        } catch (IOException ex) {
            exceptionForIOException = ex;
        } catch (IllegalArgumentException ex) {
            exceptionForIllegalArgumentException = ex;
        } finally {
            // The listener runs before the native lock is released and receives the IOException,
            // else the IllegalArgumentException, else null. Callers without a listener get them
            // rethrown below.
            if (listener != null) listener.onSetupDone(exceptionForIOException != null ? exceptionForIOException : exceptionForIllegalArgumentException);
            unlock();
        }
        
        // Setup failures are reported through the listener, or rethrown when there is none.
        if (listener == null) {
            if (exceptionForIOException != null) throw exceptionForIOException;
            if (exceptionForIllegalArgumentException != null) throw exceptionForIllegalArgumentException;
        }
    }

    /**
     * Fits the hex-decoded ANDROID_ID into exactly 16 bytes. Short ids are right-aligned with
     * leading zeros, for example 8 decoded bytes land in result[8..15]. Longer ids keep only their
     * last 16 bytes.
     */
    private static byte[] getRawDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID would make normalizeDeviceId throw NullPointerException at its
        // contains call.
        byte[] parsed = Utils.Base16.decode(normalizeDeviceId(androidId));
        byte[] result = new byte[16];
        if (parsed.length <= result.length) {
            System.arraycopy(parsed, 0, result, result.length - parsed.length, parsed.length);
        } else {
            // Example: 20 decoded bytes copy from index 4, dropping the first 4 bytes.
            System.arraycopy(parsed, parsed.length - 16, result, 0, 16);
        }
        return result;
    }

    /**
     * Strips dashes and left-pads to an even length so every byte decodes from two hex digits.
     * Example: "12-34-5" becomes "12345", then "012345", which decodes to three bytes.
     */
    private static String normalizeDeviceId(String deviceId) {
        String normalized = deviceId;

        // For custom ANDROID_ID scheme.
        if (deviceId.contains("-")) {
            Log.i(TAG, "custom android id " + deviceId);
            normalized = deviceId.replaceAll("-", "");
        }

        if (normalized.length() % 2 == 1) {
            normalized = "0" + normalized;
        }
        return normalized;
    }

    /** Returns base16 encoded device id. */
    public static String getDeviceId(Context context) {
        byte[] devId = getRawDeviceId(context);
        String retval = Utils.Base16.encode(devId);
        return retval;
    }

    private static boolean isSetup() {
        return Agent._isSetup();
    }


    /** 
     * @hide 
     * SHOULD be called internally. */
    @SuppressLint("NewApi")
	private static void checkAndCreatePath(String path) throws IOException {
        // Disk reads are allowed for the existence checks, and the finally block restores the
        // caller's previous StrictMode policy even when the IOException is thrown.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        try {
            File f = new File(path);
            if (f.exists()) {
                if (!f.isDirectory()) {
                    throw new IOException("IOException: " + f.getPath() + "is not a directory");
                }
            } else {
                // The mkdir result is not checked, and only the last path component is created, so
                // the parent directory must already exist.
                f.mkdir();
            }
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }
    
    @Deprecated
    public void init() throws DrmException {
        LibraryLoader.checkStatus();
        _init();
    }

    private boolean isInitialized() {
        LibraryLoader.checkStatus();
        return _isInitialized();
    }

    @Deprecated
    public void deinit() {
        LibraryLoader.checkStatus();
        _deinit();
    }
    
    @Deprecated
    public void setMediaProperty(Decoder decoder) throws DrmException {
    	LibraryLoader.checkStatus();
        _setContentProperty(decoder);
    }

    /**
     * @deprecated use {@link #setMediaProperty(ProtectionData)} instead.
     */
    @Deprecated
    public void setContentProperty(String base64WrmHeaderOrFilePath) throws DrmException {
        LibraryLoader.checkStatus();
        if (!base64WrmHeaderOrFilePath.startsWith("file://")) {
            byte[] wrmHeader = Base64.decode(base64WrmHeaderOrFilePath, Base64.DEFAULT);
            setMediaProperty(wrmHeader);
        }
    }

    @Deprecated
    public void setMediaProperty(ProtectionData protectionData) throws DrmException, NullPointerException {
        LibraryLoader.checkStatus();
        
        if (protectionData == null) throw new NullPointerException("protectionData is null");
        
        if (protectionData instanceof PlayReadyProtectionData) {
            _setContentPropertyWrmHeader(protectionData.getData());
        } else if (protectionData instanceof PlayReadyKeyId) {
            _setContentPropertyKeyId(protectionData.getData());
        } else {
            // Other types are only logged: no exception is thrown and no content property is set,
            // so later calls run without one.
            Log.e(TAG, "unsupported protection data " + protectionData.toString());
        }
    }

    @Deprecated
    private void setMediaProperty(byte[] wrmHeader) throws DrmException {
        _setContentPropertyWrmHeader(wrmHeader);
    }
    
    @Deprecated
    public void bindLicense(Decoder decoder) throws DrmException {
    	LibraryLoader.checkStatus();
        _bindLicense(decoder);
    }
    
    @Deprecated
    public void bindTest() throws DrmException {
    	LibraryLoader.checkStatus();
        _bindTest();
    }
    
    @Deprecated
    public void commit() throws DrmException {
    	LibraryLoader.checkStatus();
        _commit();
    }

    /** @deprecated use {@link #generateLicenseRequestMessage(ProtectionData, String)} 
     *         instead */
    @Deprecated
    public void acquireLicense(String url, String headers, String customData) throws DrmException, IOException {
        LibraryLoader.checkStatus();
        byte[] request = _generateLicenseAcqRequest(customData);
        byte[] response = HttpClient.doTransaction(url, null, headers, request);
        _processLicenseAcqResponse(response);
        _needsLicenseAcqAck();
        _clearLicenseAcqSession();        
    }
        
    private static PlayerType whatPlayerBound() {
        // Double-checked detection under the LibraryLoader class lock. The result is kept in a
        // local until detection ends, so a failed probe stores Unknown and is not repeated. The
        // field is not volatile, so another thread may see NotTested and wait for the lock.
        if (mPlayerType == PlayerType.NotTested) {
            synchronized (LibraryLoader.class) {
                if (mPlayerType == PlayerType.NotTested) {
                    PlayerType detected = PlayerType.Unknown;

                    Class<?> clazz = getHostPlayerClass();

                    if (clazz != null) {
                        String className = clazz.getSimpleName();

                        // Matching uses simple names, so the package of the loaded class does not
                        // matter; any other name leaves Unknown.
                        if (className.equals("MediaPlayer")) {
                            detected = PlayerType.MediaPlayer;
                        } else if (className.equals("AudioPlayer")) {
                            detected = PlayerType.AudioPlayer;
                        }
                    }

                    mPlayerType = detected;
                }
            }
        }
        
        return mPlayerType;
    }
    
    /**
     * Returns the first candidate that Class.forName can load, or null when none loads.
     */
    private static Class<?> getHostPlayerClass() {
        Class<?> clazz = null;
        
        for (int i = 0; i < Agent.classNames.length; i++) {
            try {
                clazz = Class.forName(Agent.classNames[i]);
                break;
            } catch (ClassNotFoundException e) {
                // try the next candidate
            }
        }
        
        return clazz;
    }
    
    /**
     * Throws UnsatisfiedLinkError when no host player class exists, but returns null when the
     * class lacks a public getProtectionData(String, String).
     */
    private static Method getGetProtectionDataMethod() {
        Method m = null;
        
        try {
            Class<?> clazz = Agent.getHostPlayerClass();
            
            if (clazz != null) {
                // getMethod finds only public methods, and the later invoke passes a null
                // receiver, so the method must be static.
                m = clazz.getMethod("getProtectionData", String.class, String.class);
            } else {
                throw new UnsatisfiedLinkError("Player is not found");                
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        
        return m;
    }
    
    /* package */ static ProtectionData getProtectionData(String scheme, String uri) throws DrmException, IOException, IllegalArgumentException {
        // Returns null when the method cannot be found or the call fails for reasons other than
        // the three rethrown exception types.
        ProtectionData protectionData = null;
        Method m = getGetProtectionDataMethod();

        if (m != null) {
            try {
                Object arglist[] = {scheme, uri};
                // The player's method gets the scheme and uri as its two String arguments.
                protectionData = (ProtectionData) m.invoke(null, arglist);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                
                // Unwraps the reflective wrapper so callers see the player's own IOException,
                // DrmException or IllegalArgumentException; other causes are only logged and null
                // is returned.
                Throwable t = e.getCause();
                
                if (t != null) {
                    if (t instanceof IOException) throw (IOException) t;
                    if (t instanceof DrmException) throw (DrmException) t;
                    if (t instanceof IllegalArgumentException) throw (IllegalArgumentException) t;
                }
                
                Log.e(TAG, "failed to invoke getProtectionData");
            }
        }
        
        return protectionData;
    }

    @Deprecated
    public static List<MediaLicense> getLicenseInfo(String contentUrl) throws DrmException, IOException {
	// Simply forwards to getLicenses(String), which logs its own deprecation warning.
	LibraryLoader.checkStatus();
	return getLicenses(contentUrl);
    }
    
    /** @deprecated use {@link #getLicenses(ProtectionData)} instead. */
    @Deprecated
    public static List<MediaLicense> getLicenses(String contentUrl) throws DrmException, IOException {
        LibraryLoader.checkStatus();
        
        // Picks the player class name for the warning text; Unknown falls back to "MediaPlayer".
        String playerName = (whatPlayerBound() == PlayerType.AudioPlayer) ? "AudioPlayer" : "MediaPlayer";
        Log.w(TAG, "This method was deprecated.  Call Agent.getLicenses(" + playerName + ".getProtectionData(ProtectionData.SCHEME_PLAYREADY, uri)) instead");

        ProtectionData protectionData = null;

        try {
            // An IllegalArgumentException from the player is swallowed, so invalid content yields
            // an empty list instead of an error.
            protectionData = getProtectionData("PlayReady", contentUrl);
        } catch (IllegalArgumentException e) {
            // do not care
        }

        List<MediaLicense> licenses = (protectionData == null) ? new ArrayList<MediaLicense>() : getLicenses(protectionData);

        return licenses;
    }
        
    /**
     * A null argument gives an empty list without touching native state.
     */
    public static List<MediaLicense> getLicenses(ProtectionData protectionData) throws DrmException {
        LibraryLoader.checkStatus();

        List<MediaLicense> licenses = null;

        if (protectionData == null) {
            licenses = new ArrayList<MediaLicense>();
        } else {
            Agent agent = null;

            try {
                // Steps must run in this order: the lock guards native state, init must precede
                // setMediaProperty, and the finally block deinits only an Agent that was actually
                // created before it releases the lock.
                lock();
                agent = getInstance();
                agent.init();
                agent.setMediaProperty(protectionData);

                // AudioPlayer hosts use the legacy native listing with headers; MediaPlayer and
                // Unknown hosts use the newer listing.
                if (whatPlayerBound() == PlayerType.AudioPlayer) {
                    licenses = agent.getLicensesLegacy(true);
                } else {
                    licenses = agent.getLicenses();
                }
            } finally {
                if (agent != null) {
                    agent.deinit();
                }

                unlock();
            }
        }

        return licenses;
    }

    public static List<MediaLicense> getLicenses(byte[] keyId) throws DrmException, NullPointerException {
        LibraryLoader.checkStatus();
        
        if (keyId == null) throw new NullPointerException("keyId is null");
        
        // Wraps the raw key id so it goes to the key-id native setter in setMediaProperty.
        ProtectionData pd = ProtectionData.fromPlayReadyKeyId(keyId);
        
        return getLicenses(pd);
    }
    
    /**
     * No content property is set, and the legacy listing runs with withWrmHeader false to return
     * every stored license.
     */
    public static List<MediaLicense> getAllLicenses() throws DrmException {
        LibraryLoader.checkStatus();
        Agent agent = null;

        try {
            lock();
            agent = getInstance();
            agent.init();
            return agent.getLicensesLegacy(false);
        } finally {
            if (agent != null) {
                agent.deinit();
            }

            unlock();
        }
    }

    @Deprecated
    public List<MediaLicense> getLicenseInfo() throws DrmException {
    	LibraryLoader.checkStatus();
    	return getLicenses();
    }

    /**
     * Native code returns an array of JSON strings; each becomes one MediaLicense. A null array
     * yields an empty list.
     */
    private List<MediaLicense> getLicensesLegacy(boolean withWrmHeader) throws DrmException {
        Object[] infoInJson = _getLicenseInfoLegacy(withWrmHeader);
        List<MediaLicense> licenses = new ArrayList<MediaLicense>();
        
        if (infoInJson != null) {
            for(int i = 0; i < infoInJson.length; i++) {
                String licInfoJ = (String) infoInJson[i];
                MediaLicense license = new MediaLicense(licInfoJ);
                licenses.add(license);
            }
        }

        return licenses;
    }

    /**
     * Same conversion as getLicensesLegacy, using the newer native listing.
     */
    private List<MediaLicense> getLicenses() throws DrmException {
        Object[] infoInJson = _getLicenseInfo();
        List<MediaLicense> licenses = new ArrayList<MediaLicense>();
        
        if (infoInJson != null) {
            for(int i = 0; i < infoInJson.length; i++) {
                String licInfoJ = (String) infoInJson[i];
                MediaLicense license = new MediaLicense(licInfoJ);
                licenses.add(license);
            }
        }

        return licenses;
    }

    /**
     * Lists domains with the usual lock, init, call, deinit and unlock sequence.
     */
    public static List<Domain> getStoredDomains() throws DrmException {
        LibraryLoader.checkStatus();
        Agent agent = null;

        try {
            lock();
            agent = getInstance();
            agent.init();
            return agent.getDomains();
        } finally {
            if (agent != null) {
                agent.deinit();
            }

            unlock();
        }
    }

    /**
     * Each native string is handed to the Domain constructor; a null array yields an empty list.
     */
    private List<Domain> getDomains() throws DrmException {
        Object[] strDomains = _getDomainInfo();
        List<Domain> domains = new ArrayList<Domain>();
        
        if (strDomains != null) {
             for(int i = 0; i < strDomains.length; i++) {
                 domains.add(new Domain((String) strDomains[i]));
             }
        }

        return domains;
    }

    /**
     * Deletes through this instance's own native state rather than a temporary Agent, under the
     * global lock.
     */
    @Deprecated
    public void deleteLicenses() throws DrmException {
        LibraryLoader.checkStatus();
        
        try {
            Agent.lock();
            _deleteLicense();
        } finally {
            Agent.unlock();
        }
    }

    @Deprecated
    public void deleteLicense() throws DrmException {
        LibraryLoader.checkStatus();
        
        try {
            Agent.lock();
            _deleteLicense();
        } finally {
            Agent.unlock();
        }
    }

    /**
     * Forwards the license's key id to the deleteLicenses overload that matches its type.
     */
    public static void deleteLicenses(MediaLicense licInfo) throws DrmException {
        if (licInfo == null) {
            throw new NullPointerException();
        } else {
            deleteLicenses(licInfo.getKeyId());
        }
    }
    
    /**
     * Converts the Guid to bytes for the private byte-array overload.
     */
    public static void deleteLicenses(Guid keyId) throws DrmException {
        if (keyId == null) {
            throw new NullPointerException();
        } else {
            deleteLicenses(keyId.toByteArray());
        }
    }

    /**
     * Expects a base64-encoded key id.
     */
    static void deleteLicenses(String serializedKeyId) throws DrmException {
        if (serializedKeyId == null) {
            throw new NullPointerException();
        }
        
        deleteLicenses(Base64.decode(serializedKeyId, Base64.DEFAULT));
    }

    /**
     * Every public delete path ends here, creating and initializing a temporary Agent under the
     * lock.
     */
    private static void deleteLicenses(byte[] guid) throws DrmException {
        LibraryLoader.checkStatus();
        Agent agent = null;

        try {
            lock();
            agent = getInstance();
            agent.init();
            agent._deleteLicense(guid);
        } finally {
            if (agent != null) {
                agent.deinit();
            }
            
            unlock();
        }
    }

    @Deprecated
    public static void deleteLicense(MediaLicense licInfo) throws DrmException {
        if (licInfo == null) {
            throw new NullPointerException();
        } else {
            deleteLicenses(licInfo.getKeyId());
        }
    }

    /**
     * Takes no lock and creates no Agent, unlike most static operations.
     */
    public static int getSystemTime() throws DrmException {
        LibraryLoader.checkStatus();
        return _getSystemTime();
    }

    /** @deprecated use {@link #cleanupExpiredLicenses()} instead. */
    @Deprecated 
    public void cleanup() throws DrmException {
        // Cleans up through this instance's state under the lock; the static
        // cleanupExpiredLicenses creates its own Agent instead.
        LibraryLoader.checkStatus();
        try {
            lock();
            _cleanupExpiredLicenses();
        } finally {
            unlock();
        }
    }

    /**
     * Uses the same lock, temporary Agent, init and deinit pattern as the other static operations.
     */
    public static void cleanupExpiredLicenses() throws DrmException {
        LibraryLoader.checkStatus();

        Agent agent = null;

        try {
            lock();
            agent = getInstance();
            agent.init();
            agent._cleanupExpiredLicenses();
        } finally {
            if (agent != null) agent.deinit();
            unlock();
        }
    }
       
    
    /** Delete store file. */
    public static void deleteStoreFile() throws DrmException {
        LibraryLoader.checkStatus();

        // Only the lock is taken; no Agent is created or initialized before the native call.
        try {
            Agent.lock();
            _deleteStoreFile();
        } finally {
            Agent.unlock();
        }
    }

    /** Delete store file, as selected by the FLAG_DELETESTORE_* flags. */
    public static void deleteStoreFile(int flags) throws DrmException {
        // flags is passed to native code as given; see the FLAG_DELETESTORE_* constants.
        LibraryLoader.checkStatus();

        try {
            Agent.lock();
            _deleteStoreFile(flags);
        } finally {
            Agent.unlock();
        }
    }
    

    /** Returns values of the specified attribute. */ 
    public static String getData(String attrName) throws DrmException {
        // Takes no lock and creates no Agent.
        LibraryLoader.checkStatus();
        return _getData(attrName);
    }
    
    /**
     * For example, a files directory "/x/files" gives "/x/files/.drm".
     */
    private static String getDefaultDrmPath(Context context) {
        return context.getFilesDir().getAbsoluteFile() + "/.drm";
    }

    /**
     * True for the first error code in every case, and true for the second code only while the
     * configuration flag is true, with true passed as the fallback when the flag is absent.
     */
    private static boolean isLicenseAcquisitionNeeded(DrmError err) {
        int errorCode = err.getErrorCode();
        
        return errorCode == -2147172333 || (Configuration.getInstance().getBool("playready.bind.acquireLicenseOnExpired", true) &&  errorCode == -2147172343);
    }
    
    /** @deprecated use {@link #generateLicenseRequestMessage(ProtectionData, String)} instead. */
    @Deprecated
    public static byte[] generateLicenseRequestMessage(String contentUrl, String base64OpaqueCustomData) throws DrmException, IOException, IllegalArgumentException {
        // Resolves the URL to protection data through the host player, then delegates to the
        // ProtectionData overload.
        LibraryLoader.checkStatus();
        
        String playerName = (whatPlayerBound() == PlayerType.AudioPlayer) ? "AudioPlayer" : "MediaPlayer";
        Log.w(TAG, "This method was deprecated.  Call generateLicenseRequestMessage(" + playerName + ".getProtectionData(ProtectionData.SCHEME_PLAYREADY, uri)) instead.");

        ProtectionData protectionData = null;

        try {
            protectionData = getProtectionData("PlayReady", contentUrl);
        } catch (IllegalArgumentException e) {
            // do not care
        }

        // Both a null from the player and a swallowed IllegalArgumentException end here as one
        // "not a DRM content" error.
        if (protectionData == null) throw new IllegalArgumentException("not a DRM content");

        return generateLicenseRequestMessage(protectionData, base64OpaqueCustomData);
    }

    /**
     * Returns the request bytes only after deinit and unlock have run; a null protectionData makes
     * setMediaProperty throw after init, and cleanup still happens.
     */
    public static byte[] generateLicenseRequestMessage(ProtectionData protectionData, String base64OpaqueCustomData) throws DrmException, NullPointerException {
        LibraryLoader.checkStatus();
        
        byte[] request = null;
        Agent agent = null;

        try {
            lock();
            agent = getInstance();
            agent.init();
            agent.setMediaProperty(protectionData);
            request = agent._generateLicenseAcqRequest(base64OpaqueCustomData);
        } finally {
            if (agent != null) {
                agent.deinit();
            }

            unlock();
        }
        
        return request;
    }
    
    public static void processLicenseResponseMessage(byte[] response) throws DrmException, NullPointerException {
        LibraryLoader.checkStatus();
        Agent agent = null;

        // Checked before the lock is taken, so a null response causes no native work.
        if (response == null) {
            throw new NullPointerException("response is null");
        }

        try {
            lock();
            agent = getInstance();
            agent.init();
            agent._processLicenseAcqResponse(response);
        } finally {
            if (agent != null) {
                agent.deinit();
            }
            
            unlock();
        }
    }

    /**
     * A null domain throws NullPointerException inside the try, after the lock and init, so the
     * finally block still cleans up. A missing service or account id is passed to native code as
     * null.
     */
    public static byte[] generateJoinDomainRequest(Domain domain, String friendlyName, String base64OpaqueCustomData) throws DrmException {
        LibraryLoader.checkStatus();
        Agent agent = null;
        byte[] request = null;

        try {
            lock();
            agent = getInstance();
            agent.init();

            byte[] serviceId = null;
            byte[] accountId = null;

            if (domain.getServiceId() != null) serviceId = domain.getServiceId().toByteArray();
            if (domain.getAccountId() != null) accountId = domain.getAccountId().toByteArray();

            request = agent._generateJoinDomainRequest(serviceId, accountId, friendlyName, base64OpaqueCustomData);
        } finally {
            if (agent != null) {
                agent.deinit();
            }

            unlock();
        }

        return request;
    }

    /**
     * The response bytes go to native code unchecked, including null.
     */
    public static void processJoinDomainResponse(byte[] response) throws DrmException {
        LibraryLoader.checkStatus();
        Agent agent = null;

        try {
            lock();
            agent = getInstance();
            agent.init();

            agent._processJoinDomainResponse(response);
        } finally {
            if (agent != null) {
                agent.deinit();
            }

            unlock();
        }
    }

    /**
     * Same id conversion as generateJoinDomainRequest, without a friendly name.
     */
    public static byte[] generateLeaveDomainRequest(Domain domain, String base64OpaqueCustomData) throws DrmException {
        LibraryLoader.checkStatus();
        Agent agent = null;
        byte[] request = null;

        try {
            lock();
            agent = getInstance();
            agent.init();

            byte[] serviceId = null;
            byte[] accountId = null;

            if (domain.getServiceId() != null) serviceId = domain.getServiceId().toByteArray();
            if (domain.getAccountId() != null) accountId = domain.getAccountId().toByteArray();

            request = agent._generateLeaveDomainRequest(serviceId, accountId, base64OpaqueCustomData);
        } finally {
            if (agent != null) {
                agent.deinit();
            }

            unlock();
        }

        return request;
    }

    /**
     * Mirrors processJoinDomainResponse for leave responses.
     */
    public static void processLeaveDomainResponse(byte[] response) throws DrmException {
        LibraryLoader.checkStatus();
        Agent agent = null;

        try {
            lock();
            agent = getInstance();
            agent.init();

            agent._processLeaveDomainResponse(response);
        } finally {
            if (agent != null) {
                agent.deinit();
            }

            unlock();
        }
    }
    
    private static String getCallerMethodName() {
        return Thread.currentThread().getStackTrace()[2].getMethodName();
    }

    /**
     * Process-wide native lock; each lock call must be paired with unlock, which callers here do
     * in a finally block.
     */
    public static void lock() {
        _lock();
    }

    public static void unlock() {
        _unlock();
    }

    /**
     * Receives null when setup succeeded or had already run, otherwise the captured exception.
     */
    @Deprecated
    public interface SetupListener {
        public void onSetupDone(Throwable exception);
    }
    
    /**
     * Instance natives are called only on Agents built by a constructor, which has already run
     * _native_setup.
     */
    private native void _native_setup();
    private native void _native_release();  
    private final static native void _native_init();

    private static native void _lock();
    private static native void _unlock();

    private native void _init() throws DrmException;
    private native void _deinit();
    private native boolean _isInitialized();
    
    private native void _setContentProperty(Decoder decoder) throws DrmException;
    private native void _setContentPropertyWrmHeader(byte[] wrmHeader) throws DrmException;
    private native void _setContentPropertyKeyId(byte[] keyId) throws DrmException;
    
    private native void _bindLicense(Decoder decoder) throws DrmException;
    private native void _bindTest() throws DrmException;
    private native void _commit() throws DrmException;
    private native byte[] _generateLicenseAcqRequest(String base64OpaqueCustomData) throws DrmException;
    private native void _processLicenseAcqResponse(byte[] response) throws DrmException;
    private native boolean _needsLicenseAcqAck() throws DrmException;
    private native byte[] _generateLicenseAcqAckRequest() throws DrmException;
    private native void _processLicenseAcqAckResponse(byte[] response) throws DrmException;
    private native void _clearLicenseAcqSession() throws DrmException;

    private native Object[] _getLicenseInfoLegacy(boolean withWrmHeader) throws DrmException;
    private native Object[] _getLicenseInfo() throws DrmException;
    private native Object[] _getDomainInfo() throws DrmException;
    private native void _deleteLicense() throws DrmException;
    private native void _deleteLicense(byte[] guid) throws DrmException;
    private native void _cleanupExpiredLicenses() throws DrmException;
    
    private native byte[] _generateJoinDomainRequest(byte[] serviceId, byte[] accountId, String friendlyName, String base64OpaqueCustomData) throws DrmException;    
    private native void _processJoinDomainResponse(byte[] response) throws DrmException;
    private native byte[] _generateLeaveDomainRequest(byte[] serviceId, byte[] accountId, String base64OpaqueCustomData) throws DrmException;    
    private native void _processLeaveDomainResponse(byte[] response) throws DrmException;

    /**
     * Receives the store path and the 16-byte id from getRawDeviceId.
     */
    private static native void _setup(String dependentPath, byte[] deviceId) throws IllegalArgumentException;
    private static native boolean _isSetup();
    private static native boolean _isStorageInitialized();
    private static native int _getSystemTime() throws DrmException;
    private static native void _deleteStoreFile() throws DrmException;
    private static native void _deleteStoreFile(int flags) throws DrmException;
    private static native void _release();
    
    private static native String _getData(String attrName);
}
