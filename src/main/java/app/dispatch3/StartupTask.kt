/*
 * Runs one of four startup jobs on the calling thread, chosen by mode. Mode 0 hands a ContextTask
 * to a one-thread executor, and mode 1 builds the shared CacheState log configuration for the
 * current process and picks the file to log into. Mode 2 passes the context to De.d, and any other
 * mode syncs app locales on Android 13 and newer before marking HostDelegate initialized. Mode 1
 * fills CacheState.config step by step and rereads it at each step, so later steps depend on the
 * fields set before them.
 */
package app.dispatch3

import appdelegate.HostDelegate
import callbacks.ListUtils
import dispatch.ContextTask
import localestore.WindowLocale
import locales.LocaleHolder
import locales.LocaleListHolder
import logcache.CacheConfig
import logcache.CacheLog
import logcache.CacheState

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.text.TextUtils

import com.inmobi.media.De

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * mode is fixed when the task is built, so each instance runs the same branch of run() every time.
 */
class StartupTask(val context: Context, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // With no core threads, at most one worker and a zero keep-alive, the task runs on
                // one background thread that ends once the queue is empty; this executor is used
                // for this one task only.
                val foregroundInitExecutor = ThreadPoolExecutor(
                    0,
                    1,
                    0L,
                    TimeUnit.MILLISECONDS,
                    LinkedBlockingQueue<Runnable>()
                )
                foregroundInitExecutor.execute(ContextTask(context, 0))
            }
            1 -> {
                val taskContext = context
                val previousConfig = CacheState.config
                // When there is no application context, the whole log setup is skipped and
                // CacheState.config is left as it was.
                if (taskContext.applicationContext != null) {
                    var processName: String? = null
                    try {
                        // The current process name is read from /proc
                        val cmdlinePath = "/proc/${android.os.Process.myPid()}/cmdline"
                        val file = File(cmdlinePath)
                        val reader = FileReader(file)
                        val bufferedReader = BufferedReader(reader)
                        // An empty cmdline makes readLine return null, which fails the non-null
                        // String type and lands in the catch, as does any read error, so
                        // processName ends up null.
                        val rawLine: String = bufferedReader.readLine()
                        var end = rawLine.length - 1
                        var start = 0
                        var startFound = 0
                        // Trims whitespace and control characters from both ends
                        while (start <= end) {
                            val index = if (startFound == 0) start else end
                            val isBlank = rawLine[index].compareTo(' ') <= 0
                            if (startFound == 0) {
                                if (!isBlank) {
                                    startFound = 1
                                    continue
                                } else {
                                    start += 1
                                }
                            } else {
                                if (!isBlank) {
                                    break
                                } else {
                                    end -= 1
                                }
                            }
                        }
                        processName = rawLine.subSequence(start, end + 1).toString()
                        bufferedReader.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        processName = null
                    }
                    val packageName = taskContext.packageName
                    CacheLog.log("current process$processName,package = $packageName")
                    val newConfig = CacheConfig()
                    CacheState.config = newConfig
                    // A null or different name counts as a non-main process; process
                    // "com.example.app:sync" with package "com.example.app" gets the suffix
                    // ":sync/", and a null name gets "err/".
                    val isMainProcess = processName == packageName
                    if (!isMainProcess) {
                        val suffixConfig = CacheState.config
                        if (suffixConfig != null) {
                            suffixConfig.processSuffix = if (processName != null) {
                                processName.replace(packageName, "") + "/"
                            } else "err/"
                        }
                    }
                    // The main process gets capacity 4 and other processes 2, but the value is
                    // stored only when a files path exists below.
                    val logCapacity = if (isMainProcess) 4 else 2
                    val contextConfig = CacheState.config
                    if (contextConfig != null) {
                        contextConfig.appContext = taskContext.applicationContext
                    }
                    val storageConfig = CacheState.config
                    val storageContext = storageConfig?.let {
                        var deviceContext = it.appContext
                        if (deviceContext != null) {
                            // Switches to device-protected storage unless the context already uses
                            // it, so the log directory is placed under that storage's filesDir.
                            if (!deviceContext.isDeviceProtectedStorage) {
                                deviceContext = deviceContext.createDeviceProtectedStorageContext()
                            }
                        }
                        deviceContext
                    } ?: run {
                        null
                    }

                    val absolutePath = storageContext?.filesDir?.absolutePath
                    // Without a files path nothing more is set, so capacity, log paths and the
                    // current file stay unset.
                    if (!TextUtils.isEmpty(absolutePath)) {
                        val capacityConfig = CacheState.config

                        capacityConfig?.capacity = logCapacity
                        CacheLog.log("process:${CacheState.config?.processSuffix},The available space for the log is ${CacheState.config?.capacity}")
                        val rootConfig = CacheState.config
                        // logRoot is "<filesDir>/log/", and logDir adds the process suffix to it,
                        // e.g. "<filesDir>/log/:sync/", or stays equal to the root for the main
                        // process.
                        rootConfig?.logRoot = ListUtils.concat2(absolutePath!!, "/log/")
                        val dirConfig = CacheState.config

                        dirConfig?.logDir = "${CacheState.config?.logRoot}${CacheState.config?.processSuffix ?: ""}"

                        var configDirFile: File? = null
                        val fileConfig = CacheState.config
                        if (!TextUtils.isEmpty(fileConfig?.logDir)) {
                            val logFolder = File(fileConfig!!.logDir!!)
                            if (!logFolder.exists()) {
                                logFolder.mkdirs()
                            }
                            // listFiles gives null when the folder cannot be listed, and that case
                            // is handled like an empty folder.
                            val files = logFolder.listFiles()
                            if (files != null && files.isNotEmpty()) {
                                // files[0] is the first pick even if its name has a dot; dotless
                                // names then replace it when parseIndex ranks them higher, so
                                // among "1", "3" and "2" the pick ends as "3".
                                configDirFile = files[0]
                                files.forEach {
                                    "${it.name} was last modified:${it.lastModified()}"
                                    // Only names without a dot are compared by their index
                                    if (!it.name.contains('.')) {
                                        if (CacheState.fileManager.parseIndex(configDirFile!!.name) < CacheState.fileManager.parseIndex(it.name)) {
                                            configDirFile = it
                                        }
                                    }
                                }
                                "ValidFile finally determined to be ${configDirFile!!.name}"
                            } else {
                                // An empty folder gets a first file created with index 0.
                                configDirFile = CacheState.fileManager.createFile(0)
                                "Create initial files: ${configDirFile?.absolutePath}"
                            }
                        }
                        val currentConfig = CacheState.config
                        // currentFile stays null when logDir is empty, because no file was picked
                        // or created.
                        currentConfig?.currentFile = configDirFile
                        val capacityOwner = CacheState.config
                        val storedCapacity = capacityOwner?.capacity

                        // prune gets the capacity stored above and runs even when no current file
                        // was chosen.
                        CacheState.fileManager.prune(storedCapacity)
                    }
                }
            }
            2 -> {
                De.d(context)
            }
            else -> {
                // The locale sync runs only from API 33; on older versions this branch only sets
                // the initialized flag.
                if (Build.VERSION.SDK_INT >= 33) {
                    val appContext = context
                    val componentName =
                        ComponentName(appContext, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    // 1 is PackageManager's enabled state; because the component is enabled at the
                    // end of this block, later runs skip the sync.
                    if (appContext.packageManager.getComponentEnabledSetting(componentName) != 1) {
                        val holder = if (Build.VERSION.SDK_INT >= 33) {
                            // The locale service of the first live delegate with a context
                            var localeManager: Any? = null
                            for (ref in HostDelegate.registry) {
                                val delegate = ref.get() ?: continue
                                val delegateContext = delegate.currentContext()
                                if (delegateContext != null) {
                                    localeManager = delegateContext.getSystemService("locale")
                                    break
                                }
                            }
                            // When no locale service is found the holder is empty, which leads to
                            // the stored locales being applied below.
                            if (localeManager != null) {
                                val list = HostDelegate.LocaleHelper.get(localeManager)
                                LocaleHolder(LocaleListHolder(list))
                            } else {
                                LocaleHolder.empty
                            }
                        } else HostDelegate.fallback ?: LocaleHolder.empty

                        // Stored locales are applied only when the app's locale list is empty, so
                        // a list the system already holds is not overwritten.
                        if (holder.locales.list.isEmpty()) {

                            val storedLocales = WindowLocale.getDefaultLocale(appContext)
                            val localeService = appContext.getSystemService("locale")
                            if (localeService != null) {
                                HostDelegate.LocaleHelper.set(localeService, HostDelegate.LocaleTags.forTag(storedLocales))
                            }
                        }

                        // Enables the component with flag 1, PackageManager's don't-kill-app flag,
                        // so the process keeps running and this block does not run again.
                        appContext.packageManager.setComponentEnabledSetting(
                            componentName,
                            1,
                            1
                        )
                    }
                }

               // The flag is set on every run of this branch, including on devices below API 33
               // where no locale work happens.
               HostDelegate.initialized = true
            }
        }
    }

}
