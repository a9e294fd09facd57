// Plain stand-in declarations for the ad SDK's internals (not rebuilt): only the members that ads/inject calls.
package ads.inject;

class BaseComponent {
    ListenerGroup<AdClosedListener> closedListeners(){return null;}
    AdShownListener shownCallback(){return null;}
    AdResumedListener resumeCallback(){return null;}
}
