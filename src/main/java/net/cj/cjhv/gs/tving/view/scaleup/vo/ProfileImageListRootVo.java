/*
 * Jackson binding for a reply whose data object holds a program list, with hasData reporting
 * whether that list has entries.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileImageListRootVo {
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        public ArrayList<ProfileImageListVo> programList;
    }

    public Data data;

    public boolean hasData() {
        // False when data or programList is null, or when the list is empty.
        return data != null && data.programList != null && data.programList.size() > 0;
    }
}
