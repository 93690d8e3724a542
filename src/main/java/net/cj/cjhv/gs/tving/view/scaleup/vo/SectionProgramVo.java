/*
 * Maps one program entry from JSON, with Jackson filling the public fields by name. Unknown keys
 * are skipped at every nesting level because each nested class carries its own ignoreUnknown
 * setting. Content holds an episode and a program, and the program holds its image list and Korean
 * name.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SectionProgramVo {
    public Content content;
    public String content_code;
    public String content_type;
    public String mapping_image_type;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Content {
        /**
         * The _yn flags are declared as String, so Jackson keeps them as text rather than turning
         * them into booleans.
         */
        public String adult_yn;
        public Episode episode;
        public Program program;
        public String vod_code;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Episode {
            public String broadcast_date;
            public String code;
            public String free_yn;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Program {
            public String free_yn;
            public List<Image> image;
            public Name name;
            public String tving_exclusive_yn;
            public String tving_original_yn;

            /**
             * Unlike the clip Image, this Image also carries a code.
             */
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
    }
}
