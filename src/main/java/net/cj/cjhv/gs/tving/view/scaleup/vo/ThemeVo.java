/*
 * Jackson maps a theme into these classes: its texts and images, a list of contents, and a list of
 * sections. Each content wraps one item with a program, an episode and a name. Unknown keys are
 * ignored at each level. Absent keys leave object fields null and the int fields 0.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ThemeVo {
	public int theme_seq;
	public String body_image;
	public String body_image_type;
	public String theme_bottom_text;
	public String recommend_yn;
	public String title;
	public String sub_title;
	public String description;
	public String list_background_image;

	/**
	 * Each entry pairs a content type and code with the nested content itself.
	 */
	public List<Contents> contents;
	public List<Sections> sections;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Contents {
		public String content_type;
		public String content_code;

		public Content content;

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Content {
			public String adult_yn;
			public String vod_code;
			public String vod_type;

			public Program program;
			public Episode episode;
			/**
			 * Uses Content.Name, a separate class from Program.Name; both hold a single ko field.
			 */
			public Name vod_name;

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Program {
				public String code;
				public String tving_original_yn;
				public String tving_exclusive_yn;
				public String free_yn;

				public Name name;
				/**
				 * Each image pairs a url with a code.
				 */
				public List<Image> image;

				@JsonIgnoreProperties(ignoreUnknown = true)
				public static class Image {
					public String url;
					public String code;
				}

				@JsonIgnoreProperties(ignoreUnknown = true)
				public static class Name {
					public String ko;
				}
			}

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Episode {
				public String code;
				public String broadcast_date;
				public String free_yn;
			}

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Name {
				public String ko;
			}
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Sections {
		public int section_seq;
		/**
		 * Uses the same key as the theme's own theme_seq. Nothing in these classes links the two.
		 */
		public int theme_seq;
		public String title;
		public String contents_type;
	}	
}
