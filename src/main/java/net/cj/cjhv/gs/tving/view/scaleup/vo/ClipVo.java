/*
 * Holds one clip record read by Jackson, ignoring unknown keys; the name comes as a nested object
 * with a Korean text field ko, and the images as a list of url and code pairs.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClipVo {
	public String clip_code;
	public Name clip_name;
	public String vod_code;
	public String vod_type;
	public String clip_type;
	public long insert_date;
	public int duration;
	public String adult_yn;
	public String grade_code;
	public List<Image> image;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Name {
		public String ko;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Image {
		public String url;
		public String code;
	}
}
