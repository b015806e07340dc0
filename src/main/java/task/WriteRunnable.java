package task;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import app.export.ui.DiaryPdfPrinter;

import java.io.FileOutputStream;

/**
 * The print adapter's work off the main thread: kind 5 lays the entries out into the document's
 * pages, kind 1 writes the laid-out document to the print system's file.
 */
public final class WriteRunnable implements Runnable {
    public final DiaryPdfPrinter.PrintAdapter adapter;
    public final CancellationSignal cancellationSignal;
    public final PrintDocumentAdapter.LayoutResultCallback layoutCallback;
    public final PrintDocumentAdapter.WriteResultCallback writeCallback;
    public final ParcelFileDescriptor destination;
    public final int kind;

    public WriteRunnable(DiaryPdfPrinter.PrintAdapter adapter, CancellationSignal cancellationSignal,
                         PrintDocumentAdapter.LayoutResultCallback callback, int kind) {
        this.adapter = adapter;
        this.cancellationSignal = cancellationSignal;
        this.layoutCallback = callback;
        this.writeCallback = null;
        this.destination = null;
        this.kind = kind;
    }

    public WriteRunnable(DiaryPdfPrinter.PrintAdapter adapter, CancellationSignal cancellationSignal,
                         PrintDocumentAdapter.WriteResultCallback callback, ParcelFileDescriptor destination, int kind) {
        this.adapter = adapter;
        this.cancellationSignal = cancellationSignal;
        this.layoutCallback = null;
        this.writeCallback = callback;
        this.destination = destination;
        this.kind = kind;
    }

    @Override
    public void run() {
        DiaryPdfPrinter.PrintAdapter adapter = this.adapter;
        if (kind == 5) {
            try {
                DiaryPdfPrinter.renderEntries(adapter.context, adapter.pageWriter, adapter.entries, adapter.document, cancellationSignal, null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                layoutCallback.onLayoutCancelled();
                return;
            }
            if (cancellationSignal.isCanceled()) {
                layoutCallback.onLayoutCancelled();
                return;
            }
            PrintDocumentInfo info = new PrintDocumentInfo.Builder(adapter.name)
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(adapter.pageWriter.pageNumber)
                    .build();
            layoutCallback.onLayoutFinished(info, true);
        } else {
            try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                adapter.pageWriter.finishPage();
                adapter.document.writeTo(out);
                if (cancellationSignal.isCanceled()) {
                    writeCallback.onWriteCancelled();
                } else {
                    writeCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                }
            } catch (Exception e) {
                e.printStackTrace();
                writeCallback.onWriteFailed(e.getMessage());
            }
        }
    }
}
