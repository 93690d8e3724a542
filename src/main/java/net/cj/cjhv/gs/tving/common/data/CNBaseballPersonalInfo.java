/*
 * Holds one player's ranking entry for a season and league: team, player id and name, position,
 * hit total, rank as text and as a number, and a photo location with a flag for whether a photo
 * exists. Accessors only store and return fields.
 */
package net.cj.cjhv.gs.tving.common.data;

public class CNBaseballPersonalInfo {
	
	// 개인 기록 정보
	private String season_year; 	// 년도
	private String game_round;	  	// 리그정보
	private String team_cd;			//팀CD
	/**
	 * player_id is an int, so it reads 0 until set, while the string fields read null.
	 */
	private int player_id;			//선수정보
	private String team_nm;			//팀명 (두산, 롯데 등)
	private String player_nm;		// 선수명
	/**
	 * Rank is kept twice, as display text here and as rank_num below, and each is set separately
	 * with nothing keeping them in step.
	 */
	private String rank_nm;         //선수 순위
	private String player_pos;		// 선수 포지션
	/**
	 * Hit total is a string, so sorting or summing players by it needs parsing first.
	 */
	private String tot_hit;			// 개인 총 안타 수
	private int rank_num;			// 선수 랭킹 숫자
	private String photo_uri;		//선수 사진 URI
	/**
	 * The photo flag is set apart from photo_uri, and this class does not check one against the
	 * other.
	 */
	private String photo_yn;		//선수 사진 유/무

	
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
	public String getTeam_cd() {
		return team_cd;
	}
	public void setTeam_cd(String team_cd) {
		this.team_cd = team_cd;
	}
	public int getPlayer_id() {
		return player_id;
	}
	public void setPlayer_id(int player_id) {
		this.player_id = player_id;
	}
	public String getTeam_nm() {
		return team_nm;
	}
	public void setTeam_nm(String team_nm) {
		this.team_nm = team_nm;
	}
	public String getPlayer_nm() {
		return player_nm;
	}
	public void setPlayer_nm(String player_nm) {
		this.player_nm = player_nm;
	}
	public String getRank_nm() {
		return rank_nm;
	}
	public void setRank_nm(String rank_nm) {
		this.rank_nm = rank_nm;
	}
	public String getPlayer_pos() {
		return player_pos;
	}
	public void setPlayer_pos(String player_pos) {
		this.player_pos = player_pos;
	}
	public String getTot_hit() {
		return tot_hit;
	}
	public void setTot_hit(String tot_hit) {
		this.tot_hit = tot_hit;
	}
	
	public int getRank_num() {
		return rank_num;
	}
	public void setRank_num(int rank_num) {
		this.rank_num = rank_num;
	}
	public String getPhoto_uri() {
		return photo_uri;
	}
	public void setPhoto_uri(String photo_uri) {
		this.photo_uri = photo_uri;
	}
	public String getPhoto_yn() {
		return photo_yn;
	}
	public void setPhoto_yn(String photo_yn) {
		this.photo_yn = photo_yn;
	}
	
}
