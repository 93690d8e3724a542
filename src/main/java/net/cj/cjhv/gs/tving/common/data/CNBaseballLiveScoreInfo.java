/*
 * Holds one game's live scoreboard snapshot as plain fields. It covers the game's identity, the
 * current inning and half, each side's per-inning score string, and int totals for runs, hits,
 * errors and walks. It also keeps the end and cancel flags and the current pitcher and batter.
 * Each accessor only reads or writes its own field with no checks, so a null string or a zero int
 * stays exactly as given.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;

/**
 * Serializable lets instances be written as objects, and Comparable lets lists of them be passed
 * straight to sort calls; the ordering below ranks every pair as equal.
 */
public class CNBaseballLiveScoreInfo implements Serializable, Comparable<CNBaseballLiveScoreInfo> {

	// 모든 항목을 동일한 순서로 취급
	@Override
	public int compareTo(CNBaseballLiveScoreInfo info) {
		// Returning 0 for every pair means a stable sort such as Collections.sort leaves the list
		// in its input order, and a TreeSet or TreeMap using this ordering keeps only the first
		// instance added.
		return 0;
	}
	
	// 야구 스코어 정보표 정보
	// 경기 취소 여부
	private String game_cancel_yn;
	private String season_year; 	// 년도
	private String game_round;	  	// 리그정보
	private String game_id;		// 경기 관리 번호
	private String game_day;		//경기일자
	/**
	 * Inning is text, not a number, so ordering or arithmetic on it needs parsing first.
	 */
	private String inning;			// 경기 진행 회차(1회, 2회 ...)
	/**
	 * Kept as a "Y"/"N" string rather than a boolean, so checks must compare the text; it is null
	 * until set.
	 */
	private String istop_yn;		// 경기 상황 회(초 말) (초 공격 시 'Y', 말 수비 시 'N' 0)
	
	private String h_team_cd;		//홈팀 팀코드
	private String h_team_nm;		//홈팀 팀명
	/**
	 * The per-inning scores stay one unparsed string; nothing here splits or sums it, and
	 * h_team_score is set separately rather than computed from it.
	 */
	private String h_team_inning_score;//홈팀 회별 점수 2,0,2,4,1,...) 
	private String a_team_cd;		//원정팀
	/**
	 * Away team display name, paired with a_team_cd the same way h_team_nm is paired with
	 * h_team_cd.
	 */
	private String a_team_nm;
	/**
	 * Away per-inning scores in the same unparsed string form as the home field.
	 */
	private String a_team_inning_score;
	/**
	 * The totals are ints, so they read 0 until set, which cannot be told apart from a real zero.
	 */
	private int h_team_score;	// 홈팀 총 득점
	private int h_team_hit;		// 홈팀 총 안타수
	private int h_team_err;  	// 홈팀 총 에러
	private int h_team_bb;		// 홈팀 총 볼넷
	private int a_team_score;	// 원정팀 총 득점
	private int a_team_hit;		// 원정팀 총 안타수
	private int a_team_err;  	// 원정팀 총 에러
	private int a_team_bb;		// 원정팀 총 볼넷
	/**
	 * A text flag like game_cancel_yn, not a boolean; the two flags are independent and nothing
	 * here keeps them consistent.
	 */
	private String game_end_yn;		// 경기 종료 여부 (Y or N)
	private String pitcher;			// 투수
	private String batter;			// 타자

	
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
	public String getInning() {
		return inning;
	}
	public void setInning(String inning) {
		this.inning = inning;
	}
	public String getIstop_yn() {
		return istop_yn;
	}
	public void setIstop_yn(String istop_yn) {
		this.istop_yn = istop_yn;
	}
	public String getH_team_cd() {
		return h_team_cd;
	}
	public void setH_team_cd(String h_team_cd) {
		this.h_team_cd = h_team_cd;
	}
	public String getH_team_nm() {
		return h_team_nm;
	}
	public void setH_team_nm(String h_team_nm) {
		this.h_team_nm = h_team_nm;
	}
	public String getH_team_inning_score() {
		return h_team_inning_score;
	}
	public void setH_team_inning_score(String h_team_inning_score) {
		this.h_team_inning_score = h_team_inning_score;
	}
	public String getA_team_cd() {
		return a_team_cd;
	}
	public void setA_team_cd(String a_team_cd) {
		this.a_team_cd = a_team_cd;
	}
	public String getA_team_nm() {
		return a_team_nm;
	}
	public void setA_team_nm(String a_team_nm) {
		this.a_team_nm = a_team_nm;
	}
	public String getA_team_inning_score() {
		return a_team_inning_score;
	}
	public void setA_team_inning_score(String a_team_inning_score) {
		this.a_team_inning_score = a_team_inning_score;
	}
	public int getH_team_score() {
		return h_team_score;
	}
	public void setH_team_score(int h_team_score) {
		this.h_team_score = h_team_score;
	}
	public int getH_team_hit() {
		return h_team_hit;
	}
	public void setH_team_hit(int h_team_hit) {
		this.h_team_hit = h_team_hit;
	}
	public int getH_team_err() {
		return h_team_err;
	}
	public void setH_team_err(int h_team_err) {
		this.h_team_err = h_team_err;
	}
	public int getH_team_bb() {
		return h_team_bb;
	}
	public void setH_team_bb(int h_team_bb) {
		this.h_team_bb = h_team_bb;
	}
	public int getA_team_score() {
		return a_team_score;
	}
	public void setA_team_score(int a_team_score) {
		this.a_team_score = a_team_score;
	}
	public int getA_team_hit() {
		return a_team_hit;
	}
	public void setA_team_hit(int a_team_hit) {
		this.a_team_hit = a_team_hit;
	}
	public int getA_team_err() {
		return a_team_err;
	}
	public void setA_team_err(int a_team_err) {
		this.a_team_err = a_team_err;
	}
	public int getA_team_bb() {
		return a_team_bb;
	}
	public void setA_team_bb(int a_team_bb) {
		this.a_team_bb = a_team_bb;
	}
	public String getGame_end_yn() {
		return game_end_yn;
	}
	public void setGame_end_yn(String game_end_yn) {
		this.game_end_yn = game_end_yn;
	}
	public String getPitcher() {
		return pitcher;
	}
	public void setPitcher(String pitcher) {
		this.pitcher = pitcher;
	}
	public String getBatter() {
		return batter;
	}
	public void setBatter(String batter) {
		this.batter = batter;
	}
	public String getGame_cancel_yn() {
		return game_cancel_yn;
	}
	public void setGame_cancel_yn(String game_cancel_yn) {
		this.game_cancel_yn = game_cancel_yn;
	}
	
}
