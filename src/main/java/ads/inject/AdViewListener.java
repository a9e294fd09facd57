/*
 * Adapts ad view callbacks onto the listeners and callbacks held by a BaseComponent, fanning close
 * events out to every closed listener.
 */
package ads.inject;

import android.view.View;

import vendor.mobile.services.sdk.api.callbacks.AdViewCallback;

/**
 * Forwards ad view callbacks to the component's listeners.
 */
public final class AdViewListener implements AdViewCallback {


    public AdViewListener(BaseComponent sessionHost) {
        this.sessionHost = sessionHost;
    }

    public final BaseComponent sessionHost;


    /**
     * View availability is ignored.
     */
    @Override public final void onViewAvailable(View view) {}

    @Override public final void onAdClosed() {
        sessionHost.closedListeners().forEachListener(AdClosedListener::onAdClosed);
    }

    /**
     * The shown callback fires before the resumed callback, so listeners see these events in that
     * order.
     */
    @Override public final void onAdResumed() {
        sessionHost.shownCallback().onAdShown();
        sessionHost.resumeCallback().onResumed();
    }

}
