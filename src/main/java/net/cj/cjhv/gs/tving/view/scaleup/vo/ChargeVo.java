/*
 * Holds one movie price filter, either bound by Jackson or built in code from a price range, label
 * and selection flag.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

//영화 분류: 가격
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChargeVo {
    public String fileterType;
    public String priceType;
    public String startPrice;
    public String endPrice;
    public String fileterName;
    public boolean isSelected;
    public boolean isDefault;

    /**
     * Jackson needs this constructor, because declaring the four-argument one removes the implicit
     * default.
     */
    public ChargeVo() {
    }

    public ChargeVo(String startPrice, String endPrice, String fileterName, boolean isSelected) {
        this.startPrice = startPrice;
        this.endPrice = endPrice;
        this.fileterName = fileterName;
        this.isSelected = isSelected;
    }
}
