/*
 * Jackson maps a chat notice into these nested classes. It has a type and a body; the body holds a
 * title, a subtitle, and contents with an image and a message. Unknown keys are ignored at every
 * level.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatNoticeVo {
	public String type;
	public Body body;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Body {

		public Contents contents;
		public String title;
		public String subTitle;

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Contents {
			public String image;
			public String message;
		}
	}
}
