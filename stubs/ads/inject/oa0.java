// Plain stand-in declarations for the ad SDK's internals (not rebuilt): only the members that ads/inject calls.
package ads.inject;

abstract class oa0 {
    abstract h20 a();
    abstract o20 b();
    abstract r10 c();
    abstract a20 d();
    abstract s60 e();
    abstract ds0 f();
    abstract xr0 g();
    abstract ba0 h();
}
