package alarm;

/**
 * The alarm list answer of the user's alarm box (GET alarmList): its body.result lists the alarms,
 * newest first, each read as an {@link AlarmItem}.
 */
public class AlarmListResponse {

    /** One alarm: its title and message, the date it was sent and the link a tap opens (none for a plain notice). */
    public static class AlarmItem {
        private String title;
        private String message;
        private String date;
        private String linkUrl;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getDate() {
            return date;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
