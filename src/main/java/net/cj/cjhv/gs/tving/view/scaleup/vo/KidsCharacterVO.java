/*
 * Holds one kids character record bound from JSON by Jackson. It carries flags, a title and a
 * logo, plus a kids_contents list of type and code pairs and a contents_list of full content
 * records with nested program, episode, channel and VOD name objects. Every class is marked to
 * ignore unknown keys, so extra JSON properties are dropped rather than failing the parse. Public
 * fields are filled by matching their names to JSON keys exactly, and keys absent from the JSON
 * leave objects null and primitives 0.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Jackson 1.x annotation; with default mapper settings, a JSON key not declared here would
 * otherwise make deserialization throw.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class KidsCharacterVO {
    /**
     * Full content records; the list is null when the key is missing and empty when the JSON array
     * is empty.
     */
    public ArrayList<ContentsList> contents_list;
    /**
     * Flags such as is_use, is_del and fan_yn are kept as raw strings; no conversion to boolean
     * happens here.
     */
    public String is_use;
    public String kids_id;
    public String contents_type;
    public String logo_img;
    public String kids_title;
    public String is_del;
    public String fan_yn;
    public String kids_type_cd;
    /**
     * Only type and code pairs, unlike contents_list, which carries the whole record.
     */
    public ArrayList<KidsContents> kids_contents;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class KidsContents {
        public String contents_code;
        public String contents_type;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ContentsList {
        public String grade_code;
        public int like_count;
        public String free_last_frequency_yn;
        public Program program;
        /**
         * Date values arrive as JSON numbers and are held as long, which fits values beyond the
         * int range.
         */
        public long insert_date;
        public long service_end_date;
        public VodName vod_name;
        public String vod_type;
        public String adult_yn;
        public Episode episode;
        public String last_frequency_yn;
        /**
         * Each level declares its own small classes, so this Channel is a separate type from the
         * Channel classes of the other kids records even where the fields match.
         */
        public Channel channel;

        public String id;
        public String vod_code;
        public long service_open_date;
        public String fan_yn;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class VodName {
            /**
             * Localized text comes as an object; only its ko key is bound and any other key is
             * ignored.
             */
            public String ko;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Channel {
            public String item_sale_yn;
            public String code;
            public String parent_code;
            /**
             * Numeric channel fields such as no, sort_no, stick_channel_no and time_shift_time are
             * ints and stay 0 when absent.
             */
            public int sort_no;
            public String fan_yn;
            public String contenttype;
            public String mcp_code;

            public String ch_home_url;
            public String enm_code;
            public String guest_watch_yn;
            public String scp_code;
            public int no;
            public int stick_channel_no;

            public String service_yn;
            /**
             * Localized description object; null when the JSON has no description key.
             */
            public Description description;

            public String adpre;
            public String adult_yn;
            public String quality;
            public String type;
            public String id;
            /**
             * JSON array of image objects, each a code and url pair.
             */
            public ArrayList<Image> image;
            public String ch_home_m_url;
            public String hd_yn;
            public String drm_multi_yn;
            public Name name;

            public String oversea_watch_yn;
            public String favorite_yn;
            public int time_shift_time;
            public CategoryName category_name;
            public String free_yn;
            public String category_code;
            public String broadcast_type;
            public String admid;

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
            public static class Name {
                public String ko;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class CategoryName {
                public String ko;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Episode {
            // { Text
            public String category1_code;
            /**
             * Resolves to Episode.Name, not Program.Name; the two have the same shape but cannot
             * be assigned to each other.
             */
            public Name name;
            // } Text

            // { Image
            public ArrayList<Image> image;
            // } Image

            // { Number
            public int duration;
            public int frequency;
            public long broadcast_datetime;
            public long broadcast_date;
            // } Number

            // { 기타
            public String hd_yn;
            public String mcp_code;
            public String free_yn;
            public String drm_yn;
            public String adult_yn;

            public String download_yn;
            public String grade_code;
            public String code;
            /**
             * Typed as Download.Price, the same class used for download.price, so both prices
             * share one shape.
             */
            public Download.Price price;
            public String quality;
            public String drm_sale_type;

            public String program_code;
            public String guest_watch_yn;
            public String fan_yn;
            public String broadcast_day;
            public Download download;
            // } 기타

            public String[] actor;
            public Synopsis synopsis;

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Synopsis {
                public String ko;
            }

            // { Text
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Name {
                public String ko;
            }
            // } Text

            // { Image
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Image {
                public String url;
                public String code;
            }
            // } Image

            // { 기타
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Download {
                public Price price;

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class Price {
                    /**
                     * An int here, while KidsLikeCharacterVO's Price holds krw as a double.
                     */
                    public int krw;
                }
            }
            // } 기타
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Program {
            // { Text
            public Synopsis synopsis;
            public String broad_hour;    // 방송시간
            public String broad_state;   // 방송여부
            public int product_year;     // 제작년도
            public Name name;            // 프로그램 명

            public String smr_program_code; // SMR 프로그램 코드
            // } Text

            // { Image
            public ArrayList<Image> image; // 이미지 리스트
            // } Image

            // { 기타
            public String code;                 // 프로그램 코드
            public String production;           // 제작사
            public String category1_code;       // 카테고리 코드
            public String channel_code;
            public String broad_week;           // 방송요일
            public String quickup_yn;
            public String adult_yn;
            public String enm_code;
            public String pgm_home_url;
            public String grade_code;           // 시청가능 등급
            public String pgm_home_m_url;
            public String product_country;
            public String broad_minu;
            public String id;
            public String fan_yn;
            public String script;
            // } 기타

            public CategoryName category1_name; // 카테고리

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
                /**
                 * Same code and url pair as Episode.Image, but declared separately for Program.
                 */
                public String url;
                public String code;
            }
            // } Image

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class CategoryName {
                public String ko;
            }
        }
    }
}
