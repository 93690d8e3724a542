/*
 * Builds web view URLs and reads configuration values, returning either the value or a Failure2
 * holding the caught throwable. buildWebUrl joins the base URL for the type's service with the
 * type's path, stripped of leading slashes. getWatchGradeResult chooses by mode between a stored
 * watch grade with a fixed fallback and a fetch from the configuration.
 */
package unnamed;

import com.ralromex.core.domain.config.type.WebViewUrlType;
import com.ralromex.logger.TvingLog;

import java.io.Serializable;

public final class WebUrlBuilder {
  /**
   * A mode of 1 makes getWatchGradeResult read the stored grade; any other value makes it call
   * fetch.
   */
  public final int mode;

    public WebUrlBuilder(CheckWhiteListUseCase checkWhiteListUseCase, int i) {
        this.mode = i;
        this.config = checkWhiteListUseCase;
    }

    public final CheckWhiteListUseCase config;

    public String buildWebUrl(WebViewUrlType webViewUrlType) {
        String baseUrl = this.config.getBaseUrl(webViewUrlType.service);
        String string = "";
        // A non-empty base always ends with one slash; an empty base gets none.
        if (baseUrl.length() != 0 && StringOpsKt.lastChar(baseUrl) != '/') {
            baseUrl = baseUrl.concat("/");
        }
        // Strip leading slashes from the path before appending it to the base URL
        String path = webViewUrlType.path;
        // Each pass drops one leading slash. Example: base "host/app" and path "//page" give
        // "host/app/page". A path made only of slashes leaves string empty, so the base alone is
        // returned.
        while (path.length() != 0) {
            if (path.length() == 0) {
                CoroutineErrors.reportEmpty("Char sequence is empty.");
                return null;
            }
            if (path.charAt(0) != '/') {
                string = path;
                break;
            }
            path = StringUtils2.substringAfter(path, "/", path);
        }
        String url = baseUrl.concat(string);
        TvingLog.i("loaded web url: ".concat(url));
        return url;
    }

    /**
     * A null type throws at getClass before the try, so only throwables from buildWebUrl become
     * Failure2.
     */
    public Serializable buildWebUrlResult(WebViewUrlType webViewUrlType) {
        webViewUrlType.getClass();
        try {
            Result2.Holder companion = Result2.Companion;
            return buildWebUrl(webViewUrlType);
        } catch (Throwable th) {
            Result2.Holder companion2 = Result2.Companion;
            return new Failure2(th);
        }
    }

    public Serializable getWatchGradeResult() {
      int i = this.mode;
        CheckWhiteListUseCase checkWhiteListUseCase = this.config;
        switch (i) {
            case 1:
                try {
                    Result2.Holder companion3 = Result2.Companion;
                    // Reads WATCH_GRADE_CODE with an empty default; a failed cast of the holder or
                    // its value is returned as Failure2.
                    String strA = ((PreferenceStore) ((CommunityApiHolder) checkWhiteListUseCase.holder).value).getString("WATCH_GRADE_CODE", "");
                    // An empty value, including a key that was never stored, is replaced by the
                    // fixed fallback code.
                    if (strA.length() == 0) {
                        AdultGrade adultGrade = AdultGrade.OVER_NINETEEN;
                        strA = "CPTG0019";
                    }
                    return strA;
                } catch (Throwable th2) {
                    Result2.Holder companion4 = Result2.Companion;
                    return new Failure2(th2);
                }
            default:
                try {
                    Result2.Holder companion = Result2.Companion;
                    // Any throwable from fetch is returned as Failure2 rather than thrown.
                    return checkWhiteListUseCase.fetch();
                } catch (Throwable th) {
                    Result2.Holder companion2 = Result2.Companion;
                    return new Failure2(th);
                }
        }
    }
}
