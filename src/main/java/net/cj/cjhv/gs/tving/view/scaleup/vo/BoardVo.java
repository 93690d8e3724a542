/*
 * Holds one board post (notice, FAQ or one-to-one inquiry) as Jackson binds it, with its insert
 * time nested under history.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

//공지사항, FAQ, 1:1 상담
@JsonIgnoreProperties(ignoreUnknown = true)
public class BoardVo {
    public String title;
    public String contents;
    public History history;
    public int post_seq;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class History {
        public long insert_date;
    }

}
