/*
 * Jackson binds a channel's code, name and image URLs into these public fields, skipping any JSON
 * properties the class lacks.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

//방송 채널 선택
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChannelVo {
    public String content_code;
    public String mapping_contents_name;
    public String mapping_image_url;
    public String tag_mapping_image_url;
    public boolean isSelected;
    public boolean isDefault;
}
