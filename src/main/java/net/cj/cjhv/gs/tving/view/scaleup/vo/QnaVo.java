package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** One question of the member's 1:1 inquiry list (the body list of the Q&A list answer). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QnaVo {
    public String qna_seq;
    public String category_id;
    public String title;
    public String contents;
    public String email;
    // The phone number is held in three separate string parts.
    public String tel1, tel2, tel3;
    public String insert_date;
    /** The inquiry's handling state code. */
    public String cur_treat;
}
