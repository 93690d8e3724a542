/*
 * Maps a category of VOD entries from nested JSON, where each Genre entry groups channel, program
 * and episode objects. Every class ignores unknown keys, so only the fields declared here are
 * read. Program and Episode each declare their own Image class; only program images also carry a
 * code.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VodCategoryVo {
	public String category_code;
	public String category_name;
	/**
	 * Each element is one VOD entry; any of its three parts may be null if the JSON leaves it out.
	 */
	public List<Genre> vod_list;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Genre {

		public Channel channel;
		public Program program;
		public Episode episode;

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Channel {

			public String code;
			public Name name;

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Name {

				public String ko;

			}
		}

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Program {

			public String code;
			public Name name;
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

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Episode {

			public String code;
			public List<Image> image;

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Image {

				public String url;

			}
		}
	}
}
