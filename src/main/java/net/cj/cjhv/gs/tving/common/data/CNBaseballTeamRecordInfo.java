/*
 * Holds one team's season record and stat line for a league: rank, wins, losses and ties, win
 * rate, streak and recent-games text, errors, and games behind. It also carries pitching totals
 * and rates, batting counts and rates, and a content sequence with insert and update dates. Every
 * rate is a stored double, and this class computes none of them from the counts. Accessors only
 * read and write fields.
 */
package net.cj.cjhv.gs.tving.common.data;

public class CNBaseballTeamRecordInfo {

	// 구단 기록 정보
	private String season_year; 	// 년도
	private String game_round;	  	// 리그정보
	private String team_cd;			//팀정보
	private String team_nm;			// 팀이름 명
	/**
	 * Rank is an int that reads 0 until set, which no real rank uses.
	 */
	private int rec_rank;			// 기록 순위
	private int rec_win;			// 승리
	private int rec_lose;			// 패배
	private int rec_tie;			// 무승부
	/**
	 * The win rate is stored, not derived from rec_win, rec_lose and rec_tie, so it keeps whatever
	 * value was set even if the counts change.
	 */
	private double rec_wra;			// 승률
	/**
	 * The streak and recent-games fields are free text and are not parsed here.
	 */
	private String rec_continue_wl; // 연승 / 연패 정보
	private String rec_latest_top10; // 최신 경기기록
	private int rec_err;			// 에러 수
	/**
	 * Games behind is a string, not a number, so sorting on it needs parsing.
	 */
	private String rec_windiff;		// 승차
	private double pit_ip;			//투수 이닝
	private int pit_so;				// 투수 삼진
	private int pit_losepoint;		// 투수 패배 득점
	/**
	 * ERA is a stored double; no earned-run or innings arithmetic happens here.
	 */
	private double pit_era;			// 투수 평균 자책
	private int bat_hit;			// 타자 전체 안타
	private int bat_hr;				// 홈런
	private int bat_steal;			// 도루
	private int bat_run;			// 득점
	/**
	 * There is no at-bats field, so slugging cannot be recomputed from this object; by the stated
	 * formula, 10 singles, 2 doubles, 1 triple and 1 home run in 50 at-bats give (10+4+3+4)/50 =
	 * 0.42.
	 */
	private double bat_slg;			// 장타률 (Slugging Rate) : (단타 + 2루타*2 + 3루타*3 + 홈런*4) / 타수
	/**
	 * Walks, hit-by-pitch and sacrifice flies are fields here, but at-bats is not; by the stated
	 * formula, 100 hits, 40 walks and 5 hit-by-pitch over 400 at-bats and 5 sacrifice flies give
	 * 145/450, about 0.322.
	 */
	private double bat_obp;			// 출루율 (On Base Percentage)(안타 + 볼넷 + 몸에 맞는 공) /(타수 + 볼넷 + 몸에 맞는 공 + 희생플라이)
	private int bat_h2;				// 2루타
	private int bat_h3;				// 3루타
	private int bat_bb;				// 볼넷
	private int bat_hp;				// 몸에 맞는 볼
	private int bat_sf;				// 희생플라이
	private int bat_gdp;			// 병살타
	/**
	 * Batting average is stored, not computed; bat_hit alone cannot give it without at-bats.
	 */
	private double bat_hra;			// 타율

	//계산용 (컨텐츠 id, 카테고리 정보)
	private String kbo_if_seq;		//컨텐츠 코드 ID
	/**
	 * Insert and update dates are strings with no format enforced, the same as in
	 * CNBaseballScheduleInfo.
	 */
	private String ins_dt;			//KBO 작성 날짜 (Insert 일자)
	private String upd_dt;			//KBO 변경 날짜 (Update 일자)
	
	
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
	public String getTeam_cd() {
		return team_cd;
	}
	public void setTeam_cd(String team_cd) {
		this.team_cd = team_cd;
	}
	public String getTeam_nm() {
		return team_nm;
	}
	public void setTeam_nm(String team_nm) {
		this.team_nm = team_nm;
	}
	
	public int getRec_rank() {
		return rec_rank;
	}
	public void setRec_rank(int rec_rank) {
		this.rec_rank = rec_rank;
	}
	public int getRec_win() {
		return rec_win;
	}
	public void setRec_win(int rec_win) {
		this.rec_win = rec_win;
	}
	public int getRec_lose() {
		return rec_lose;
	}
	public void setRec_lose(int rec_lose) {
		this.rec_lose = rec_lose;
	}
	public int getRec_tie() {
		return rec_tie;
	}
	public void setRec_tie(int rec_tie) {
		this.rec_tie = rec_tie;
	}
	public double getRec_wra() {
		return rec_wra;
	}
	public void setRec_wra(double rec_wra) {
		this.rec_wra = rec_wra;
	}
	public String getRec_continue_wl() {
		return rec_continue_wl;
	}
	public void setRec_continue_wl(String rec_continue_wl) {
		this.rec_continue_wl = rec_continue_wl;
	}
	public String getRec_latest_top10() {
		return rec_latest_top10;
	}
	public void setRec_latest_top10(String rec_latest_top10) {
		this.rec_latest_top10 = rec_latest_top10;
	}
	public int getRec_err() {
		return rec_err;
	}
	public void setRec_err(int rec_err) {
		this.rec_err = rec_err;
	}
	public String getRec_windiff() {
		return rec_windiff;
	}
	public void setRec_windiff(String rec_windiff) {
		this.rec_windiff = rec_windiff;
	}
	public double getPit_ip() {
		return pit_ip;
	}
	public void setPit_ip(double pit_ip) {
		this.pit_ip = pit_ip;
	}
	public int getPit_so() {
		return pit_so;
	}
	public void setPit_so(int pit_so) {
		this.pit_so = pit_so;
	}
	public int getPit_losepoint() {
		return pit_losepoint;
	}
	public void setPit_losepoint(int pit_losepoint) {
		this.pit_losepoint = pit_losepoint;
	}
	public double getPit_era() {
		return pit_era;
	}
	public void setPit_era(double pit_era) {
		this.pit_era = pit_era;
	}
	public int getBat_hit() {
		return bat_hit;
	}
	public void setBat_hit(int bat_hit) {
		this.bat_hit = bat_hit;
	}
	public int getBat_hr() {
		return bat_hr;
	}
	public void setBat_hr(int bat_hr) {
		this.bat_hr = bat_hr;
	}
	public int getBat_steal() {
		return bat_steal;
	}
	public void setBat_steal(int bat_steal) {
		this.bat_steal = bat_steal;
	}
	public int getBat_run() {
		return bat_run;
	}
	public void setBat_run(int bat_run) {
		this.bat_run = bat_run;
	}
	public double getBat_slg() {
		return bat_slg;
	}
	public void setBat_slg(double bat_slg) {
		this.bat_slg = bat_slg;
	}
	public double getBat_obp() {
		return bat_obp;
	}
	public void setBat_obp(double bat_obp) {
		this.bat_obp = bat_obp;
	}
	public int getBat_h2() {
		return bat_h2;
	}
	public void setBat_h2(int bat_h2) {
		this.bat_h2 = bat_h2;
	}
	public int getBat_h3() {
		return bat_h3;
	}
	public void setBat_h3(int bat_h3) {
		this.bat_h3 = bat_h3;
	}
	public int getBat_bb() {
		return bat_bb;
	}
	public void setBat_bb(int bat_bb) {
		this.bat_bb = bat_bb;
	}
	public int getBat_hp() {
		return bat_hp;
	}
	public void setBat_hp(int bat_hp) {
		this.bat_hp = bat_hp;
	}
	public int getBat_sf() {
		return bat_sf;
	}
	public void setBat_sf(int bat_sf) {
		this.bat_sf = bat_sf;
	}
	public int getBat_gdp() {
		return bat_gdp;
	}
	public void setBat_gdp(int bat_gdp) {
		this.bat_gdp = bat_gdp;
	}
	public double getBat_hra() {
		return bat_hra;
	}
	public void setBat_hra(double bat_hra) {
		this.bat_hra = bat_hra;
	}
	
}
