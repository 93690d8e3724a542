/*
 * Builds the request that fetches a page of messages from an open or group channel around an
 * anchor. The constructor fixes the URL, sync mode, deferral and cacheability. getParams turns the
 * anchor and the filter into string query parameters in insertion order, and getHeaders carries
 * custom types and sender ids. All fields are final, so each call rebuilds a fresh map from the
 * same state.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MessageListParams implements RequestParams2 {
   public final boolean openChannel;
   public final MessageAnchor anchor;
   public final BaseMessageListParams filter;
   public final SdkSource source;
   public final boolean deferred;
   public final SyncMode syncMode;
   public final String url;
   public final boolean cacheable;

   // defaultsMask flags the optional arguments that fall back to their defaults
   public MessageListParams(boolean openChannel, String channelUrl, MessageAnchor anchor, BaseMessageListParams filter, SdkSource source, SyncMode syncMode, int defaultsMask) {
      // With bit 0x200 set, the syncMode argument is ignored and SyncMode.DEFAULT is used instead.
      if((defaultsMask & 0x200) != 0) {
         syncMode = SyncMode.DEFAULT;
      }

      // deferred has no parameter of its own and is true only when bit 0x40 is set. A mask of
      // 0x240 therefore gives deferred true and the default sync mode.
      boolean deferred = (defaultsMask & 0x40) != 0;
      this.openChannel = openChannel;
      this.anchor = anchor;
      this.filter = filter;
      this.source = source;
      this.deferred = deferred;
      this.syncMode = syncMode;
      // The URL-encoded channel URL fills the placeholder of the open-channel or group-channel
      // template. Only the formatted URL is kept.
      if(openChannel) {
         this.url = String.format(ChannelEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES.publicUrl(), Arrays.copyOf(new Object[]{GeneralUtilsKt.urlEncode(channelUrl)}, 1));
      } else {
         this.url = String.format(ChannelEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES.publicUrl(), Arrays.copyOf(new Object[]{GeneralUtilsKt.urlEncode(channelUrl)}, 1));
      }

      // Only BACK_SYNC requests are marked uncacheable.
      this.cacheable = syncMode != SyncMode.BACK_SYNC;
   }

   @Override
   public final boolean isCacheable() {
      return this.cacheable;
   }

   @Override
   public final boolean isDeferred() {
      return this.deferred;
   }

   @Override
   public final Map getParams() {
      LinkedHashMap params = new LinkedHashMap();
      params.put("is_sdk", "true");
      MessageAnchor anchor = this.anchor;
      // A Connected2 anchor sends its value as message_id, and a Disconnected anchor sends its
      // value as message_ts. Any other anchor type sends neither parameter.
      if(anchor instanceof Connected2) {
         params.put("message_id", String.valueOf(((Number)((Connected2)anchor).value).longValue()));
      } else if(anchor instanceof Disconnected) {
         params.put("message_ts", String.valueOf(((Number)((Disconnected)anchor).value).longValue()));
      }

      BaseMessageListParams filter = this.filter;
      params.put("prev_limit", String.valueOf(filter.prevLimit));
      params.put("next_limit", String.valueOf(filter.nextLimit));
      params.put("reverse", String.valueOf(filter.reverse));
      // Example: prevLimit 5 and nextLimit 5 give true even when inclusive is false. prevLimit 0
      // and nextLimit 5 give false unless inclusive is set.
      params.put("include", String.valueOf(filter.inclusive || filter.prevLimit > 0 && filter.nextLimit > 0));
      String messageType;
      // ALL produces no message_type parameter, while every other type sends its string value.
      switch(filter.messageType) {
      case ALL:
         messageType = null;
         break;
      default:
         messageType = filter.messageType.getValue();
         break;
      }

      if(messageType != null) {
         params.put("message_type", messageType);
      }

      // An empty custom type list is sent as the wildcard *. A non-empty list is sent through
      // getHeaders instead.
      if(filter.getCustomTypes().isEmpty()) {
         params.put("custom_types", "*");
      }

      MessageParamsHelper.putPayloadFilter(params, filter.payloadFilter);
      params.put("include_poll_details", "true");
      params.put("include_reply_type", filter.replyType.getValue());
      // The subchannel flag is sent only for open channels, even when the filter sets it on a
      // group channel request.
      if(filter.showSubchannelMessagesOnly && this.openChannel) {
         params.put("show_subchannel_messages_only", "true");
      }

      // Unlike the unconditional puts above, these two false flags are added through
      // ActionLookup.putIf with a ParamProvider wrapping this object.
      ActionLookup.putIf(params, "checking_continuous_messages", String.valueOf(false), new ParamProvider(this, 27));
      ActionLookup.putIf(params, "checking_has_next", String.valueOf(false), new ParamProvider(this, 28));
      params.put("sdk_source", this.source.getValue());
      return params;
   }

   @Override
   public final String getUrl() {
      return this.url;
   }

   @Override
   public final boolean isIncludeMetadata() {
      return false;
   }

   @Override
   public final Map getHeaders() {
      Map headers = new LinkedHashMap();
      BaseMessageListParams filter = this.filter;
      Collection customTypes = filter.getCustomTypes();
      List senderIds = filter.senderIds;
      Collection distinctSenderIds;
      // A null sender id list gives no sender_ids header. A non-null list is passed through v12.v0
      // and then v12.r0 first.
      if(senderIds != null) {
         distinctSenderIds = v12.r0(v12.v0(senderIds));
      } else {
         distinctSenderIds = null;
      }

      if(!customTypes.isEmpty()) {
         headers.put("custom_types", customTypes);
      }

      // The header map stays empty when there are no custom types and the processed sender ids are
      // null or empty.
      if(distinctSenderIds != null && !distinctSenderIds.isEmpty()) {
         headers.put("sender_ids", distinctSenderIds);
      }

      return headers;
   }

   @Override
   public final SyncMode getSyncMode() {
      return this.syncMode;
   }
}
