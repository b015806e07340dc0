package app.cloud

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import app.config.MoodConfig
import app.download.DownloadRetrier
import app.download.DownloadSlot
import app.download.ExecutorDownloader
import app.download.FirebaseDownloader
import app.download.SortComparator
import app.tracking.EventLogger
import app.util3.NetworkUtil
import app.util5.PrefsHelper
import diary.journal.lock.mood.daily.base.App
import org.json.JSONException
import org.json.JSONObject
import app.remote.RemoteConfig
import java.io.File

object CloudUtil {

    private const val TAG = "CloudUtil"

    @JvmStatic
    fun zipFolder(
        app: App, zipFile: File,
        folder: String, fileName: String,
        zip: Boolean,
        callback: ZipCallback
    ) {
        try {
            var extractPath = zipFile.parentFile.canonicalPath
            if (zip) {
                val newZipFileName = zipFile.name
                // same pieces as Java's String.split, which drops trailing empty parts
                val split = newZipFileName.split("_").dropLastWhile { it.isEmpty() }.toTypedArray()
                val sb = java.lang.StringBuilder()
                for (i in split.indices) {
                    if (i >= 1) {
                        sb.append("_").append(split[i])
                    }
                }
                if (TextUtils.isEmpty(sb)) {
                    sb.append(".zip")
                }
                val newZipFilePath = zipFile.absolutePath.replace(sb.toString(), "")
                val dir = File(newZipFilePath)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                extractPath = dir.canonicalPath
            }


            val isSuccess: Boolean = ZipUtils.unzipFile(app, zipFile.absolutePath, extractPath)
            if (isSuccess) {
                callback.onSuccess()
            } else {
                EventLogger.log(app, TAG, "$folder/$fileName zip error")
            }
        } catch (e: Exception) {
            EventLogger.log(app, CloudUtil.TAG, "$folder/$fileName zip error exception ${e.message}")
            e.printStackTrace()
        }
        if (zipFile.exists()) {
            zipFile.delete()
        }
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun downloadFile(
        app: App, folder: String, fileName: String,
        zip: Boolean,
        callback: ZipCallback?
    ) {


        try {
            if (!NetworkUtil.isNetworkAvailable(app)) {
                EventLogger.log(app, TAG, "downLoad networks not isAvailable folder $folder fileName $fileName")
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val lazy = DownloadRetrier.instance
        val connectedAction = ConnectedAction(app, folder, fileName, zip, callback)
        val downloadJson: String = RemoteConfig.getString(text.StringDecoder.decode("", ""), DownloadRetrier.defaultConfig)
        if (!TextUtils.isEmpty(downloadJson)) {
            val queue: List<DownloadSlot> = if (TextUtils.isEmpty(downloadJson)) {
                ArrayList()
            } else {
                val tasks: MutableList<DownloadSlot> = ArrayList()
                val downloadConfig = JSONObject(downloadJson)
                downloadConfig.has(text.StringDecoder.decode("", ""))
                val cos_task = downloadConfig.optJSONArray(text.StringDecoder.decode("", ""))
                if (downloadConfig.has(text.StringDecoder.decode("", ""))) {
                    if (cos_task != null) {
                        for (i in 0 until cos_task.length()) {
                            val o = cos_task.optJSONObject(i)
                            val downloadSlot = DownloadSlot()
                            if (o != null) {
                                downloadSlot.order = o.optInt(text.StringDecoder.decode("", ""))
                                downloadSlot.sortKey = o.optInt(text.StringDecoder.decode("", ""))
                                if (downloadSlot.order == 1) {
                                    downloadSlot.task = FirebaseDownloader()
                                } else if (downloadSlot.order == 2) {
                                    downloadSlot.task = ExecutorDownloader()
                                }
                            }
                            tasks.add(downloadSlot)
                        }
                    }
                    if (tasks.size > 1) {
                        tasks.sortWith(SortComparator(0))
                    }
                }
                tasks
            }
            lazy.downloadFrom(0, queue, app, folder, fileName, connectedAction)
        }
    }

    interface ZipCallback {
        fun onSuccess()
    }

    /**
     * A download's callback that wants the downloaded file: the downloader fills [key] (the file
     * name), [context] and [file] before it reports success.
     */
    abstract class DownloadCallback(@JvmField val owner: Any?) : ZipCallback {
        @JvmField
        var key: String = ""

        @JvmField
        var context: Context? = null

        @JvmField
        var file: File? = null

        abstract fun onDownloadCallback(key: String, context: Context, file: File?)

        override fun onSuccess() {
            context?.let { onDownloadCallback(key, it, file) }
        }
    }

    @JvmStatic
    @Synchronized
    fun getPrefs(app: App): SharedPreferences {
        return try {
            app.getSharedPreferences("Cloud", Context.MODE_PRIVATE)
        } catch (e: NullPointerException) {
            app.getSharedPreferences("Cloud", Context.MODE_PRIVATE)
        }
    }

    @JvmStatic
    fun getOrCreateDir(c: Context, dir: String): File {
        val f = File("${c.filesDir}/$dir")
        if(!f.exists()){
            f.mkdirs()
            if(!f.isDirectory){
                f.mkdirs()
            }
        }
        return f
    }


    @JvmStatic
    fun getStringPref(app: App, key: String?): String? {
        return if (TextUtils.isEmpty(key)) {
            ""
        } else getPrefs(app).getString(key, "")
    }


    /** The empty list's first-entry guide stays hidden once the user has written an entry. */
    @JvmStatic
    fun isGuideHidden(context: Context): Boolean =
        AppPrefs.getPrefs(context).getLong("last_add_diary_date", 0L) != 0L

    @JvmStatic
    fun shouldShowNewMoodDialog(context: Context): Boolean {

        var introVersion = 0
        try {

            val newJson =
                "{\"data\":[{\"id\":12,\"sku\":\"\",\"type\":\"circle\",\"moodtype\":0,\"iconType\":2,\"version\":2,\"priority\":12,\"name\":{\"en\":\"Meow\",\"de\":\"Miau\",\"es\":\"Miau\",\"fr\":\"Miaou\",\"in\":\"Meong\",\"it\":\"Miao\",\"ja\":\"ニャー\",\"ko\":\"야옹\",\"pl\":\"Miau\",\"pt\":\"Miau\",\"ru\":\"Мяу\",\"th\":\"เหมียว\",\"tr\":\"Miyav\",\"hi\":\"म्याऊं\",\"zh-rTW\":\"喵喵\",\"ar\":\"مواء\"},\"name_version\":1},{\"id\":11,\"sku\":\"\",\"type\":\"circle\",\"moodtype\":0,\"iconType\":2,\"version\":3,\"priority\":11,\"name\":{\"en\":\"Mousey\",\"de\":\"Mäuschen\",\"es\":\"Ratita\",\"fr\":\"Sourisette\",\"in\":\"Si Tikus\",\"it\":\"Topolina\",\"ja\":\"ねずちゃん\",\"ko\":\"쥐돌이\",\"pl\":\"Myszka\",\"pt\":\"Ratinha\",\"ru\":\"Мышка\",\"th\":\"หนูน้อย\",\"tr\":\"Minik\",\"hi\":\"चुहिया\",\"zh-rTW\":\"鼠寶\",\"ar\":\"فوفو\"},\"name_version\":1},{\"id\":10,\"sku\":\"\",\"type\":\"circle\",\"moodtype\":1,\"iconType\":1,\"version\":2,\"priority\":10,\"name\":{\"en\":\"Chirp\",\"de\":\"Zwitschern\",\"es\":\"Pío\",\"fr\":\"Cui-cui\",\"in\":\"Chirp\",\"it\":\"Cip\",\"ja\":\"ピヨピヨ\",\"ko\":\"짹짹\",\"pl\":\"Ćwir\",\"pt\":\"Piu\",\"ru\":\"Чирик\",\"th\":\"จิ๊บๆ\",\"tr\":\"Cikcik\",\"hi\":\"चहचहाना\",\"zh-rTW\":\"啾啾\",\"ar\":\"زقزقة\"},\"name_version\":1},{\"id\":8,\"sku\":\"\",\"type\":\"circle\",\"moodtype\":1,\"iconType\":1,\"version\":2,\"priority\":8,\"name\":{\"en\":\"Crocodile\",\"de\":\"Krokodil\",\"es\":\"Cocodrilo\",\"fr\":\"Crocodile\",\"in\":\"Buaya\",\"it\":\"Coccodrillo\",\"ja\":\"ワニ\",\"ko\":\"악어\",\"pl\":\"Krokodyl\",\"pt\":\"Crocodilo\",\"ru\":\"Крокодил\",\"th\":\"จระเข้\",\"tr\":\"Timsah\",\"hi\":\"मगरमच्छ\",\"zh-rTW\":\"鱷魚\",\"ar\":\"تمساح\"},\"name_version\":3},{\"id\":7,\"sku\":\"\",\"type\":\"circle\",\"moodtype\":1,\"iconType\":3,\"version\":2,\"priority\":7,\"name\":{\"en\":\"Penguin\",\"de\":\"Pinguin\",\"es\":\"Pingüino\",\"fr\":\"Penguin\",\"in\":\"Penguin\",\"it\":\"Pinguino\",\"ja\":\"ペンギン\",\"ko\":\"펭귄\",\"pl\":\"Pingwin\",\"pt\":\"Pinguim\",\"ru\":\"Пингвин\",\"th\":\"เพนกวิน\",\"tr\":\"Penguen\",\"hi\":\"पेंगुइन\",\"zh-rTW\":\"企鵝\",\"ar\":\"بطريق\"},\"name_version\":6},{\"id\":6,\"sku\":\"\",\"type\":\"circle\",\"moodtype\":1,\"iconType\":3,\"version\":3,\"priority\":6,\"name\":{\"en\":\"Pumpkin\",\"de\":\"Kürbis\",\"es\":\"Calabaza\",\"fr\":\"Citrouille\",\"in\":\"Labu\",\"it\":\"Zucca\",\"ja\":\"かぼちゃ\",\"ko\":\"호박\",\"pl\":\"Dynia\",\"pt\":\"Abóbora\",\"ru\":\"Тыква\",\"th\":\"ฟักทอง\",\"tr\":\"Kabak\",\"hi\":\"कद्दू\",\"zh-rTW\":\"南瓜\",\"ar\":\"يقطين\"},\"name_version\":4},{\"id\":5,\"sku\":\"\",\"type\":\"circle\",\"moodtype\":1,\"iconType\":1,\"version\":3,\"priority\":5,\"name\":{\"en\":\"Ghost\",\"de\":\"Geist\",\"es\":\"Fantasma\",\"fr\":\"Fantôme\",\"in\":\"Hantu\",\"it\":\"Fantasma\",\"ja\":\"ゴースト\",\"ko\":\"유령\",\"pl\":\"Duch\",\"pt\":\"Fantasma\",\"ru\":\"Призрак\",\"th\":\"ผี\",\"tr\":\"Hayalet\",\"hi\":\"भूत\",\"zh-rTW\":\"幽靈\",\"ar\":\"شبح\"},\"name_version\":5},{\"id\":4,\"sku\":\"\",\"type\":\"circle\",\"moodtype\":1,\"iconType\":1,\"version\":4,\"priority\":3,\"name\":{\"en\":\"Rabbit\",\"de\":\"Hase\",\"es\":\"Conejo\",\"fr\":\"Lapin\",\"in\":\"Kelinci\",\"it\":\"Coniglio\",\"ja\":\"ウサギ\",\"ko\":\"토끼\",\"pl\":\"Królik\",\"pt\":\"Coelho\",\"ru\":\"Кролик\",\"th\":\"กระต่าย\",\"tr\":\"Tavşan\",\"hi\":\"खरगोश\",\"zh-rTW\":\"兔子\",\"ar\":\"أرنب\"},\"name_version\":8},{\"id\":3,\"version\":7,\"type\":\"square\",\"moodtype\":1,\"iconType\":6,\"priority\":1,\"sku\":\"unlock.mood3\",\"name\":{\"en\":\"Square\",\"de\":\"Quadrat\",\"es\":\"Cuadrado\",\"fr\":\"Carré\",\"in\":\"Persegi\",\"it\":\"Quadrato\",\"ja\":\"四角\",\"ko\":\"정사각형\",\"pl\":\"Kwadrat\",\"pt\":\"Quadrado\",\"ru\":\"Квадрат\",\"th\":\"จัตุรัส\",\"tr\":\"Kare\",\"hi\":\"चौकोर\",\"zh-rTW\":\"正方形\",\"ar\":\"مربع\"},\"name_version\":8},{\"id\":2,\"sku\":\"unlock.mood2\",\"type\":\"circle\",\"moodtype\":1,\"iconType\":1,\"version\":5,\"priority\":2,\"name\":{\"en\":\"Kitten\",\"de\":\"Kätzchen\",\"es\":\"Gatito\",\"fr\":\"Chaton\",\"in\":\"Anak Kucing\",\"it\":\"Gattino\",\"ja\":\"子猫\",\"ko\":\"아기 고양이\",\"pl\":\"Kotek\",\"pt\":\"Gatinho\",\"ru\":\"Котенок\",\"th\":\"ลูกแมว\",\"tr\":\"Kedicik\",\"hi\":\"किटन\",\"zh-rTW\":\"小貓\",\"ar\":\"هريرة\"},\"name_version\":6},{\"id\":1,\"sku\":\"unlock.mood1\",\"type\":\"circle\",\"moodtype\":1,\"iconType\":2,\"version\":6,\"priority\":4,\"name\":{\"en\":\"Puppy\",\"de\":\"Hündchen\",\"es\":\"Cachorro\",\"fr\":\"Chiot\",\"in\":\"Anak Anjing\",\"it\":\"Cagnolino\",\"ja\":\"子犬\",\"ko\":\"강아지\",\"pl\":\"Szczeniak\",\"pt\":\"Cachorrinho\",\"ru\":\"Щенок\",\"th\":\"ลูกสุนัข\",\"tr\":\"Köpüş\",\"hi\":\"पप्पी\",\"zh-rTW\":\"小狗\",\"ar\":\"جرو\"},\"name_version\":7}],\"intro_version\":20230315,\"version\":20260118,\"isShowNew\":false}" // 本地默认数据
            val defaultJson = JSONObject(newJson)

            val travelData = RemoteConfig.getString(text.StringDecoder.decode("", ""), "") // 从云端拿的线上配置
            val travelJson = if (TextUtils.isEmpty(travelData)) {
                defaultJson
            } else JSONObject(travelData!!)

            introVersion = travelJson.optInt("intro_version")
            if (introVersion != MoodConfig.getInstance().getConfigVersion(context)) {
                return false
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

        var saveVersion: Long
        saveVersion = if (LegacyPrefsHelper.getPrefs(context).contains("new_mood_dialog_version")) {
            val longValue = LegacyPrefsHelper.getPrefs(context).getLong("new_mood_dialog_version", 0L)
            LegacyPrefsHelper.getPrefs(context).edit().remove("new_mood_dialog_version").apply()
            PrefsHelper.getDefaultPrefs(context).edit().putLong("new_mood_dialog_version", longValue).apply()
            longValue
        } else {
            PrefsHelper.getDefaultPrefs(context).getLong("new_mood_dialog_version", 0L)
        }


        if (saveVersion < introVersion) {
            return true
        }
        return false
    }
}
