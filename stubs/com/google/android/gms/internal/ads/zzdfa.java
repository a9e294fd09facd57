// Plain stand-in declarations for the ad SDK's internals (not rebuilt): only the members that ads/inject calls.
package com.google.android.gms.internal.ads;

public class zzdfa extends Exception {
    public zzdfa(Throwable t){super(t);}
}
