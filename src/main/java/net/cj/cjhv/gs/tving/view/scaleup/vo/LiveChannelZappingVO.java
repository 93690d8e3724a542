/*
 * Jackson binding for a live channel reply made of three entries, prev, current and next. Each
 * entry has an id, a live code and a schedule that describes a program, channel, episode and
 * timing. Prev, Current and Next each declare their own full copy of the nested types, so a change
 * to one shape must be repeated in each class to keep them alike. Fields bind to JSON keys by
 * exact name, so renaming a field stops it from receiving its value.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * ignoreUnknown on this class and on every nested class lets the reply carry new keys without
 * breaking parsing. A key missing from the JSON leaves the matching field null, 0 or false.
 */
@JsonIgnoreProperties( ignoreUnknown = true )
public class LiveChannelZappingVO {
    /**
     * Each of the three is null when its key is absent from the reply, so reads through schedule
     * need a null check first.
     */
    public Prev prev;
    public Current current;
    public Next next;

    @JsonIgnoreProperties( ignoreUnknown = true )
    public static class Prev {
        public String id;
        public String live_code;
        /**
         * Bound from the JSON schedule object; its nested types belong to Prev and are distinct
         * classes from those under Current and Next.
         */
        public Schedule schedule;

        @JsonIgnoreProperties( ignoreUnknown = true )
        public static class Schedule {
            public String id;
            public String schedule_code;
            /**
             * Time values are read into long, so numbers beyond int range bind without overflow.
             */
            public long broadcast_date;
            public long broadcast_start_time;
            public long broadcast_end_time;
            public String stream_type;
            /**
             * Null when the schedule JSON has no program key.
             */
            public Program program;
            @JsonIgnoreProperties( ignoreUnknown = true )
            public static class Program {
                public String code;
                public String series_code;
                /**
                 * Name keeps only the ko key; other keys in the JSON name object are dropped.
                 */
                public Name name;
                /**
                 * Bound from a JSON array of strings; null when the key is absent.
                 */
                public String[] actor;
                public String production;
                /**
                 * This CategoryName is Program's own nested class, separate from the one declared
                 * under Channel.
                 */
                public CategoryName category1_name;
                public String category1_code;
                public String enm_code;
                public String channel_code;
                public int product_year;
                public String grade_code;
                /**
                 * The _yn fields stay raw strings, so comparisons on them are done on text rather
                 * than as booleans.
                 */
                public String adult_yn;
                public String fan_yn;


                /**
                 * List of code and url pairs from the JSON image array, in array order; null if
                 * the key is missing.
                 */
                public ArrayList<Image> image;

                @JsonIgnoreProperties( ignoreUnknown = true )
                public static class Name {
                    public String ko;
                }

                @JsonIgnoreProperties( ignoreUnknown = true )
                public static class CategoryName {
                    public String ko;
                }

                @JsonIgnoreProperties( ignoreUnknown = true )
                public static class Image {
                    public String code;
                    public String url;
                }
            }
            /**
             * Channel nests its own Image, CategoryName and Name classes, which share names with
             * Program's but are separate types and cannot be assigned to each other.
             */
            public Channel channel;
            @JsonIgnoreProperties( ignoreUnknown = true )
            public static class Channel {
                public String category_code;
                /**
                 * Like the other name objects, category_name keeps only its ko key.
                 */
                public CategoryName category_name;
                public String hd_yn;
                public String free_yn;
                public String oversea_watch_yn;
                public String adult_yn;
                public String guest_watch_yn;
                public String item_sale_yn;
                public String mcp_code;
                public String scp_code;
                public String code;
                /**
                 * The numeric channel fields are int and must fit that range; Jackson rejects a
                 * JSON number too large for an int.
                 */
                public int no;
                public int sort_no;
                public int stick_channel_no;
                public Name name;
                /**
                 * Channel images use Channel's own Image class, with the same code and url fields
                 * as Program's.
                 */
                public ArrayList<Image> image;
                public String quality;

                @JsonIgnoreProperties( ignoreUnknown = true )
                public static class Image {
                    public String code;
                    public String url;
                }

                @JsonIgnoreProperties( ignoreUnknown = true )
                public static class CategoryName {
                    public String ko;
                }

                @JsonIgnoreProperties( ignoreUnknown = true )
                public static class Name {
                    public String ko;
                }
            }
            /**
             * Movie declares no fields, so any JSON object under movie binds to an empty instance
             * and all of its keys are dropped. Only a null or missing movie leaves the field null.
             */
            public Movie movie;

            @JsonIgnoreProperties( ignoreUnknown = true )
            public static class Movie{
            }

            public Episode episode;
            @JsonIgnoreProperties( ignoreUnknown = true )
            public static class Episode {
                public String code;
                public String program_code;
                public Name name;
                public int duration;
                /**
                 * Unlike the schedule's broadcast_date, which is long, this one is int, so its
                 * JSON number must fit in int range.
                 */
                public int broadcast_date;
                public int frequency;
                public String broadcast_day;
                public String mcp_code;
                public String category1_code;
                public String grade_code;
                public String adult_yn;
                public ArrayList<Image> image;
                public String quality;
                public String guest_watch_yn;
                public String free_yn;
                public String hd_yn;

                @JsonIgnoreProperties( ignoreUnknown = true )
                public static class Name {
                    public String ko;
                }

                @JsonIgnoreProperties( ignoreUnknown = true )
                public static class Image {
                    public String code;
                    public String url;
                }
            }

            /**
             * Clip, like Movie, has no fields and keeps only whether a clip object was present.
             */
            public Clip clip;
            @JsonIgnoreProperties( ignoreUnknown = true )
            public static class Clip {
            }

            /**
             * schedule_type and rerun_yn are kept as raw text; insert_date is a long like the
             * broadcast times.
             */
            public String schedule_type;
            public String rerun_yn;
            public long insert_date;
        }
    }
    /**
     * Current declares the same shape as Prev, with its own nested classes.
     */
    @JsonIgnoreProperties( ignoreUnknown = true )
    public static class Current {
        public String id;
        public String live_code;
        /**
         * Typed as Next.Schedule, not Current.Schedule, so current.schedule binds into Next's
         * nested classes, and code reading it works with Next types.
         */
        public Next.Schedule schedule;
        /**
         * Same field layout as Prev.Schedule, declared separately. Because the schedule field
         * above uses Next.Schedule, Jackson does not create this class when binding this reply.
         */
        @JsonIgnoreProperties( ignoreUnknown = true )
        public static class Schedule {
            public String id;
            public String schedule_code;
            public long broadcast_date;
            public long broadcast_start_time;
            public long broadcast_end_time;
            public String stream_type;
            /**
             * Program here repeats Prev's Program field for field, including the raw _yn strings
             * and the image list.
             */
            public Program program;
            @JsonIgnoreProperties( ignoreUnknown = true )
            public static class Program {
                public String code;
                public String series_code;
                public Name name;
                public String[] actor;
                public String production;
                public CategoryName category1_name;
                public String category1_code;
                public String enm_code;
                public String channel_code;
                public int product_year;
                public String grade_code;
                public String adult_yn;
                public String fan_yn;


                public ArrayList<Image> image;

                @JsonIgnoreProperties( ignoreUnknown = true )
                public static class Name {
                    public String ko;
                }

                @JsonIgnoreProperties( ignoreUnknown = true )
                public static class CategoryName {
                    public String ko;
                }

                @JsonIgnoreProperties( ignoreUnknown = true )
                public static class Image {
                    public String code;
                    public String url;
                }
            }
            /**
             * A copy of Channel with the same fields and nested classes as Prev's Channel.
             */
            public Channel channel;
            @JsonIgnoreProperties( ignoreUnknown = true )
            public static class Channel {
                public String category_code;
                public CategoryName category_name;
                public String hd_yn;
                public String free_yn;
                public String oversea_watch_yn;
                public String adult_yn;
                public String guest_watch_yn;
                public String item_sale_yn;
                public String mcp_code;
                public String scp_code;
                public String code;
                public int no;
                public int sort_no;
                public int stick_channel_no;
                public Name name;
                public ArrayList<Image> image;
                public String quality;

                @JsonIgnoreProperties( ignoreUnknown = true )
                public static class Image {
                    public String code;
                    public String url;
                }

                @JsonIgnoreProperties( ignoreUnknown = true )
                public static class CategoryName {
                    public String ko;
                }

                @JsonIgnoreProperties( ignoreUnknown = true )
                public static class Name {
                    public String ko;
                }
            }
            public Movie movie;

            @JsonIgnoreProperties( ignoreUnknown = true )
            public static class Movie{
            }

            public Episode episode;
            @JsonIgnoreProperties( ignoreUnknown = true )
            public static class Episode {
                public String code;
                public String program_code;
                public Name name;
                public int duration;
                /**
                 * This is int here, as in Prev's Episode, while the enclosing Schedule's
                 * broadcast_date is long.
                 */
                public int broadcast_date;
                public int frequency;
                public String broadcast_day;
                public String mcp_code;
                public String category1_code;
                public String grade_code;
                public String adult_yn;
                public ArrayList<Image> image;
                public String quality;
                public String guest_watch_yn;
                public String free_yn;
                public String hd_yn;

                @JsonIgnoreProperties( ignoreUnknown = true )
                public static class Name {
                    public String ko;
                }

                @JsonIgnoreProperties( ignoreUnknown = true )
                public static class Image {
                    public String code;
                    public String url;
                }
            }

            public Clip clip;
            @JsonIgnoreProperties( ignoreUnknown = true )
            public static class Clip {
            }

            public String schedule_type;
            public String rerun_yn;
            public long insert_date;
        }
    }
    /**
     * Next's Schedule is the type that both next.schedule and current.schedule bind into. A field
     * added to Next.Schedule or to its nested types therefore shows up in both entries.
     */
    @JsonIgnoreProperties( ignoreUnknown = true )
    public static class Next {
        public String id;
        public String live_code;
        /**
         * Declared as Next's own Schedule, the same type used by Current's schedule field.
         */
        public Schedule schedule;

        @JsonIgnoreProperties( ignoreUnknown = true )
        public static class Schedule {
            public String id;
            public String schedule_code;
            /**
             * Start time, end time and broadcast date are long, matching Prev's layout.
             */
            public long broadcast_date;
            public long broadcast_start_time;
            public long broadcast_end_time;
            public String stream_type;
            public Program program;
            @JsonIgnoreProperties( ignoreUnknown = true )
            public static class Program {
                public String code;
                public String series_code;
                public Name name;
                public String[] actor;
                public String production;
                public CategoryName category1_name;
                public String category1_code;
                public String enm_code;
                public String channel_code;
                public int product_year;
                public String grade_code;
                public String adult_yn;
                public String fan_yn;


                /**
                 * Image pairs for the program; null when the key is absent.
                 */
                public ArrayList<Image> image;

                @JsonIgnoreProperties( ignoreUnknown = true )
                public static class Name {
                    public String ko;
                }

                @JsonIgnoreProperties( ignoreUnknown = true )
                public static class CategoryName {
                    public String ko;
                }

                @JsonIgnoreProperties( ignoreUnknown = true )
                public static class Image {
                    public String code;
                    public String url;
                }
            }
            /**
             * Channel codes and _yn flags are strings, while no, sort_no and stick_channel_no are
             * int.
             */
            public Channel channel;
            @JsonIgnoreProperties( ignoreUnknown = true )
            public static class Channel {
                public String category_code;
                public CategoryName category_name;
                public String hd_yn;
                public String free_yn;
                public String oversea_watch_yn;
                public String adult_yn;
                public String guest_watch_yn;
                public String item_sale_yn;
                public String mcp_code;
                public String scp_code;
                public String code;
                public int no;
                public int sort_no;
                public int stick_channel_no;
                public Name name;
                /**
                 * Channel images for this entry, in JSON array order.
                 */
                public ArrayList<Image> image;
                public String quality;

                @JsonIgnoreProperties( ignoreUnknown = true )
                public static class Image {
                    public String code;
                    public String url;
                }

                @JsonIgnoreProperties( ignoreUnknown = true )
                public static class CategoryName {
                    public String ko;
                }

                @JsonIgnoreProperties( ignoreUnknown = true )
                public static class Name {
                    public String ko;
                }
            }
            /**
             * Empty like Prev's Movie, so only its presence survives binding.
             */
            public Movie movie;

            @JsonIgnoreProperties( ignoreUnknown = true )
            public static class Movie{
            }

            public Episode episode;
            @JsonIgnoreProperties( ignoreUnknown = true )
            public static class Episode {
                public String code;
                public String program_code;
                public Name name;
                public int duration;
                /**
                 * The episode's broadcast_date is int, unlike the long one on Schedule above.
                 */
                public int broadcast_date;
                public int frequency;
                public String broadcast_day;
                public String mcp_code;
                public String category1_code;
                public String grade_code;
                public String adult_yn;
                /**
                 * Episode image list; null when the key is absent.
                 */
                public ArrayList<Image> image;
                public String quality;
                public String guest_watch_yn;
                public String free_yn;
                public String hd_yn;

                @JsonIgnoreProperties( ignoreUnknown = true )
                public static class Name {
                    public String ko;
                }

                @JsonIgnoreProperties( ignoreUnknown = true )
                public static class Image {
                    public String code;
                    public String url;
                }
            }

            /**
             * Empty type; an object under clip yields a non-null instance with no data.
             */
            public Clip clip;
            @JsonIgnoreProperties( ignoreUnknown = true )
            public static class Clip {
            }

            public String schedule_type;
            public String rerun_yn;
            /**
             * Read as long, matching the other time fields on Schedule.
             */
            public long insert_date;
        }
    }

}
