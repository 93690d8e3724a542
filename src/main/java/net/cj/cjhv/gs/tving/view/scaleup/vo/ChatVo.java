/*
 * Maps one chat event from JSON using Jackson 1.x, with short keys bound to readable fields and
 * unknown keys ignored. The nested Param holds the sender, flags, room and message. The message
 * arrives under key m as either plain text or an object, and setMessage sorts the two into message
 * or messageObject.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vo;

import android.text.TextUtils;

import com.ralromex.logger.TvingLog;

import java.util.LinkedHashMap;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonAnySetter;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatVo {

    @JsonProperty("o")
    public int order;

    @JsonProperty("u")
    public String uuid;

    @JsonProperty("so")
    public int subOrder;

    @JsonProperty("p")
    public Param param;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Param {

        @JsonProperty("t")
        public String timeStamp;

        @JsonProperty("f")
        public String from;

        @JsonProperty("bl")
        public boolean block;

        @JsonProperty("bad")
        public boolean bad;

        @JsonProperty("rn")
        public String room_name;

        @JsonProperty("pid")
        public String pid;

        /**
         * Has no annotation and binds by its field name.
         */
        public String epid;
        public String message;
        public ChatNoticeVo messageObject;

        /**
         * Jackson calls this for every key without a matching property; only m is handled and all
         * other keys are dropped.
         */
        @JsonAnySetter
        public void setMessage(String key, Object val) {
            if(TextUtils.equals(key,"m")) {
                if (val instanceof String) {
                    message = (String) val;
                    TvingLog.d("message " + message);
                } else if (val instanceof LinkedHashMap) {
                    TvingLog.d("message " + val);
                    ObjectMapper mapper = new ObjectMapper();
                    mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    Map cur = (Map) val;
                    Object curObj = cur.get("payload");
                    messageObject = mapper.convertValue(curObj, ChatNoticeVo.class);
                }
            }
        }
    }
}
