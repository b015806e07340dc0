/*
 * Writes a file or folder tree into a zip archive, and holds small helpers for URIs, input hints
 * and suppressed exceptions. zipFile opens the output stream chain and hands the root to addToZip,
 * which recurses through folders on the same ZipOutputStream. Its DiskCache members store nothing,
 * and get returns null.
 */
package utils

import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.google.android.material.textfield.TextInputLayout
import app.ads2.MultiTypeHelper as TextBuilders
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object ZipUtils : DiskCache {
    override fun put(key: Key?, writer: DiskCache.Writer?) {
    }

    override fun get(key: Key?): File? {
        return null
    }

    override fun delete(key: Key?) {
    }

    override fun clear() {
    }

    /**
     * True once the whole zip is written; an I/O failure gives false, and the zip may then be partial or empty.
     */
    fun zipFile(sourcePath: String, destZipPath: String): Boolean {
        val file = File(sourcePath)
        val zipFile = File(destZipPath)
        var fos: FileOutputStream? = null
        var bos: OutputStream? = null
        var zos: ZipOutputStream? = null
        try {
            if (!zipFile.exists()) { zipFile.createNewFile() }
            fos = FileOutputStream(zipFile)
            bos = BufferedOutputStream(fos)
            zos = ZipOutputStream(bos)
            // Entry names start at the source's own name, so zipping a folder named notes gives a
            // notes/ entry with its children's entries beneath it.
            addToZip(zos, file, file.name)
            // Closed here too, so a failed write of the zip's end is reported as well.
            zos.close()
            return true
        } catch (_: FileNotFoundException) {
            return false
        } catch (_: IOException) {
            return false
        } finally {
            try {
                zos?.close()
                bos?.close()
                fos?.close()
            } catch (_: IOException) {
            }
        }
    }

    @Throws(IOException::class)
    fun addToZip(
        zos: ZipOutputStream,
        sourceFile: File,
        currentPath: String
    ) {
        // A hidden folder is skipped along with everything under it.
        if (sourceFile.isHidden) return

        if (sourceFile.isDirectory) {
            // Folders become entries whose names end in a slash, which is how zip marks a
            // directory.
            zos.putNextEntry(
                if (currentPath.endsWith("/")) ZipEntry(currentPath)
                else ZipEntry("$currentPath/")
            )
            zos.closeEntry()
            // listFiles returns null when the folder can't be listed, and then no children are
            // added.
            sourceFile.listFiles()?.forEach { child ->
                addToZip(zos, child, TextBuilders.newBuilderPair(currentPath, "/").append(child.name).toString())
            }
        } else {
            val fis = FileInputStream(sourceFile)
            // putNextEntry also closes the previous entry, so file entries need no closeEntry
            // here.
            zos.putNextEntry(ZipEntry(currentPath))
            val buffer = ByteArray(2048)
            var count: Int
            // read returns -1 at end of file, and each chunk of up to 2048 bytes is written as
            // soon as it is read.
            while (fis.read(buffer).also { count = it } >= 0) {
                zos.write(buffer, 0, count)
            }
            fis.close()
        }
    }

    fun isMediaUri(uri: Uri?): Boolean {
        return uri != null && "content" == uri.scheme && "media" == uri.authority
    }

    fun setHintText(outAttrs: EditorInfo, ic: InputConnection?, textView: TextView) {
        // Does nothing without an input connection or when a hint is already set.
        if (ic != null && outAttrs.hintText == null) {
            var hintView: View? = textView
            // Walks up the parents until the first TextInputLayout, and only fills a hint that isn't
            // already set.
            while (hintView?.parent is View) {
                hintView = hintView.parent as View
                if (hintView is TextInputLayout) {
                    outAttrs.hintText = hintView.hint
                    return
                }
            }
        }
    }

    fun addSuppressed(t: Throwable, exception: Throwable) {
        // Throwable.addSuppressed throws IllegalArgumentException when an exception is given
        // itself, so the same object is skipped.
        if  (t !== exception) {
            t.addSuppressed(exception)
        }
    }
}
