package integrity

import android.content.Context
import android.content.pm.PackageManager
import android.os.Process

import java.lang.reflect.Proxy
import java.util.Random

/**
 * Reads the app's own signing certificate (as hex chars) for the checks that compare slices of it
 * with expected values; a failed check ends the process.
 */
object IntegrityChecker {

    /** Picks how many leading bytes a check compares. */
    class Picker(seed: Long) : Random(seed) {
        fun pick(bound: Int): Int = nextInt(bound)

        fun clampLength(bound: Int): Int = nextInt(bound)

        fun limit(bound: Int): Int = nextInt(bound)

        fun nextIndex(bound: Int): Int = nextInt(bound)

        fun computeLimit(bound: Int): Int = nextInt(bound)

        fun index(bound: Int): Int = nextInt(bound)

        fun pickOffset(bound: Int): Int = nextInt(bound)
    }

    @JvmField
    val random = Picker(System.currentTimeMillis())

    @JvmField
    val RANDOM = random

    @JvmField
    val checker = random

    @JvmField
    val helper = checker

    @JvmField
    val instance = checker

    @JvmField
    val startTime = checker

    @JvmField
    val sampler = checker

    @JvmField
    val table = checker

    @JvmStatic
    fun randomIndex(bound: Int): Int = random.nextInt(bound)

    /** Ends the process; on a host where the process is not killed it throws instead. */
    @JvmStatic
    fun fail(): Nothing {
        Process.killProcess(Process.myPid())
        throw IllegalStateException("System.exit returned normally, while it was supposed to halt JVM.")
    }

    @JvmStatic
    fun onTampered(): Nothing = fail()

    @JvmStatic
    fun onCheckFailed(): Nothing = fail()

    @JvmStatic
    fun abort(): Nothing = fail()

    @JvmStatic
    fun halt(): Nothing = fail()

    @JvmStatic
    fun reject(): Nothing = fail()

    @JvmStatic
    fun reportTamper(): Nothing = fail()

    /**
     * The first signing certificate as chars, or "" when the package manager is proxied or the
     * application class is not the app's own.
     */
    @JvmStatic
    fun getSignature(context: Context): String {
        try {
            val pmField = context.packageManager.javaClass.getDeclaredField("mPM")
            pmField.isAccessible = true
            val mPm = pmField[context.packageManager]
            if (mPm != null && Proxy.isProxyClass(mPm.javaClass)) {
                return ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (context.applicationContext.javaClass.simpleName != "App") {
                return ""
            }
            var cls: Class<*>? = context.applicationContext.javaClass.superclass
            while (cls != null && cls.name != "android.app.Application") {
                if (cls.name.contains("Killer")) {
                    return ""
                }
                cls = cls.superclass
            }
            @Suppress("DEPRECATION")
            return context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            ).signatures!![0].toCharsString()
        } catch (e: Exception) {
            return ""
        }
    }

    @JvmStatic
    fun getSignatureText(context: Context): String = getSignature(context)

    @JvmStatic
    fun getSignatureHex(context: Context): String = getSignature(context)

    @JvmStatic
    fun getAppHash(context: Context): String = getSignature(context)

    @JvmStatic
    fun readSignature(context: Context): String = getSignature(context)

    @JvmStatic
    fun loadSignature(context: Context): String = getSignature(context)

    @JvmStatic
    fun readSeed(context: Context): String = getSignature(context)

    @JvmStatic
    fun signature(context: Context): String = getSignature(context)

    @JvmStatic
    fun loadConfig(context: Context): String = getSignature(context)

    @JvmStatic
    fun load(context: Context): String = getSignature(context)

    @JvmStatic
    fun read(context: Context): String = getSignature(context)

    @JvmStatic
    fun getDigest(context: Context): String = getSignature(context)

    /** Fails unless the app runs under its own Application class with an untampered package manager. */
    @JvmStatic
    fun check(context: Context) {
        if (getSignature(context).isEmpty()) {
            fail()
        }
    }
}
