// Plain stand-in declarations for the ad SDK's internals (not rebuilt): only the members that ads/inject calls.
package vendor.mobile.services.sdk.wrapper;

public class WrappedObject<T> {
    public WrappedObject(T v){}
}
