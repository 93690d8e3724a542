/*
 * Jackson binding for a reply made of an action with success and message texts plus a profile
 * number, with helpers that read the action.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileReqResponseVo {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Action {

        public String success;
        public String message;
    }
    public Action action;
    /** The number of a profile the call created. */
    public String profileNo;

    public boolean hasMessage() {
        return action != null && !TextUtils.isEmpty(action.message);
    }

    public boolean isSuccess() {
        // Only a success of Y, in either case, counts; a null action or any other text gives
        // false.
        return action != null && "Y".equalsIgnoreCase(action.success);
    }
}
