/*
 * Holds one program's details as delivered with a picked clip or program: descriptive text, link
 * titles and URLs, dates, ids, flags and image paths. Six images (mobile banner, PC banner,
 * program banner, program image, poster and thumbnail) each have a raw field and a save-prefixed
 * field. The getter named for the raw field returns the save-prefixed value whenever it is
 * non-null and non-empty, and falls back to the raw value otherwise. The getSave methods return
 * the save-prefixed fields unchanged. All other members store and return values as given, without
 * checks.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;
import java.util.ArrayList;

public class CNPickProgramData implements Serializable {

	private String actor;
	private String bbsurl;
	private int brandcode;
	private String category;
	/**
	 * Stored and returned by reference, not copied, so edits made through a getter's result show
	 * up here.
	 */
	private ArrayList<String> ch_id_arr;
	private String channelid;
	private String channelimg;
	private String corporator;
	private String corporatorcode;
	private String cpid;
	private String director;
	private String enddate;
	private String endtime;
	private String eventcode;
	private String hashtag;
	private String homepageurl;
	private int infseq;
	private boolean isuse;
	private String language;
	/**
	 * Held as a long, unlike the other dates and times, which are strings.
	 */
	private long lastdate;
	private String limitnation;
	private String linktitle1;
	private String linktitle2;
	private String linktitle3;
	private String linkurl1;
	private String linkurl2;
	private String linkurl3;
	private String masterclipid;
	/**
	 * getMobilebannerimgurl returns this raw path only when savemobilebannerimgurl is null or
	 * empty.
	 */
	private String mobilebannerimgurl;
	private String mobilelinkurl;
	private String modifydate;
	private boolean my_pick_pgm_Yn;
	private String pcbannerimgurl;
	private String pclinkurl;
	private String penm;
	private ArrayList<String> pgm_id_arr;
	private String pgm_type;
	private int pick_cnt;
	private String pick_pgm_id;
	private String programbannerimg;
	private String programcode;
	private String programid;
	private String programimg;
	private String programposterimg;
	private String programthumimg;
	private String regdate;
	private String reviewurl;
	/**
	 * Only stored and returned; the image getters decide by the save-prefixed fields' contents and
	 * never read this flag.
	 */
	private boolean saveimg;
	/**
	 * The six save-prefixed fields take precedence over the raw fields of the same name in the
	 * image getters, and an empty string counts as absent.
	 */
	private String savemobilebannerimgurl;
	private String savepcbannerimgurl;
	private String saveprogrambannerimg;
	private String saveprogramimg;
	private String saveprogramposterimg;
	private String saveprogramthumimg;
	private String searchkeyword;
	private String section;
	private String startdate;
	private String starttime;
	private String subcategory;
	private String synopsis;
	private int targetage;
	private String targetnation;
	private String title;
	private String weekcode;
	private String writer;

	public String getActor() {
		return actor;
	}

	public String getBbsurl() {
		return bbsurl;
	}

	public int getBrandcode() {
		return brandcode;
	}

	public String getCategory() {
		return category;
	}

	public ArrayList<String> getCh_id_arr() {
		return ch_id_arr;
	}

	public String getChannelid() {
		return channelid;
	}

	public String getChannelimg() {
		return channelimg;
	}

	public String getCorporator() {
		return corporator;
	}

	public String getCorporatorcode() {
		return corporatorcode;
	}

	public String getCpid() {
		return cpid;
	}

	public String getDirector() {
		return director;
	}

	public String getEnddate() {
		return enddate;
	}

	public String getEndtime() {
		return endtime;
	}

	public String getEventcode() {
		return eventcode;
	}

	public String getHashtag() {
		return hashtag;
	}

	public String getHomepageurl() {
		return homepageurl;
	}

	public int getInfseq() {
		return infseq;
	}

	public String getLanguage() {
		return language;
	}

	public long getLastdate() {
		return lastdate;
	}

	public String getLimitnation() {
		return limitnation;
	}

	public String getLinktitle1() {
		return linktitle1;
	}

	public String getLinktitle2() {
		return linktitle2;
	}

	public String getLinktitle3() {
		return linktitle3;
	}

	public String getLinkurl1() {
		return linkurl1;
	}

	public String getLinkurl2() {
		return linkurl2;
	}

	public String getLinkurl3() {
		return linkurl3;
	}

	public String getMasterclipid() {
		return masterclipid;
	}

	public String getMobilebannerimgurl() {
		// Example: with savemobilebannerimgurl "" and mobilebannerimgurl "m.jpg" the result is
		// "m.jpg". With savemobilebannerimgurl "s.jpg" it is "s.jpg", whatever the raw field
		// holds.
		if (savemobilebannerimgurl != null && savemobilebannerimgurl.length() > 0) {
			return savemobilebannerimgurl;
		}
		return this.mobilebannerimgurl;
	}

	public String getMobilelinkurl() {
		return mobilelinkurl;
	}

	public String getModifydate() {
		return modifydate;
	}

	public String getPcbannerimgurl() {
		// Same rule as the mobile banner: a null or zero-length savepcbannerimgurl lets
		// pcbannerimgurl through.
		if (savepcbannerimgurl != null && savepcbannerimgurl.length() > 0) {
			return savepcbannerimgurl;
		}
		return this.pcbannerimgurl;
	}

	public String getPclinkurl() {
		return pclinkurl;
	}

	public String getPenm() {
		return penm;
	}

	public ArrayList<String> getPgm_id_arr() {
		return pgm_id_arr;
	}

	public String getPgm_type() {
		return pgm_type;
	}

	public int getPick_cnt() {
		return pick_cnt;
	}

	public String getPick_pgm_id() {
		return pick_pgm_id;
	}

	public String getProgrambannerimg() {
		// Example: saveprogrambannerimg null and programbannerimg "b.jpg" gives "b.jpg". If both
		// are null, the result is null.
		if (saveprogrambannerimg != null && saveprogrambannerimg.length() > 0) {
			return saveprogrambannerimg;
		}
		return this.programbannerimg;
	}

	public String getProgramcode() {
		return programcode;
	}

	public String getProgramid() {
		return programid;
	}

	public String getProgramimg() {
		// The length check treats "" like null, so an empty save value never hides a set
		// programimg.
		if (saveprogramimg != null && saveprogramimg.length() > 0) {
			return saveprogramimg;
		}
		return this.programimg;
	}

	public String getProgramposterimg() {
		// Falls back to programposterimg when saveprogramposterimg is null or empty, as the other
		// image getters do.
		if (saveprogramposterimg != null && saveprogramposterimg.length() > 0) {
			return saveprogramposterimg;
		}
		return this.programposterimg;
	}

	public String getProgramthumimg() {
		// The thumbnail follows the same precedence: a non-empty saveprogramthumimg wins.
		if (saveprogramthumimg != null && saveprogramthumimg.length() > 0) {
			return saveprogramthumimg;
		}
		return this.programthumimg;
	}

	public String getRegdate() {
		return regdate;
	}

	public String getReviewurl() {
		return reviewurl;
	}

	/**
	 * Returns the save-prefixed field as set, with no fallback, so it may be null or empty. The
	 * same holds for the other getSave methods below.
	 */
	public String getSavemobilebannerimgurl() {
		return savemobilebannerimgurl;
	}

	public String getSavepcbannerimgurl() {
		return savepcbannerimgurl;
	}

	public String getSaveprogrambannerimg() {
		return saveprogrambannerimg;
	}

	public String getSaveprogramimg() {
		return saveprogramimg;
	}

	public String getSaveprogramposterimg() {
		return saveprogramposterimg;
	}

	public String getSaveprogramthumimg() {
		return saveprogramthumimg;
	}

	public String getSearchkeyword() {
		return searchkeyword;
	}

	public String getSection() {
		return section;
	}

	public String getStartdate() {
		return startdate;
	}

	public String getStarttime() {
		return starttime;
	}

	public String getSubcategory() {
		return subcategory;
	}

	public String getSynopsis() {
		return synopsis;
	}

	public int getTargetage() {
		return targetage;
	}

	public String getTargetnation() {
		return targetnation;
	}

	public String getTitle() {
		return title;
	}

	public String getWeekcode() {
		return weekcode;
	}

	public String getWriter() {
		return writer;
	}

	public boolean isMy_pick_pgm_Yn() {
		return my_pick_pgm_Yn;
	}

	public boolean isSaveimg() {
		return saveimg;
	}

	/**
	 * Getter for the isuse flag, paired with setIsuse.
	 */
	public boolean isuse() {
		return isuse;
	}

	public void setActor(String actor) {
		this.actor = actor;
	}

	public void setBbsurl(String bbsurl) {
		this.bbsurl = bbsurl;
	}

	public void setBrandcode(int brandcode) {
		this.brandcode = brandcode;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCh_id_arr(ArrayList<String> ch_id_arr) {
		this.ch_id_arr = ch_id_arr;
	}

	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}

	public void setChannelimg(String channelimg) {
		this.channelimg = channelimg;
	}

	public void setCorporator(String corporator) {
		this.corporator = corporator;
	}

	public void setCorporatorcode(String corporatorcode) {
		this.corporatorcode = corporatorcode;
	}

	public void setCpid(String cpid) {
		this.cpid = cpid;
	}

	public void setDirector(String director) {
		this.director = director;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public void setEventcode(String eventcode) {
		this.eventcode = eventcode;
	}

	public void setHashtag(String hashtag) {
		this.hashtag = hashtag;
	}

	public void setHomepageurl(String homepageurl) {
		this.homepageurl = homepageurl;
	}

	public void setInfseq(int infseq) {
		this.infseq = infseq;
	}

	public void setIsuse(boolean isuse) {
		this.isuse = isuse;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setLastdate(long lastdate) {
		this.lastdate = lastdate;
	}

	public void setLimitnation(String limitnation) {
		this.limitnation = limitnation;
	}

	public void setLinktitle1(String linktitle1) {
		this.linktitle1 = linktitle1;
	}

	public void setLinktitle2(String linktitle2) {
		this.linktitle2 = linktitle2;
	}

	public void setLinktitle3(String linktitle3) {
		this.linktitle3 = linktitle3;
	}

	public void setLinkurl1(String linkurl1) {
		this.linkurl1 = linkurl1;
	}

	public void setLinkurl2(String linkurl2) {
		this.linkurl2 = linkurl2;
	}

	public void setLinkurl3(String linkurl3) {
		this.linkurl3 = linkurl3;
	}

	public void setMasterclipid(String masterclipid) {
		this.masterclipid = masterclipid;
	}

	/**
	 * Setting the raw value does not change what getMobilebannerimgurl returns while
	 * savemobilebannerimgurl is non-empty.
	 */
	public void setMobilebannerimgurl(String mobilebannerimgurl) {
		this.mobilebannerimgurl = mobilebannerimgurl;
	}

	public void setMobilelinkurl(String mobilelinkurl) {
		this.mobilelinkurl = mobilelinkurl;
	}

	public void setModifydate(String modifydate) {
		this.modifydate = modifydate;
	}

	public void setMy_pick_pgm_Yn(boolean my_pick_pgm_Yn) {
		this.my_pick_pgm_Yn = my_pick_pgm_Yn;
	}

	/**
	 * The new raw value reaches getPcbannerimgurl only if savepcbannerimgurl is null or empty.
	 */
	public void setPcbannerimgurl(String pcbannerimgurl) {
		this.pcbannerimgurl = pcbannerimgurl;
	}

	public void setPclinkurl(String pclinkurl) {
		this.pclinkurl = pclinkurl;
	}

	public void setPenm(String penm) {
		this.penm = penm;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list are visible through
	 * getPgm_id_arr.
	 */
	public void setPgm_id_arr(ArrayList<String> pgm_id_arr) {
		this.pgm_id_arr = pgm_id_arr;
	}

	public void setPgm_type(String pgm_type) {
		this.pgm_type = pgm_type;
	}

	public void setPick_cnt(int pick_cnt) {
		this.pick_cnt = pick_cnt;
	}

	public void setPick_pgm_id(String pick_pgm_id) {
		this.pick_pgm_id = pick_pgm_id;
	}

	/**
	 * Hidden behind saveprogrambannerimg in getProgrambannerimg whenever that field holds text.
	 */
	public void setProgrambannerimg(String programbannerimg) {
		this.programbannerimg = programbannerimg;
	}

	public void setProgramcode(String programcode) {
		this.programcode = programcode;
	}

	public void setProgramid(String programid) {
		this.programid = programid;
	}

	/**
	 * Hidden behind saveprogramimg in getProgramimg whenever that field holds text.
	 */
	public void setProgramimg(String programimg) {
		this.programimg = programimg;
	}

	/**
	 * Hidden behind saveprogramposterimg in getProgramposterimg whenever that field holds text.
	 */
	public void setProgramposterimg(String programposterimg) {
		this.programposterimg = programposterimg;
	}

	/**
	 * Hidden behind saveprogramthumimg in getProgramthumimg whenever that field holds text.
	 */
	public void setProgramthumimg(String programthumimg) {
		this.programthumimg = programthumimg;
	}

	public void setRegdate(String regdate) {
		this.regdate = regdate;
	}

	public void setReviewurl(String reviewurl) {
		this.reviewurl = reviewurl;
	}

	/**
	 * Has no effect on which image path the getters return.
	 */
	public void setSaveimg(boolean saveimg) {
		this.saveimg = saveimg;
	}

	/**
	 * A non-empty value here overrides mobilebannerimgurl in getMobilebannerimgurl. Setting "" or
	 * null makes the raw value the result again.
	 */
	public void setSavemobilebannerimgurl(String savemobilebannerimgurl) {
		this.savemobilebannerimgurl = savemobilebannerimgurl;
	}

	/**
	 * Takes precedence over pcbannerimgurl in getPcbannerimgurl once non-empty.
	 */
	public void setSavepcbannerimgurl(String savepcbannerimgurl) {
		this.savepcbannerimgurl = savepcbannerimgurl;
	}

	/**
	 * Takes precedence over programbannerimg in getProgrambannerimg once non-empty.
	 */
	public void setSaveprogrambannerimg(String saveprogrambannerimg) {
		this.saveprogrambannerimg = saveprogrambannerimg;
	}

	/**
	 * Takes precedence over programimg in getProgramimg once non-empty.
	 */
	public void setSaveprogramimg(String saveprogramimg) {
		this.saveprogramimg = saveprogramimg;
	}

	/**
	 * Takes precedence over programposterimg in getProgramposterimg once non-empty.
	 */
	public void setSaveprogramposterimg(String saveprogramposterimg) {
		this.saveprogramposterimg = saveprogramposterimg;
	}

	/**
	 * Takes precedence over programthumimg in getProgramthumimg once non-empty.
	 */
	public void setSaveprogramthumimg(String saveprogramthumimg) {
		this.saveprogramthumimg = saveprogramthumimg;
	}

	public void setSearchkeyword(String searchkeyword) {
		this.searchkeyword = searchkeyword;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public void setSubcategory(String subcategory) {
		this.subcategory = subcategory;
	}

	public void setSynopsis(String synopsis) {
		this.synopsis = synopsis;
	}

	/**
	 * Stored as given, with no range check, so any int is accepted.
	 */
	public void setTargetage(int targetage) {
		this.targetage = targetage;
	}

	public void setTargetnation(String targetnation) {
		this.targetnation = targetnation;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setWeekcode(String weekcode) {
		this.weekcode = weekcode;
	}

	public void setWriter(String writer) {
		this.writer = writer;
	}
}
