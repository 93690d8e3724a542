/*
 * Turns a string into an adult-certify web URL and opens it in a web view through an activity
 * result launcher. launchCertify asks getCertifyUrl, which requests a PROFILE_ADULT_CERTIFY
 * Identification URL from the WebUrlBuilder, and only a non-empty URL is opened.
 */
package unnamed;

import android.content.Context;

import com.ralromex.core.domain.config.type.WebViewUrlType;
import com.ralromex.web.scaleup.type.WebViewType;

import java.io.Serializable;

public final class AdultCertifyWebLauncher implements IdentificationNavigator {

    public final WebUrlBuilder repository;

    public AdultCertifyWebLauncher(WebUrlBuilder webUrlBuilder) {
        this.repository = webUrlBuilder;
    }

    /**
     * Returns null for a null or blank input, a failed build result or an empty URL; e.g. a built
     * URL of "" becomes null rather than being returned.
     */
    public final String getCertifyUrl(String str) {
        try {
            if (!StringUtils2.isBlankOrNull(str)) {
                Serializable serializable = this.repository.buildWebUrlResult(new WebViewUrlType.Identification(IdentificationType.PROFILE_ADULT_CERTIFY, str));
                // a failed result yields no URL
                String url = (String) (serializable instanceof ResultFailure ? null : serializable);
                if (url == null) {
                    url = "";
                }
                if (url.length() > 0) {
                    return url;
                }
            }
            return null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void launchCertify(Context context, androidx.activity.result.ActivityResultLauncher<android.content.Intent> launcher, String str) {
        context.getClass();
        launcher.getClass();
        String certifyUrl = getCertifyUrl(str);
        if (certifyUrl == null) {
            return;
        }
        ColorUtils.openWebView(launcher, context, certifyUrl, WebViewType.ADULT_CERTIFY);
    }

    /**
     * Throws the given Throwable as is, checked or not, because the generic cast is erased; it
     * never returns, and the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
