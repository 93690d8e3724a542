/*
 * Holds a user id and eight menu order strings as public fields; when Jackson maps JSON into it,
 * keys without a matching field are ignored.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MenuOrderVo {
    public String userId;
    public String menu_ord1;
    public String menu_ord2;
    public String menu_ord3;
    public String menu_ord4;
    public String menu_ord5;
    public String menu_ord6;
    public String menu_ord7;
    public String menu_ord8;
}
