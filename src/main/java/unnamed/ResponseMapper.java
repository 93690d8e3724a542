/*
 * Function of one argument with two behaviours, chosen by the constructor used, that share one
 * LinkedHashMap. The map-only constructor sets mode 0, which reads a library description
 * JSONObject, resolves its license ids through the map and returns a Library. The Owner
 * constructor sets mode 1, which reads the app-function metadata document of a search page, stores
 * it in the map under its package name and returns Unit. Mode 0 thus reads the map and mode 1
 * writes it. Any exception from either mode, checked or not, leaves invoke unwrapped.
 */
package unnamed;

import android.util.Log;

import androidx.appfunctions.metadata.AppFunctionComponentsMetadataDocument;
import androidx.appfunctions.metadata.AppFunctionNamedDataTypeMetadataDocument;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseMapper implements Function1 {

    /**
     * 0 parses a library entry; any other value handles a search page.
     */
    public final int mode;

    /**
     * In mode 0, license id to License; in mode 1, package name to AppFunctionComponentsMetadata.
     */
    public final LinkedHashMap cache;

    /**
     * owner is not stored; this constructor only selects mode 1.
     */
    public ResponseMapper(Owner owner, LinkedHashMap cache) {
        this.mode = 1;
        this.cache = cache;
    }

    @Override
    public final Object invoke(Object obj) {
        // JSON parsing throws checked exceptions; they are rethrown unchanged.
        try {
            int mode = this.mode;
            LinkedHashMap cache = this.cache;
            switch (mode) {
                case 0: {
                    JSONObject jSONObject = (JSONObject) obj;
                    jSONObject.getClass();
                    // A missing licenses array means no licenses; each listed id is looked up in
                    // the cache, and ids with no entry give null, which the loop below drops.
                    JSONArray optJSONArray = jSONObject.optJSONArray("licenses");
                    Iterable licenses;
                    if (optJSONArray == null) {
                        licenses = EmptyList.INSTANCE;
                    } else {
                        ArrayList arrayList = new ArrayList();
                        int length = optJSONArray.length();
                        for (int i = 0; i < length; i++) {
                            String string = optJSONArray.getString(i);
                            string.getClass();
                            arrayList.add((License) cache.get(string));
                        }
                        licenses = arrayList;
                    }
                    ArrayList arrayList2 = new ArrayList();
                    for (License license : (Iterable<License>) licenses) {
                        if (license != null) {
                            arrayList2.add(license);
                        }
                    }
                    HashSet set = ListUtils2.toHashSet(arrayList2);
                    // A missing developers array gives an empty list; each element must be a JSON
                    // object, or getJSONObject throws JSONException.
                    JSONArray optJSONArray2 = jSONObject.optJSONArray("developers");
                    List developers;
                    if (optJSONArray2 != null) {
                        ArrayList arrayList3 = new ArrayList();
                        developers = arrayList3;
                        int length2 = optJSONArray2.length();
                        for (int i2 = 0; i2 < length2; i2++) {
                            JSONObject jSONObject2 = optJSONArray2.getJSONObject(i2);
                            jSONObject2.getClass();
                            arrayList3.add(new Developer(CoroutineLauncher.optStringOrNull("name", jSONObject2), CoroutineLauncher.optStringOrNull("organisationUrl", jSONObject2)));
                        }
                    } else {
                        developers = EmptyList.INSTANCE;
                    }
                    // organization and scm are null when their objects are absent, not empty
                    // placeholders.
                    JSONObject optJSONObject = jSONObject.optJSONObject("organization");
                    Organization organization;
                    if (optJSONObject != null) {
                        String optString = optJSONObject.optString("name");
                        if (optString == null) {
                            optString = "";
                        }
                        organization = new Organization(optString, CoroutineLauncher.optStringOrNull("url", optJSONObject));
                    } else {
                        organization = null;
                    }
                    JSONObject optJSONObject2 = jSONObject.optJSONObject("scm");
                    Scm scm;
                    if (optJSONObject2 != null) {
                        scm = new Scm(CoroutineLauncher.optStringOrNull("connection", optJSONObject2), CoroutineLauncher.optStringOrNull("developerConnection", optJSONObject2), CoroutineLauncher.optStringOrNull("url", optJSONObject2));
                    } else {
                        scm = null;
                    }
                    JSONArray optJSONArray3 = jSONObject.optJSONArray("funding");
                    Iterable funding;
                    if (optJSONArray3 == null) {
                        funding = EmptyList.INSTANCE;
                    } else {
                        ArrayList arrayList4 = new ArrayList();
                        int length3 = optJSONArray3.length();
                        for (int i3 = 0; i3 < length3; i3++) {
                            JSONObject jSONObject3 = optJSONArray3.getJSONObject(i3);
                            jSONObject3.getClass();
                            // Each funding entry needs both platform and url; getString throws
                            // JSONException when either is missing, which aborts the whole parse.
                            String string2 = jSONObject3.getString("platform");
                            string2.getClass();
                            String string3 = jSONObject3.getString("url");
                            string3.getClass();
                            arrayList4.add(new TextStateHolder(string2, string3));
                        }
                        funding = arrayList4;
                    }
                    Set set2 = ListUtils2.toSet(funding);
                    // uniqueId is required, and name falls back to it when absent, so
                    // {"uniqueId":"a"} gives the name "a".
                    String optString3 = jSONObject.getString("uniqueId");
                    optString3.getClass();
                    return new Library(optString3, CoroutineLauncher.optStringOrNull("artifactVersion", jSONObject), Objects.requireNonNull(jSONObject.optString("name", optString3)), CoroutineLauncher.optStringOrNull("description", jSONObject), CoroutineLauncher.optStringOrNull("website", jSONObject), developers, organization, scm, set, set2, CoroutineLauncher.optStringOrNull("tag", jSONObject));
                }
                default: {
                    // In mode 1, packageName is required; without it CoroutineErrors.fail is
                    // called and no metadata is read.
                    SearchPage searchPage = (SearchPage) obj;
                    searchPage.getClass();
                    Object result = null;
                    String pkg = searchPage.getDocumentHolder().getPropertyString("packageName");
                    if (pkg != null) {
                        DocumentHolder documentHolder = searchPage.getDocumentHolder();
                        documentHolder.getClass();
                        try {
                            // A document that fails to deserialize is logged with its source id
                            // and the target type, and result stays null, so nothing is cached.
                            result = documentHolder.deserialize(AppFunctionComponentsMetadataDocument.class, EmptyMaps.INSTANCE);
                        } catch (Exception e) {
                            Log.e("AppFunctions", "Failed to convert search result " + documentHolder.source.id + " to " + Reflection.getOrCreateKotlinClass(AppFunctionComponentsMetadataDocument.class).getSimpleName(), e);
                        }
                        AppFunctionComponentsMetadataDocument appFunctionComponentsMetadataDocument = (AppFunctionComponentsMetadataDocument) result;
                        if (appFunctionComponentsMetadataDocument != null) {
                            Iterable iterable = appFunctionComponentsMetadataDocument.getDataTypes();
                            // Map capacity is derived from the number of data types through
                            // calculateCapacity and is never below 16.
                            int b = CollectionHelper.calculateCapacity(CollectionUtils.sizeOrDefault(iterable, 10));
                            if (b < 16) {
                                b = 16;
                            }
                            Map linkedHashMap = new LinkedHashMap(b);
                            for (AppFunctionNamedDataTypeMetadataDocument namedDocument : (Iterable<AppFunctionNamedDataTypeMetadataDocument>) iterable) {
                                // Keys are data type names; if a name repeats, put keeps the later
                                // metadata.
                                linkedHashMap.put(namedDocument.getName(), namedDocument.getDataTypeMetadataDocument().toAppFunctionDataTypeMetadata());
                            }
                            AppFunctionComponentsMetadata componentsMetadata = new AppFunctionComponentsMetadata(linkedHashMap);
                            // A package with no data types is not cached, so later lookups find it
                            // absent rather than empty.
                            if (!linkedHashMap.isEmpty()) {
                                cache.put(pkg, componentsMetadata);
                            }
                        }
                        // Unit is returned whether or not the document converted.
                        result = Unit.INSTANCE;
                    } else {
                        CoroutineErrors.fail("Required value was null.");
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }


    public ResponseMapper(LinkedHashMap linkedHashMap) {
        this.mode = 0;
        this.cache = linkedHashMap;
    }

    /**
     * Throws any Throwable without wrapping it: T is erased at run time, so checked exceptions
     * such as JSONException leave invoke undeclared, and the RuntimeException return type only
     * lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
