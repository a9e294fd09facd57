// Plain stand-in declarations for the ad SDK's internals (not rebuilt): only the members that ads/inject calls.
package e.d.b.b.b;

public class a_2 {
    public static void z2(String m,Throwable t){}
    public static <T> T z0(Object o){return null;}
    public static <T> T a2(Object a,Object b){return null;}
    public static <T> T O1(){return null;}
    public static <T> T A0(Object...a){return null;}
    public static <T> T B0(Object...a){return null;}
    public static <T> T y0(Object...a){return null;}
}
