/*
 * Extends AdListenerSet with a single change: the shown event is sent to every registered shown
 * listener.
 */
package ads.inject;

/**
 * Listener set that forwards the shown event to the shown listeners.
 */
public final class RewardedAdListener extends AdListenerSet {



    public RewardedAdListener(AdLoaderListener rewardedAdLoader, AdEventCallback rewardedAdCallback,
	    AdapterLoadCallback loadCallbackForAdapter,
	    VideoPlayCallback videoAdPlayCallback,
									   RewardListener onUserEarnedRewardListener,
									   SuggestionsResultListener onContextualSuggestionsResultListener,
									   AdMetadataListener onAdMetadataChangedListener,
									   UiEventListener onUiEventListener) {
        // All eight callbacks and listeners are handed to the parent unchanged, in the same order
        // they are received.
        super(rewardedAdLoader, rewardedAdCallback, loadCallbackForAdapter, videoAdPlayCallback,
		        onUserEarnedRewardListener, onContextualSuggestionsResultListener,
		        onAdMetadataChangedListener, onUiEventListener);
    }


    /**
     * Each shown listener gets onAdShown through forEachListener, instead of a single callback
     * being notified.
     */
    @Override public final void onAdShown() {
        shownListeners.forEachListener(AdShownListener::onAdShown);
    }

}
