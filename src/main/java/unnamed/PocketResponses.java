/*
 * Plain Gson bodies for the pocket answers: PocketApiDataSource turns each service body into a
 * JSON tree and reads it into these classes by field name, and callers then read the values
 * through the getters. No class has a setter or constructor, so Gson fills the private fields
 * directly, and any field the answer lacks stays null; callers must check for null before unboxing
 * a Boolean, Integer or Long. ValidTickets nests the settings, the ticket list and the banners;
 * ResultBody nests the Result of the two write calls.
 */
package unnamed;

import java.util.List;

/**
 * Gson bodies of the pocket (device list, valid tickets, certification) API answers that
 * {@link PaymentRepository} maps into its models. Every value may be absent, so each is boxed.
 */
public final class PocketResponses {

    /** One registered device of the device list. */
    public static final class Device {
        /**
         * Gson matches JSON keys to these private field names, so renaming one without a
         * serialized-name annotation leaves it null on every answer.
         */
        private String deviceName;
        private String registerDate;
        /**
         * Boxed so an absent flag reads as null rather than false; isCurrentDevice() returns that
         * null as is, and unboxing it in Java or into a Kotlin Boolean throws.
         */
        private Boolean currentDevice;
        private String deviceId;
        private String deviceType;
        /**
         * deviceNo and remainCount are null when absent, not zero, so the device list can tell a
         * missing count from a count of zero.
         */
        private Integer deviceNo;
        private Boolean removable;
        private String osType;
        private Integer remainCount;
        private String modelName;
        private String appVersion;

        public String getDeviceName() { return deviceName; }
        public String getRegisterDate() { return registerDate; }
        public Boolean isCurrentDevice() { return currentDevice; }
        public String getDeviceId() { return deviceId; }
        public String getDeviceType() { return deviceType; }
        public Integer getDeviceNo() { return deviceNo; }
        public Boolean isRemovable() { return removable; }
        public String getOsType() { return osType; }
        public Integer getRemainCount() { return remainCount; }
        public String getModelName() { return modelName; }
        public String getAppVersion() { return appVersion; }
    }

    /** The valid tickets answer: subscription flag, player settings, tickets and banners. */
    public static final class ValidTickets {
        /**
         * subYn and the other Yn fields stay raw strings; nothing here turns them into booleans.
         */
        private String subYn;
        private PlayerSetting playerSetting;
        /**
         * The ticket list Gson built, handed out as is by getPaymentList(); null when the answer
         * has no list.
         */
        private List<Payment> paymentList;
        private PaidPlanBanner paidPlanBanner;
        private String fullBpMaxDays;
        /**
         * fullBpMaxDays is a string, so parse it before any day arithmetic.
         */
        private TrialBpProduct trialBpProduct;
        private PlusProduct plusProductInfo;

        public String getSubYn() { return subYn; }
        public PlayerSetting getPlayerSetting() { return playerSetting; }
        public List<Payment> getPaymentList() { return paymentList; }
        public PaidPlanBanner getPaidPlanBanner() { return paidPlanBanner; }
        public String getFullBpMaxDays() { return fullBpMaxDays; }
        public TrialBpProduct getTrialBpProduct() { return trialBpProduct; }
        public PlusProduct getPlusProductInfo() { return plusProductInfo; }
    }

    public static final class PlayerSetting {
        private String autoPlayYn;
        private String backgroundPlayYn;
        private String pipModeYn;
        /**
         * bufferKeepSec is the one numeric player setting; null when the answer omits it.
         */
        private Integer bufferKeepSec;
        private String mobileDataAlertYn;
        private String skipIntroYn;

        public String getAutoPlayYn() { return autoPlayYn; }
        public String getBackgroundPlayYn() { return backgroundPlayYn; }
        public String getPipModeYn() { return pipModeYn; }
        public Integer getBufferKeepSec() { return bufferKeepSec; }
        public String getMobileDataAlertYn() { return mobileDataAlertYn; }
        public String getSkipIntroYn() { return skipIntroYn; }
    }

    /** One ticket of the payment list. */
    public static final class Payment {
        private Integer accountId;
        private String payClsCode;
        private String ticketName;
        private Integer productId;
        private String couponId;
        private String autoRenewYn;
        private String paymentMethod;
        /**
         * The dates are raw Long numbers whose unit this class does not fix; convert them where
         * they are shown.
         */
        private Long endDate;
        private String cancelableYn;
        private String productCode;
        private String trialYn;
        private Long startDate;
        private String refundableYn;
        private String storeType;
        private String ticketDescription;
        private String productName;
        private Integer productPrice;
        /**
         * channelCodes is null, not empty, when the answer leaves it out.
         */
        private List<String> channelCodes;
        private Integer accountAdId;
        private Integer remainDays;
        private Long movStartDate;
        private Long nextPaymentDate;

        public Integer getAccountId() { return accountId; }
        public String getPayClsCode() { return payClsCode; }
        public String getTicketName() { return ticketName; }
        public Integer getProductId() { return productId; }
        public String getCouponId() { return couponId; }
        public String getAutoRenewYn() { return autoRenewYn; }
        public String getPaymentMethod() { return paymentMethod; }
        public Long getEndDate() { return endDate; }
        public String getCancelableYn() { return cancelableYn; }
        public String getProductCode() { return productCode; }
        public String getTrialYn() { return trialYn; }
        public Long getStartDate() { return startDate; }
        public String getRefundableYn() { return refundableYn; }
        public String getStoreType() { return storeType; }
        public String getTicketDescription() { return ticketDescription; }
        public String getProductName() { return productName; }
        public Integer getProductPrice() { return productPrice; }
        public List<String> getChannelCodes() { return channelCodes; }
        public Integer getAccountAdId() { return accountAdId; }
        public Integer getRemainDays() { return remainDays; }
        public Long getMovStartDate() { return movStartDate; }
        public Long getNextPaymentDate() { return nextPaymentDate; }
    }

    public static final class PaidPlanBanner {
        private String bookmarkUrl;
        private String downloadUrl;
        private String cancelUrl;
        /**
         * productType is the raw string here; PocketPlanBanner holds the same fields with it as a
         * ProductType.
         */
        private String productType;
        private String badgeUrl1;
        private String badgeUrl2;
        private String exWithdrawUrl;
        private String exWithdrawMsg;

        public String getBookmarkUrl() { return bookmarkUrl; }
        public String getDownloadUrl() { return downloadUrl; }
        public String getCancelUrl() { return cancelUrl; }
        public String getProductType() { return productType; }
        public String getBadgeUrl1() { return badgeUrl1; }
        public String getBadgeUrl2() { return badgeUrl2; }
        public String getExWithdrawUrl() { return exWithdrawUrl; }
        public String getExWithdrawMsg() { return exWithdrawMsg; }
    }

    public static final class TrialBpProduct {
        /**
         * All three trial values are boxed, so a missing trial price reads as null, never as a
         * free trial at zero.
         */
        private Integer trialDays;
        private Integer trialCount;
        private Integer trialPrice;

        public Integer getTrialDays() { return trialDays; }
        public Integer getTrialCount() { return trialCount; }
        public Integer getTrialPrice() { return trialPrice; }
    }

    public static final class PlusProduct {
        /**
         * productSeq is a Long while Payment's productId is an Integer, so the two ids need
         * converting before they are compared.
         */
        private Long productSeq;
        private String productName;

        public Long getProductSeq() { return productSeq; }
        public String getProductName() { return productName; }
    }

    /** The answer of the certification and device removal calls. */
    public static final class ResultBody {
        /**
         * Null when the certification or removal answer has no result object.
         */
        private Result result;

        public Result getResult() { return result; }
    }

    public static final class Result {
        /**
         * successYn is left as the raw string; the caller decides what counts as success.
         */
        private String successYn;
        private String message;

        public String getSuccessYn() { return successYn; }
        public String getMessage() { return message; }
    }
}
