// Plain stand-in declarations for the ad SDK's internals (not rebuilt): only the members that ads/inject calls.
package vendor.mobile.services.sdk.api.callbacks;

public interface AdViewCallback {
    void onViewAvailable(android.view.View v);
    void onAdClosed();
    void onAdResumed();
}
