package net.cj.cjhv.gs.tving.view.scaleup.vo;

//목록 정렬
/** A sort of a see-all list: its name and the order code the list request sends. */
public class SortedVo {
    public String name;
    public String code;
    public boolean isSelected;

    public SortedVo(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
