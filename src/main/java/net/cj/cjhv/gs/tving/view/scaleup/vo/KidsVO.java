/*
 * Holds a short kids item read from JSON, with code, grade, duration, director names, a list of
 * images and Korean and English names; unknown keys are ignored, and absent ones stay null or
 * zero.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class KidsVO {
	public ArrayList<Image> image;
	public String[] director;
	public String favorite;
	public Name name;
	public String use_yn;
	public String code;
	public String grade_code;
	public int duration;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Image {
		public String code;
		public String url;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Name {
		public String en;
		public String ko;
	}
}
