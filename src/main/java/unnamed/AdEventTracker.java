/*
 * Collects a flow of Resource values for one ad tracking request and only logs the outcome, with
 * kind picking the event label and the logger. Each emission is cast to Resource. A success logs
 * the url, an error logs the url (in most kinds) plus the throwable's message, and a loading state
 * is ignored. Any other value, null included, goes to ErrorReporter2.fail() and the method returns
 * null instead of Unit.INSTANCE. No branch suspends, so each call finishes before returning.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.ralromex.logger.TvingLog;

import kotlin.Unit;

public final class AdEventTracker implements kotlinx.coroutines.flow.FlowCollector {
	/**
	 * Selects the branch in emit: 0, 2 and 3 log display ad clicks, 1 and 4 display ad
	 * impressions, and 5 and 6 paused ad click and impression under the PlayerDetailViewModel tag;
	 * every other value, negative ones too, logs splash ad impressions.
	 */
	public final int kind;
	/**
	 * The request url; emit only writes it into log text.
	 */
	public final String url;

	public AdEventTracker(final String url, final int kind) {
		this.kind = kind;
		this.url = url;
	}

	@Override
	public final Object emit(final Object o, final Continuation continuation) {
		switch (this.kind) {
			case 0: {
				// A value that is not a Resource throws ClassCastException here rather than
				// reaching the fail path, while null passes the cast and then fails every
				// instanceof test.
				final Resource downloadWatchLogResource = (Resource) o;
				if (downloadWatchLogResource instanceof ResourceSuccess) {
					LogHelper.debug("sendDisplayAdClickEvent success for url: ", this.url);
				} else if (downloadWatchLogResource instanceof ResourceError) {
					final StringBuilder sb = new StringBuilder("sendDisplayAdClickEvent error for url: ");
					sb.append(this.url);
					sb.append(", error: ");
					// Throwable.getMessage can be null, which StringBuilder appends as "null"; for
					// url "u" and message "timeout" the line reads "sendDisplayAdClickEvent error
					// for url: u, error: timeout".
					sb.append(((ResourceError) downloadWatchLogResource).throwable.getMessage());
					TvingLog.d(sb.toString());
				} else if (!(downloadWatchLogResource instanceof ResourceLoading)) {
					ErrorReporter2.fail();
					return null;
				}
				return Unit.INSTANCE;
			}
			case 1: {
				final Resource downloadWatchLogResource2 = (Resource) o;
				if (downloadWatchLogResource2 instanceof ResourceSuccess) {
					TvingLog.d("sendDisplayAdImpression success for url: ".concat(this.url));
				} else if (downloadWatchLogResource2 instanceof ResourceError) {
					final StringBuilder sb2 = new StringBuilder("sendDisplayAdImpression error for url: ");
					sb2.append(this.url);
					sb2.append(", error: ");
					sb2.append(((ResourceError) downloadWatchLogResource2).throwable.getMessage());
					TvingLog.d(sb2.toString());
				} else if (!(downloadWatchLogResource2 instanceof ResourceLoading)) {
					ErrorReporter2.fail();
					return null;
				}
				return Unit.INSTANCE;
			}
			case 2: {
				final Resource downloadWatchLogResource3 = (Resource) o;
				if (downloadWatchLogResource3 instanceof ResourceSuccess) {
					// Unlike case 0, the error log of kinds 2 and 3 carries only the throwable's
					// message, not the url.
					LogHelper.debug("sendDisplayAdClickEvent success for url: ", this.url);
				} else if (downloadWatchLogResource3 instanceof ResourceError) {
					LogHelper.debug("sendDisplayAdClickEvent error: ", ((ResourceError) downloadWatchLogResource3).throwable.getMessage());
				} else if (!(downloadWatchLogResource3 instanceof ResourceLoading)) {
					ErrorReporter2.fail();
					return null;
				}
				return Unit.INSTANCE;
			}
			case 3: {
				final Resource downloadWatchLogResource4 = (Resource) o;
				if (downloadWatchLogResource4 instanceof ResourceSuccess) {
					LogHelper.debug("sendDisplayAdClickEvent success: ", this.url);
				} else if (downloadWatchLogResource4 instanceof ResourceError) {
					LogHelper.debug("sendDisplayAdClickEvent error: ", ((ResourceError) downloadWatchLogResource4).throwable.getMessage());
				} else if (!(downloadWatchLogResource4 instanceof ResourceLoading)) {
					ErrorReporter2.fail();
					return null;
				}
				return Unit.INSTANCE;
			}
			case 4: {
				final Resource downloadWatchLogResource5 = (Resource) o;
				if (downloadWatchLogResource5 instanceof ResourceSuccess) {
					TvingLog.d("sendDisplayAdImpression success for url: ".concat(this.url));
				} else if (downloadWatchLogResource5 instanceof ResourceError) {
					final StringBuilder sb14 = new StringBuilder("sendDisplayAdImpression error for url: ");
					sb14.append(this.url);
					sb14.append(", error: ");
					sb14.append(((ResourceError) downloadWatchLogResource5).throwable.getMessage());
					TvingLog.d(sb14.toString());
				} else if (!(downloadWatchLogResource5 instanceof ResourceLoading)) {
					ErrorReporter2.fail();
					return null;
				}
				return Unit.INSTANCE;
			}
			case 5: {
				final Resource downloadWatchLogResource6 = (Resource) o;
				if (downloadWatchLogResource6 instanceof ResourceSuccess) {
					// Kinds 5 and 6 pass an explicit tag to TvingLog.d; the other TvingLog calls
					// use the single-argument form.
					TvingLog.d("PlayerDetailViewModel", "sendPausedAdClickEvent success for url: ".concat(this.url));
				} else if (downloadWatchLogResource6 instanceof ResourceError) {
					final StringBuilder sb17 = new StringBuilder("sendPausedAdClickEvent error for url: ");
					sb17.append(this.url);
					sb17.append(", error: ");
					sb17.append(((ResourceError) downloadWatchLogResource6).throwable.getMessage());
					TvingLog.d("PlayerDetailViewModel", sb17.toString());
				} else if (!(downloadWatchLogResource6 instanceof ResourceLoading)) {
					ErrorReporter2.fail();
					return null;
				}
				return Unit.INSTANCE;
			}
			case 6: {
				final Resource downloadWatchLogResource7 = (Resource) o;
				if (downloadWatchLogResource7 instanceof ResourceSuccess) {
					TvingLog.d("PlayerDetailViewModel", "sendPausedAdImpression success for url: ".concat(this.url));
				} else if (downloadWatchLogResource7 instanceof ResourceError) {
					final StringBuilder sb20 = new StringBuilder("sendPausedAdImpression error for url: ");
					sb20.append(this.url);
					sb20.append(", error: ");
					sb20.append(((ResourceError) downloadWatchLogResource7).throwable.getMessage());
					TvingLog.d("PlayerDetailViewModel", sb20.toString());
				} else if (!(downloadWatchLogResource7 instanceof ResourceLoading)) {
					ErrorReporter2.fail();
					return null;
				}
				return Unit.INSTANCE;
			}
			// Reached for kind 7 and for any value outside 0 to 6, since the constructor accepts
			// any int.
			default: {
				final Resource downloadWatchLogResource8 = (Resource) o;
				if (downloadWatchLogResource8 instanceof ResourceSuccess) {
					TvingLog.d("sendSplashAdImpression success for url: ".concat(this.url));
				} else if (downloadWatchLogResource8 instanceof ResourceError) {
					final StringBuilder sb23 = new StringBuilder("sendSplashAdImpression error for url: ");
					sb23.append(this.url);
					sb23.append(", error: ");
					sb23.append(((ResourceError) downloadWatchLogResource8).throwable.getMessage());
					TvingLog.d(sb23.toString());
				} else if (!(downloadWatchLogResource8 instanceof ResourceLoading)) {
					ErrorReporter2.fail();
					return null;
				}
				return Unit.INSTANCE;
			}
		}
	}
}
