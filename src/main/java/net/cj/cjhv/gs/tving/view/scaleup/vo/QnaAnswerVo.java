/*
 * Maps a question-and-answer response into a header with status, message and elapsed time, and a
 * body holding one inquiry's contact details, title and contents, category, answer and treatment
 * state, ignoring unknown properties.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties (ignoreUnknown = true)
public class QnaAnswerVo {
    public Header header;
    public Body body;

    @JsonIgnoreProperties (ignoreUnknown = true)
    public static class Header {
    	public int elapsed_time, status;
    	public String message;
    }

    @JsonIgnoreProperties (ignoreUnknown = true)
    public static class Body {
    	public String service_id;
    	public String category_name;
    	public String email;
    	public String tel1, tel2, tel3;
    	public String title, contents, insert_date, category_id, answer;
    	public String qna_seq, cur_treat;
    }
}
