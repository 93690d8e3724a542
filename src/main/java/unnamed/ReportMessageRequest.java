package unnamed;

/**
 * Report of one message, addressed by channel URL and message ID, for either an open or a group
 * channel.
 */
public final class ReportMessageRequest implements ReportRequestBase {
    /**
     * The request URL of this report.
     */
    public final String url;

    /**
     * The offending user's ID to be reported.
     */
    public final String offendingUserId;

    /**
     * The category of this report.
     */
    public final ReportCategory reportCategory;

    /**
     * The message token of the offending message.
     */
    public final String messageToken;

    /**
     * The ID of the user who reports.
     */
    public final String reportingUserId;

    /**
     * Creates {@code ReportMessageRequest} instance to set the parameters for the report.
     *
     * @param isOpenChannel    This value represents whether this is for OpenChannel.
     * @param channelUrl       The channel url in which the offending message contains.
     * @param messageId        The message id to be reported.
     * @param offendingUserId  The offending user ID to be reported.
     * @param reportCategory   The category of this report.
     * @param messageToken     The message token.
     * @param reportingUserId  The ID of the user who reports.
     */
    public ReportMessageRequest(boolean isOpenChannel,
                                String channelUrl,
                                long messageId,
                                String offendingUserId,
                                ReportCategory reportCategory,
                                String messageToken,
                                String reportingUserId) {
        // The channel URL is URL-encoded before it goes into the path, and the message ID fills
        // the second placeholder; the endpoint is chosen by isOpenChannel.
        this.url = String.format(isOpenChannel ?
                        ChannelEndpoint.REPORT_OPENCHANNELS_CHANNELURL_MESSAGES_MESSAGEID.publicUrl() :
                        ChannelEndpoint.REPORT_GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID.publicUrl(),
                new Object[]{GeneralUtilsKt.urlEncode(channelUrl), messageId});
        this.offendingUserId = offendingUserId;
        this.reportCategory = reportCategory;
        this.messageToken = messageToken;
        this.reportingUserId = reportingUserId;
    }

    @Override
    public final ReportBody getBody() {
        JsonBody body = new JsonBody();

        // putString is used for values that may be null; offending_user_id, report_description,
        // mesg_token and custom_report_category_name all go through it.
        ComposableSection.putString(body, "offending_user_id", offendingUserId);

        // reportCategory must not be null, because its value is read here without a check.
        body.addProperty("report_category", reportCategory.value);

        // No description is ever sent by this request; the null goes to the same helper as the
        // other optional fields.
        ComposableSection.putString(body, "report_description", /* report desc */ null);

        // reporting_user_id is added directly with addProperty rather than through putString.
        body.addProperty("reporting_user_id", reportingUserId);
        ComposableSection.putString(body, "mesg_token", messageToken);
        // No custom category name is ever sent; the field always goes through putString with null.
        ComposableSection.putString(body, "custom_report_category_name", /* category_name */ null);

        return RequestBodies.toBody(body);
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final String getReportingUserId() {
        return this.reportingUserId;
    }
}
