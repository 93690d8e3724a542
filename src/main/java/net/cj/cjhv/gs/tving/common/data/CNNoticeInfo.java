/*
 * Holds one notice parsed from a JSON response as plain fields with getters and setters. Every
 * getter writes the value it is about to return to the debug log. Among the setters, only
 * setEventKey logs its value. setNoticeSeq also passes the sequence to a CNUtilPreference helper
 * under the key PREF_NOTICE_SEQ, using the helper the constructor creates for each instance.
 */
package net.cj.cjhv.gs.tving.common.data;

import com.ralromex.logger.TvingLog;

import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;

import java.io.Serializable;

import net.cj.cjhv.gs.tving.CNApplication;

public class CNNoticeInfo implements Serializable {
  private static final long serialVersionUID = 7481852059121884009L;

  private String m_strCategoryCode;
  private String m_strContent;
  private String m_strEventKey;
  private String m_strModDate;
  private int m_nNoticeSeq;
  private String m_strPocd;
  private String m_strRegDate;
  private String m_strTitle;
  private String m_strTopYN;
  /**
   * Total number of notices reported alongside this one. It is set through setNoticeTotalCount and
   * read through getNoticeTotalCount.
   */
  private int m_nTotalCount;

  private String m_setPrevTotalCount;
  private String m_setNowTotalCount;
  private String m_setNextTotalCount = null;
  private CNUtilPreference preference;

  public CNNoticeInfo() {

    // The helper is built here because setNoticeSeq writes through it. If it were created anywhere
    // later, a sequence set first would meet a null field.
    preference = new CNUtilPreference();
  }

  public String getCategoryCode() {
    TvingLog.d("pwk>>>> JSON Parsing : CategoryCode = " + m_strCategoryCode);
    return m_strCategoryCode;
  }

  public String getContent() {
    TvingLog.d("pwk>>>> JSON Parsing : content = " + m_strContent);
    return m_strContent;
  }

  public String getEventKey() {
    TvingLog.d("pwk>>>> JSON Parsing : EventKey = " + m_strEventKey);
    return m_strEventKey;
  }

  public String getModDate() {
    TvingLog.d("pwk>>>> JSON Parsing : ModDate = " + m_strModDate);
    return m_strModDate;
  }

  public int getNoticeSeq() {
    TvingLog.d("pwk>>>> JSON Parsing : NoticeSeq = " + m_nNoticeSeq);
    return m_nNoticeSeq;
  }

  public int getNoticeTotalCount() {
    TvingLog.d("pwk>>>> JSON Parsing : getNoticeTotalCount = " + m_nTotalCount);
    return m_nTotalCount;
  }

  public String getPocd() {
    TvingLog.d("pwk>>>> JSON Parsing : Pocd = " + m_strPocd);
    return m_strPocd;
  }

  public String getRegDate() {
    TvingLog.d("pwk>>>> JSON Parsing : RegDate = " + m_strRegDate);
    return m_strRegDate;
  }

  public String getTitle() {
    TvingLog.d("pwk>>>> JSON Parsing : Title = " + m_strTitle);
    return m_strTitle;
  }

  public String getTopYN() {
    TvingLog.d("pwk>>>> JSON Parsing : TopYN = " + m_strTopYN);
    return m_strTopYN;
  }

  public void setCategoryCode(String categoryCode) {
    m_strCategoryCode = categoryCode;
  }

  public void setContent(String content) {
    m_strContent = content;
  }

  public void setEventKey(String eventKey) {
    m_strEventKey = eventKey;
    // Logs after storing, so the line shows the value now held.
    TvingLog.d("pwk>>>> JSON Parsing : m_strEventKey = " + m_strEventKey);
  }

  public void setModDate(String modDate) {
    m_strModDate = modDate;
  }

  public void setNoticeSeq(int noticeSeq) {
    m_nNoticeSeq = noticeSeq;
    // Every instance writes to the same key, whichever notice it holds, so the key is not tied to
    // one notice object.
    preference.set("PREF_NOTICE_SEQ", noticeSeq);
  }

  public void setNoticeTotalCount(int count) {
    m_nTotalCount = count;
  }

  public void setPocd(String Pocd) {
    m_strPocd = Pocd;
  }

  public void setRegDate(String RegDate) {
    m_strRegDate = RegDate;
  }

  public void setTitle(String Title) {
    m_strTitle = Title;
  }

  public void setTopYN(String topYN) {
    m_strTopYN = topYN;
  }

}
