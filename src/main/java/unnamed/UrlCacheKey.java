/*
 * A cache key for a URL given either as a string or as a URL object, paired with the default
 * request headers. Equality, hashCode and toString all go through getUrlString, and updateDigest
 * feeds that string's bytes into a MessageDigest. getParsedUrl separately builds an escaped URL.
 * Each derived value is computed lazily and cached in a field.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

public final class UrlCacheKey implements Charsets2 {
   public final RequestHeaders headers;
   public final URL url;
   public volatile byte[] digestBytes;
   public int hash;
   public final String urlString;
   public String safeUrlString;
   public URL safeUrl;

   public UrlCacheKey(String urlString) {
      DefaultRequestHeaders defaults = RequestHeaders.DEFAULT_OPTIONS;
      this.url = null;
      // A null or empty string is rejected here.
      if (TextUtils.isEmpty(urlString)) {
         EnumValidator.throwIllegalArgument("Must not be null or empty");
         throw null;
      }

      this.urlString = urlString;
      PlayerComposables2.requireNonNullMessage(defaults, "Argument must not be null");
      this.headers = defaults;
   }

   @Override
   public final void updateDigest(MessageDigest digest) {
      if (this.digestBytes == null) {
         // The bytes are encoded once with Charsets2.CHARSET and reused for later digests.
         this.digestBytes = this.getUrlString().getBytes(Charsets2.CHARSET);
      }

      digest.update(this.digestBytes);
   }

   public final String getUrlString() {
      String value = this.urlString;
      // The string form wins when present; otherwise the URL object's toString is used.
      if (value != null) {
         return value;
      } else {
         URL source = this.url;
         PlayerComposables2.requireNonNullMessage(source, "Argument must not be null");
         return source.toString();
      }
   }

   public final URL getParsedUrl() throws MalformedURLException {
      if (this.safeUrl == null) {
         if (TextUtils.isEmpty(this.safeUrlString)) {
            String value = this.urlString;
            if (TextUtils.isEmpty(value)) {
               URL source = this.url;
               PlayerComposables2.requireNonNullMessage(source, "Argument must not be null");
               value = source.toString();
            }

            // Characters other than letters, digits and the listed set are percent-escaped, so a
            // space becomes %20 while existing % escapes and the URL delimiters stay as they are.
            this.safeUrlString = Uri.encode(value, "@#&=*+-_.,:!?()/~'%;$");
         }

         // If this throws MalformedURLException, the escaped string stays cached and only the URL
         // is rebuilt on the next call.
         URL parsed = new URL(this.safeUrlString);
         this.safeUrl = parsed;
      }

      return this.safeUrl;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof UrlCacheKey) {
         UrlCacheKey key = (UrlCacheKey)other;
         if (this.getUrlString().equals(key.getUrlString()) && this.headers.equals(key.headers)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Zero marks an uncomputed hash, so a key whose real hash is 0 recomputes it on every call;
      // the value is the URL string's hash times 31 plus the headers' hash.
      if (this.hash == 0) {
         this.hash = this.getUrlString().hashCode();
         this.hash = this.hash * 31 + this.headers.hashCode();
      }

      return this.hash;
   }

   @Override
   public final String toString() {
      return this.getUrlString();
   }

   public UrlCacheKey(URL url) {
      DefaultRequestHeaders defaults = RequestHeaders.DEFAULT_OPTIONS;
      PlayerComposables2.requireNonNullMessage(url, "Argument must not be null");
      this.url = url;
      this.urlString = null;
      PlayerComposables2.requireNonNullMessage(defaults, "Argument must not be null");
      this.headers = defaults;
   }
}
