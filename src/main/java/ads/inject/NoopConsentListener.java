/*
 * Provides one shared ConsentListener whose consent callback does nothing, for places that need a
 * listener.
 */
package ads.inject;

import android.content.Context;

public final class NoopConsentListener implements ConsentListener {
  public static final ConsentListener INSTANCE = new NoopConsentListener();

  @Override
  public final void onConsentChanged(boolean hasConsent, Context context) {}
}
