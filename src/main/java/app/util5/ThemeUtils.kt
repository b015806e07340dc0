package app.util5

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.cloud.CloudUtil
import app.cloud.DiaryRepository
import app.config.ElementFunction2
import app.config.RemoteConfig
import app.reminder.ExtendedJsonSource
import app.settings.ProfileConfig
import app.settings.ProfileConfigWrapper
import app.settings.ThemeStyle
import app.settings.ThemeStyleImpl
import app.analytics.AppUtils
import callbacks.MatchComparator
import app.sorting.SortByOrder
import java.io.File
import org.json.JSONException
import org.json.JSONObject
import collection.ListSorter
import tasks.ThemeDownloadTask
import text.StringDecoder

object ThemeUtils {

@JvmStatic
fun getThemes(context: Context?): ArrayList<ThemeStyle>? {
    val remoteConfig = RemoteConfig.getInstance()
    var themeConfig: String? = remoteConfig.getServerConfig(context)
    if (TextUtils.isEmpty(themeConfig)) {
        themeConfig = ""
    }
    val themes = ArrayList<ThemeStyle>()
    if (!TextUtils.isEmpty(themeConfig)) {
        val allowed = remoteConfig.getAllowedIds(context)
        if (allowed.isNotEmpty()) {
            try {
                val `object` = JSONObject(themeConfig!!)
                val array = `object`.optJSONArray(StringDecoder.decode("", ""))
                if (array != null) {
                    for (i in 0 until array.length()) {
                        val id = array.getJSONObject(i).optInt(StringDecoder.decode("", ""))
                        if (allowed.contains(id)) {
                            val element = ProfileConfig()
                            element.readFromJson(array.getJSONObject(i))
                            themes.add(element)
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            ListSorter.sort(themes, MatchComparator(ElementFunction2(0), 2))
        }
    }
    // Remote entries for the built-in ids are dropped; the built-in themes are added below
    val base = ArrayList<ThemeStyle>()
    for (i in 0 until themes.size) {
        val theme = themes[i]
        val id = theme.id
        if (id != 14 && id != 20 && id != 21 && id != 22) {
            base.add(theme)
        }
    }
    val filteredThemes = ArrayList(base)

    val ids = java.util.Arrays.asList(1, 4, 22, 20, 21, 14, 9999)
    for (i in ids.indices) {
        filteredThemes.add(getThemeById(ids[i], context))
    }
    filteredThemes.sortWith(SortByOrder(4))

    try {
        val currentTheme = DiaryRepository.getStore().getCurrentTheme(context)
        if (currentTheme != null) {
            for (i in 0 until filteredThemes.size) {
                if (filteredThemes[i] != null && filteredThemes[i].id == currentTheme.id) {
                    filteredThemes[i] = currentTheme
                    break
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return filteredThemes
}

@JvmStatic
fun saveTheme(context: Context?, profile: ExtendedJsonSource?) {
    if (profile != null && context != null) {
        RemoteConfig.getInstance().saveProfile(context, profile)
    }
}

@JvmStatic
fun getDialogStyle(theme: ThemeStyle?): Int {
    return if (theme!!.dark) {
        android.R.style.Theme_DeviceDefault_Dialog
    } else android.R.style.Theme_DeviceDefault_Light_Dialog
}

@JvmStatic
fun getThemeById(oldThemeId: Int, context: Context?): ThemeStyle {
    when (oldThemeId) {
        1 -> {
            val defaultTheme1 = ThemeStyleImpl(
                1,
                context?.getString(2131887089) ?: 2131887089.toString(),
                6,
                false,
                "locale_bg_theme_01",
                "locale_bg_theme_blur_01",
                2131231558,
                2131231519,
                2131231534,
                2131231526,
                2131231542,
                2131231550,
                2131231007,
                2131231004,
                2131230907,
                2131230914,
                2131231330,
                "",
                2131230863,
                "",
                "",
                "",
                "",
                "",
                2131951920,
                2131952860,
                2131952877,
                "",
                2131231383,
                "",
                "",
                "#FFEFFC",
                "",
                "",
                2131231387,
                "",
                2131230932,
                2131230939,
                2131231308,
                "",
                "",
                "",
                "",
                "#FFCED6",
                2131230895,
                "#FFCED6",
                2131230961,
                2131230965
            )
            defaultTheme1.customTitle = ""
            return defaultTheme1
        }
        14 -> {
            val defaultTheme2 = ThemeStyleImpl(
                14,
                context?.getString(2131887091) ?: 2131887091.toString(),
                2,
                false,
                "locale_bg_theme_14",
                "locale_bg_theme_blur_14",
                2131231560,
                2131231520,
                2131231536,
                2131231528,
                2131231544,
                2131231552,
                2131231008,
                2131231004,
                2131230909,
                2131230916,
                2131231332,
                "",
                2131230865,
                "",
                "",
                "",
                "",
                "",
                2131951930,
                2131952870,
                2131952890,
                "",
                2131231383,
                "",
                "",
                "#FFFBE0",
                "#FFDEF9",
                "",
                2131231389,
                "",
                2131230934,
                2131230941,
                2131231310,
                "",
                "",
                "",
                "",
                "",
                2131230896,
                "",
                2131230962,
                2131230965
            )
            defaultTheme2.customTitle = ""
            return defaultTheme2
        }
        4 -> {
            val defaultTheme3 = ThemeStyleImpl(
                4,
                context?.getString(2131887090) ?: 2131887090.toString(),
                3,
                true,
                "locale_bg_theme_04",
                "locale_bg_theme_blur_04",
                2131231559,
                2131231519,
                2131231535,
                2131231527,
                2131231543,
                2131231551,
                2131231007,
                2131231005,
                2131230908,
                2131230915,
                2131231331,
                "",
                2131230864,
                "",
                "",
                "",
                "",
                "",
                2131951920,
                2131952862,
                2131952881,
                "",
                2131231383,
                "",
                "",
                "",
                "",
                "",
                2131231388,
                "",
                2131230933,
                2131230940,
                2131231310,
                "",
                "",
                "",
                "",
                "#FFCED6",
                2131230895,
                "",
                2131230961,
                2131230966
            )
            defaultTheme3.selectedColor = "#FFEC5875"
            defaultTheme3.focusedColor = "#FFEC5875"
            defaultTheme3.checkedColor = ""
            defaultTheme3.disabledColor = ""
            defaultTheme3.pressedColor = ""
            defaultTheme3.hoverColor = ""
            defaultTheme3.iconResId = 2131230874
            return defaultTheme3
        }
        20 -> {
            val defaultTheme4 = ThemeStyleImpl(
                20,
                context?.getString(2131887092) ?: 2131887092.toString(),
                40021,
                false,
                "locale_bg_theme_20",
                "locale_bg_theme_blur_20",
                2131231561,
                2131231521,
                2131231537,
                2131231529,
                2131231545,
                2131231553,
                2131231009,
                2131231004,
                2131230910,
                2131230917,
                2131231333,
                "",
                2131230866,
                "",
                "",
                "",
                "",
                "",
                2131951930,
                2131952870,
                2131952890,
                "",
                2131231384,
                "",
                "",
                "",
                "",
                "#FFEABC",
                2131231387,
                "",
                2131230935,
                2131230942,
                2131231310,
                "",
                "",
                "",
                "",
                "#FFCED6",
                2131230897,
                "#FFCED6",
                2131230963,
                2131230965
            )
            defaultTheme4.customTitle = ""
            return defaultTheme4
        }
        21 -> {
            val defaultTheme5 = ThemeStyleImpl(
                21,
                context?.getString(2131887093) ?: 2131887093.toString(),
                40022,
                false,
                "locale_bg_theme_21",
                "locale_bg_theme_blur_21",
                2131231562,
                2131231522,
                2131231538,
                2131231530,
                2131231546,
                2131231554,
                2131231010,
                2131231004,
                2131230911,
                2131230918,
                2131231334,
                "",
                2131230867,
                "",
                "",
                "",
                "",
                "",
                2131951931,
                2131952871,
                2131952891,
                "",
                2131231383,
                "",
                "",
                "#FFEFFC",
                "",
                "",
                2131231387,
                "",
                2131230936,
                2131230943,
                2131231308,
                "",
                "",
                "",
                "",
                "#FFCED6",
                2131230898,
                "#FFCED6",
                2131230964,
                2131230965
            )
            defaultTheme5.customTitle = "#FFEDF9"
            return defaultTheme5
        }
        22 -> {
            val defaultTheme6 = ThemeStyleImpl(
                22,
                context?.getString(2131887094) ?: 2131887094.toString(),
                40023,
                false,
                "locale_bg_theme_22",
                "locale_bg_theme_blur_22",
                2131231563,
                2131231523,
                2131231539,
                2131231531,
                2131231547,
                2131231555,
                2131231011,
                2131231004,
                2131230912,
                2131230919,
                2131231335,
                "",
                2131230868,
                "",
                "",
                "",
                "",
                "",
                2131951925,
                2131952864,
                2131952884,
                "",
                2131231385,
                "",
                "",
                "",
                "",
                "",
                2131231387,
                "",
                2131230937,
                2131230944,
                2131231310,
                "",
                "",
                "",
                "",
                "",
                2131230899,
                "",
                2131230961,
                2131230967
            )
            defaultTheme6.customTitle = ""
            return defaultTheme6
        }
        9999 -> {
            val defaultTheme7 = ProfileConfigWrapper(
                9999,
                context?.getString(2131887095) ?: 2131887095.toString(),
                40014,
                false,
                "locale_bg_theme_9999",
                "locale_bg_theme_blur_9999",
                2131231564,
                2131231524,
                2131231540,
                2131231532,
                2131231548,
                2131231556,
                2131231012,
                2131231004,
                2131230913,
                2131230920,
                2131231336,
                "",
                2131230869,
                "",
                "",
                "",
                "",
                "#FFFBFA",
                2131951928,
                2131952860,
                2131952888,
                "",
                2131231386,
                "",
                "",
                "",
                "",
                "",
                2131231390,
                "",
                2131230938,
                2131230945,
                2131231310,
                "",
                "",
                "",
                "",
                "",
                2131230900,
                "",
                2131230961,
                2131230968
            )
            defaultTheme7.flags = 3
            defaultTheme7.fallbackTextRes = 2131951928
            defaultTheme7.fallbackTitleRes = 2131952860
            defaultTheme7.fallbackBodyRes = 2131952888
            defaultTheme7.customTitle = ""
            defaultTheme7.visible = true
            return defaultTheme7
        }
        else -> {
            val config = RemoteConfig.getInstance()
            val defaultTheme = ThemeStyleImpl(
                1,
                context!!.getString(2131887089),
                6,
                false,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                2131231558,
                2131231519,
                2131231534,
                2131231526,
                2131231542,
                2131231550,
                2131231007,
                2131231004,
                2131230907,
                2131230914,
                2131231330,
                StringDecoder.decode("", ""),
                2131230863,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                2131951920,
                2131952860,
                2131952877,
                StringDecoder.decode("", ""),
                2131231383,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                2131231387,
                StringDecoder.decode("", ""),
                2131230932,
                2131230939,
                2131231308,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                2131230895,
                StringDecoder.decode("", ""),
                2131230961,
                2131230965
            )
            var server = config.getServerConfig(context)
            if (TextUtils.isEmpty(server)) {
                server = ""
            }
            if (TextUtils.isEmpty(server)) {
                return defaultTheme
            }
            val allowed = config.getAllowedIds(context)
            if (allowed.isEmpty()) {
                return defaultTheme
            }
            try {
                val `object` = JSONObject(server!!)
                val array = `object`.optJSONArray(StringDecoder.decode("", ""))
                if (array != null) {
                    for (i in 0 until array.length()) {
                        val newId = array.getJSONObject(i).optInt(StringDecoder.decode("", ""))
                        if (allowed.contains(oldThemeId) && newId == oldThemeId) {
                            val element = ProfileConfig()
                            element.readFromJson(array.getJSONObject(i))
                            return element
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return defaultTheme
        }
    }
}

@JvmStatic
fun loadThemeImage(context: Context?, img: ImageView?, theme: ThemeStyle?, name: String?) {
    if (theme !is ProfileConfig) return
    val appTheme = File(CloudUtil.getOrCreateDir(context!!, "theme"), "/" + theme.id + "/" + name)
    if (appTheme.exists()) {
        AppUtils.loadImage(context, appTheme.absolutePath, "theme", theme).into(img!!)
    } else {
        saveTheme(context, theme)
    }
}

@JvmStatic
fun downloadThemeAsync(activity: Activity,
    view: View,
    theme: ThemeStyle?,
    name: String?
) {
    if (theme !is ProfileConfig) return
    val thread = Thread(ThemeDownloadTask(activity, theme, name, view, 4))
    thread.start()
}

@JvmStatic
fun loadBackground(theme: ThemeStyle?, context: Context?, backgroundView: ImageView?) {
    if (theme != null && backgroundView != null) {
        if (theme is ProfileConfig) {
            val img = File(CloudUtil.getOrCreateDir(context!!, "theme"), "/" + theme.id + "/bg")
            if (img.exists()) {
                AppUtils.loadImage(
                    context, img.absolutePath, "theme", theme
                ).placeholder(backgroundView.drawable).into(backgroundView)
            } else {
                saveTheme(context, theme)
            }
        } else if (theme is ProfileConfigWrapper || theme is ThemeStyleImpl) {
            ImageUtils.loadImageWithPlaceholder(context, backgroundView, theme.tag)
        }
    }
}

// The theme with this id (see getThemeById).
@JvmStatic
fun getTheme(themeId: Int, context: Context?): ThemeStyle = getThemeById(themeId, context)

// Shows the theme's image file name as the view's background, fetching the theme's files when missing.
@JvmStatic
fun setBackgroundAsset(activity: Activity, view: View, theme: ThemeStyle?, name: String?) =
    downloadThemeAsync(activity, view, theme, name)

// Shows the theme's image file name in the image view, fetching the theme's files when missing.
@JvmStatic
fun setImageAsset(activity: Activity, img: ImageView?, theme: ThemeStyle?, name: String?) =
    loadThemeImage(activity, img, theme, name)

// Tints an icon with the theme's icon colour.
@JvmStatic
fun tint(theme: ThemeStyle?, context: Context?, img: ImageView?) {
    if (theme == null || img == null) return
    try {
        img.setColorFilter(android.graphics.Color.parseColor(theme.getIconColor()))
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    }
}
}
