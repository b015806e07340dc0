/*
 * Base for adapters that build one page view and an item view per position, and expose a
 * DataSetObservable for change notifications.
 */
package app.adapter.base;

import android.content.Context;
import android.database.DataSetObservable;

import pages.PageView;

public abstract class PageAdapterBase {
    public final DataSetObservable observable = new DataSetObservable();

    public abstract ItemView createItemView(int i, Context context);

    public abstract PageView createPageView(Context context);

    public abstract int getCount();
}
