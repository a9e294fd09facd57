// Plain stand-in declarations for the ad SDK's internals (not rebuilt): only the members that ads/inject calls.
package com.google.android.gms.internal.ads;

public class zzdyi {
    public static class zzd extends Exception{}
}
