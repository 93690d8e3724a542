/*
 * Completes a ResultCompleter from an AppSearch platform result, in one of two modes fixed by the
 * constructor. Mode 0 wraps a global search session together with the config and context held in a
 * JsonStore. Mode 1 turns a list of platform search results into SearchPage objects and may filter
 * their properties and matches by the spec's filter map. Either mode turns a failed result into an
 * AppSearchException2 carrying the platform code and message. The completer is completed once per
 * accept call, except that an invalid match range throws instead.
 */
package unnamed;

import android.app.appsearch.AppSearchResult;
import android.app.appsearch.GlobalSearchSession;
import android.app.appsearch.SearchResult;
import android.content.Context;
import android.os.Build;

import androidx.appsearch.safeparcel.GenericDocumentParcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class SearchResultHandler implements Consumer {
    public final int type;
    public final Object payload;
    public final ResultCompleter completer;

    /**
     * Selects mode 0; the payload must be a JsonStore whose primary value is a Context and whose
     * secondary value is an AppSearchConfig.
     */
    public SearchResultHandler(ResultCompleter completer, JsonStore store) {
        this.type = 0;
        this.completer = completer;
        this.payload = store;
    }

    /**
     * Selects mode 1; the holder supplies the search spec and the context used for the version
     * check.
     */
    public SearchResultHandler(SearchHolder holder, ResultCompleter completer) {
        this.type = 1;
        this.payload = holder;
        this.completer = completer;
    }

    @Override
    public final void accept(Object obj) {
        int type = this.type;
        ResultCompleter callback = this.completer;
        Object payload = this.payload;
        switch (type) {
            case 0: {
                JsonStore store = (JsonStore) payload;
                AppSearchResult glob = (AppSearchResult) obj;
                if (glob.isSuccess()) {
                    GlobalSearchSession session = (GlobalSearchSession) glob.getResultValue();
                    AppSearchConfig config = (AppSearchConfig) store.secondary;
                    Context context = (Context) store.primary;
                    callback.set(new GlobalSearchSessionWrapper(session, config, context));
                    return;
                }
                // The failure keeps the platform result code and error message and has no cause.
                int code3 = glob.getResultCode();
                String msg3 = glob.getErrorMessage();
                AppSearchException2 error3 = new AppSearchException2(code3, null, msg3);
                callback.setException(error3);
                return;
            }

            default: {
                SearchHolder holder = (SearchHolder) payload;
                AppSearchResult res = (AppSearchResult) obj;
                SearchSpec spec = holder.spec;
                List namespaces = spec.allowedNamespaces;
                if (res.isSuccess()) {
                    List resultList = (List) res.getResultValue();
                    List<SearchPage> result2 = new ArrayList<>(resultList.size());
                    Map filters = spec.getFilterMap();
                    int sdkInt = Build.VERSION.SDK_INT;
                    boolean canActivity = ComposeUiUtils.getVersionCode(holder.context) >= 340800000L;
                    // The filter map is applied here only below SDK 34 with a version code below 340800000.
                    boolean activity = sdkInt < 34 && !canActivity && !filters.isEmpty();
                    for (int i = 0; i < resultList.size(); i++) {
                        sdkInt = Build.VERSION.SDK_INT;
                        // On SDK 31 or 32 only the first result is checked. If the allowed
                        // namespaces are non-empty and do not contain its namespace, the whole
                        // call completes with an empty list. A null list is treated as empty and
                        // allows every namespace. For example, allowed [a] with a first document
                        // in namespace b gives an empty list.
                        if ((sdkInt == 31 || sdkInt == 32) && i == 0) {
                            if ((namespaces == null ? Collections.emptyList() : namespaces).isEmpty() || (namespaces == null ? Collections.emptyList() : namespaces).contains(((SearchResult) resultList.get(i)).getGenericDocument().getNamespace())) {
                            } else {
                                callback.set(Collections.emptyList());
                                return;
                            }
                        }
                        SearchPage page = SearchResultMapper.toSearchPage((SearchResult) resultList.get(i));
                        if (activity) {
                            DocumentHolder wrapper1 = page.getDocumentHolder();
                            DocumentWrapper wrapper2 = new DocumentWrapper(wrapper1);
                            String encoding = wrapper1.parcel.l;
                            // The filter is taken from the entry keyed by the parcel's l value,
                            // falling back to the "*" entry. With neither, properties are left as
                            // they are, but the document is still rebuilt.
                            List allowedTypes = (List) filters.get(encoding);
                            List encoding2 = (List) filters.get("*");
                            SearchFilter wrapper3 = null;
                            if (allowedTypes != null) {
                                wrapper3 = new SearchFilter(allowedTypes);
                            } else if (encoding2 != null) {
                                wrapper3 = new SearchFilter(encoding2);
                            }
                            DownloadRecord record = wrapper2.record;
                            if (wrapper3 != null) {
                                // Properties that resolve to a document holder go to
                                // SearchHolder.filterProperties. Any other property not allowed by
                                // the filter is removed from the record's metadata.
                                Iterator key = Collections.unmodifiableSet(wrapper1.parcel.r.keySet()).iterator();
                                while (key.hasNext()) {
                                    String cls = (String) key.next();
                                    DocumentHolder list1 = wrapper1.getProperty(cls);
                                    if (list1 != null) {
                                        SearchHolder.filterProperties(wrapper2, list1, cls, wrapper3);
                                    } else if (!wrapper3.contains(cls)) {
                                        record.metadata.remove(cls);
                                    }
                                }
                            }
                            SearchPageBuilder list12 = new SearchPageBuilder(page);
                            // A timestamp of -1 is replaced by the current time before the parcel
                            // is built, so the rebuilt document always carries a real time.
                            if (record.timestamp == -1L) {
                                record.timestamp = System.currentTimeMillis();
                            }
                            // The parcel is rebuilt from the filtered record, with the remaining
                            // metadata values copied into a new list.
                            GenericDocumentParcel parcel = new GenericDocumentParcel(record.name, record.url, record.path, record.timestamp, record.size, record.status, new ArrayList(record.metadata.values()), record.items);
                            DocumentHolder documentWrapper = new DocumentHolder(parcel);
                            list12.ensureMutable();
                            list12.documentHolder = documentWrapper;
                            List<SearchMatch> list2 = page.getMatches();
                            // The builder's matches are cleared only when the page has any. They
                            // are then added back one by one if they pass the filter.
                            if (!list2.isEmpty()) {
                                list12.ensureMutable();
                                list12.matches.clear();
                            }
                            for (SearchMatch searchMatch : list2) {
                                String id = searchMatch.id;
                                int idx = 0;
                                // A match is kept when its id is listed in either the
                                // type-specific list or the "*" list. For example, with type list
                                // [title] and "*" list [body], "body" is kept and "tag" is
                                // dropped.
                                boolean b7 = allowedTypes != null && allowedTypes.contains(id);
                                if (encoding2 != null && encoding2.contains(id)) {
                                    idx = 1;
                                }
                                if (b7 || idx != 0) {
                                    String str2 = searchMatch.id;
                                    MatchRange range = searchMatch.range;
                                    // The start and end points are created from the stored
                                    // coordinates the first time they are needed and cached on the
                                    // range.
                                    if (range.start == null) {
                                        int x = range.startX;
                                        int y = range.startY;
                                        range.start = new RangePoint(x, y);
                                    }
                                    RangePoint startRangePoint = range.start;
                                    int iStart = searchMatch.start;
                                    int iEnd = searchMatch.end;
                                    // A match whose start index exceeds its end is rejected
                                    // through EnumValidator.throwIllegalArgument.
                                    if (iStart > iEnd) {
                                        EnumValidator.throwIllegalArgument("Start point must be less than or equal to end point");
                                        return;
                                    }
                                    if (range.end == null) {
                                        int x2 = range.endX;
                                        int y2 = range.endY;
                                        range.end = new RangePoint(x2, y2);
                                    }
                                    RangePoint endRangePoint = range.end;
                                    int startY = startRangePoint.y;
                                    int startX = startRangePoint.x;
                                    int endY = endRangePoint.y;
                                    int endX = endRangePoint.x;
                                    range = new MatchRange(startY, startX, endY, endX);
                                    // The kept match is copied with a fresh range built from the
                                    // resolved points, then added to the builder.
                                    searchMatch = new SearchMatch(
                                            str2,
                                            startY,
                                            startX,
                                            iStart,
                                            iEnd,
                                            endY,
                                            endX,
                                            range
                                    );
                                    list12.addMatch(searchMatch);
                                }
                            }
                            // The builder is marked built before its fields are read into the new
                            // SearchPage.
                            list12.built = true;
                            result2.add(new SearchPage(
                                    list12.documentHolder.parcel,
                                    list12.matches,
                                    list12.packageName,
                                    list12.databaseName,
                                    list12.score,
                                    list12.schemas,
                                    list12.names,
                                    list12.bundle
                            )
                            );
                        } else {
                            result2.add(page);
                        }
                    }
                    // Pages are completed in the same order as the platform results.
                    callback.set(result2);
                    return;
                }
                int code2 = res.getResultCode();
                String msg2 = res.getErrorMessage();
                AppSearchException2 error2 = new AppSearchException2(code2, null, msg2);
                callback.setException(error2);
                return;
            }
        }
    }

}
