/*
 * Jackson binding for a reply made of a header with status and message, and a body whose action
 * holds a success text and a message. Unknown JSON keys are skipped at every level.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeviceResultVo {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Header {
        public String message;
        public int status;
    }
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Body {

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Action {
            public String success;
            public String message;
        }
        public Action action;
    }

    public Header header;
    public Body body;
}
