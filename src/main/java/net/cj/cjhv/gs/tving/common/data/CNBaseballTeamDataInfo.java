/*
 * Holds one team entry for a selectable team list: display order, code, short and full names, a
 * use flag, a tving tv channel code, a resource id and a selection flag. Only resId has a starting
 * value other than the language default.
 */
package net.cj.cjhv.gs.tving.common.data;

public class CNBaseballTeamDataInfo {

	/**
	 * Starts at -1 rather than 0, so -1 means no resource id has been assigned yet.
	 */
	private int resId=-1;
	private int order_no;	// 팀 순서 번호
	private String team_cd;
	private String team_ful_nm;		//풀명 팀이름
	private String team_nm;		// 팀이름
	private String use_yn;		//사용여부
	private String tvingtv_ch_cd;//티빙tv 채널코드
	/**
	 * The field is bSelected, but the accessors are isSelected and setSelected, so bean-style
	 * property tools see a property named selected.
	 */
	private boolean bSelected;	//해당 텍스트 색 변경 여부

	public boolean isSelected() {
		return bSelected;
	}
	public void setSelected(boolean bSelected) {
		this.bSelected = bSelected;
	}
	public int getResId() {
		return resId;
	}
	
	public void setResId(int resId) {
		this.resId = resId;
	}
	
	/**
	 * 맞춤형 채널 정보 리턴...
	 * 
	 * @return
	 */
	public String getTvingtv_ch_cd() {
		return tvingtv_ch_cd;
	}
	
	/**
	 * tving tv 채널 정보
	 * 
	 * @param tvingtv_ch_cd
	 */
	public void setTvingtv_ch_cd(String tvingtv_ch_cd) {
		this.tvingtv_ch_cd = tvingtv_ch_cd;
	}
	public String getTeam_cd() {
		return team_cd;
	}
	public void setTeam_cd(String team_cd) {
		this.team_cd = team_cd;
	}
	public String getTeam_ful_nm() {
		return team_ful_nm;
	}
	public void setTeam_ful_nm(String team_ful_nm) {
		this.team_ful_nm = team_ful_nm;
	}
	public String getUse_yn() {
		return use_yn;
	}
	public void setUse_yn(String use_yn) {
		this.use_yn = use_yn;
	}
	public String getTeam_nm() {
		return team_nm;
	}
	public void setTeam_nm(String team_nm) {
		this.team_nm = team_nm;
	}
	
	public int getOrder_no() {
		return order_no;
	}
	public void setOrder_no(int order_no) {
		this.order_no = order_no;
	}
	
}
