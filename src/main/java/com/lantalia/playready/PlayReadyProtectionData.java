/*
 * Protection data wrapping a PlayReady WRM header under the PlayReady scheme; the header array is
 * stored and returned as given.
 */
package com.lantalia.playready;

class PlayReadyProtectionData extends ProtectionData {
    private byte[] mWrmHeader;

    public PlayReadyProtectionData(byte[] wrmHeader) {
        mWrmHeader = wrmHeader;
    }

    @Override
    public String getScheme() {
        return ProtectionData.SCHEME_PLAYREADY;
    }

    @Override
    public byte[] getData() {
        return mWrmHeader;
    }
}
