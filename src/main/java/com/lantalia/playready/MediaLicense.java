package com.lantalia.playready;

import android.util.Base64;
import android.util.Log;

import java.util.Date;

/**
 * PlayReady media license contains a set of rights information such as usage restrictions.
 * <p>
 * Currently this class stores all the information about one license.
 * </p>
 */
public class MediaLicense {

    /**
     * Log tag.
     */
    public static final String TAG = "License";
    // - license attributes
    /**
     * Indicate whether the license is usable.
     */
    private boolean mUsable = false;
    private Date mIssueDate = null;
    /**
     * Value of {@link #getStartDate}.
     */
    private Date mBeginDate = null;
    private Date mEndDate = null;
    private long mExpirationAfterUse = -1, mExpirationAfterStore = -1;
    private int mCount = -1;
    private byte[] mKid = null;
    private boolean mLegacy = false;

    /**
     * Load a license from the specified {@code info} string.
     *
     * @param info license information returned from the Native library.
     */
    /* package */ MediaLicense(String info) {
        parse(info);
    }

    /**
     * Check if the license is usable.
     * This method is used to determine if a content should be played.
     *
     * @return {@code true} if the license is usable, {@code false} otherwise.
     */
    public boolean isUsable() {
        return mUsable;
    }

    /**
     * @deprecated replaced by {@link #isUsable()}.
     */
    @Deprecated
    public boolean isExpired() {
        return !mUsable;
    }

    /**
     * Get the expiration date of the License.
     * <p/>
     * Note that depending on the license there may never be an expired date. In such case this
     * method will return null.
     *
     * @return the expiration date of the license, or null
     * @see #isUsable()
     */
    public Date getExpirationDate() {
        return (mLegacy) ? getExpirationDateLegacy() : mEndDate;
    }

    /**
     * Combines all known limits and returns the earliest; Long.MAX_VALUE marks a limit that is
     * absent. Requires mIssueDate to be set, or this throws NullPointerException.
     */
    private Date getExpirationDateLegacy() {
        long mExpDate_a = Long.MAX_VALUE, mExpDate_b = Long.MAX_VALUE, mExpDate_c = Long.MAX_VALUE;
        long issueTimeMs = mIssueDate.getTime();

        // Seconds are scaled to milliseconds: an issue time of 1000000 ms and an after-use value
        // of 3600 give 1000000 + 3600000 = 4600000 ms.
        if (mExpirationAfterUse != -1) mExpDate_a = issueTimeMs + mExpirationAfterUse * 1000;
        if (mExpirationAfterStore != -1) mExpDate_b = issueTimeMs + mExpirationAfterStore * 1000;
        if (mEndDate != null) mExpDate_c = mEndDate.getTime();

        // If none of the three limits is set the minimum stays Long.MAX_VALUE and null is
        // returned.
        long mExpDate = Math.min(Math.min(mExpDate_a, mExpDate_b), mExpDate_c);

        return (mExpDate == Long.MAX_VALUE)
                ? null
                : new Date(mExpDate)
        ;
    }

    /**
     * Get the date when the license was issued.
     *
     * @return (GMT)
     */
    public Date getIssueDate() {
        return mIssueDate;
    }

    /**
     * Get the start date of the license.
     *
     * @return (GMT) or null if there is no start date.
     * @see #getEndDate()
     * @see #getExpirationDate()
     */
    public Date getStartDate() {
        return mBeginDate;
    }

    /**
     * Get the end date of the license.
     *
     * @return (GMT) or null if there is no end date.
     */
    public Date getEndDate() {
        return mEndDate;
    }

    /**
     * Get the after-use restriction in HOURS.
     *
     * @return the in-hour value, or -1 if there's no expiration-after-use restriction.
     */
    public long getAfterUseRestriction() {
        return mExpirationAfterUse;
    }

    /**
     * Get the after-store restriction in HOURS.
     *
     * @return the in-hour value, or -1 if there is no expiration-after-store restriction.
     */
    public long getAfterStoreRestriction() {
        return mExpirationAfterStore;
    }

    /**
     * Get the number of counts the license can be used.
     * This value is meant for play-count licenses.
     *
     * @return N.B. if -1 is returned, this parameter can be regarded as not-set.
     */
    public int getCount() {
        return mCount;
    }

    /**
     * Get the internal key ID.
     *
     * @return a GUID byte array, or null if a KID element is not available.
     */
    public byte[] getKeyId() {
        return mKid;
    }

    /**
     * @deprecated replaced by {@link #getKeyId()}.
     */
    @Deprecated
    public byte[] getKid() {
        return mKid;
    }

    /**
     * The input is a ";"-separated list of "key=value" pairs; unknown keys are ignored and a later
     * duplicate key overwrites an earlier one.
     */
    private void parse(String info) {
        String[] lic_ary = info.split(";");

        for (int i = 0; i < lic_ary.length; i++) {
            // A value containing "=" keeps only the text before its first "=", since only item[1]
            // is read.
            String[] item = lic_ary[i].split("=");
            if (item.length < 2) {
                Log.w(TAG, "license item " + item[0] + " cannot be parsed.");
                continue;
            }

            String key = item[0];
            String val = item[1];

            // Number parsing throws NumberFormatException on malformed values, which propagates
            // out of the constructor.
            if (key.equals("usable")) mUsable = Boolean.parseBoolean(val);
            else if (key.equals("legacy")) mLegacy = Boolean.parseBoolean(val);
            else if (key.equals("issue-date")) mIssueDate = new Date(Long.parseLong(val) * 1000);
            else if (key.equals("expiration-begin")) mBeginDate = new Date(Long.parseLong(val) * 1000);
            else if (key.equals("expiration-end")) mEndDate = new Date(Long.parseLong(val) * 1000);
            else if (key.equals("expiration-after-use")) mExpirationAfterUse = Integer.parseInt(val);
            else if (key.equals("expiration-after-store")) mExpirationAfterStore = Integer.parseInt(val);
            else if (key.equals("count")) mCount = Integer.parseInt(val);
            else if (key.equals("kid")) mKid = Base64.decode(val, Base64.DEFAULT);
        }
    }

    @Override
    public String toString() {
        String out = "License(";

        if (mKid != null) out += "KeyId=" + Base64.encodeToString(mKid, Base64.NO_WRAP);
        else out += "KeyId=null";

        if (mIssueDate != null) out += ", IssueDate=" + mIssueDate.toString();
        if (mBeginDate != null) out += ", StartDate=" + mBeginDate.toString();
        if (mEndDate != null) out += ", EndDate=" + mEndDate.toString();
        if (mCount != -1) out += ", Count=" + mCount;
        // The after-use value is shown only for non-legacy licenses.
        if (!mLegacy && mExpirationAfterUse != -1) out += ", ExpirationAfterFirstUse=" + mExpirationAfterUse + "(hours)";

        out += ")";

        return out;
    }
}
