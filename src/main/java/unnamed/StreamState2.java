/*
 * Holds the state of a previous-message query on one channel. Filters, cursor and limit are taken
 * from PreviousMessageListQueryParams at construction. The handler, active flag, hasMore and
 * timestamp stay mutable.
 */
package unnamed;

import retrofit2.http.Query;
import java.util.Collection;

public final class StreamState2 {
  public final ClientState client;
  public final ChannelContext channelContext;
  public final ChannelType queryType;
  public final String cursor;
  /**
   * Not set by the constructor, so it stays null until assigned.
   */
  public BaseChannel handler;
  public final int limit;
  public final ChatMessageType messageTypeFilter;
  public final ReplyMode replyType;
  public final MessagePayloadFilter payloadFilter;
  public boolean active;
  public boolean hasMore;
  public final Collection customTypes;
  public long timestamp;

  public StreamState2(ClientState chatClient, ChannelContext channelHandler, PreviousMessageListQueryParams previousMessageListQueryParams) {
    // Only the channel context is null-checked; a null params object fails on the first field read
    // instead.
    channelHandler.getClass();
    this.client = chatClient;
    channelContext = channelHandler;
    queryType = previousMessageListQueryParams.queryType;
    cursor = previousMessageListQueryParams.cursor;
    // hasMore starts true and active starts false.
    hasMore = true;
    customTypes = previousMessageListQueryParams.customTypesFilter;
    // Unlike the other query values, timestamp can change; it starts from the params' message
    // timestamp.
    timestamp = previousMessageListQueryParams.messageTimestamp;
    limit = previousMessageListQueryParams.limit;
    messageTypeFilter = previousMessageListQueryParams.messageTypeFilter;
    replyType = previousMessageListQueryParams.replyType;
    payloadFilter = previousMessageListQueryParams.messagePayloadFilter;
  }
}
