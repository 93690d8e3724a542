/*
 * Describes a live channel entry read by Jackson: channel flags and links at the top, a Schedule
 * carrying the Channel and Program now airing, and a rating summary. The nested types reuse one
 * another, so Name, Image, Category_name and Price each appear under several parents. getImageUrl
 * is a static helper that picks a single URL out of any of these Image arrays, such as
 * Channel.image or Program.image.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import android.text.TextUtils;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MovieChannelVo {
	public String live_code;
	public String link_url;
	public String mobile_link_url;
	public String live_yn;
	public String real_yn;
	public String favorite_yn;
	public String use_yn;
	public Schedule schedule;
	/**
	 * Unlike schedule, next_schedule is held as a plain string and is not parsed into a Schedule.
	 */
	public String next_schedule;
	public long insert_date;
	public String like_count;
	public Live_rating live_rating;

	/**
	 * Picks the URL of the image whose code equals the fixed code below; when several match, the
	 * last one wins because the loop does not stop. If none match, or the match has an empty URL,
	 * it falls back to the first image. For [{code X, url a}, {fixed code, url b}] it returns b;
	 * with no match it returns a. A null or empty array returns an empty string.
	 */
	public static String getImageUrl(Image[] image) {		
		String resultUrl = "";
		if (image != null && image.length > 0) {
			for (Image img : image) {
				if ("CAIP0400".equals(img.code)) {
					resultUrl = img.url;
				}
			}
			
			if (TextUtils.isEmpty(resultUrl)) {
				resultUrl = image[0].url;
			}
		}
		return resultUrl;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public class Schedule {
		public long broadcast_start_time;
		public long broadcast_end_time;
		public long broadcast_date;
		public String schedule_type;
		public String[] broadcast_url;
		public String multiview_url;
		public String stream_type;
		public String preview_url;
		public String schedule_code;
		public Channel channel;
		public Program program;
		/**
		 * episode, ad, movie and clip are plain strings here, not the Episode type below.
		 */
		public String episode;
		public String ad;
		public String movie;
		public String clip;
		public String pip_media_url;
		public String support_info[];
		public String isfullvod;
		public String guest_watch_yn;
		public String free_yn;
		public String rerun_yn;
		public String kbo_schedule_info;
		public long insert_date;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public class Channel {
		public String code;
		public int no;
		public Name name;
		public String broadcast_type;
		public String hd_yn;
		public String enm_code;
		public String mcp_code;
		public String scp_code;
		public String quality;
		public String item_sale_yn;
		public String free_yn;
		public String adult_yn;  
		public String favorite_yn;
		public String drm_multi_yn;
		public String service_yn;
		public Description description;
		/**
		 * An Image array, so it can be passed straight to getImageUrl.
		 */
		public Image[] image;
		public String fan_yn;
		public int sort_no;
		public String guest_watch_yn;
		public String category_code;
		public Category_name category_name;
		
		public String oversea_watch_yn; // 해외(IP) 사용자 시청 가능 여부
		public long time_shift_time; // 타임시프트 지원 시간
	    public String adpre;
	    public String admid;

		
		public String ch_home_url;		//채널 홈 url
		public String ch_home_m_url;	//채널_home_url (모바일 환경)
		public String contenttype;
		public String parent_code;
		public int stick_channel_no;
		public Price price;
		public String type;

	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public class Description {
		public String ko;
		public String en;
		public String prefix_ko;
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public class Name {
		public String ko;
		public String en;
		public String prefix_ko;
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public class Category_name {
		private String ko;
		private String en;
		private String prefix_ko;
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public class Image {
		public String code;
		public String url;
		public String url2;
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public class Program {
		public String code;
		public String channel_code;
		public Name name;
		public Synopsis synopsis;
		public Story story;
		public String series_code;
		public String smr_program_code;
		public String enm_code;
		public String adult_yn;
		public String grade_code;
		public String fan_yn;
		public String category1_code;
		public Category_name category1_name;
		public String broad_state;
		public String quickup_yn;
		public String broad_dt;
		public String broad_end_dt;
		public String broad_week;
		public String broad_hour;
		public String broad_minu;
		public String pgm_home_url;
		public String pgm_home_m_url;
		/**
		 * Same Image array type as Channel.image, so getImageUrl also accepts it.
		 */
		public Image[] image;
		public String category2_code;
		public Category_name category2_name;
		public String[] director;
		public String[] actor;
		public String product_country;
		public long product_year;
		public String production;
		public String script;
		public String sub_info_list[];
		public String keywords1[];
		public String keywords2[];
		public String display_category1[];
		public String display_category2[];
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public class Synopsis {
		public String en;
		public String ko;
		public String prefix_ko;
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public class Story {
		public String en;
		public String ko;
		public String prefix_ko;
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public class Episode {
		public String id;
		public String code;
		public String program_code;
		public String same_code;
		public String enm_code;
		public String mcp_code;
		public String scp_code;
		/**
		 * The download carries its own codes and Price, separate from the episode's price field.
		 */
		public Download download;
		public Price price;
		public long broadcast_date;
		public long broadcast_datetime;
		public String broadcast_day;
		public int frequency;
		public Name name;
		public Synopsis synopsis;
		public int duration;
		public String drm_yn;
		public String drm_sale_type;
		public String hd_yn;
		public String guest_watch_yn;
		public String free_yn;
		public String fan_yn;
		public String adult_yn;
		public String grade_code;
		public String quality;
		public String category1_code;
		public Category_name category1_name;
		public String category2_code;
		public Category_name category2_name;
		/**
		 * A single Image, not an array, so getImageUrl cannot take it directly.
		 */
		public Image image;
		public int skip_sec;
		public String[] display_category1;
		public String[] display_category2;
		public String[] actor;
		public String[] keywords1;
		public String[] keywords2;
		public String etc;
		public String stream_meta_info;
		public String mdrm_multi_yn;
		public String pip_cliptype;
		public String pip_media_url;

		public String download_yn;
		public String mdrm_wide_yn;
		public String mdrm_wide_filesize;
		public String mdrm_fair_yn;
		public String mdrm_fair_filesize;
		public String mdrm_play_yn;
		public String mdrm_play_filesize;
		public String mdrm_package_key;
		public String abr_flag;

	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public class Download {
		public String mcp_code;
		public String scp_code;
		public Price price;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public class Price {
		public float krw;
		public float usd;
		public float collect;
		public float rental;
		public float appstore;
		public float playstore;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public class Live_rating {
		public float realtime;
		public int day;
		public int week;
	}

}
