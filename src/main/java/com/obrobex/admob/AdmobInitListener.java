package com.obrobex.admob;

/** Told whether the Mobile Ads SDK is started. */
public interface AdmobInitListener {
    void onInitResult(boolean success);
}
