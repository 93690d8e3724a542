/*
 * Holds one music clip read from JSON, with its name, media URL, play time, and arrays of song and
 * artist names; keys without a matching field are ignored.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MusicClipInfoVo {
	public int play_tm;
	public int frequency;
	public String fan_yn;
	public String song_nm_prefix;
	public String[] song_nm;
	public String img_path;
	public String clip_nm;
	public String media_url;
	public String content_type;
	public String pgm_nm;
	public String pick_clip_id;
	public String[] artist_nm;
}
