/*
 * Holds a style category read from JSON, with a code, an order, a name and a list of images, and
 * lets both the category and its images be cloned.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StyleCategoryVo implements Cloneable{
    public String contents_cd;
    public String ord_no;
    public String contents_nm;
    public List<Image> image_list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Image implements Cloneable {
    	public String img_path;
        public String contents_cd;
        public String img_type_cd;
        public String img_bg_rgb;
        
        /**
         * Copies the four String references; since Strings are immutable, the copy is effectively
         * independent.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
        	return super.clone();
        }
    }
    
    /**
     * super.clone makes a shallow copy, so the clone shares the same image_list object with the
     * original, and changes to that list show in both unless the list is replaced and each Image
     * is cloned.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
    	return super.clone();
    }
}
