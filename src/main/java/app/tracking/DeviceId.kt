package app.tracking

import android.text.TextUtils
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object DeviceId {

    @JvmField
    val lazyDeviceId: Lazy<String> = lazy(DeviceIdProvider)

    @JvmField
    var cachedDeviceId: String = ""

    @JvmStatic
    fun md5(string: String?): String {
        if (string == null) {
            return ""
        }
        try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(string.toByteArray(Charsets.UTF_8), 0, string.toByteArray(Charsets.UTF_8).size)
            val md5 = digest.digest()
            val hexString = StringBuffer(md5.size * 2)
            for (b in md5) hexString.append("0123456789abcdef"[(b.toInt() shr 4) and 0xf]).append("0123456789abcdef"[b.toInt() and 0xf])
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return ""
    }

    object DeviceIdProvider : () -> String {
        override fun invoke(): String {
            val userId = Ref.ObjectRef<String>()
            userId.element = ""
            runBlocking { GetUserIdJob(userId) }
            var deviceId: String = userId.element
            if (deviceId.isEmpty()) {
                deviceId = cachedDeviceId
                if (deviceId.isEmpty()) {
                    try {
                        var uuid: String = UUID.randomUUID().toString()
                        if (!TextUtils.isEmpty(uuid)) {
                            val pattern = Pattern.compile("-")
                            val matcher = pattern.matcher(uuid)
                            uuid = matcher.replaceAll("")
                        }
                        val content = uuid + "-" + System.currentTimeMillis()
                        deviceId = md5(content)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                AppContextHolder.scope.launch { SaveUserIdJob() }
            }
            return deviceId
        }
    }
}
