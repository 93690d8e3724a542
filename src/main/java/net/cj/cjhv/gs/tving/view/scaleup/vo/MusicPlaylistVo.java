package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A music playlist: its name, cover, count of clips, the signed-in user's fan mark and (in a
 * playlist's own answer) its clips. selected is the history list's client-side check mark.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MusicPlaylistVo {
	public String playlist_id;
	public String playlist_nm;
	public String contents;
	public String img_path;
	public String img_auto_yn;
	public int clip_count;
	public String fan_yn;
	public List<MusicClipInfoVo> clip_list;

	private boolean selected;

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
