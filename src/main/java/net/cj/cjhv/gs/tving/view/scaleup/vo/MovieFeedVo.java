/*
 * Holds one feed item read by Jackson: media code, registration date, typed contents with text and
 * media URLs, app and web links, and nested channel and movie references.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MovieFeedVo {
	public String media_code;
	public String regist_date;

	public String contents_type;
	public String contents_id;

	public Contents contents;

	public String app_url;
	public String aosapp_url;
	public String iosapp_url;
	public String web_url;

	/**
	 * Channel and Movie here are this class's own static nested types, unrelated to
	 * MovieChannelVo's Channel.
	 */
	public Channel channel;
	public Movie movie;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Contents {
		public String description;
		public String image_url;
		public String clip_url;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Channel {
		public String channel_code;
		public String channel_name;
		public String channel_img;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Movie {
		public String movie_code;
		public String erp_code;
		public String cgv_code;
		public String kofic_code;
		public String movie_name;
	}
}
