/*
 * Each event is a final class with one shared INSTANCE whose toString gives the logged name,
 * grouped into two holder classes: customer center events and question list events.
 */
package to;

/** The older customer center's click codes: one event per entry, which AnalyticsTracker.trackClick sends under its name. */
public final class ClickLogCodes {
    /**
     * The outer class and both group classes have private constructors, so only the event INSTANCE
     * fields can be obtained from outside.
     */
    private ClickLogCodes() {}

    public static final class MyCustomerEvents {
        private MyCustomerEvents() {}

        public static final class FaqEvent {
            public static final FaqEvent INSTANCE = new FaqEvent();
            /**
             * The event name comes from toString, so code that logs the object writes this string;
             * changing it changes the logged name.
             */
            @Override public String toString() { return "MyCustomer_Faq"; }
        }

        public static final class QnaWriteEvent {
            public static final QnaWriteEvent INSTANCE = new QnaWriteEvent();
            @Override public String toString() { return "MyCustomer_QnaWrite"; }
        }

        public static final class RefundWriteEvent {
            public static final RefundWriteEvent INSTANCE = new RefundWriteEvent();
            @Override public String toString() { return "MyCustomer_RefundWrite"; }
        }

        public static final class TermsEvent {
            public static final TermsEvent INSTANCE = new TermsEvent();
            @Override public String toString() { return "MyCustomer_Terms"; }
        }
    }

    public static final class QnaEvents {
        private QnaEvents() {}

        /**
         * The question list group holds a single event, Qna_List.
         */
        public static final class QnaListEvent {
            public static final QnaListEvent INSTANCE = new QnaListEvent();
            @Override public String toString() { return "Qna_List"; }
        }
    }
}
