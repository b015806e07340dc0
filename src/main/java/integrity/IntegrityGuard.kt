/*
 * Checks that the running app still carries its expected signing certificate and stops by throwing
 * when it does not. getAppSignature gives an empty string when PackageManager's inner mPM is a
 * dynamic proxy, the Application class is not named App, or a superclass name contains Killer.
 * Otherwise it gives the first signature as a hex string, which verifySignature slices and
 * compares with a fixed value.
 */
package integrity

import app.base.BaseActivity
import app.dispatch.ErrorReporter

import android.content.pm.PackageManager

import java.lang.reflect.Proxy
import java.util.Arrays
import kotlin.random.Random

object IntegrityGuard {

    @JvmField
    val startedAt = Random(System.currentTimeMillis())

    @JvmStatic
    fun haltProcess(): Nothing {
        // Returns Nothing, so callers can write return haltProcess() anywhere; it always throws
        // what ErrorReporter.report returns.
        throw ErrorReporter.report(0, "System.exit returned normally, while it was supposed to halt JVM.")
    }

    @JvmStatic
    fun getAppSignature(context: BaseActivity): String {
        // 需要通过反射校验 PackageManager 是否被拦截
        try {
            val pmField = context.packageManager.javaClass.getDeclaredField("mPM")
            pmField.isAccessible = true
            // If mPM is missing or unreadable, the error is only logged and the class checks below
            // still run.
            val mPm = pmField[context.packageManager]
            if (Proxy.isProxyClass(mPm.javaClass)) {
                return ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // 校验 Application Context的类名称
            if (context.applicationContext.javaClass.simpleName != "App") {
                return ""
            }
            var cls: Class<*>? = context.applicationContext.javaClass.superclass
            while (cls != null && !cls.name.equals("android.app.Application")) {
                // 校验 Application 的父类是否合法
                if (cls.name.contains("Killer", ignoreCase = false)) {
                    return ""
                }
                cls = cls.superclass
            }
            return context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            ).signatures[0].toCharsString()
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        } catch (e: Exception) {
            return ""
        }
    }

    @JvmStatic
    fun verifySignature(context: BaseActivity) {
        try {
            // An empty signature makes substring throw, which the catch turns into a halt; a full
            // one yields 31 chars, matching the 31-char target.
            val originalSig = getAppSignature(context).substring(1026, 1057).toByteArray()
            val targetSig = "92547c43e864286d91b0c641275b11d".toByteArray()

            // 随机选一个比对方法
            when (System.currentTimeMillis() % 2) {
                0L -> {
                    // 只比对随机长度的前缀
                    for (i in 0..startedAt.nextInt(originalSig.size / 2)) {
                        if (originalSig[i] != targetSig[i]) {
                            return haltProcess()
                        }
                    }
                }
                else -> {
                    // 比较原始签名字节数组和目标签名字节数组是否相等
                    if (!Arrays.equals(targetSig, originalSig)) {
                        return haltProcess()
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return haltProcess()
        }

    }
}
