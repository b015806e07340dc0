package com.obrobex.admob;

/** Told whether the Mobile Ads SDK is started (the adapters' init callback, shrunk name). */
public interface e_2 {
    void a(boolean initialized);
}
