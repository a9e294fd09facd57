// Plain stand-in declarations for the ad SDK's internals (not rebuilt): only the members that ads/inject calls.
package vendor.mobile.services.sdk.logging;

public class AdLog {
    public static void logMessage(String m){}
    public static void logException(String m,Throwable t){}
}
