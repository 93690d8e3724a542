/*
 * Holds a domain's service id, account id and revision. An instance is built either from two Guids
 * or by parsing a semicolon-separated key=value string, and toString prints only the parts that
 * are set.
 */
package com.lantalia.playready;

import android.util.Base64;
import android.util.Log;

public class Domain {
    public static final String TAG = "Domain";
    
    Guid mServiceId = null;
    Guid mAccountId = null;
    int mRevision = 0;
    
    public Domain(Guid serviceId, Guid accountId) {
        mServiceId = serviceId;
        mAccountId = accountId;
    }

    Domain(String s) {
        parse(s);
    }
    
    public Guid getServiceId() {
        return mServiceId;
    }

    public Guid getAccountId() {
        return mAccountId;
    }
    
    @Override
    public String toString() {
        StringBuffer s = new StringBuffer();
        s.append("Domain(");
        if (mRevision != 0) {
            s.append("rev="+mRevision);
        }
        // The separators depend on which earlier parts were printed. For example, revision 0 with
        // both ids set gives "Domain(sid=..., aid=...)", and revision 2 with no ids gives
        // "Domain(rev=2)".
        if (mRevision != 0 && mServiceId != null) s.append(", ");
        if (mServiceId != null) {
            s.append("sid=" + mServiceId.toString());
        }
        if ((mRevision != 0 || mServiceId != null) && mAccountId != null) s.append(", ");
        if (mAccountId != null) {
            s.append("aid=" + mAccountId.toString());
        }
        s.append(")");
        return s.toString();
    }

    private void parse(String s) {
        // The input looks like "revision=3;serviceId=<base64>;accountId=<base64>". The two id
        // values are Base64-decoded into GUID bytes.
        String[] attrs = s.split(";");
        for (int i = 0; i < attrs.length; i++) {
            String[] kv = attrs[i].split("=");
            // An item without '=' is logged and skipped, so the remaining items still get parsed.
            if (kv.length < 2) {
                Log.w(TAG, "license item " + kv[0] + " cannot be parsed.");
                continue;
            }
            
            String key = kv[0];
            String val = kv[1];
            if (key.equals("revision")) {
                mRevision = Integer.parseInt(val);
            } else if (key.equals("serviceId")) {
                byte[] d64 = Base64.decode(val, Base64.DEFAULT);
                mServiceId = new Guid(d64);
            } else if (key.equals("accountId")) {
                byte[] d64 = Base64.decode(val, Base64.DEFAULT);
                mAccountId = new Guid(d64);
            } else {
                // Unknown keys are logged and ignored, and they leave the fields unchanged.
                Log.w(TAG, "unknown key[" + key + "] val[" + val + "]");
            }
        }
    }

}
