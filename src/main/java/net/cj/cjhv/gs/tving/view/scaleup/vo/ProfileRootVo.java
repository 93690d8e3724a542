/*
 * Binds a header with status and message, and keeps body as a raw JsonNode tree so the caller
 * decides how to read its shape.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileRootVo {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Header {
        public String message;
        public int status;
    }

    public Header header;
    public JsonNode body;
}
