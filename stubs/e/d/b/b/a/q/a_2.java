// Plain stand-in declarations for the ad SDK's internals (not rebuilt): only the members that ads/inject calls.
package e.d.b.b.a.q;

public class a_2 {
}
