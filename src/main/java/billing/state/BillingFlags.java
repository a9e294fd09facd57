package billing.state;

public class BillingFlags {

    /**
     * Static flags shared across the process without locking. setPremium always leaves
     * premiumActive true.
     */
    public static boolean premiumActive = true;

    public static boolean pendingPremium;

    public static boolean adsEnabled = true;
    public static boolean pendingAds;
}
