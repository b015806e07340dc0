/*
 * A multi-role object whose constructor sets kind and decides what payload and extra hold. In kind
 * 2, then() waits for app settings and starts sending reports through a CrashController and an
 * executor; for any other kind, then() submits a report-sending callback to a ReportSenderTask's
 * worker. The kind-5 form trims oversized stack traces through an array of trimmers with a
 * fallback. Other forms hold a name with a Bundle, or an inflated view with its edit text.
 */
package app.crash;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import diary.journal.lock.mood.daily.view.DeleteListenerEditText;

import files.SessionFiles;

import app.util4.CrashController;
import sender.ReportSenderCallback;
import app.util4.ReportSenderTask;

import settings.AppSettings;

import stacktrace.StackTraceTrimmer;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;

import text.StringDecoder;

import app.analytics.AppUtils;

public final class CrashReportTask implements SuccessContinuation, StackTraceTrimmer {
   public final int kind;
   public Object extra;
   public final Object payload;

   /** An ad request entry's settings (a Bundle), as the ad adapters read them. */
   public Object getParams() {
      return this.extra;
   }

   public CrashReportTask(int kind, Object payload, Object extra) {
      this.kind = kind;
      this.payload = payload;
      this.extra = extra;
   }

   /**
    * The boolean argument is not stored.
    */
   public CrashReportTask(Object extra, Object payload, int kind, boolean flag) {
      this.kind = kind;
      this.extra = extra;
      this.payload = payload;
   }

   /**
    * The name argument is not stored; kind 2 selects the settings branch of then().
    */
   public CrashReportTask(CrashController controller, ExecutorService executor, String name) {
      this.kind = 2;
      this.extra = controller;
      this.payload = executor;
   }

   /**
    * extra is first set to null and then to a new empty Bundle, so getExtras() returns a Bundle
    * for this form.
    */
   public CrashReportTask(String markerName) {
      this.kind = 0;
      this.extra = null;
      this.payload = markerName;
      this.extra = new Bundle();
   }

   /** The extras the kind-0 form starts with (read as a property by the ad-source lists). */
   public Object getExtras() {
      return this.extra;
   }

   /**
    * payload must hold at least one trimmer, because trimStackTrace reads the first entry whenever
    * a trace is too long.
    */
   public CrashReportTask(StackTraceTrimmer[] trimmers) {
      this.kind = 5;
      this.payload = trimmers;
      this.extra = new AppUtils();
   }

   public static CrashReportTask inflate(LayoutInflater inflater) {
      View view = inflater.inflate(2131558610, null, false);
      // Only one child is required; if it is absent, the exception message ends with its resource
      // name.
      DeleteListenerEditText editText = (DeleteListenerEditText)StringDecoder.findChildViewById(2131362140, view);
      if (editText == null) {
         String resourceName = view.getResources().getResourceName(2131362140);
         throw new NullPointerException(StringDecoder.decode("K2k_cztuPSA7ZUJ1IHICZBl2MGUfIERpJ2hQSXE6IA==", "WxfLRZ93").concat(resourceName));
      } else {
         return new CrashReportTask(1, (RelativeLayout)view, editText);
      }
   }

   @Override
   public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
      // Traces of 1024 frames or fewer are returned as the same array. For example, a 1500-frame
      // trace goes to the first trimmer, and if the result still has more than 1024 frames, the
      // AppUtils fallback trims it.
      if(stackTrace.length <= 1024) {
         return stackTrace;
      } else {
         StackTraceTrimmer[] trimmers = (StackTraceTrimmer[])this.payload;
         StackTraceElement[] trimmed = stackTrace;

         for(int i = 0; i < 1; ++i) {
            StackTraceTrimmer trimmer = trimmers[i];
            if(trimmed.length <= 1024) {
               break;
            }

            trimmed = trimmer.trimStackTrace(stackTrace);
         }

         // still too long after the trimmers: use the fallback
         if(trimmed.length > 1024) {
            trimmed = ((AppUtils)this.extra).trimStackTrace(trimmed);
         }

         return trimmed;
      }
   }

   public void createMarkerFile() {
      String markerName = (String)this.payload;

      try {
         SessionFiles sessionFiles = (SessionFiles)this.extra;
         File markerFile = new File(sessionFiles.directory, markerName);
         // createNewFile leaves an existing file as it is; an IOException is logged and not
         // rethrown, so the caller is never told the marker failed.
         markerFile.createNewFile();
      } catch (IOException e) {
         Log.e("FirebaseCrashlytics", "Error creating marker: " + markerName, e);
      }

   }

   @Override
   public Task then(Object result) {
      Object extra = this.extra;
      switch(this.kind) {
      case 2:
         Task task;
         // With no settings the continuation still completes, returning a successful task with a
         // null result, so the chain does not fail.
         if((AppSettings)result == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            task = Tasks.forResult(null);
         } else {
            CrashController controller = (CrashController)extra;
            // The returned task completes once both the pending sender task and the report send
            // have completed; sendReports is given the stored executor.
            task = Tasks.whenAll(Arrays.asList(new Task<?>[]{ReportSenderTask.createPendingTask(controller.senderTask), controller.senderTask.reportSender.sendReports((ExecutorService)this.payload, null)}));
         }
         return task;
      default:
         // Every kind other than 2 lands here: result must be a Boolean and extra a
         // ReportSenderTask, whose worker runs the callback.
         Boolean enabled = (Boolean)result;
         return ((ReportSenderTask)extra).worker.submit(new ReportSenderCallback(this, enabled));
      }
   }
}
