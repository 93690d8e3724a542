/*
 * Holds one movie category as Jackson binds it: its code, name, representative movie code and a
 * list of images, each with a code and two URLs. Unknown JSON properties are skipped at both
 * levels.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

//영화 분류
@JsonIgnoreProperties(ignoreUnknown = true)
public class MovieCategoryVo {
    public ArrayList<Image> image;

    public String category_code;
    public String category_name;
    public String rep_movie_cd;
    public String diversityYn;
    public boolean isSelected;
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Image {
        public String code;
        public String url;
        public String url2;
    }

}
