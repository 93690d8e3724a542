package net.cj.cjhv.gs.tving.common.data;

import java.util.ArrayList;

/**
 * Holds one channel's baseball schedule list together with the channel code, team code and on-air
 * flag that go with it.
 */
public class CNBaseBallSchedulesInfo {

	private String channel_code;
	private String channel_name;
	private String tvingtv_ch_cd;
	private String team_cd;
	/**
	 * This is a real boolean, unlike the "Y"/"N" strings used for flags in the other baseball data
	 * classes.
	 */
	private boolean onairYn;

	/**
	 * The field and its accessors are spelled "schdules", so renaming any one of them alone breaks
	 * callers that use the name as it stands.
	 */
	private ArrayList<CNScheduleInfo> schdules;
	
	public String getChannel_code() {
		return channel_code;
	}
	
	public void setChannel_code(String channel_code) {
		this.channel_code = channel_code;
	}
	
	public String getChannel_name() {
		return channel_name;
	}
	
	public void setChannel_name(String channel_name) {
		this.channel_name = channel_name;
	}
	
	/**
	 * Returns the stored list itself, so changes made by a caller show up in this object.
	 */
	public ArrayList<CNScheduleInfo> getSchdules() {
		return schdules;
	}
	
	/**
	 * Keeps the caller's list reference; a null list stays null until it is set again.
	 */
	public void setSchdules(ArrayList<CNScheduleInfo> schdules) {
		this.schdules = schdules;
	}

	/**
	 * 티빙tv 채널 값 리턴..
	 * 
	 * @return
	 */
	public String getTvingtv_ch_cd() {
		return tvingtv_ch_cd;
	}
	
	/**
	 * tvingtv 채널 값 설정...
	 * 
	 * @param tvingtv_ch_cd
	 */
	public void setTvingtv_ch_cd(String tvingtv_ch_cd) {
		this.tvingtv_ch_cd = tvingtv_ch_cd;
	}

	/**
	 * 해당 채널 TEAM CD값...
	 * 
	 * @return
	 */
	public String getTeam_cd() {
		return team_cd;
	}
	
	/**
	 * 팀 정보 설정...
	 * 
	 * @param team_cd
	 */
	public void setTeam_cd(String team_cd) {
		this.team_cd = team_cd;
	}

	/**
	 * 해당 채널 현재 방송 여부 인지...?
	 * 
	 * @return -> true: 현재 채널 송출 중
	 * 				 false: 현재 채널 송출 안함.. 
	 */
	public boolean isOnairYn() {
		return onairYn;
	}
	
	/**
	 * 해당 채널 현재 방송여부 설정...
	 * 
	 * @param onairYn
	 */
	public void setOnairYn(boolean onairYn) {
		this.onairYn = onairYn;
	}
	
}
