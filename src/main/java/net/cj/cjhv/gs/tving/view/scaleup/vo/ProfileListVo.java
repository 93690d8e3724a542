/*
 * Holds an account's profile list and its profile limits, filled by one of two parse overloads.
 * The map overload also writes the package flag to the app preference, reads the three counts and
 * copies eight string fields from each entry into a new ProfileVo. The response overload sets only
 * the ticket limit and the profile list. canAdd compares the profile count with the ticket limit,
 * and isEmpty reports whether a list was built.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppPreference;

import net.cj.cjhv.gs.tving.CNApplication;

import profileapi.ProfileItem;
import profileapi.ProfileListResponse;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileListVo extends ProfileVo {
    /**
     * Taken from the application singleton when the object is constructed, so parse(HashMap)
     * writes to that shared preference store.
     */
    private AppPreference preference = CNApplication.getInstance().preference;
    public int profileCount;
    public ArrayList<ProfileVo> profileList;
    public int profileMaxCnt;
    public int profileTicketMaxCnt;

    public void parse(HashMap<String, Object> hashMap) {
        if (hashMap != null) {
            // Only "Y" in any letter case gives true. A missing key or any other text stores false
            // under PAY_YN.
            boolean equalsIgnoreCase = "Y".equalsIgnoreCase((String) hashMap.get("packageYn"));
            this.preference.put("PAY_YN", equalsIgnoreCase);
            this.profileTicketMaxCnt = getSafeIntValue(hashMap, "profileTicketMaxCnt");
            this.profileMaxCnt = getSafeIntValue(hashMap, "profileMaxCnt");
            this.profileCount = getSafeIntValue(hashMap, "profileCount");
            // This is an unchecked cast: a value that is not an ArrayList throws
            // ClassCastException here.
            ArrayList<HashMap<String, Object>> arrayList = (ArrayList) hashMap.get("profileList");
            // If the list is missing or empty, profileList keeps its earlier value, which is null
            // on a new instance, so isEmpty() returns true.
            if (arrayList != null && arrayList.size() > 0) {
                this.profileList = new ArrayList<>();
                // lockableYn, watchGradeCd and profilePwd are not copied, so they stay null on
                // each new ProfileVo.
                for (HashMap<String, Object> profileMap : arrayList) {
                    ProfileVo profileVo = new ProfileVo();
                    profileVo.userNo = (String) profileMap.get("userNo");
                    profileVo.profileNo = (String) profileMap.get("profileNo");
                    profileVo.profileNm = (String) profileMap.get("profileNm");
                    profileVo.profileImgPath = (String) profileMap.get("profileImgPath");
                    profileVo.profileType = (String) profileMap.get("profileType");
                    profileVo.adultCertiDt = (String) profileMap.get("adultCertiDt");
                    profileVo.profileToken = (String) profileMap.get("profileToken");
                    profileVo.profilePwdYn = (String) profileMap.get("profilePwdYn");
                    this.profileList.add(profileVo);
                }
            }
        }
    }

    /**
     * Returns 0 when the key is absent, null, or holds a type other than Integer, such as a Long
     * or the string "3".
     */
    private int getSafeIntValue(HashMap<String, Object> hashMap, String key) {
        Object value = hashMap.get(key);
        if (value instanceof Integer) {
            return ((Integer) value).intValue();
        }
        return 0;
    }

    /**
     * Example: with profileCount 2 and profileTicketMaxCnt 4 this returns true; with a count of 4
     * it returns false.
     */
    public boolean canAdd() {
        return this.profileCount < this.profileTicketMaxCnt;
    }

    public boolean isEmpty() {
        ArrayList<ProfileVo> arrayList = this.profileList;
        return arrayList == null || arrayList.size() == 0;
    }

    /**
     * Leaves profileCount, profileMaxCnt and the PAY_YN preference unchanged. Only the ticket
     * limit and the list are set.
     */
    public void parse(ProfileListResponse response) {
        Integer ticketMaxCnt = response.getProfileTicketMaxCnt();
        // A null limit becomes -1, and then canAdd() is false for any count of 0 or more.
        this.profileTicketMaxCnt = ticketMaxCnt == null ? -1 : ticketMaxCnt.intValue();
        if (response.getProfileList() != null && response.getProfileList().size() > 0) {
            this.profileList = new ArrayList<>();
            for (ProfileItem item : response.getProfileList()) {
                ProfileVo profileVo = new ProfileVo();
                // The numeric IDs become strings only when present; otherwise the fields stay null
                // and isNew() reports true for a null profileNo.
                if (item.getUserNo() != null) {
                    profileVo.userNo = item.getUserNo().toString();
                }
                if (item.getProfileNo() != null) {
                    profileVo.profileNo = item.getProfileNo().toString();
                }
                profileVo.profileNm = item.getProfileNm();
                profileVo.profileImgPath = item.getProfileImgPath();
                profileVo.profileType = item.getProfileType();
                profileVo.adultCertiDt = item.getAdultCertiDt();
                profileVo.profileToken = item.getProfileToken();
                profileVo.profilePwdYn = item.getProfilePwdYn();
                this.profileList.add(profileVo);
            }
        }
    }
}
