package app.util3

import android.print.pdf.PrintedPdfDocument
import app.base.BaseActivity
import app.export.ui.DiaryPdfPrinter
import app.reminder.DiaryEntry
import java.io.File
import java.io.FileOutputStream

/** Writes entries to a PDF file that can be shared, in the printer's layout and file naming. */
object FileExporter {

    /** The entries as one PDF in the cache folder, or null when it could not be written. */
    @JvmStatic
    fun writeExportFile(activity: BaseActivity, entries: ArrayList<Any?>): File? {
        val list = entries.filterIsInstance<DiaryEntry>()
        if (list.isEmpty()) return null
        return try {
            DiaryPdfPrinter.theme = activity.appTheme
            DiaryPdfPrinter.printAttributes = DiaryPdfPrinter.defaultAttributes
            val doc = PrintedPdfDocument(activity, DiaryPdfPrinter.printAttributes)
            val written = DiaryPdfPrinter.renderEntries(
                activity, DiaryPdfPrinter.PageWriter(activity, doc), ArrayList(list), doc, null, null
            )
            if (written.isNotEmpty()) {
                written[0]
            } else {
                val name = DiaryPdfPrinter.buildFileName(list.first().date, list.last().date)
                val file = File(activity.cacheDir, name)
                FileOutputStream(file).use { doc.writeTo(it) }
                doc.close()
                file
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
