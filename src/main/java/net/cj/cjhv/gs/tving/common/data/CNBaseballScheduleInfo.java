/*
 * Describes one scheduled game. It holds the game and league ids, date, weekday and start time,
 * home and away teams, stadium and starting pitchers. It also holds the final scores, the winning,
 * losing and save pitchers, the cancel flag and reason, the tving tv channel code, a broadcast
 * flag, and a content sequence with insert and update dates. Every field is a string, scores
 * included, and every accessor passes the value through without parsing or validation.
 */
package net.cj.cjhv.gs.tving.common.data;

public class CNBaseballScheduleInfo {
	

	// 야구 일정 정보
	private String season_year; 	// 년도
	private String game_round;	  	// 리그정보
	/**
	 * Game id is text, so two ids compare by their characters, not as numbers.
	 */
	private String game_id;		// 경기 관리 번호
	/**
	 * The date is stored as given; its format is whatever the source supplies.
	 */
	private String game_day;		//경기일자
	private String home_team_cd;	// 홈팀 팀코드
	private String home_team_nm;	//홈팀 팀명
	private String away_team_cd;		//원정팀
	private String away_team_nm;
	/**
	 * Start time is separate from game_day, so a full date and time needs both.
	 */
	private String game_time;		//경기 시작 시간 정보
	/**
	 * Scores are strings here, while CNBaseballLiveScoreInfo keeps totals as ints, so moving a
	 * score between the two classes needs a conversion; null means not set.
	 */
	private String home_team_score;	// 홈팀 총 득점
	private String away_team_score;	// 원정팀 총 득점
	/**
	 * Text flag compared as "Y" or "N", not a boolean.
	 */
	private String game_end_yn;		// 경기 종료 여부 (Y or N)
	/**
	 * Weekday is stored on its own, not derived from game_day, so the two can be set
	 * independently.
	 */
	private String game_weekday;		//경기 요일
	private String stadium;			//구장 정보
	private String home_team_start_pitcher;// 홈 선발 투수
	private String away_team_start_pitcher;//  원정 선발 투수
	/**
	 * A text flag; the reason in game_cancel_info is a separate field that nothing here ties to
	 * it.
	 */
	private String game_cancel_yn;	//경기 취소 여부 
	private String game_cancel_info;	//경기 취소 사유
	/**
	 * The winning, losing and save pitcher fields are only stored names, each null until set.
	 */
	private String win_pitcher; 		//승리투수
	private String lose_pitcher; 		//패전투수
	private String save_pitcher;		// 세이브 투수
	/**
	 * The same channel code field also appears on CNBaseballTeamDataInfo and the schedule wrapper
	 * classes; this class only stores it.
	 */
	private String tvingtv_ch_cd;		//tving tv 채널정보
	
	// 경기 방송 여부(Y:방송,N:정규재방)
	private String game_onair_yn;	//정규재방 여부

	//계산용 (컨텐츠 id, 카테고리 정보)
	private String kbo_if_seq;		//컨텐츠 코드 ID
	/**
	 * Insert and update dates are strings, so no date format is enforced, and ordering records by
	 * them depends on the format the source supplies.
	 */
	private String ins_dt;			//KBO 작성 날짜 (Insert 일자)
	private String upd_dt;			//KBO 변경 날짜 (Update 일자)
	
	
	/**
	 * The content sequence and the two date accessors are plain pass-throughs like all the others.
	 */
	public String getKbo_if_seq() {
		return kbo_if_seq;
	}
	public void setKbo_if_seq(String kbo_if_seq) {
		this.kbo_if_seq = kbo_if_seq;
	}
	public String getIns_dt() {
		return ins_dt;
	}
	public void setIns_dt(String ins_dt) {
		this.ins_dt = ins_dt;
	}
	public String getUpd_dt() {
		return upd_dt;
	}
	public void setUpd_dt(String upd_dt) {
		this.upd_dt = upd_dt;
	}
	public String getSeason_year() {
		return season_year;
	}
	public void setSeason_year(String season_year) {
		this.season_year = season_year;
	}
	public String getGame_round() {
		return game_round;
	}
	public void setGame_round(String game_round) {
		this.game_round = game_round;
	}
	public String getGame_id() {
		return game_id;
	}
	public void setGame_id(String game_id) {
		this.game_id = game_id;
	}
	public String getGame_day() {
		return game_day;
	}
	public void setGame_day(String game_day) {
		this.game_day = game_day;
	}
	public String getHome_team_cd() {
		return home_team_cd;
	}
	public void setHome_team_cd(String home_team_cd) {
		this.home_team_cd = home_team_cd;
	}
	public String getHome_team_nm() {
		return home_team_nm;
	}
	public void setHome_team_nm(String home_team_nm) {
		this.home_team_nm = home_team_nm;
	}
	public String getAway_team_cd() {
		return away_team_cd;
	}
	public void setAway_team_cd(String away_team_cd) {
		this.away_team_cd = away_team_cd;
	}
	public String getAway_team_nm() {
		return away_team_nm;
	}
	public void setAway_team_nm(String away_team_nm) {
		this.away_team_nm = away_team_nm;
	}
	public String getHome_team_score() {
		return home_team_score;
	}
	public void setHome_team_score(String home_team_score) {
		this.home_team_score = home_team_score;
	}
	public String getAway_team_score() {
		return away_team_score;
	}
	public void setAway_team_score(String away_team_score) {
		this.away_team_score = away_team_score;
	}
	public String getGame_end_yn() {
		return game_end_yn;
	}
	public void setGame_end_yn(String game_end_yn) {
		this.game_end_yn = game_end_yn;
	}
	public String getGame_time() {
		return game_time;
	}
	public void setGame_time(String game_time) {
		this.game_time = game_time;
	}
	public String getGame_weekday() {
		return game_weekday;
	}
	public void setGame_weekday(String game_weekday) {
		this.game_weekday = game_weekday;
	}
	public String getStadium() {
		return stadium;
	}
	public void setStadium(String stadium) {
		this.stadium = stadium;
	}
	public String getHome_team_start_pitcher() {
		return home_team_start_pitcher;
	}
	public void setHome_team_start_pitcher(String home_team_start_pitcher) {
		this.home_team_start_pitcher = home_team_start_pitcher;
	}
	public String getAway_team_start_pitcher() {
		return away_team_start_pitcher;
	}
	public void setAway_team_start_pitcher(String away_team_start_pitcher) {
		this.away_team_start_pitcher = away_team_start_pitcher;
	}
	public String getGame_cancel_yn() {
		return game_cancel_yn;
	}
	public void setGame_cancel_yn(String game_cancel_yn) {
		this.game_cancel_yn = game_cancel_yn;
	}
	public String getGame_cancel_info() {
		return game_cancel_info;
	}
	public void setGame_cancel_info(String game_cancel_info) {
		this.game_cancel_info = game_cancel_info;
	}
	
	public String getWin_pitcher() {
		return win_pitcher;
	}
	public void setWin_pitcher(String win_pitcher) {
		this.win_pitcher = win_pitcher;
	}
	public String getLose_pitcher() {
		return lose_pitcher;
	}
	public void setLose_pitcher(String lose_pitcher) {
		this.lose_pitcher = lose_pitcher;
	}
	public String getSave_pitcher() {
		return save_pitcher;
	}
	public void setSave_pitcher(String save_pitcher) {
		this.save_pitcher = save_pitcher;
	}
	/**
	 * tving tv 채널 값 리턴..
	 * 
	 * @return
	 */
	public String getTvingtv_ch_cd() {
		return tvingtv_ch_cd;
	}
	
	/**
	 * tving tv 채널값 설정...
	 * 
	 * @param tvingtv_ch_cd
	 */
	public void setTvingtv_ch_cd(String tvingtv_ch_cd) {
		this.tvingtv_ch_cd = tvingtv_ch_cd;
	}
	
	/**
	 * 정규재방 여부 값 리턴..
	 * 
	 * @return
	 */
	public String getGame_onair_yn() {
		// Returns the raw text; a caller testing for a live broadcast compares it with "Y", and
		// null when unset matches neither value.
		return game_onair_yn;
	}
	
	public void setGame_onair_yn(String game_onair_yn) {
		this.game_onair_yn = game_onair_yn;
	}

}
