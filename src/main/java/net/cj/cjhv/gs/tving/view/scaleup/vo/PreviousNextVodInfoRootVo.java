/*
 * Models a response envelope bound by Jackson: a header with status and message, and a body whose
 * result is kept as an unparsed JsonNode tree.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Previous/ Next vod info root vo
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PreviousNextVodInfoRootVo {

	public Header header;
	public Body body;

	public PreviousNextVodInfoRootVo() {

	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Header {
		public int status;
		public String message;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Body {
		public JsonNode result;
	}
}
