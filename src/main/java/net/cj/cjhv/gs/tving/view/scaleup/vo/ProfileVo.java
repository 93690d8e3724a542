/*
 * Holds one viewing profile: its identity, name, image, type, adult-certification date, token and
 * password state, and is also used as a Jackson-bound JSON model. The password helpers keep
 * profilePwdYn matching whether profilePwd is set. The static helpers compare strings with null
 * and empty treated as the same.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileVo {
    /**
     * Values of profileType used to tell the two profile kinds apart.
     */
    public static final String TYPE_COMMON = "C";
    public static final String TYPE_MASTER = "M";
    public String adultCertiDt;
    public String lockableYn;
    public String profileImgPath;
    public String profileNm;
    public String profileNo;
    public String profilePwd;
    public String profilePwdYn;
    public String profileToken;
    public String profileType;
    public String userNo;
    /** The profile's watch grade (a CPTG code). */
    public String watchGradeCd;
    /**
     * Set only on the blank entry that a profile grid appends as its "add profile" tile: the
     * account's profile limits at the time.
     */
    public int profileMaxCnt;
    public int profileTicketMaxCnt;

    /**
     * Null and "" compare as equal. For example, equals(null, "") is true, while equals("a", "A")
     * is false.
     */
    public static boolean equals(String str, String str2) {
        return toSafe(str).equals(toSafe(str2));
    }

    public static String toSafe(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * After this call isLocked() returns false.
     */
    public void clearPassword() {
        this.profilePwd = null;
        this.profilePwdYn = "N";
    }

    /**
     * Copies only seven fields. adultCertiDt, profileToken, lockableYn, watchGradeCd and the two
     * counts keep their current values, and a null argument changes nothing.
     */
    public void copy(ProfileVo profileVo) {
        if (profileVo != null) {
            this.userNo = profileVo.userNo;
            this.profileNo = profileVo.profileNo;
            this.profileNm = profileVo.profileNm;
            this.profileImgPath = profileVo.profileImgPath;
            this.profileType = profileVo.profileType;
            this.profilePwd = profileVo.profilePwd;
            this.profilePwdYn = profileVo.profilePwdYn;
        }
    }

    /**
     * Case-insensitive, so "y" also counts as locked; a null flag means unlocked.
     */
    public boolean isLocked() {
        return "Y".equalsIgnoreCase(this.profilePwdYn);
    }

    /**
     * A profile counts as new when it has no profileNo, whether that is null or "".
     */
    public boolean isNew() {
        return TextUtils.isEmpty(this.profileNo);
    }

    public void setPassword(String password) {
        // A null or empty password is ignored and does not clear an existing password;
        // clearPassword() does that.
        if (!TextUtils.isEmpty(password)) {
            this.profilePwd = password;
            this.profilePwdYn = "Y";
        }
    }
}
