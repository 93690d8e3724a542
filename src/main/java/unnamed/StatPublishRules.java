/*
 * Static table that maps four allow_..._log_publish key names to the StatEvent values grouped
 * under each key.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public abstract class StatPublishRules {

    public static final Map rulesByEvent;

    static {
        // The request-log key covers three events, the local-cache key covers two, and each of the
        // other two keys covers one, so each of the seven events appears under exactly one key.
        rulesByEvent = MapUtils.mapOf(new Pair[]{
                new Pair<String, List<StatEvent>>("allow_sdk_request_log_publish", CollectionUtils.listOf(new StatEvent[]{StatEvent.API_RESULT, StatEvent.WS_CONNECT, StatEvent.WS_DISCONNECT})),
                new Pair<String, List<StatEvent>>("allow_sdk_feature_local_cache_log_publish", CollectionUtils.listOf(new StatEvent[]{StatEvent.FEATURE_LOCAL_CACHE, StatEvent.FEATURE_LOCAL_CACHE_EVENT})),
                new Pair<String, List<StatEvent>>("allow_sdk_noti_stats_log_publish", java.util.Collections.singletonList(StatEvent.NOTIFICATION_STATS)),
                new Pair<String, List<StatEvent>>("allow_sdk_ai_agent_stats_log_publish", java.util.Collections.singletonList(StatEvent.AI_AGENT_SDK_STATS))});
    }


}
