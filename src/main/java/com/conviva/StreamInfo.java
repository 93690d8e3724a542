/*
 * Holds a stream's bitrate in kbps, CDN name and resource, fixed by the constructor and read
 * through getters; equals compares all three.
 */
package com.conviva;

public class StreamInfo {
    private int mBitrateKbps;
    private String mCdnName;
    private String mResource;

    public StreamInfo(int bitrateKbps, String cdnName, String resource) {
        mBitrateKbps = bitrateKbps;
        mCdnName = cdnName;
        mResource = resource;
    }

    public Boolean equals(StreamInfo info) {
        // The bitrate is compared by value and the strings with String.equals, so a null name or
        // resource on this object throws.
        if( mBitrateKbps == info.mBitrateKbps && mCdnName.equals(info.mCdnName) &&
                mResource.equals(info.mResource) ) {
            return true;
        } else {
            return false;
        }
    }

    public int getBitrateKbps() { return mBitrateKbps; }
    public String getCdnName() { return mCdnName; }
    public String getResource() { return mResource; }
}
