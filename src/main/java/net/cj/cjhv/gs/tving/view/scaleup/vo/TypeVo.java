package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

//영화 분류: 유형
/** A movie type of the movie list's type filter: its name and the code the list request sends. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TypeVo {
    public String name;
    public String code;
    public boolean isSelected;
}
