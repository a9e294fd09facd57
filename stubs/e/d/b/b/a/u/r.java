// Plain stand-in declarations for the ad SDK's internals (not rebuilt): only the members that ads/inject calls.
package e.d.b.b.a.u;

public class r {
    public static r B;
    public Listeners f;
    public static class Listeners{public void d(Object listener){}}
}
