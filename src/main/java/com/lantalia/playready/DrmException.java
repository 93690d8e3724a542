/*
 * Carries a numeric DRM error code and turns it on demand into a DrmError, which supplies the name
 * and hex form used by toString.
 */
package com.lantalia.playready;

public class DrmException extends Exception {

	private static final long serialVersionUID = 5279397271306855305L;

	public static final int DRM_NO_ERROR_IN_EXCEPTION = 0x33333333;
    
    private int mErrorCode = DRM_NO_ERROR_IN_EXCEPTION;

    private DrmError mError = null;

    private DrmException(String msg) { 
        super("DRM exception");
        // The message must be a decimal integer, e.g. "12" gives code 12. Any other text leaves
        // the sentinel DRM_NO_ERROR_IN_EXCEPTION.
        try {
            mErrorCode = Integer.parseInt(msg);
        } catch (NumberFormatException e) {
            mErrorCode = DRM_NO_ERROR_IN_EXCEPTION;
        }
    }
    
    public DrmException(int errorCode) { 
        super("DRM exception");
        mErrorCode = errorCode;
    }
    
    public DrmError getDrmError() {
        // Built lazily and cached, so repeated calls return the same DrmError.
        if (mError == null) mError = new DrmError(mErrorCode);
        return mError;
    }
    
    @Override
    public String toString() {
        String msg = "DrmException: " + 
                        "0x" + getDrmError().getHexErrorCode() + ", " + 
                        getDrmError().getErrorName();
        
        return msg;
    }
}
