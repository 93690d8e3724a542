/*
 * Maps a generic response envelope: a header with status and message, and a body whose result
 * stays an untyped Jackson tree so each caller can read or convert it to its own type.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;

@JsonIgnoreProperties (ignoreUnknown = true)
public class RootVo {
    public Header header;
    public Body body;

    /**
     * 메시지
     */
    @JsonIgnoreProperties (ignoreUnknown = true)
    public static class Header {
    	public long elapsed_time;
    	public int status;
    	public String message;
    }

    /**
     * 결과
     */
    @JsonIgnoreProperties (ignoreUnknown = true)
    public static class Body {
        // has_more is read as a string, not a boolean.
        public String message, has_more;
        public JsonNode result;
    }
}
