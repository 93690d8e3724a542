/*
 * Holds the previous and next VOD lists bound by Jackson, each entry a VodInfo with its own name,
 * synopsis and image types.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Previous/ Next vod info vo
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PreviousNextVodInfoVo {

	/**
	 * Either list is null, not empty, when its key is absent.
	 */
	public ArrayList<VodInfo> prev;
	public ArrayList<VodInfo> next;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class VodInfo {
		public String grade_code;

		public Name name;
		public Synopsis synopsis;

		public ArrayList<Image> image;

		/**
		 * Numeric fields are ints and read back as 0 when missing.
		 */
		public int duration;
		public int frequency;

		public int broadcast_date;
		public String broadcast_day;

		public String code;
		public String free_yn;
		public String pip_cliptype;

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Name {
			public String ko;

			public Name() {
			}
		}

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Synopsis {
			public String ko;

			public Synopsis() {

			}
		}

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Image {
			public String url;
			public String code;

			public Image() {

			}
		}
	}
}
