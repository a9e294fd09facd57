// Plain stand-in declarations for the ad SDK's internals (not rebuilt): only the members that ads/inject calls.
package ads.inject;

abstract class BaseSessionComponent {
    abstract RequestScheduler requestScheduler();
    abstract RequestSettings requestSettings();
    abstract BannerSession bannerSession();
    abstract SignalFactory signalFactory();
    abstract BannerSource bannerSource();
    abstract AdListenerGroup adListenerGroup();
    abstract AdListenerBundle adListenerBundle();
    abstract SignalStore signalStore();
}
