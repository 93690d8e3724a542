/*
 * Holds one kids recommendation item read from JSON. Program, episode, DRM and kids-theme fields
 * sit flat on the root, and a nested Schedule in turn holds channel, program, episode, movie and
 * clip objects. A Jackson 1 mapper fills public fields by exact key name, and every type ignores
 * keys it has no field for, so one class can take responses that carry differing extra data. None
 * of these classes implement Serializable, so passing the object to ObjectOutputStream throws
 * NotSerializableException.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class KidsRecommendVO {
	public String is_del;
	/**
	 * Elements are the root's own Image class. Schedule.Channel.Image is a separate class even
	 * though it also has code, url and url2, and Java does not treat the two as interchangeable.
	 */
	public ArrayList<Image> image;
	public String[] actor;
	public Name name;
	public String scp_code;
	public String program_code;
	public String fan_yn;
	public Category1Name category1_name;
	public String[] keywords1;
	public int duration;
	public String guest_watch_yn;
	public String same_code;
	public String free_yn;
	public String kids_type_cd;
	public Synopsis synopsis;
	public Schedule schedule;
	public String pip_media_url;
	public String grade_code;
	public String[] keywords2;
	public int contents_count;
	/**
	 * broadcast_datetime and broadcast_date are long, so values beyond int range fit; either one
	 * stays 0 when its key is absent.
	 */
	public long broadcast_datetime;
	public String content_type;
	public String live_code;
	public String enm_code;
	public String contents_type;
	public String code;
	public String quality;
	public Download download;
	public String hd_yn;
	public String category2_code;
	public Kids kids;
	public String category1_code;
	public String kids_id;
	/**
	 * This is a single string here, while KidsMovieRecommendVo.Movie reads display_category1 as an
	 * array, so each class must match the JSON shape that its own source sends.
	 */
	public String display_category1;
	public String display_category2;
	public Category2Name category2_name;
	public String is_use;
	public String adult_yn;
	public String kids_title;
	public String download_yn;
	public String logo_img;
	public String broadcast_day;
	public String drm_yn;
	public String drm_sale_type;
	public long broadcast_date;
	public String mcp_code;
	public int frequency;
	public String mdrm_fair_filesize;
	public String mdrm_fair_yn;
	public String mdrm_multi_yn;
	public String mdrm_play_filesize;
	public String mdrm_play_yn;
	public String mdrm_wide_filesize;
	public String mdrm_wide_yn;
	public String mezzokey;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Image {
		public String code;
		public String url;
		public String url2;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Name {
		public String ko;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Category1Name {
		public String ko;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Synopsis {
		public String ko;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Schedule {
		public String schedule_type;
		public Movie movie;
		public String rerun_yn;
		public String schedule_code;
		public Channel channel;
		public String id;
		public long broadcast_date;
		public long broadcast_end_time;
		public Program program;
		public String stream_type;
		public Episode episode;
		public Clip clip;
		public long broadcast_start_time;

		/**
		 * Declares no fields, so with unknown keys ignored it accepts any JSON object and discards
		 * all of its content; the field is non-null only to show that the object was present.
		 */
		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Movie {
		}

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Channel {
			public String broadcast_type;
			/**
			 * Image, Name and the other types used in Channel resolve to Channel's own nested
			 * classes, which shadow the same-named classes of the outer VO.
			 */
			public ArrayList<Image> image;
			public String category_code;
			public String mcp_code;
			public int sort_no;
			public int time_shift_time;
			public String parent_code;
			public String guest_watch_yn;
			public String hd_yn;
			public String favorite_yn;
			public String type;
			public String scp_code;
			public String item_sale_yn;
			public String fan_yn;
			public String quality;
			public String enm_code;
			public Name name;
			public CategoryName category_name;
			public Description description;
			public String oversea_watch_yn;
			public String code;
			public String service_yn;
			public int stick_channel_no;
			public String adult_yn;
			public int no;
			public String free_yn;
			public String id;

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Image {
				public String code;
				public String url;
				public String url2;
			}

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class CategoryName {
				public String ko;
			}

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Description {
				public String ko;
			}

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Name {
				public String ko;
			}
		}

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Episode {
			public String fan_yn;
			public String free_yn;
			public String[] actor;
			public Name name;
			public String adult_yn;
			public int duration;
			public String code;
			public String hd_yn;
			public String download_yn;
			public int frequency;
			public String content_type;
			public long broadcast_date;
			public String mcp_code;
			public String id;
			public String category2_code;
			public String category1_code;
			public String broadcast_day;
			public String grade_code;
			public String program_code;

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Name {
				public String ko;
			}
		}

		/**
		 * Like Movie above, this is an empty type that takes any object and keeps nothing from it.
		 */
		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Clip {
		}

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Program {
			/**
			 * Program's image is a plain string array rather than a list of image objects as in
			 * Channel or the root, so each JSON element here must be a string.
			 */
			public String[] image;
			/**
			 * Category1Name, Category2Name and Name here resolve to Program's nested classes, not
			 * to the root's types of the same names.
			 */
			public Category1Name category1_name;
			public String code;
			public String[] keywords2;
			public String adult_yn;
			public String category2_code;
			public String channel_code;
			public String fan_yn;
			public Category2Name category2_name;
			public String product_country;
			public String production;
			public Name name;
			public String enm_code;
			public String category1_code;
			public String grade_code;
			public String[] keywords1;
			public int product_year;
			public String series_code;
			public String id;

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Category2Name {
				public String ko;
			}

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Category1Name {
				public String ko;
			}

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Name {
				public String ko;
			}
		}

	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Kids {
		public String fan_yn;
		public String content_type;
		public String kids_type_cd;
		public String logo_img;
		public int contents_total_duration;
		public int contents_count;
		public String kids_title;
		public String kids_id;
		public long recent_insert_date;
		public String contents_type;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Category2Name {
		public String ko;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Download {
		public Price price;

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Price {
			/**
			 * Prices are double, unlike the int prices in the movie value types, so fractional
			 * amounts such as a usd value keep their decimals.
			 */
			public double playstore;
			public double krw;
			public double collect;
			public double rental;
			public double appstore;
			public double usd;
		}
	}
}
