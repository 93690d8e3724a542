package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;

/**
 * Plain serializable holder for a picked clip's details and its owning program; every field may
 * stay null or zero when the source omits it.
 */
public class CNPickClipData implements Serializable {
  private String language;
  private CNPickProgramData program;
  /**
   * Kept as an int; no unit or range is enforced here.
   */
  private int starttime;
  private String synopsis;
  private String title;
  /** The clip's image path on the image server. */
  private String savecontentimg;
  /** The clip's length in seconds, as the list gives it (text). */
  private String playtime;
  /** When the clip was registered (yyyyMMddHHmmss). */
  private String regdate;
  /** The age the clip is rated for (19 for adults only). */
  private int targetage;
  /** The episode number the clip is cut from. */
  private int contentnumber;
  /** When that episode was broadcast (yyyyMMddHHmmss). */
  private String broaddate;
  /** The clip's id on the TVING player (empty for a clip known by its media code only). */
  private String tving_clip_id;

  public String getTving_clip_id() {
    return tving_clip_id;
  }

  public void setTving_clip_id(String tving_clip_id) {
    this.tving_clip_id = tving_clip_id;
  }

  public int getContentnumber() {
    return contentnumber;
  }

  public void setContentnumber(int contentnumber) {
    this.contentnumber = contentnumber;
  }

  public String getBroaddate() {
    return broaddate;
  }

  public void setBroaddate(String broaddate) {
    this.broaddate = broaddate;
  }

  public String getLanguage() {
    return language;
  }

  public CNPickProgramData getProgram() {
    return program;
  }

  public int getStarttime() {
    return starttime;
  }

  public String getSynopsis() {
    return synopsis;
  }

  public String getTitle() {
    return title;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public void setProgram(CNPickProgramData program) {
    this.program = program;
  }

  public void setStarttime(int starttime) {
    this.starttime = starttime;
  }

  public void setSynopsis(String synopsis) {
    this.synopsis = synopsis;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSavecontentimg() {
    return savecontentimg;
  }

  public void setSavecontentimg(String savecontentimg) {
    this.savecontentimg = savecontentimg;
  }

  public String getPlaytime() {
    return playtime;
  }

  public void setPlaytime(String playtime) {
    this.playtime = playtime;
  }

  public String getRegdate() {
    return regdate;
  }

  public void setRegdate(String regdate) {
    this.regdate = regdate;
  }

  public int getTargetage() {
    return targetage;
  }

  public void setTargetage(int targetage) {
    this.targetage = targetage;
  }
}
