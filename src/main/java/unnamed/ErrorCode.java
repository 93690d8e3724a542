/*
 * Pairs each server error identifier string with an HTTP status. Several codes arrive with status
 * 200, which suggests an error reported inside a successful response. UNKNOWN is the catch-all
 * entry.
 */
package unnamed;

public enum ErrorCode {
   GATEWAY_SERVER_ERROR(500, "6000"),
   NOT_SUPPORTED_COUNTRY(404, "6001"),
   NOT_SUPPORTED_MENU_VERSION(400, "6002"),
   PROVISION_ERROR(500, "6003"),
   API_NOT_FOUND(404, "6004"),
   MISSING_PARAMETER(400, "7001"),
   NOT_FOUND_PAGE(404, "7002"),
   INTERNAL_SERVER_ERROR(500, "7003"),
   TEMPORARY_SERVER_ERROR(502, "7004"),
   FAIL_TO_CREATE_BOOKMARK(-1, "7005"),
   FAIL_TO_DELETE_BOOKMARK(-1, "7006"),
   ALREADY_RESERVE_SCHEDULE(-1, "7007"),
   FAIL_TO_RESERVE_SCHEDULE(-1, "7008"),
   FAIL_TO_CANCEL_RESERVE_SCHEDULE(-1, "7009"),
   PASSWORD_CHANGED(401, "1046"),
   ACCESS_TOKEN_NOT_FOUND(401, "4000"),
   UNAUTHORIZED(401, "401"),
   FORBIDDEN(403, "403"),
   REFRESH_TOKEN_NOT_FOUND(200, "4001"),
   ACCESS_TOKEN_MUST_BE_NOT_BLANK(200, "4003"),
   REFRESH_TOKEN_MUST_BE_NOT_BLANK(200, "4004"),
   TVING_TOKEN_MUST_BE_NOT_BLANK(200, "4005"),
   CUST_NO_MUST_BE_NOT_NULL(200, "4006"),
   PROFILE_INFO_LIST_MUST_BE_NOT_NULL(200, "4007"),
   QR_VERIFY_FAILED(200, "3000"),
   QR_AUTHORIZE_FAILED(200, "1701"),
   DARK_PATTERN_POPUP_ALREADY_AGREED(200, "2203"),
   ALL_ERRORS_RELATED_TO_SERVER(500, "5xx"),
   TICKET_PURCHASE_REQUIRED(200, "2363"),
   TICKET_UPGRADE_REQUIRED(200, "2364"),
   UNKNOWN(-1, "unknown");

   public static final ReportWithTypeRepository LOOKUP = new ReportWithTypeRepository();
   /**
    * -1 where no HTTP status is paired with the code.
    */
   public final int httpStatus;
   /**
    * Kept as text because some values are not numeric, such as "5xx" and "unknown".
    */
   public final String errorCode;

   private ErrorCode(int httpStatus, String errorCode) {
      this.httpStatus = httpStatus;
      this.errorCode = errorCode;
   }
}
