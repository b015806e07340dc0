/*
 * Pairs a label and an order string with a CrashReportTask handler.
 */
package app.crash;

import android.text.TextUtils;

public final class OrderedRequest {
   public final String label;
   public final CrashReportTask handler;
   public final String order;

   public OrderedRequest(String label, String order, CrashReportTask handler) {
      // TextUtils.isEmpty is true for both null and empty, so both are rejected before any field
      // is set.
      if(TextUtils.isEmpty(order)) {
         throw new IllegalArgumentException("Please set ADRequestList.ORDER_NULL as param.");
      } else {
         this.label = label;
         this.handler = handler;
         this.order = order;
      }
   }
}
