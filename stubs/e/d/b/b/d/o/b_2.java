// Plain stand-in declarations for the ad SDK's internals (not rebuilt): only the members that ads/inject calls.
package e.d.b.b.d.o;

public interface b_2 {
    long b();
}
