/*
 * Holds one page of program items decoded by Jackson, with the has_more flag kept as text.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * 부모 (Program 상품) VO
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SectionProgramParentVo {
    public String has_more;
    public List<SectionProgramVo> result;
}
