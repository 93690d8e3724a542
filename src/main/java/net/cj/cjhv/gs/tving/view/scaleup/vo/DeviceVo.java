/*
 * Jackson binding for a reply carrying a header and a list of device entries, whose fields match
 * JSON keys by exact name.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeviceVo {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Header {
        public String message;
        public int status;
    }
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Body {

        public String delete_month;
        public boolean regist;
        public String model;
        public String name;
        public int count;
        public String regdate;
        public String uuid;
        public String userno;
        public boolean self;
        public int limited_count;
        public String seq;

        /**
         * Excluded from JSON binding, so it stays 0 after parsing unless code sets it.
         */
        @JsonIgnore
        public int type;
    }

    public Header header;
    /**
     * Null when the JSON has no body key.
     */
    public List<Body> body;
}
