/*
 * Forwards progress settings to an Android Notification.ProgressStyle through static calls,
 * converting the app's point and segment descriptions into the platform's Point and Segment
 * objects before adding them.
 */
package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

import java.util.List;

public abstract class ProgressStyleUtil {
   public static void setProgress(Notification.ProgressStyle style, int progress) {
      style.setProgress(progress);
   }

   public static void setProgressEndIcon(Notification.ProgressStyle style, Icon icon) {
      style.setProgressEndIcon(icon);
   }

   public static void setProgressIndeterminate(Notification.ProgressStyle style, boolean indeterminate) {
      style.setProgressIndeterminate(indeterminate);
   }

   /**
    * Adds one point per entry in list order; an empty list adds nothing.
    */
   public static void addProgressPoints(Notification.ProgressStyle style, List<ProgressPointInfo> points) {
      for (ProgressPointInfo point : points) {
         style.addProgressPoint(toProgressPoint(point));
      }
   }

   public static void addProgressSegments(Notification.ProgressStyle style, List<ProgressSegmentInfo> segments) {
      for (ProgressSegmentInfo segment : segments) {
         style.addProgressSegment(toProgressSegment(segment));
      }
   }

   public static void setProgressStartIcon(Notification.ProgressStyle style, Icon icon) {
      style.setProgressStartIcon(icon);
   }

   public static void setProgressTrackerIcon(Notification.ProgressStyle style, Icon icon) {
      style.setProgressTrackerIcon(icon);
   }

   public static void setStyledByProgress(Notification.ProgressStyle style, boolean styledByProgress) {
      style.setStyledByProgress(styledByProgress);
   }

   /**
    * Builds the platform point at the entry's position and copies its color and id; the segment
    * conversion below does the same starting from the entry's amount.
    */
   public static Notification.ProgressStyle.Point toProgressPoint(ProgressPointInfo point) {
      return (new Notification.ProgressStyle.Point(point.position)).setColor(point.color).setId(point.id);
   }

   public static Notification.ProgressStyle.Segment toProgressSegment(ProgressSegmentInfo segment) {
      return (new Notification.ProgressStyle.Segment(segment.amount)).setColor(segment.color).setId(segment.id);
   }
}
