/*
 * Holds one page of clip items decoded by Jackson, with the has_more flag kept as text.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * 부모 (Clip 상품) VO
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SectionClipParentVo {
    public String has_more;
    public List<SectionClipVo> result;
}
