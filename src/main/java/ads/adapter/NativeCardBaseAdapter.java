package ads.adapter;

import mediation.BaseAdAdapter;

/**
 * The base of the native-card adapters. The first commit holds no card loading of its own, so a card
 * request ends in the list's failure call (BaseAdAdapter's load).
 */
public abstract class NativeCardBaseAdapter extends BaseAdAdapter {
}
