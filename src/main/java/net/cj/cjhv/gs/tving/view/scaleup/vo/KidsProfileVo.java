/*
 * Holds a kids profile read from JSON, with character, birth year, gender and profile name fields;
 * unknown keys are ignored, and the object can be Java-serialized.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class KidsProfileVo implements Serializable {
	public String character_id;
	public String privacy_agree;
	public String character_img;
	public int birth_year;
	public String gender;
	public String character_name;
	public String profile_name;
	public String insert_date;
}
