// Plain stand-in declarations for the ad SDK's internals (not rebuilt): only the members that ads/inject calls.
package ads.inject;

abstract class n70 {
    abstract h20 a();
    abstract o20 b();
    abstract r10 c();
    abstract a20 d();
    abstract s60 e();
    abstract ds0 f();
    abstract xr0 g();
    abstract tf0 h();
    abstract l70 i();
    abstract g30 j();
    abstract f80 k();
}
