/*
 * Kids settings bound from JSON by Jackson; unknown keys are skipped and missing numbers stay 0.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class KidsConfigVo {
    public int kid_set_time;
    public int kid_set_age;
    public String mobile_network_yn;
    public String kid_audio_yn;
}
