/*
 * Holds a music category read from JSON with its name, id, image paths and a list of playlists.
 * Jackson 1 fills fields by key name and skips keys it has no field for, and playlist_count is
 * taken as sent rather than computed from the list.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MusicCategoryVo {
	public int playlist_count;
	public String musicpan_id;
	public String img_path;
	public String img2_bg_rgb;
	public ArrayList<PlayList> playlist_list;
	public String playlist_more;
	public String img2_path;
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
