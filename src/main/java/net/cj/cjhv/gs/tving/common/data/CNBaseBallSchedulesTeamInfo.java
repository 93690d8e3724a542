package net.cj.cjhv.gs.tving.common.data;

import java.util.ArrayList;

/**
 * Groups several channel schedule entries under one tving tv channel code and one team code.
 */
public class CNBaseBallSchedulesTeamInfo {
	private String tvingtv_ch_cd;
	private String team_cd;
	
	/**
	 * Each element carries its own channel and team codes, which the shown code never checks
	 * against the codes held here.
	 */
	private ArrayList<CNBaseBallSchedulesInfo> schedulesInfo;
	
	/**
	 * 티빙 채널 정보 값 리턴...
	 * 
	 * @return
	 */
	public String getTvingtv_ch_cd() {
		return tvingtv_ch_cd;
	}
	
	/**
	 * 티빙 채널 정보 설정..
	 * 
	 * @param tvingtv_ch_cd
	 */
	public void setTvingtv_ch_cd(String tvingtv_ch_cd) {
		this.tvingtv_ch_cd = tvingtv_ch_cd;
	}
	
	/**
	 * 팀 정보에 따른 설명 값을 리턴...
	 * 
	 * @return
	 */
	public String getTeam_cd() {
		return team_cd;
	}
	
	/**
	 * 팀 정보에 따른 설명값을 설정...
	 * 
	 * @param team_cd
	 */
	public void setTeam_cd(String team_cd) {
		this.team_cd = team_cd;
	}
	
	/**
	 * 해당 팀에 대한 채널 정보 리턴...
	 * 
	 * @return
	 */
	public ArrayList<CNBaseBallSchedulesInfo> getSchedulesInfo() {
		return schedulesInfo;
	}
	
	/**
	 * Keeps the caller's list reference, so later changes to that list show up here.
	 */
	public void setSchedulesInfo(ArrayList<CNBaseBallSchedulesInfo> schedulesInfo) {
		this.schedulesInfo = schedulesInfo;
	}
	
}
