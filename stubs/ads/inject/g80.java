// Plain stand-in declarations for the ad SDK's internals (not rebuilt): only the members that ads/inject calls.
package ads.inject;

abstract class g80 {
    abstract n70 a(ez session, q70 state);
    abstract pz<l70> b();
    abstract v10 c();
}
