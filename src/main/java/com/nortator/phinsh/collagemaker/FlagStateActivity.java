/*
 * Keeps four global billing flags from BillingFlags across activity recreation by writing them
 * into the saved-instance Bundle and reading them back in onCreate. Each flag uses the same
 * decoded key in both methods, so save and restore stay paired.
 */
package com.nortator.phinsh.collagemaker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import billing.state.BillingFlags;

import app.text.StringDecoder;

public class FlagStateActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On a fresh start the Bundle is null and the static flags keep their current values;
        // Bundle.getBoolean yields false for a key that is absent.
        if (savedInstanceState != null) {
            BillingFlags.premiumActive = savedInstanceState.getBoolean(StringDecoder.decode(4115169916251836994L));
            BillingFlags.pendingAds = savedInstanceState.getBoolean(StringDecoder.decode(4115169864712229442L));
            BillingFlags.pendingPremium = savedInstanceState.getBoolean(StringDecoder.decode(4115169933431706178L));
            BillingFlags.adsEnabled = savedInstanceState.getBoolean(StringDecoder.decode(4115170032215953986L));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(StringDecoder.decode(4115169916251836994L), BillingFlags.premiumActive);
        outState.putBoolean(StringDecoder.decode(4115169864712229442L), BillingFlags.pendingAds);
        outState.putBoolean(StringDecoder.decode(4115169933431706178L), BillingFlags.pendingPremium);
        outState.putBoolean(StringDecoder.decode(4115170032215953986L), BillingFlags.adsEnabled);
    }
}
