package net.cj.cjhv.gs.tving.common.data;

/**
 * Plain holder for program data. Every String field starts as null and total_count starts as 0, so
 * getters return null until the matching setter runs.
 */
public class CNThePlayInfo
{
	private String pgm_cd;	/* 프로그램 CD 					*/
	private String pgm_nm;	/* 프로그램 명 						*/
	private String start_date;	/* 시작일 					*/
	private String end_date;	/* 종료일 					*/
	private String display_sort;/* 디스플레이 순서 열	*/
	private String tp_program_seq;	/* TP_PROGRAM_SEQ 			*/
	private String banner_home_img;	/* 홈 배너 이미지	*/
	private String banner_home_img_link_url;	/* 홈 배너 클릭시 링크 정보	*/
	private String banner_list_img;	/* 리스트 배너 이미지	*/
	private String banner_list_img_link_url;	/* 리스트 배너 클릭시 링크 정보	*/
	private String banner_txt;	/* 배너 텍스트				*/
	private String content_imgs;	/* 컨텐츠 이미지				*/
	/**
	 * This is the only numeric field. Its accessors are named getTotalCount and setTotalCount,
	 * unlike the underscore style of the others.
	 */
	private int total_count;	/* 토탈 카운트				*/
	private String exposure_gbn_cd;	/* 노출 구분 정보	*/
	private String exposure_home_yn;	/* TheplayHome 홈 노출 Y/N	*/
	private String exposure_list_yn;	/* TheplayHome 리스트 노출 Y/N		*/
	private String exposure_ext_clip_yn;	/* 확장 클립 노출 Y/N		*/
	private String rel_banner_pgm_cd;	/* 관련 프로그램 PGM_CD	*/
	private String etc_clips;	/* 기타 클립				*/
	private String ext_clips;	/* 확장 클립				*/
	private String rel_banners;	/* 관련 배너 정보		*/
	private String ext_clip_pgm_cd;	/* 확장 프로그램 CD 						*/
	private String epg_pgm_cd;	/* EPG 프로그램 CD 						*/

	
	/** getter 입니다. @return pgm_cd */
	public String getPgm_cd()
	{
		return pgm_cd;
	}

	/** setter 입니다. @param pgm_cd the pgm_cd to set */
	public void setPgm_cd( String pgm_cd )
	{
		this.pgm_cd = pgm_cd;
	}

	/** getter 입니다. @return pgm_nm */
	public String getPgm_nm()
	{
		return pgm_nm;
	}

	/** setter 입니다. @param pgm_nm the pgm_nm to set */
	public void setPgm_nm( String pgm_nm )
	{
		this.pgm_nm = pgm_nm;
	}

	/** getter 입니다. @return start_date */
	public String getStart_date()
	{
		return start_date;
	}

	/** setter 입니다. @param start_date the start_date to set */
	public void setStart_date( String start_date )
	{
		this.start_date = start_date;
	}

	/** getter 입니다. @return end_date */
	public String getEnd_date()
	{
		return end_date;
	}

	/** setter 입니다. @param end_date the end_date to set */
	public void setEnd_date( String end_date )
	{
		this.end_date = end_date;
	}

	/** getter 입니다. @return display_sort */
	public String getDisplay_sort()
	{
		return display_sort;
	}

	/** setter 입니다. @param display_sort the display_sort to set */
	public void setDisplay_sort( String display_sort )
	{
		this.display_sort = display_sort;
	}

	/** getter 입니다. @return tp_program_seq */
	public String getTp_program_seq()
	{
		return tp_program_seq;
	}

	/** setter 입니다. @param tp_program_seq the tp_program_seq to set */
	public void setTp_program_seq( String tp_program_seq )
	{
		this.tp_program_seq = tp_program_seq;
	}

	/** getter 입니다. @return banner_home_img */
	public String getBanner_home_img()
	{
		return banner_home_img;
	}

	/** setter 입니다. @param banner_home_img the banner_home_img to set */
	public void setBanner_home_img( String banner_home_img )
	{
		this.banner_home_img = banner_home_img;
	}

	/** getter 입니다. @return banner_home_img_link_url */
	public String getBanner_home_img_link_url()
	{
		return banner_home_img_link_url;
	}

	/** setter 입니다. @param banner_home_img_link_url the banner_home_img_link_url to set */
	public void setBanner_home_img_link_url( String banner_home_img_link_url )
	{
		this.banner_home_img_link_url = banner_home_img_link_url;
	}

	/** getter 입니다. @return banner_list_img */
	public String getBanner_list_img()
	{
		return banner_list_img;
	}

	/** setter 입니다. @param banner_list_img the banner_list_img to set */
	public void setBanner_list_img( String banner_list_img )
	{
		this.banner_list_img = banner_list_img;
	}

	/** getter 입니다. @return banner_list_img_link_url */
	public String getBanner_list_img_link_url()
	{
		return banner_list_img_link_url;
	}

	/** setter 입니다. @param banner_list_img_link_url the banner_list_img_link_url to set */
	public void setBanner_list_img_link_url( String banner_list_img_link_url )
	{
		this.banner_list_img_link_url = banner_list_img_link_url;
	}

	/** getter 입니다. @return banner_txt */
	public String getBanner_txt()
	{
		return banner_txt;
	}

	/** setter 입니다. @param banner_txt the banner_txt to set */
	public void setBanner_txt( String banner_txt )
	{
		this.banner_txt = banner_txt;
	}

	/** getter 입니다. @return content_imgs */
	public String getContent_imgs()
	{
		return content_imgs;
	}

	/** setter 입니다. @param content_imgs the content_imgs to set */
	public void setContent_imgs( String content_imgs )
	{
		this.content_imgs = content_imgs;
	}

	/** getter 입니다. @return total_count */
	public int getTotalCount()
	{
		return total_count;
	}

	/** setter 입니다. @param total_count the total_count to set */
	public void setTotalCount( int total_count )
	{
		this.total_count = total_count;
	}

	/** getter 입니다. @return exposure_gbn_cd */
	public String getExposure_gbn_cd()
	{
		return exposure_gbn_cd;
	}

	/** setter 입니다. @param exposure_gbn_cd the exposure_gbn_cd to set */
	public void setExposure_gbn_cd( String exposure_gbn_cd )
	{
		this.exposure_gbn_cd = exposure_gbn_cd;
	}

	/** getter 입니다. @return exposure_home_yn */
	public String getExposure_home_yn()
	{
		return exposure_home_yn;
	}

	/** setter 입니다. @param exposure_home_yn the exposure_home_yn to set */
	public void setExposure_home_yn( String exposure_home_yn )
	{
		this.exposure_home_yn = exposure_home_yn;
	}

	/** getter 입니다. @return exposure_list_yn */
	public String getExposure_list_yn()
	{
		return exposure_list_yn;
	}

	/** setter 입니다. @param exposure_list_yn the exposure_list_yn to set */
	public void setExposure_list_yn( String exposure_list_yn )
	{
		this.exposure_list_yn = exposure_list_yn;
	}

	/** getter 입니다. @return exposure_ext_clip_yn */
	public String getExposure_ext_clip_yn()
	{
		return exposure_ext_clip_yn;
	}

	/** setter 입니다. @param exposure_ext_clip_yn the exposure_ext_clip_yn to set */
	public void setExposure_ext_clip_yn( String exposure_ext_clip_yn )
	{
		this.exposure_ext_clip_yn = exposure_ext_clip_yn;
	}

	/** getter 입니다. @return rel_banner_pgm_cd */
	public String getRel_banner_pgm_cd()
	{
		return rel_banner_pgm_cd;
	}

	/** setter 입니다. @param rel_banner_pgm_cd the rel_banner_pgm_cd to set */
	public void setRel_banner_pgm_cd( String rel_banner_pgm_cd )
	{
		this.rel_banner_pgm_cd = rel_banner_pgm_cd;
	}

	/** getter 입니다. @return etc_clips */
	public String getEtc_clips()
	{
		return etc_clips;
	}

	/** setter 입니다. @param etc_clips the etc_clips to set */
	public void setEtc_clips( String etc_clips )
	{
		this.etc_clips = etc_clips;
	}

	/** getter 입니다. @return ext_clips */
	public String getExt_clips()
	{
		return ext_clips;
	}

	/** setter 입니다. @param ext_clips the ext_clips to set */
	public void setExt_clips( String ext_clips )
	{
		this.ext_clips = ext_clips;
	}

	/** getter 입니다. @return rel_banners */
	public String getRel_banners()
	{
		return rel_banners;
	}

	/** setter 입니다. @param rel_banners the rel_banners to set */
	public void setRel_banners( String rel_banners )
	{
		this.rel_banners = rel_banners;
	}

	/** getter 입니다. @return ext_clip_pgm_cd */
	public String getExt_clip_pgm_cd()
	{
		return ext_clip_pgm_cd;
	}

	/** setter 입니다. @param ext_clip_pgm_cd the ext_clip_pgm_cd to set */
	public void setExt_clip_pgm_cd( String ext_clip_pgm_cd )
	{
		this.ext_clip_pgm_cd = ext_clip_pgm_cd;
	}

	/** getter 입니다. @return epg_pgm_cd */
	public String getEpg_pgm_cd()
	{
		return epg_pgm_cd;
	}

	/** setter 입니다. @param epg_pgm_cd the epg_pgm_cd to set */
	public void setEpg_pgm_cd( String epg_pgm_cd )
	{
		this.epg_pgm_cd = epg_pgm_cd;
	}
	
	
}
