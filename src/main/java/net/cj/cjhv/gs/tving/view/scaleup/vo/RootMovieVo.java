/*
 * Binds a header with elapsed time, message and status, and leaves body as an untyped JsonNode
 * tree for the caller to walk.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RootMovieVo {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Header {
        public long elapsed_time;
        public String message;
        public int status;
    }
    public Header header;

    public JsonNode body;
}
