/*
 * Wraps the user's movie tickets as Jackson binds them, and the upper-case field names match the
 * JSON keys, so renaming any of them breaks binding. The PurchaseCode enum pairs its single
 * constant with a code string read through getCode.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

//보유 무비 이용권 리스트
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyValidTicketListVo {
    /** The user's tickets in use (empty or null when the user holds none). */
    public java.util.List<VALIDTICKETLIST> VALIDTICKETLIST;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VALIDTICKETLIST {
        public String DISPPRODNAME;
        public String CONSUMEDATE;
        public String EXPDATE;
        public String PURCHASECODE;
        /**
         * Unlike the string fields, these three bind as int, so a missing key leaves 0.
         */
        public int PACKAGEATTR;
        public int PACKAGEID;
        public String STREAMAUTHTYPE;
        public int PRODID;
        public String ISNAVERYN;
        public String ISIOSYN;
        public String ISUPGRADEDISPYN;
    }

    public enum PurchaseCode {
        IOS("IOS");

        private String code;

        PurchaseCode(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
