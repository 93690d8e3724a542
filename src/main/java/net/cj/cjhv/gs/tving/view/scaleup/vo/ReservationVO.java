/*
 * Holds one reservation as Jackson reads it. The top level carries the customer, channel, program
 * and episode codes and names. A nested schedule adds broadcast times and separate program,
 * channel, episode and movie objects. Every nested class ignores unknown properties, so extra
 * fields from the server don't fail parsing, and isChecked never takes part in JSON.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

//예약 조회
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReservationVO {
    public String program_name;
    public String channel_code;
    public String insert_date;
    public String reserve_seq;
    public String cust_no;
    public String channel_name;
    public String reserve_time;
    public String episode_code;
    public String episode_name;
    public String program_code;
    public String cust_id;
    /**
     * Left null when the JSON omits it, so code reaching schedule.program and the like needs a
     * null check first.
     */
    public Schedule schedule;
    @JsonIgnore
    public boolean isChecked;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Schedule {
        public String broadcast_end_time;
        public String schedule_type;
        public String broadcast_start_time;
        /**
         * Dates and times stay as strings exactly as received; nothing here parses them.
         */
        public String broadcast_date;
        public String schedule_code;
        public Program program;
        public Channel channel;
        public Episode episode;
        public Movie movie;

        /**
         * Program, Channel, Episode and Movie each declare their own Name and Image types, so
         * these are distinct classes and can't be assigned to one another.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Program {
            public String code;
            public Name name;
            public String channel_code;
            public String adult_yn;
            public List<Image> image;

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Image {
                public String url;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Name {
                public String ko;
            }

        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Channel {
            public String code;
            public String category_code;
            public Name name;
            public List<Image> image;

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Image {
                public String code;
                public String url;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Name {
                public String ko;
            }

        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Episode {
            public String program_code;
            public String code;
            public Name name;
            /**
             * Bound as int, so an absent frequency reads as 0.
             */
            public int frequency;

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Name {
                public String ko;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Movie {
            public String code;
            public Name name;
            public List<Image> image;

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Image {
                public String url;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Name {
                public String ko;
            }

        }


    }
}
