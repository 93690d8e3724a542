/*
 * Protection data carrying a PlayReady key ID under the key-ID scheme; the constructor keeps its
 * own copy of the array.
 */
package com.lantalia.playready;

class PlayReadyKeyId extends ProtectionData {
    byte[] mData = null;

    public PlayReadyKeyId(byte[] keyid) {
        mData = keyid.clone();
    }

    @Override
    public String getScheme() {
        return ProtectionData.SCHEME_PLAYREADY_KEYID;
    }

    @Override
    public byte[] getData() {
        return mData;
    }

}
