/*
 * Asks the manager's adapter to show a rewarded video for a given context and tells the holder's
 * listener when it is shown.
 */
package ads.inject;

import android.content.Context;
import android.os.RemoteException;

import vendor.mobile.services.sdk.logging.AdLog;
import vendor.mobile.services.sdk.wrapper.WrappedObject;

/**
 * Shows a rewarded video and notifies the listener when it was shown.
 */
public final class RewardedVideoShower implements AdShowHandler {

    public final RewardedAdManager adManager;
    public final RewardedAdHolder adHolder;

    public RewardedVideoShower(RewardedAdManager adManager, RewardedAdHolder adHolder) {
        this.adManager = adManager;
        this.adHolder = adHolder;
    }

    @Override public final void show(boolean immersiveMode, Context context) {
        RewardedAdManager adManager     = this.adManager;
        RewardedAdHolder adHolder      = this.adHolder;
        try {
            // The adapter is cast to RewardedAdapter, and the context is wrapped in a
            // WrappedObject before being passed to it. A false return falls through to the log
            // message.
            if (((RewardedAdapter) adManager.adapter).showVideo(new WrappedObject<>(context))) {
                AdEventCallback adListener = adHolder.listener;
                // The listener is notified only when it is set and the response format equals 2.
                // Otherwise, a successful show returns without notifying anyone.
                if ( adListener != null &&  adHolder.response.format == 2) {
                    adListener.onAdShown();
                }
                return;
            }
            AdLog.logMessage("Can't show rewarded video.");
        } catch (RemoteException remoteException) {
            // A RemoteException is logged and not rethrown, so callers get no sign of failure
            // beyond the log.
            AdLog.logException("Can't show rewarded video.", remoteException);
        }
    }
}
