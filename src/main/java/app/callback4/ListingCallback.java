/*
 * Callback that takes a title and an untyped list of items, in addition to the plain text delivery
 * it inherits.
 */
package app.callback4;

import java.util.ArrayList;

public interface ListingCallback extends StringConsumer {
    void sendTitle(String title);
    void sendItems(ArrayList items);
}
