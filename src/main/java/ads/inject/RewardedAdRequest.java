package ads.inject;

import com.google.android.gms.internal.ads.zzdyi;

/**
 * Ad request data exposed as bytes, infos, a config and an error code.
 */
public interface RewardedAdRequest extends AdRequestBase {
  AdConfig getAdConfig();

  AdInfo getRequestInfo();

  AdInfo getResponseInfo();

  public byte[] getPayload();

  int getErrorCode();

  /**
   * Declared to throw zzdyi.zzd, so callers must catch or pass it on.
   */
  void setParser(final zzdyi parser) throws zzdyi.zzd;
}
