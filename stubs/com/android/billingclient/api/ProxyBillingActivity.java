package com.android.billingclient.api;

import android.app.Activity;

/**
 * Plain stand-in for Play Billing's purchase screen. The stand-in store never hands out a buy
 * intent, so nothing starts it.
 */
public class ProxyBillingActivity extends Activity {
}
