/*
 * Maps one clip entry from JSON into public fields that Jackson fills by matching each field name
 * to a JSON key, so the snake_case names have to stay exactly as they are. The nested static
 * classes mirror the nested JSON objects: content, with its image list, Korean name and parent
 * program. Any key without a matching field is skipped.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SectionClipVo {
    public Content content;
    public String content_code;
    public String content_type;
    /**
     * Stays 0 when display_position is absent from the JSON, because an int cannot be null.
     */
    public int display_position;
    public String mapping_image_type;
    public String mapping_image_url;
    public String tag_mapping_image_type;
    public String tag_mapping_image_url;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Content {
        public String clip_code;
        public Name clip_name;
        public String id;
        public List<Image> image;
        public Program program;
        public String vod_code;
        public String vod_type;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Image {
            public String url;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Name {
            public String ko;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Program {
            public String code;
            public Name name;

            /**
             * This is a separate Name type from Content.Name, even though both hold only ko.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class Name {
                public String ko;
            }
        }
    }
}
