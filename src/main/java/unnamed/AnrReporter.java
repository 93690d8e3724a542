/*
 * Collects stored ANR report files, keeps the valid ones, sorts them and submits up to five as a
 * JSON array under "anr_reports". sendAnrReports returns at once when
 * CrashReporter.reportedObjects already holds this class or JsonSetParser.shouldSkip() is true.
 * Any Throwable thrown along the way goes to CrashReporter.reportError and does not reach the
 * caller. The callback gets the whole sorted list, not just the five submitted.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

public abstract class AnrReporter {
    public static final AtomicBoolean reportingStarted = new AtomicBoolean(false);

    public static final void sendAnrReports() {
        if (CrashReporter.reportedObjects.contains(AnrReporter.class)) {
            return;
        }
        try {
            if (JsonSetParser.shouldSkip()) {
                return;
            }
            File directory = DataBinderMapperBase.getReportsDirectory();
            // Starting from an empty array means a null directory or a null listFiles result gives
            // an empty JSONArray to submit instead of a NullPointerException.
            File[] fileArr = new File[0];
            if (directory != null) {
                File[] listFiles = directory.listFiles(new ReportFileFilter(5));
                if (listFiles != null) {
                    fileArr = listFiles;
                }
            }
            ArrayList arrayList = new ArrayList(fileArr.length);
            for (File file : fileArr) {
                arrayList.add(ComposeLayoutHelper.loadReport(file));
            }
            ArrayList validReports = new ArrayList();
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                Object next = it2.next();
                if (((ReportData) next).isValid()) {
                    validReports.add(next);
                }
            }
            // Filtering comes before sorting, so invalid reports never count toward the
            // five-report cap and never reach the callback's list.
            List sorted = ListUtils2.sortedWith(new ReportComparator(0), validReports);
            JSONArray jSONArray = new JSONArray();
            // at most the first five reports
            Iterator it3 = kotlin.ranges.f.i(0, Math.min(sorted.size(), 5)).iterator();
            while (((IntRangeIterator) it3).hasNext) {
                jSONArray.put(sorted.get(((IntIteratorBase) it3).nextInt()));
            }
            DataBinderMapperBase.submitReports("anr_reports", jSONArray, new ResultCallback2(0, sorted));
        } catch (Throwable th) {
            CrashReporter.reportError(AnrReporter.class, th);
        }
    }
}
