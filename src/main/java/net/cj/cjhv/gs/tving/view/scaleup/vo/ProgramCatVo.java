/*
 * Holds one TV program category as Jackson binds it. The category fields, including sort_no and
 * serv_open_ord, are strings, so comparing them directly sorts "10" before "9".
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

//TV 프로그램 분류
@JsonIgnoreProperties (ignoreUnknown = true)
public class ProgramCatVo {
    public String cate_nm2;
    public String serv_open_ord;
    public String rmrk;
    public String parent_cd;
    public String cate_nm;
    public String sort_no;
    public String del_yn;
    public String cate_cd;
    public boolean isSelected;
    public boolean isDefault;
}
