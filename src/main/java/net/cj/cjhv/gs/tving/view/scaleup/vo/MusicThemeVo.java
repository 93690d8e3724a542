/*
 * Holds a music theme read from JSON with its name, id, display type, contents text and a list of
 * playlists. playlist_count is taken as sent rather than computed from the list, and unknown keys
 * are ignored.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MusicThemeVo {
	public int playlist_count;
	public String musicpan_id;
	public String img_path;
	public String contents;
	public String display_type;
	public ArrayList<PlayList> playlist_list;
	public String playlist_more;
	public String musicpan_nm;

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class PlayList {
		public String img_auto_yn;
		public int clip_count;
		public String img_path;
		public String playlist_id;
		public String fan_yn;
		public String playlist_nm;
	}
}
