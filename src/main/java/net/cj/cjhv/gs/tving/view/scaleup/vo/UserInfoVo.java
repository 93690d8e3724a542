/*
 * Jackson model of a user-info response: a header with a status code and message, and a body of
 * account fields. Both classes ignore unknown JSON keys, so extra fields in the response do not
 * cause an error. When a key is missing, its String and Object fields stay null, its int fields
 * stay 0 and its boolean fields stay false.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfoVo {
    /**
     * Null if the response has no body key.
     */
    public Body body;
    public Header header;

    /**
     * Static nested class, so Jackson can build it without an instance of UserInfoVo.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Body {
        public String adultCertifiedDate;
        public int age;
        public String aouthId;
        public String aouthType;
        public String blackListYn;
        public int bonusCash;
        public int cash;
        public String certType;
        public String cjOneJoinYn;
        /**
         * The boolean and the "Yn" string forms are separate fields, and each is bound from its
         * own JSON key.
         */
        public boolean cjOneMember;
        public String cjOneMemberYn;
        public String cjOneUserNo;
        public String deviceId;
        public String emailAddress;
        public String emailVendor;
        public String englishUserName;
        public String facebookAccessToken;
        public String firstLoginYn;
        public String foreignerYn;
        public boolean foreiner;
        public String gmCode;
        public String gmCodeUpdateDate;
        public String helloVisionAuthYn;
        public boolean hellovisionWatch;
        public String inMeYn;
        public String integrationYn;
        public String ipin;
        public String ipinYn;
        public String lastLoginDate;
        public String lastPasswordUpdateDate;
        public String legalAgrDy;
        public String legalAgrYn;
        public String localPasswordEncrypt;
        /**
         * A missing key leaves this at 0, which cannot be told apart from a true count of zero;
         * passwordErrorCount is text and stays null instead.
         */
        public int loginErrorCount;
        /**
         * Declared as Object, so Jackson fills it with whatever JSON type arrives: a string,
         * number, map or list.
         */
        public Object loginType;
        public String marketingAgreeYn;
        public String nickname;
        public String overAgeYn;
        public String passwordErrorCheckYn;
        public String passwordErrorCount;
        public String personalAgreeYn;
        /**
         * Bound with the same ProfileVo model used for profile lists, which also ignores unknown
         * keys.
         */
        public ProfileVo profile;
        public String profileImage;
        public ArrayList<ProfileVo> profileList;
        /**
         * Limits with the same names as those in ProfileListVo; they stay 0 when the response
         * leaves them out.
         */
        public int profileMaxCnt;
        public int profileTicketMaxCnt;
        public int realCash;
        public boolean realName;
        public String realNameConfirmYn;
        public String realNameYn;
        public String receiveEmailYn;
        public String receiveSmsYn;
        public String registDate;
        public String sex;
        public String svcAcntEqpConsNum;
        public String termAgreeYn;
        public String transTermDate;
        public String tvingGmcode;
        public String tvingToken;
        public String twitterAccessToken;
        public String twitterSecret;
        public String userAccountStatus;
        public String userGrade;
        public String userId;
        public String userName;
        public String userNo;
        public String userStatus;
        public boolean userTicketYn;
        public String userType;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Header {
        public String message;
        /**
         * Stays 0 when the status key is missing.
         */
        public int status;
    }
}
