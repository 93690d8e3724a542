/*
 * Holds one liked kids character entry bound from JSON by Jackson: an outer content_type and
 * content_code pair and a content object carrying the character itself. That content object adds
 * extra logo fields and a background color value to the usual title, flags and two lists, and its
 * content records can also carry movie and store objects. Compared with the other kids records,
 * its image objects add url2, its prices are doubles with several price fields, and program and
 * episode bind many more keys, such as keywords and second-level categories. Unknown keys are
 * ignored at every level.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class KidsLikeCharacterVO {
    /**
     * content_type and content_code sit beside the content object and are bound independently of
     * it; a missing content key leaves content null.
     */
    public String content_type;
    public Content content;
    public String content_code;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Content {
        /**
         * Type and code pairs; contents_list below carries the full records.
         */
        public ArrayList<KidsContents> kids_contents;
        /**
         * logo_img_bg_rgb, logo_img2 and logo_img3 are extra strings that the other kids records
         * do not bind.
         */
        public String logo_img_bg_rgb;
        public String kids_type_cd;
        public String logo_img2;
        public String kids_id;
        public String is_use;
        public String contents_type;
        public String logo_img3;
        public String logo_img;
        public String is_del;
        public String kids_title;
        public String fan_yn;
        /**
         * Null when the key is missing, empty for an empty JSON array.
         */
        public ArrayList<ContentsList> contents_list;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class KidsContents {
            public String contents_type;
            public String contents_code;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ContentsList {
            public String id;
            public String vod_code;
            public String adult_yn;
            public int like_count;
            public String last_frequency_yn;
            public Program program;
            /**
             * Store and Movie are empty classes that ignore unknown keys, so a JSON object under
             * either key parses to an empty instance with every inner value dropped, while a JSON
             * null leaves the field null.
             */
            public Store store;
            /**
             * insert_date, service_open_date and service_end_date are numbers held as long so
             * large values fit.
             */
            public long insert_date;
            public String free_last_frequency_yn;
            public Movie movie;
            public Channel channel;
            public long service_open_date;
            public VodName vod_name;
            public Episode episode;
            /**
             * grade_code and vod_type at the content-record level are separate from the program's
             * and episode's own grade_code.
             */
            public String grade_code;
            public String vod_type;
            public long service_end_date;
            public String fan_yn;

            /**
             * Channel record for this entry, declared separately from the Channel classes of the
             * other kids records.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Channel {
                public String code;
                public String parent_code;
                public String item_sale_yn;
                public String oversea_watch_yn;
                public String fan_yn;
                public ArrayList<Image> image;
                public String adapre;
                public String mcp_code;
                public String favorite_yn;
                public String ch_home_url;
                public String enm_code;
                public String guest_watch_yn;
                public String scp_code;
                public String free_yn;
                public String category_code;
                public int no;
                public int sort_no;
                public int stick_channel_no;
                public String quality;
                public String service_yn;
                public Description description;
                public String admid;
                /**
                 * Channel here also binds a price object, which the channel classes of the other
                 * kids records do not have.
                 */
                public Price price;

                public int time_shift_time;
                public String contenttype;
                public String type;
                public String id;

                public String ch_home_m_url;
                public String hd_yn;
                public String broadcast_type;
                /**
                 * Each localized label here (description, category_name, name) is its own
                 * one-field class holding ko.
                 */
                public CategoryName category_name;

                public String drm_multi_yn;
                public String adult_yn;
                public Name name;

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class Price {
                    /**
                     * All price amounts are doubles, so fractional values are kept; missing ones
                     * stay 0.0.
                     */
                    public double collect;
                    public double krw;
                    public double rental;
                    public double usd;
                    public double appstore;
                    public double playstore;
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class Image {
                    public String code;
                    /**
                     * url2 is a second URL string beside url; both stay null when absent.
                     */
                    public String url2;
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

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class Name {
                    public String ko;
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class VodName {
                public String ko;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Program {
                public String enm_code;
                public String adult_yn;
                public String broad_minu;    // 방송시간(분)
                public String grade_code;
                public String pgm_home_url;
                public String pgm_home_m_url;
                public String category1_code; // 카테고리 코드
                public String script;
                public String quickup_yn;
                /**
                 * Program images use the same code, url and url2 shape as channel images but are a
                 * separate class.
                 */
                public ArrayList<Image> image;
                public String production;    // 제작사
                public String smr_program_code; // SMR 프로그램 코드
                public Synopsis synopsis;
                public String product_country;  // 국가
                public String series_code;
                public String code;             // 프로그램 코드
                public String broad_hour;     // 방송시간(시간)
                public String broad_state;    // 방송여부
                public String fan_yn;

                public String id;
                public String broad_week;     // 방송요일
                public int product_year;        // 제작년도
                public Category1Name category1_name; // 카테고리
                public Name name;               // 프로그램 명

                /**
                 * Multi-valued keys such as actor, director, display_category1 and 2, keywords1
                 * and 2, and sub_info_list bind from JSON arrays of strings.
                 */
                public String[] actor;
                public String category2_code;
                /**
                 * The second category comes as a code plus a separate localized name object, like
                 * category1.
                 */
                public Category2Name category2_name;
                public String channel_code;
                public String[] director;
                public String[] display_category1;
                public String[] display_category2;
                public String[] keywords1;
                public String[] keywords2;
                /**
                 * story and synopsis are separate ko text objects.
                 */
                public Story story;
                public String[] sub_info_list;

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class Image {
                    public String code;
                    public String url2;
                    public String url;
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class Story {
                    public String ko;
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class Synopsis {
                    public String ko;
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
                public static class Category2Name {
                    public String ko;
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Episode {
                /**
                 * Episode binds both category codes and their name objects, as Program does.
                 */
                public String category1_code;
                public String download_yn;
                public String pip_cliptype;
                public String grade_code;
                public String code;
                public String hd_yn;
                public String quality;
                public ArrayList<Image> image;
                public Synopsis synopsis;
                public String id;
                public String mdrm_fair_yn;
                /**
                 * Download object; its price is the Download.Price class below, not the channel
                 * Price.
                 */
                public Download download;
                public String mdrm_wide_yn;
                public Name name;

                public String broadcast_day;
                /**
                 * File sizes are kept as strings, not numbers.
                 */
                public String mdrm_wide_filesize;
                public String mdrm_multi_yn;
                public String guest_watch_yn;
                /**
                 * In Episode, display_category1 and display_category2 are single strings, whereas
                 * Program binds the same keys as string arrays.
                 */
                public String display_category1;
                public String display_category2;
                public String mdrm_fair_filesize;
                public int frequency;
                public Category1Name category1_name; // 카테고리
                public String fan_yn;
                public String mdrm_package_key;
                /**
                 * duration and frequency are ints; broadcast_date and broadcast_datetime are
                 * longs.
                 */
                public int duration;

                public String program_code;

                public long broadcast_date;
                public String enm_code;
                public long broadcast_datetime;
                public String mezzokey;

                public String[] keywords1;
                public String[] keywords2;
                public String adult_yn;
                public String same_code;
                public String category2_code;
                public String drm_sale_type;

                public String mcp_code;
                public String scp_code;
                public String drm_yn;
                public String free_yn;
                public String[] actory;

                public Category2Name category2_name;

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class Download {
                    /**
                     * Download carries its own price plus scp_code and mcp_code, all bound from
                     * the download object.
                     */
                    public Price price;
                    public String scp_code;
                    public String mcp_code;

                    @JsonIgnoreProperties(ignoreUnknown = true)
                    public static class Price {
                        public double collect;
                        /**
                         * krw is a double here, unlike the int krw in KidsCharacterVO and
                         * KidsCreatorsVO.
                         */
                        public double krw;
                        public double rental;
                        public double usd;
                        public double appstore;
                        public double playstore;
                    }
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class Name {
                    public String ko;
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class Image {
                    public String code;
                    public String url2;
                    public String url;
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class Synopsis {
                    public String ko;
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class Category1Name {
                    public String ko;
                }

                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class Category2Name {
                    public String ko;
                }
            }

            /**
             * No fields: any JSON object under movie is accepted and its keys are discarded.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Movie {

            }

            /**
             * No fields, like Movie; only whether store was present and non-null survives the
             * parse.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Store {

            }
        }
    }
}
