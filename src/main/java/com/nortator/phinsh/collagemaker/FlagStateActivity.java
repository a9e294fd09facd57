package com.nortator.phinsh.collagemaker;

import android.os.Bundle;

import billing.state.BillingFlags;

import b.b.c.i_2;

import app.text.StringDecoder;

/**
 * Keeps the four static BillingFlags values across activity recreation by writing them to the
 * Bundle and reading them back.
 */
public class FlagStateActivity extends i_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Flags are overwritten only when restoring. On a fresh start the existing static values
        // stay.
        if (savedInstanceState != null) {
            BillingFlags.premiumActive = savedInstanceState.getBoolean(StringDecoder.decode(4115169718683341378L));
            BillingFlags.pendingAds = savedInstanceState.getBoolean(StringDecoder.decode(4115169667143733826L));
            BillingFlags.pendingPremium = savedInstanceState.getBoolean(StringDecoder.decode(4115169735863210562L));
            BillingFlags.adsEnabled = savedInstanceState.getBoolean(StringDecoder.decode(4115169834647458370L));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each key here must decode to the same string as the key onCreate reads for that flag,
        // even though the encoded numbers differ.
        outState.putBoolean(StringDecoder.decode(4115169916251836994L), BillingFlags.premiumActive);
        outState.putBoolean(StringDecoder.decode(4115169864712229442L), BillingFlags.pendingAds);
        outState.putBoolean(StringDecoder.decode(4115169933431706178L), BillingFlags.pendingPremium);
        outState.putBoolean(StringDecoder.decode(4115170032215953986L), BillingFlags.adsEnabled);
    }
}
