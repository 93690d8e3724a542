/*
 * Holds one kids creator record bound from JSON by Jackson, with a total content count, a
 * contents_list of full content records and a kids_contents list of type and code pairs. It
 * mirrors KidsCharacterVO in shape but declares its own nested classes, so the two records'
 * program, episode and channel objects are separate types. Two fields stand out: is_checked, which
 * starts false, and has_more, which is kept as a string rather than a boolean. Unknown keys are
 * ignored at every level.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class KidsCreatorsVO {
    public String kids_type_cd;
    /**
     * An int, so it stays 0 when the key is missing, and code cannot tell that apart from a real
     * 0.
     */
    public int  contents_count; // 총 컨텐츠 갯수
    public String kids_title;
    public String fan_yn;
    public String contents_type;
    /**
     * Full content records; null when the key is missing.
     */
    public ArrayList<ContentsList> contents_list;
    /**
     * Type and code pairs only.
     */
    public ArrayList<KidsContents> kids_contents;
    public String is_use;
    public String is_del;
    public String kids_id;
    public String logo_img;

    /**
     * Starts false and stays false unless the JSON has an is_checked key or code sets it after
     * parsing.
     */
    public boolean is_checked = false;
    /**
     * Raw string, null when absent; callers compare its text rather than a boolean.
     */
    public String has_more;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class KidsContents {
        public String contents_type;
        public String contents_code;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ContentsList {
        /**
         * Field order does not matter for binding; Jackson matches each key to the field of the
         * same name.
         */
        public Channel channel;
        public long service_end_date;
        public String vod_code;
        public String adult_yn;
        public String free_last_frequency_yn;
        /**
         * Dates are JSON numbers held as long.
         */
        public long service_open_date;

        public int like_count;
        public VodName vod_name;
        public Program program;
        public String vod_type;
        public Episode episode;

        public String fan_yn;
        public String last_frequency_yn;
        public String id;
        public long insert_date;

        public String grade_code;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class VodName {
            public String ko;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Episode {
            public String download_yn;
            public String grade_code;
            public String category1_code;
            public int frequency;
            public String free_yn;
            public int duration;
            public String guest_watch_yn;
            public String drm_yn;
            public String fan_yn;
            public String broadcast_day;
            public String program_code;
            public String mcp_code;
            public String drm_sale_type;
            public String adult_yn;
            public long broadcast_date;
            /**
             * Same Download.Price type as download.price below, so both prices share one shape.
             */
            public Download.Price price;
            public String code;
            public Download download;

            public Name name;

            public String hd_yn;
            public String quality;
            public ArrayList<Image> image; //episode
            public long broadcast_datetime;
            /**
             * Unlike KidsCharacterVO's Episode, this one binds id, same_code and scp_code but has
             * no synopsis or actor fields, so those keys are dropped.
             */
            public String id;
            public String same_code;
            public String scp_code;

            // { Text
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Name {
                public String ko;
            }
            // } Text

            // { Image
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Image {
                public String code;
                public String url;
            }
            // } Image

            // { 기타
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Download {
                public Price price;

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class Price {
                    /**
                     * An int, as in KidsCharacterVO, while KidsLikeCharacterVO uses double.
                     */
                    public int krw;
                }
            }
            // } 기타
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Program {
            public String channel_code;
            public String adult_yn;
            public String script;
            public String grade_code;
            public String fan_yn;
            public String quickup_yn;
            public String category1_code;
            public String broad_state; // 방송여부
            public String broad_week;
            public String pgm_home_m_url;
            public String broad_hour;
            public String broad_minu;

            public Synopsis synopsis;
            public String production;
            public String product_country;
            public Name name;
            public String pgm_home_url;
            public String smr_program_code;
            public String id;
            public String enm_code;
            public String code;

            /**
             * product_year is the only number in Program and stays 0 when absent.
             */
            public int product_year;
            /**
             * Category label object; only its ko text is bound.
             */
            public CategoryName category1_name;
            public ArrayList<Image> image; //program

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class CategoryName {
                public String ko;
            }

            // { Text
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Name {
                public String ko;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Synopsis {
                public String ko;
            }
            // } Text

            // { Image
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Image {
                public String code;
                public String url;
            }
            // } Image
        }

        /**
         * Channel record with the same keys as KidsCharacterVO's, declared again for this record;
         * its numeric fields come after the nested classes, which has no effect on binding.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Channel {
            public String item_sale_yn;
            public String category_code;
            public String oversea_watch_yn;
            public String mcp_code;
            public String free_yn;
            public String ch_home_url;
            public Description description;
            public String service_yn;
            public String drm_multi_yn;
            public String adult_yn;
            public String enm_code;
            public String admid;
            public String ch_home_m_url;
            public String guest_watch_yn;
            public String code;
            public String broadcast_type;
            public String favorite_yn;
            public String scp_code;
            public String hd_yn;
            public String id;
            public String contenttype;
            public String adpre;
            /**
             * Array of code and url image objects; null when the key is absent.
             */
            public ArrayList<Image> image;
            public Name name;
            public String parent_code;

            // { Text
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Description {
                public String ko;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Name {
                public String ko;
            }
            // } Text

            // { Image
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Image {
                public String code;
                public String url;
            }
            // } Image
            public int no;
            public int time_shift_time;
            public String type;
            public String quality;
            public int sort_no;
            public int stick_channel_no;
            public String fan_yn;
            public CategoryName category_name;
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class CategoryName {
                public String ko;
            }
        }
    }
}
