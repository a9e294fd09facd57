/*
 * Process-wide static flags, written by setPremium and by the consume reply.
 */
package billing.state;

public class BillingFlags {

    public static boolean premiumActive = false;

    public static boolean pendingPremium;

    public static boolean adsEnabled = false;
    public static boolean pendingAds;
}
