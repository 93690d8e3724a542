/*
 * Holds a kids theme read from JSON: its title, logo images and counts, a contents_list of full
 * VOD entries and a kids_contents list of bare code-and-type references. Each ContentsList entry
 * may carry a channel, a program or an episode, and each of these has its own nested name, image
 * and text types. Jackson 1 fills public fields by exact key name, every class ignores keys it has
 * no field for, and absent keys leave fields null or zero. None of the classes implement
 * Serializable.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class KidsThemeVO {
	/**
	 * is_del and is_use keep the raw strings from the JSON; nothing here turns them into booleans.
	 */
	public String is_del;
	public String kids_type_cd;
	public String kids_title;
	public String contents_type;
	public String logo_img;
	public String logo_img2;
	public String logo_img3;
	public int contents_count;
	/**
	 * contents_list holds the theme's entries in full, while kids_contents only names
	 * contents_code and contents_type; contents_count is read separately from the JSON and is not
	 * derived from either list's size.
	 */
	public ArrayList<ContentsList> contents_list;
	public ArrayList<KidsContents> kids_contents;
	public String is_use;
	public int contents_total_duration;
	public String kids_id;
	public String fan_yn;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ContentsList {
		public String free_last_frequency_yn;
		public String last_frequency_yn;
		public long insert_date;
		public int like_count;
		public String vod_type;
		public String adult_yn;
		public String grade_code;
		public String vod_code;
		public VodName vod_name;
		/**
		 * An entry may carry any of episode, channel or program; those not sent stay null, so
		 * check each one before use.
		 */
		public Episode episode;
		public String fan_yn;
		public long service_open_date;
		public Channel channel;
		public String id;
		public long service_end_date;
		public Program program;

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class VodName {
			public String ko;
		}

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Channel {
			public String code;
			public String mcp_code;
			public String guest_watch_yn;
			public String fan_yn;
			public String quality;
			public String enm_code;
			public Name name;
			public Description description;
			public String oversea_watch_yn;
			public String adpre;
			public String service_yn;
			public int no;
			public String adult_yn;
			/**
			 * Image here is Channel.Image; Program and Episode each declare their own Image with
			 * the same two fields, and the three are distinct Java types.
			 */
			public ArrayList<Image> image;
			public String drm_multi_yn;
			public String free_yn;
			public String id;
			public String broadcast_type;
			public String ch_home_url;
			public String parent_code;
			public String ch_home_m_url;
			public String item_sale_yn;
			public String hd_yn;
			public String scp_code;
			public String favorite_yn;
			public String admid;
			public int time_shift_time;
			public String type;
			public String contenttype;
			public int stick_channel_no;
			public String category_code;
			public int sort_no;
			public CategoryName category_name;

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Name {
				public String ko;
			}

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Image {
				public String code;
				public String url;
			}

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Description {
				public String ko;
			}

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class CategoryName {
				public String ko;
			}
		}

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Program {
			public String fan_yn;
			public String broad_week;
			public String grade_code;
			public String code;
			public String channel_code;
			public String production;
			public int product_year;
			public String category1_code;
			public String enm_code;
			public Name name;
			/**
			 * broad_hour and broad_minu are kept as strings exactly as sent; nothing here parses
			 * them into numbers.
			 */
			public String broad_hour;
			public String broad_minu;
			public String adult_yn;
			public ArrayList<Image> image;
			public String smr_program_code;
			public String product_country;
			public String pgm_home_m_url;
			public Synopsis synopsis;
			public String pgm_home_url;
			public CategoryName category1_name;
			public String script;
			public String id;
			public String broad_state;
			public String quickup_yn;

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Name {
				public String ko;
			}

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Image {
				public String code;
				public String url;
			}

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Synopsis {
				public String ko;
			}

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class CategoryName {
				public String ko;
			}
		}

		@JsonIgnoreProperties(ignoreUnknown = true)
		public static class Episode {
			public String code;
			public ArrayList<Image> image;
			public String fan_yn;
			public String guest_watch_yn;
			public String same_code;
			public String free_yn;
			public Name name;
			public long broadcast_date;
			public String adult_yn;
			public int duration;
			public String hd_yn;
			public String scp_code;
			public String download_yn;
			/**
			 * Kids resolves to Episode's nested Kids, which holds theme identity fields such as
			 * kids_id and kids_title.
			 */
			public Kids kids;
			public String quality;
			public Download download;
			public String category1_code;
			public long broadcast_datetime;
			public String grade_code;
			public String id;
			public String mcp_code;
			public String program_code;
			public String broadcast_day;
			/**
			 * Download.Price resolves to Episode.Download.Price, the nearer nested type, so this
			 * price and download.price share one shape that holds only krw as an int.
			 */
			public Download.Price price;
			public String drm_yn;
			public int frequency;
			public String drm_sale_type;

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Name {
				public String ko;
			}

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Image {
				public String code;
				public String url;
			}

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Kids {
				public String fan_yn;
				public String is_del;
				public String kids_type_cd;
				public String logo_img;
				public String content_type;
				public String kids_title;
				public String kids_id;
				public int contents_count;
				public String contents_type;
				public String is_use;
			}

			@JsonIgnoreProperties(ignoreUnknown = true)
			public static class Download {
				public Price price;
		
				@JsonIgnoreProperties(ignoreUnknown = true)
				public static class Price {
					/**
					 * Only krw is kept; any other price keys in the JSON are dropped by the ignore
					 * rule.
					 */
					public int krw;
				}
			}
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class KidsContents {
		public String contents_code;
		public String contents_type;
	}
}
