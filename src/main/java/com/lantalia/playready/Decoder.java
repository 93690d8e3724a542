/*
 * Wraps a native DRM decoder behind a stream-like API. The constructor sets up the native side,
 * open binds it to a file, and the read, seek and size calls then act on that file until close.
 * Every byte read goes through the three-argument read, and finalize closes and releases the
 * native side. isPlayReadyContent probes a file by opening and closing it in a temporary instance.
 */
package com.lantalia.playready;

public class Decoder {
    
    public Decoder() {
        _native_setup();        
    }

    public void open(String filename) throws DrmException {
        _open(filename);
    }

    public void close() {
        _close();
    }

    public int read() throws DrmException {
        byte[] b = new byte[1];
        int readLen = read(b, 0, 1);
        // A zero-length read means end of stream, so this method returns -1 as InputStream.read
        // does. A positive result returns the byte as 0..255, e.g. byte 0xF0 gives 240, not -16.
        if (readLen == 0) { //EOS
            readLen = -1;
        }
        return readLen > 0 ? (b[0] & 0xff) : readLen;
    }    
    
    public int read(byte[] b) throws DrmException {
        if (b == null) {
            throw new NullPointerException("the parameter is null");
        }
        return read(b, 0, b.length);
    }    
    
    public int read(byte[] buffer, int offset, int length) throws DrmException {
        return _read(buffer, offset, length);
    }
    
    public long seek(long pos, SeekMode mode) throws DrmException {
        return _seek(pos, mode.value());    
    }
    
    public long getSize() throws DrmException {
        return _getSize();
    }
    
    /**
     * Any DrmException from open counts as not PlayReady content; only a successful open returns
     * true.
     */
    static public boolean isPlayReadyContent(String filename) {
        boolean isPlayReadyContent = false;
        try {
            Decoder d = new Decoder(); 
            d.open(filename);
            d.close();
            isPlayReadyContent = true;
        } catch(DrmException e) {
        } 
        return isPlayReadyContent;
    }
    
    @Override
    public void finalize() {
        close();
        _native_release();
    }    

    private static final native void _native_init();
    private native void _native_setup();
    private native void _native_release();
    private native void _open(String filename) throws DrmException;
    private native void _close();
    private native int _read(byte[] buffer, int offset, int length) throws DrmException;
    private native long _seek(long pos, int mode) throws DrmException;
    private native long _getSize() throws DrmException;

    private long mNativeInstance = 0;

    /**
     * The int values are what the native seek receives as its mode argument.
     */
    public enum SeekMode {
        BEGIN(0),
        CURRENT(1),
        END(2);

        private final int v;
        SeekMode(int v) { this.v = v; }

        int value() { return v; }
    }
}
