package app.callbacks;

import report.CrashReport;

/**
 * Callback that receives a finished crash report.
 */
public interface ReportCallback {
   void onReport(CrashReport report);
}
