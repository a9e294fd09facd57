// Plain stand-in declarations for the ad SDK's internals (not rebuilt): only the members that ads/inject calls.
package e.d.b.b.e;

public class b_2<T> {
    public b_2(T v){}
}
