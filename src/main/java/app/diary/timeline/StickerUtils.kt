/*
 * Builds the sticker pack lists for the diary editor, resolves single packs by id, and loads pack
 * covers and sticker images into views. loadStickerList merges the packs from DiaryConfigLoader
 * with built-in packs parsed from an embedded JSON catalog, and buildStickerOptions puts recent
 * stickers and the local pack ahead of that list. getStickerItem resolves a pack id against the
 * server config and falls back to the local pack on every failure; isPremiumSticker finds the pack
 * that holds a sticker id and checks its type through that lookup. The "sticker_view_list"
 * preference is a JSON array of pack ids that markStickerViewed writes and isStickerAvailable
 * reads, so a type 1 pack becomes available only after it has been marked, unless
 * BillingHelper.hasMissingSkus() is true. Image loading picks its source by id range: custom
 * files, bundled drawables, or the sticker folder.
 */
package app.diary.timeline

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import app.base.BaseActivity
import app.cloud.CloudUtil
import app.util5.PrefsHelper
import app.config.DiaryConfigLoader
import concurrent.CoroutineContexts
import app.dialog.MoodComparator
import app.dialog.ValueCallback
import app.stream.BufferedInputStreamWrapper
import app.sticker.LocalStickerPkg
import app.sticker.RecentStickers
import app.sticker.StickerData
import app.sticker.StickerState
import app.analytics.AppUtils
import app.util5.BackgroundJob
import app.util5.GlideRequests
import billing2.BillingHelper
import callbacks.ListUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import java.io.File
import java.io.FileInputStream
import java.util.Collections
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import text.StringDecoder

/**
 * Holds no fields and caches nothing, so each call reads the config, preferences and files again.
 */
object StickerUtils {

    // ── List / catalog ────────────────────────────────────────────────────────
    /**
     * Builds the sticker pack list: the packs from [DiaryConfigLoader] plus the
     * built-in packs 1–7 that are not among them, sorted with [MoodComparator].
     */
    @JvmStatic
    fun loadStickerList(context: BaseActivity): ArrayList<StickerData> {
        // Cloud packs go in first and built-ins are appended after them, but the final sort
        // decides the visible order.
        val stickerStateList = ArrayList<StickerData>()
        val cloudList: List<StickerData> = DiaryConfigLoader.instance.getAvailableItems(context)

        // Ids of the loaded packs
        val cloudKeys = cloudList.map { it.id }

        stickerStateList.addAll(cloudList)
        val cloudIds = cloudList.map { it.id }

        // Built-in packs that are not among the loaded ones
        if ((1..7).any { !cloudIds.contains(it) }) {
            // Each built-in id maps to the negative key that becomes StickerState.key, and
            // loadStickerImage turns these same negative values into placeholder drawables; id 3
            // maps to -2004 and id 4 to -2003, so a key is not simply -2000 minus the id.
            val builtinKeys = HashMap<Int, Any>().apply {
                put(1, -2001L)
                put(2, -2002L)
                put(3, -2004L)
                put(4, -2003L)
                put(5, -2005L)
                put(6, -2006L)
                put(7, -2007L)
            }
            // Drops entries whose value equals a loaded pack id
            for (e in cloudIds) if (builtinKeys.containsValue(e)) builtinKeys.remove(e)

            val builtinStates = ArrayList<StickerState>()
            try {
                // The catalog lists 11 packs with ids 1–11, each with localized names, an icon and
                // a list of sticker ids. Only ids that are keys of builtinKeys pass the filter
                // below, so packs 8–11 are never added here, and the top-level "version" is never
                // read.
                val json = """{"data":[{"id":1,"type":1,"version":1,"priority":10001,"name":{"en":"Flower","zh-rTW":"花卉","ar":"زهور","de":"Blumen","es":"Flores","fr":"Fleurs","hi":"फूल","in":"Bunga","it":"Fiori","ja":"フラワー","ko":"꽃","pl":"Kwiaty","pt":"Flores","ru":"Цветы","th":"ดอกไม้","tr":"Çiçek"},"name_version":1,"icon":87,"list":[83,88,85,86,87,100,89,90,91,92,93,94,95,96,97,98,99,84,101,102,103,104,105,106,107,108,109,110]},{"id":2,"type":2,"version":1,"priority":1006,"name":{"en":"Decorate","zh-rTW":"裝飾","ar":"تزيين","de":"Dekorieren","es":"Decorar","fr":"Décorer","hi":"सजावट","in":"Dekorasi","it":"Decorare","ja":"デコレーション","ko":"장식","pl":"Dekoracja","pt":"Decorar","ru":"Украшение","th":"ตกแต่ง","tr":"Süsle"},"name_version":1,"icon":61,"list":[82,61,80,81,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55,56,57,58,59,60,62,63,64,65,66,67,68,69,70,71,72,73,74,75,76,77,78,79,33,34,35,36]},{"id":3,"type":2,"version":1,"priority":1005,"name":{"en":"Travel","zh-rTW":"旅行","ar":"السفر","de":"Reisen","es":"Viaje","fr":"Voyage","hi":"यात्रा","in":"Perjalanan","it":"Viaggio","ja":"旅行","ko":"여행","pl":"Podróże","pt":"Viagem","ru":"Путешествие","th":"การเดินทาง","tr":"Seyahat"},"name_version":1,"icon":146,"list":[138,139,140,141,142,143,144,145,146,147,148,149,150,151,152,153,154,155,156,157,158,159,160,161,162,163,164,165,166,167,168,170,171,172,169,173]},{"id":4,"type":2,"version":1,"priority":1004,"name":{"en":"Young","zh-rTW":"青春活力","ar":"حيوية","de":"Jung","es":"Joven","fr":"Jeune","hi":"जवां","in":"Muda","it":"Giovane","ja":"ヤング","ko":"젊은","pl":"Młody","pt":"Jovem","ru":"Юные","th":"ทันสมัย","tr":"Genç stil"},"name_version":1,"icon":117,"list":[111,112,113,114,115,116,117,118,119,120,121,122,123,124,125,126,127,128,129,130,131,132,133,134,135,136,137]},{"id":5,"type":2,"version":1,"priority":1003,"name":{"en":"Plants","zh-rTW":"植物","ar":"نباتات","de":"Pflanzen","es":"Plantas","fr":"Plantes","hi":"पौधे","in":"Tanaman","it":"Piante","ja":"植物","ko":"식물","pl":"Rośliny","pt":"Plantas","ru":"Растения","th":"พืช","tr":"Bitkiler"},"name_version":1,"icon":190,"list":[254,174,175,176,177,178,179,180,181,182,183,184,185,186,187,188,189,190,191,192,193,194,195,196,197,198,199]},{"id":6,"type":2,"version":1,"priority":1002,"name":{"en":"3D Cute","zh-rTW":"3D 可愛","ar":"لطيف ثلاثي الأبعاد","de":"3D-Niedlich","es":"3D Lindo","fr":"Mignon 3D","hi":"3D प्यारा","in":"3D Imut","it":"Carino 3D","ja":"3Dキュート","ko":"3D 귀여움","pl":"Urocze 3D","pt":"Fofo 3D","ru":"Милый 3D","th":"น่ารัก 3D","tr":"3D sevimli"},"name_version":1,"icon":209,"list":[200,201,202,203,204,205,206,207,208,209,210,211,212,213,214,215,216,217,218,219,220,221,222,223,224,225,226]},{"id":7,"type":2,"version":1,"priority":1001,"name":{"en":"Snacks","zh-rTW":"小吃","ar":"وجبات خفيفة","de":"Snacks","es":"Snacks","fr":"Snacks","hi":"स्नैक्स","in":"Camilan","it":"Snack","ja":"スナック","ko":"간식","pl":"Przekąski","pt":"Lanches","ru":"Закуски","th":"ของว่าง","tr":"Atıştırmalıklar"},"name_version":1,"icon":227,"list":[227,228,229,230,231,232,233,234,235,236,237,238,239,240,241,242,243,244,245,246,247,248,249,250,251,252,253]},{"id":8,"type":2,"version":1,"priority":1007,"new":true,"name":{"en":"Pets","zh-rTW":"寵物","ar":"حيوانات أليفة","de":"Haustiere","es":"Mascotas","fr":"Animaux","hi":"पालतू","in":"Hewan Peliharaan","it":"Animali domestici","ja":"ペット","ko":"반려동물","pl":"Zwierzęta domowe","pt":"Animais de estimação","ru":"Домашние животные","th":"สัตว์เลี้ยง","tr":"Evcil hayvanlar"},"name_version":1,"icon":255,"list":[280,335,255,256,257,258,259,260,261,262,263,264,265,266,267,268,269,270,271,272,273,274,275,276,277,278,279]},{"id":9,"type":2,"version":1,"priority":1009,"new":true,"name":{"en":"Love","zh-rTW":"愛情","ar":"حب","de":"Liebe","es":"Amor","fr":"Amour","hi":"प्यार","in":"Cinta","it":"Amore","ja":"愛","ko":"사랑","pl":"Miłość","pt":"Amor","ru":"Любовь","th":"ความรัก","tr":"Aşk"},"name_version":1,"icon":283,"list":[281,282,283,284,285,286,287,288,289,290,291,292,293,294,295,296,297,298,299,300,301,302,303,304,305,306,307]},{"id":10,"type":2,"version":1,"priority":1008,"new":true,"name":{"en":"Animals","zh-rTW":"動物","ar":"حيوانات","de":"Tiere","es":"Animales","fr":"Animaux","hi":"पशुओं","in":"Hewan","it":"Animali","ja":"動物","ko":"동물","pl":"Zwierzęta","pt":"Animais","ru":"Животные","th":"สัตว์","tr":"Hayvanlar"},"name_version":1,"icon":308,"list":[308,309,310,311,312,313,314,315,316,317,318,319,320,321,322,323,324,325,326,327,328,329,330,331,332,333,334]},{"id":11,"type":1,"version":1,"priority":10002,"name":{"en":"Kitten","de":"Kätzchen","es":"Gatito","fr":"Chaton","in":"Anak Kucing","it":"Gattino","ja":"子猫","ko":"아기 고양이","pl":"Kotek","pt":"Gatinho","ru":"Котенок","th":"ลูกแมว","tr":"Kedicik","hi":"किटन","zh-rTW":"小貓","ar":"هريرة"},"name_version":1,"icon":339,"list":[336,337,338,339,340,341,342,343,344,345,346,347,348,349,350,351,352,353,354,355,356,357,358,359,360,361]}],"version":20260206}"""
                // optJSONArray returns null when "data" is absent or is not an array, and in that
                // case no built-ins are added.
                val dataArray = JSONObject(json).optJSONArray("data")
                if (dataArray != null) {
                    for (i in 0 until dataArray.length()) {
                        val packObj = dataArray.getJSONObject(i)
                        val packId = packObj.optInt("id")
                        // Both checks are needed: containsKey drops ids 8–11, and the cloudKeys
                        // check drops any built-in that the config already supplies.
                        if (builtinKeys.containsKey(packId) && !cloudKeys.contains(packObj.optInt("id"))) {
                            val state = StickerState()
                            // fromJson fills the state from the catalog entry first, and the
                            // assignments after it overwrite id, type, priority, ids, key and
                            // payload, so those fields come from these lines and not from
                            // fromJson.
                            state.fromJson(packObj)
                            // Twenty slots, all -1, so the state's id list always has length 20
                            // and holds none of the sticker ids from the catalog's "list" array.
                            val slots = ArrayList<Long>(Collections.nCopies(20, -1L))
                            state.id = packObj.optInt("id")
                            // Type 3 is neither 0 nor 1, so isStickerAvailable reports these
                            // built-ins as unavailable unless BillingHelper.hasMissingSkus() is
                            // true.
                            state.type = 3
                            state.priority = packObj.optInt("priority")
                            state.ids = slots
                            // The cast is to Long because the map values were stored as Long
                            // literals; example: pack id 2 gets key -2002.
                            state.key = builtinKeys[packObj.optInt("id")] as Long
                            // payload keeps the whole localized name object, with all of its
                            // language entries such as "en", "ja" and "ru", rather than a single
                            // resolved string.
                            state.payload = packObj.optJSONObject("name")
                            builtinStates.add(state)
                        }
                    }
                }
            } catch (e: JSONException) {
                // States built before a parse error are still appended below, because
                // builtinStates is declared outside the try.
                e.printStackTrace()
            }
            stickerStateList.addAll(builtinStates)
        }
        // The sort covers cloud and built-in packs together. List sorting is stable, so packs the
        // comparator treats as equal keep their insertion order: cloud packs first, then catalog
        // order.
        stickerStateList.sortWith(MoodComparator(7))
        return stickerStateList
    }

    // ── Directory helpers ─────────────────────────────────────────────────────
    /** Returns the absolute path of the custom-sticker folder, creating it if needed. */
    @JvmStatic
    fun getCustomStickerDir(context: Context): String {
        // File(parent, child) joins "/custom" as a child of the directory CloudUtil.getOrCreateDir
        // returns for "sticker", so the leading slash does not make the path absolute.
        val stickerDir = File(CloudUtil.getOrCreateDir(context, "sticker"), "/custom")
        // mkdir creates only this last level. Its result is not checked, so the path is returned
        // either way.
        if (!stickerDir.exists()) stickerDir.mkdir()
        return stickerDir.absolutePath
    }

    // ── Sticker look-up ───────────────────────────────────────────────────────
    /**
     * Returns the pack whose id matches [key].
     *
     * - key == 0  → local pack
     * - otherwise → looked up in the loaded config (or the built-in default
     *   config), with fallback to the local pack
     */
    @JvmStatic
    fun getStickerItem(context: BaseActivity, key: Int): StickerData {
        // Key 0 never reads the config. Every failure branch below returns the same local pack, so
        // callers always receive a StickerData.
        return if (key == 0) {
            LocalStickerPkg(context.getString(R.string.sticker_default_pack))
        } else {
            // The server config string is preferred, and the StringDecoder value is used only when
            // that string is null or empty, since TextUtils.isEmpty covers both cases.
            val config = DiaryConfigLoader.instance.getServerConfig(context)
            val configStr = if (!TextUtils.isEmpty(config)) {
                config
            } else {
                StringDecoder.decode("PiIAYTdhZDo_e3FpCCINMWMiHHlFZVU6AyxBdj9yQGkqbkY6cixkcBZpPHIFdE4idTFYMAUxWyJcYQ5leDpIIiBuRjphRipvE2UhIkAiTWhicjxXFzpV6Lixho3TIh8iJHJGOmHY9Nnj2dvY3SIbIitlSjoXQht1X2UNInYiVnNnOkZGL280ZRcifyIKchU6bUYEZUByBCIeIgtpeDoR4OGrhKXB4OKyRixxaQIiDSINdQZnVCJbIlt0QTp4RlpvN2lGLGFqJyJeIrCD-eO0qayDx-O2vFUsEGsMImAi2b3GIkgiM2xkOkZLJGkNdE4iYyIYdBc6VUZebxFlKSIfIjd1Rjph0ODQ1tDm0e7RvCJjIhxoFzpV4IqUg7j34IuBpbng4PuhprntIn8iGHIVOm3D72n2pxJrEH1PIjRhXmUadgFyMGkpbkY6YixOaVRvISJSOAIsVWxbcxciYFsLM2k4XCx7NWo4UixrN0AxBzBjOFEsDDBbOQMsWjJ2OQAsfDRIOXYsfzZIOWQsVTgbOXYsUDQZMUcxHjFTMnYxAzNpMVQ0bzF2NUgxYzZAMQc3YzFYOBkxRzkeMVIwB30fe2dpACJ5MmoiEHkjZU46BSxtdg1yRmkYbhA6Uix4cEFpKnINdDoifDFUMGUsTm5WbSoiUnsXZRkiCCInZTlvQWExZUYsYXouLRZUBCJWIt-j0unLvhcsVWFAIlkigqrrspyKvYqahmQsRmQ2IlYic2UkbxppUHISbhAsQWUpIgkiAWUHbzFhNCJIIjVyTjoVRIypC29HZQUiHiILaXg6EeDhuISk3-DivoSk5uDInxUsbWkGIg8iM2VZbxFhKWkRLGdpECJ5IgJlB28hYR5lFSxtagkiDyKUg7Xj4bO5g5_jxryHgvTjxaeHg-AiQCJcb206SuyrpZuLryJPIipsETpnRAFrLHInYw5hcSxOcEMidSIsZVZvBWFAIk8iKHUROmfQx9D50cbQ1NHb0NnQitD30N0iGSIDaBA6QeDildO4xODdgaO40-DdiLO46yIbIjtySjoXU7S8QWwGIicsEW4kbQFfNWU0cw1vPSJWMRsiJmMHbhc6QTEeIg9pKXQROh44Vix1MWo4VCxrMUAzACx8OEQzDCxDMB40UixuMh80dixQNG80cyxQNn80WywDOGM0USwAMFs1AyxWMnY1ACxwNEg1dixzNkg1ZCxZOBs1dixeMBk2RSwEM082biwFNWk2Uix1N2o2XCxlOUA3Byx4MUQ3ByxAMx43VyxtNR83cyxTN283fixTOX8zXywENGMzXSwGNip9HntBaT4iCTNpIhB5M2VkOlYscXYJckRpIG5KOgQsVXBAaQxyM3RKIn8xVDB2LGRuBW02IlZ7FWUhIlIiYXIWdldsQSx4elstN1QzInkioJfh6PKMTiwVYT0iUiLtp66E6rO6gYKxESxnZAEieSIUZQ1zNm5OLBVlPCJSImNpFmpXIk8iPHIROmdWC3kiZyMiSCI7aU46FeDrr4iki-DTpNKl7uD-sNOk-yJIIipuZDpGUDZyBmFbYSFhBiIZIh50EDpBVjNhVGcsb0YsYWonIl4itZfp6JaMbSxKa1oiTSLel8_tzIkRLGdwCCJ5IhZvAHKQs6m8UiJjIhh0FzpVVlthBGU3Ih8iN3VGOmHQ2dHn0dHQ2dG_0PrR6dG30MXQitDWInYiR2hnOkbg-4GmuNbg66OMubfg95SIuIHgz5nSuPTg4rLTuMIiSCI3cmQ6RlM2eQ1oVnRtfUQiW2EaZW12BnIpaVxuZzpVLGFpJW8KImkxWDYbIiNpG3QXOiwxAThPMWk5HzFxMEgxdzFqMVAyfzFYMxsxezREMQE1WzEGNk8xbjcfMXE4SDF3OWoxUTB_MVkxGzF6MkQxADNbMQc0TzFvNR8xcDZIMXY3ajFROH8xWTkbMXkwRDEDMVsxBDJPMWwzHzFzNEgxdTVqMVI2fzFaNxsxeThEMQIwWzEFMU8xbTIfMXM5SDF0Mxt9SHtxaQgiDTRjIhx5RWVVOgAsQXY_ckBpKm5GOnIsZHAWaTxyBXROInUxWDABLFVuU20GImB7EWUrIl4iGm8zbgMifyIWaBpyG1dKOhfp6pLUmMbm7rvWit4iSCIicmQ6Rtj-2ebZv9nF2MEiGSITZRA6QUovblQiaSIBc2E6ZEoLdjZuTiwVZj0iUiJ_ZQJuVyJPIjJpETpn4MCco6Tz4MC-s6TuIhsiJm5KOhdNAmRTIk8iM3QROmdHDW81YShlRixxag0iDSKsg8zjtrOUgoIiTyIxbxE6Z-zEiq-dxiJIIiNsTjoVTYqCB2RMIlsiQnRBOnhKXHYgbUYsYXIzIl4ig668veaLn7VKLBd0HyIIIoO4zeCLsaW4_eD7qqa4xeDrsYy4lSJjIhxyFzpVR1duoKd6c0dpKSIZLGFuJ20BXyVlHnNebyEiUjEZIh5jXW5BOmsxBCxnbA1zNyJ8W1UxYixdMQUsfjFbLAQxQywDMVYsazEFLHQxUyxyMX4sVTFqLF0yByx-MlksBDJFLAMyUCxrMgcsdDJRLHIycCxVMmQsXTIPLH4yUSwEM0csAzNSLGszASx0M1cscjNyLFUzZixdMwEsfjNfXUgsDCJbZEE6bywRdDxwASJ5MmoiEmUhcwVvWSJ1MUQiRXIeb0BpF3l4OgIwdTNIIi1hK2VGOigiCW4VOm1QBGFbdAQiHiIZaHdyZ1dnOkbm542hic0ifyINchU6bdnu2J3Y0NiY2MTY8CIfIiFlRjphUCBsBW4pZQIiGyIqc0o6F1AbYVx0AnN4LBFmNyJeIhNsJ24QZSAiQCJfaW06SuCRqpelvuDHp7qltCJpIg1uYTpkVAVuMm0NbhUsbWkcIg8iJ2lTbhdleCwRaiQiXiKlpMvn7alxLE5rWCJ1IoSLqOvbvBAsQXA2IgkiF2-hmy9pKHlGLHFwGCINIh9sCW5BYQQiHiIRdXg6EdDl0NTRwtHE0NHQ7tDU0bgiYyIcaBc6VeCKnoO47eCLimcsRnQxInwiJmknawVsUnJtfUQiW2EaZW12BnIpaVxuZzpVLGFpJW8KImkxVTAbIiNpG3QXOiwyBzRPMW00HzFyNUgxdDZqMVM3fzFbOBsxeDlEMQ0wWzEKMU8xYjIfMX0zSDF7NGoxXDV_MVQ2GzF3N0QxDThbMQo5TzFjMB8xfDFIMXoyajFdM38xVTQbMXY1RDEMNlsxCzdPMWM4HzF8OTl9b3tkaQAiaTZAIkN5P2VKOgcsVXZXchBpNW4ROnQsRnAxaSlyDXQqIlYxBzB9LEpuVG0SIgh7QWU0IgkidkREQzZ0IyJIIiloQXJjV206SjNxIJKPnebnm3gsEWE3Il4imoSet72KioFM2JzZy9jP2J7Z_SDqp7qEgqPrqJ25vKebr2QsRmQ2IlYiBERiTgFlUWweY1oiTyI_cxE6ZzMgIA9pKGQLIn8iCnIVOm1NAWdbbxkgAURBLHhoWiJ_IldEY-DiqoSl3uDIr9ek8eDMsNWkySIeIgpueDoRMwEgLW02dGQsRmknIlYidGE9aQZvFTMzIh4iCWF4OhEzAePmraCD4-PnvLCD5CIbIiRvSjoXMzMg2Lfj7M2s35vFIkgiM2xkOkZVIW8PelIgfERKLBdwAyIIIiVvPG8TMwEiSCIxdWQ6RtDP0NTQjNHE0NEgBkRVLBB0CyJgItO43ODdiKO49ODco7O43eCPgW8zLCIZIgNyEDpBMx4gQGUzaQlsKiI7LEZuMm0JX0FlPXMBb1siTTEeIgpjNW4ROncwXSxhbC9zECJpW14wByx9MFksBzBFLAAwUCxoMAcsdzBRLHEwcCxWMGQsXjAPLH0wUSwHMUcsADFSLGgxASx3MVcscTFyLFYxZixeMQEsfTFfLAcxTywAMVosaDIDLHcyVSxxMnQsVjJgLF4yAyx9Ml0sBzJBXU8sGCIzZBE6cixGdDpwIyJeMn8iGmVFcyZvBiIPMVsiQnIKbyhpR3lnOlUwczFqIgphPmVOOkwiKm5KOhdTGWFRaxAidiJJaGhyMFdhOmTl1I-2kO8iGyIucko6F9n_2J7Yy9j92Jkgna69gZqKn4G8qXEsTmRSInUiO25UYxxzECxBZSkiCSIWbgVjKHNkLEZmISJWImRuLmMDcxcsVWhbIlkiuqSL4OCNhKTr4OOIhKTG4MmN16T3IkQiXG5VOhBDAm0zbFJuZyxGaTcifCI3bjJjByIbIiVhSjoX4_W50YPp49mD0ILqIkgiKG9kOkbq44SAi6oiYyIYbBc6VVBAegZrnoVAaywiSCIzdGQ6Rkwybg9oUnNtLEpyQCJNIuKXs7CKuuKDlIG0upO4ZCxGdDsiViLXuM3g0K3VuPDgiqeDudLgi7KluOMibyIyckY6cUEYxIbF0HSssUdtFmz2sQhsO3IRfWkiCmEuZRl2AXIgaQNuFTp-LEppVm8ZIggyUTd2Il9pNnRGOhgydDdIMmE4QDIFOWMyWzAZMkQxHjJQMnYyADNpMlc0bzJ1NUgyYDZAMgQ3YzJbOBkyRDkeMlcwdjIHMWkyUDJvMnIzSDJnNEAyAzVjMlw2GTJDNx4yVzh2Mgc5aTJRMG8yczFIMmYyQDICMxJ9RHsXaRMiCDhPIi55Q2VnOlYsYXYjchdpPG5OOgYsbXAaaVpyHnRLIlkxajAELGduAXdhOjJyEWV_IgJhWmVtOhMiUG5VOhBQBnQpIh8iP2hJchdXZDpG5fy1i4meImMiCXIXOlXYn9np2dLYlNnD2MPY6SCeo72Eioq1ge-pbSxKZFAiTSJ6YRZzLmlWciAiSCImc2Q6Rk0ycw9vQ2E8IkQiU3JVOhBBDWk3YUZ4ZyxGaCoifCKEpPngyL7XpP3gzKTVpfUiHiIKbng6EUggdwVuY1AjbA1oMnINYVkiYyIBdBc6VUFcaQ5hNmkTZCptAXM3aSVpRixxag0iDSKsg_LjtoOUg7oiTyIxbxE6Z-vUmKig4uvrmbis0CIbIj9sSjoXWgBpV3IZxMN0UiAhbwlvNGVkLEZwJyJWInZuJm0JaUYgE2USZRB0M21Sw-LDx29hLGRyESJpIryU576fvLiw5IinveK4s7V60IXQ_dDW0P3RxNDZ0djQ2SIbIjtoSjoX4M-q0rjS4OKV07ji4N2Mo7nG4Nyls7jZ4I6Jr7jK4I2HVSwQdBEiYCJ2diZpCCArYT92BW4_YR4iSixtbgltUF8BZUBzCm80IgkxaSINYyxuZDpWNWYsTmxeczsiUlsHOEcsATNWLGg1Bix3NVIscTVxLFY1ayxeNQ4sfTZYLAc2RiwANlEsaDYALHc2UCxxNnMsVjZlLF42ACx9NlAsBzZOLAA3UyxoNwIsdzdWLHE3dSxWN2csXjcCLH03XiwHN0AsADdbLGg3Cl04LB8iKmRkOl0scXQVcFIidTJEIkNlBXNbbw0iYDEfIjVyDW8xaTJ5RjpiMFw5GyIhZR8iD3QFdVcsQW47bVYif3tGZS0ifCIobyVlTiwVeictGlRiIk0i1IT45tmFESxnYRYieSKerbyocSxOZFIidSIkaVBiEiIeIgZzeDoRQShvFiJvIiByRjpxQQFvQnJtLEpoXCJNItKkyeD_jdOk6uDAvqOk9iJIIjpuTjoVQyZuHGEXLFVpRiJZIhttXHIgIkgiKWFkOkbm15tOLBVrICJSItmC2-uskUEseHBfIn8iKWmGginF_8TUIkAiR3RtOkpBWG8FIh4iEXV4OhHQ3tHq0PLQ-NDW0d8iQCJDaG06SuCNhJe4leDbsrq4kuD9o4S48uD-gUYscXQeIg0iDsX3axd9WyJcYQ5lBXZWcjZpC25hOncsRmkwbwIiDTJ3M0QiWWkEdBA6ODJiMR8yfTJIMnszajJcNH8yVDUbMnc2RDINN1syCjhPMmI5HzJ8MEgyejFqMl0yfzJVMxsydjREMgw1WzILNk8yYzcfMnw4SDJ6OWozVDB_M1wxGzN_MkQzBTNbMwI0TzNqNR8zdTZIM3M3G31Ie3FpCCINMX8sSnRMcBIiCDJPIixlQXMsbwoieTFqIhRyOm8eaUN5bTpZMAU4WyJcZRQiYHRBdSAsRm4ibSMiXntxZQIiDSIObgFtVGwEIh4iGWh3cmdXZzpG5ciVoYnNIn8iDXIVOm3Yxdm_2f_Yldnl2P3YmSJpIgBlYTpkVA1lIWVOLBVlPCJSInRuHm1TbAZzeCwRZjciXiICbi9tBXUrIkAiX2ltOkrgkaqXpITgxoG6pKDg4YJGLGFpKCJeIhtlG2FZImMiAXQXOlVBXGkOYTZpESxnagUieSKji_Hn2qlOLBVrICJSIt6P7uuevEEseHBfIn8iPncqZTR6oJknYU4sFXA7IlIidG4ebVNpECJ2IkF1ZzpG0NXQ_tDW0O3R7tCK0cTQ3SIZIgNoEDpB4OKq07j04NyVo7jh4N2McSxOdEUidSIgYUx2Fm5eYREiJywRbiRtAV81ZTRzDW89IlYxGyImYwduFzpEMAosQWwzc0cif1tXMHssdTBdLGAxXCwEMX4sWzEHLEQxASxQMW4sADFwLFcxdSx1MVMsYDFULAQxdixbMgUsRDIDLFAyaCwAMnYsVzJ3LHUyUSxgMlosBDJ4LFsyDSxEMgssUDNqLAAzdCxXM3EsdTNXLGAzWF1KLDQiAWQXOkYxHiIXeSplETp0LEZ2JnI1aQtucTpdLBVwPWkHclx0DiIIMVMwajIfIithCWVhOj0iAW5xOk5LXnQ7ZQYiGSITZRA6QUuZpEd6JmgBbmEsZGUXImkiK2FDaTtvSiwXZgUiCCIgaDt0XG5nLEZpLSJ8IiVuMmtMS0JjJm4PIhkiHnQQOkFHO3RHaStvRixhaiciXiK2rfznu6ttLEprWiJNIt6V5-risBPq9qCIltLs27RGLHFwACINIgRvHGVeIlsiQnRBOnhHUnQsbgxvYSxkchEiaSK8mue-noK4teW9p77iukEseHRbIn8ihLjm4P65hLjS4NWB17ju4NCnFyxVdEAiWSIRZVdpJmkPIm8iLmlGOnHgyJXXpPDgzJ_VpN8iHiIZaHdyZ1dnOkbl84-usvcifyINchU6bdnv2ITZ_diD2MoiJywRbiRtAV81ZTRzDW89IlYxGyImYwduFzpEMwssQWwzc0cif1tXM3UsdTNTLGAzVCwEM3YsWzQFLEQ0AyxQNGgsADR2LFc0dyx1NFEsYDRaLAQ0eCxbNA0sRDQLLFA1aiwANXQsVzVxLHU1VyxgNVgsBDV6LFs1AyxENQUsUDViLAA1fCxXNnMsdTZVXS5dQCJBZT1zAW9bIk0yAjJVMGgwBX0=",
                    "2cZ3Yn0M")
            }

            // Covers the case where both sources come back empty.
            if (TextUtils.isEmpty(configStr)) {
                LocalStickerPkg(context.getString(R.string.sticker_default_pack))
            } else {
                // The id collection from getIds must be non-empty, and key must be in it as well
                // as match an item id, so a pack that is in the config but missing from these ids
                // resolves to the local pack.
                val idsStr = DiaryConfigLoader.instance.getIds(context)
                if (idsStr.isEmpty()) {
                    LocalStickerPkg(context.getString(R.string.sticker_default_pack))
                } else {
                    try {
                        val root  = JSONObject(configStr.orEmpty())
                        // The array name and the id field name below both come from StringDecoder.
                        // If the config lacks either name, optJSONArray gives null or optInt gives
                        // 0, neither can match a non-zero key, and the local pack is returned.
                        val items = root.optJSONArray(StringDecoder.decode("PmEFYQ==", "QcZq8d4h"))
                        if (items != null) {
                            var i = 0
                            val n = items.length()
                            while (i < n) {
                                val item  = items.getJSONObject(i)
                                val itemId = item.optInt(StringDecoder.decode("JWQ=", "DTGmVj8G"))
                                // The first item whose id equals key wins, so later duplicates are
                                // never seen. `return state` exits getStickerItem directly and
                                // skips the fallback after the loop.
                                if (idsStr.contains(key) && itemId == key) {
                                    val state = StickerState()
                                    // This state is filled only by fromJson and gets none of the
                                    // overrides that loadStickerList applies to built-ins.
                                    state.fromJson(item)
                                    return state
                                }
                                i++
                            }
                        }
                    } catch (e: JSONException) {
                        // A malformed config is logged and falls through to the local pack below.
                        e.printStackTrace()
                    }
                    // Reached when no item matches, when the array is missing, or after a JSON
                    // error.
                    LocalStickerPkg(context.getString(R.string.sticker_default_pack))
                }
            }
        }
    }

    // ── Option list builder ───────────────────────────────────────────────────
    /** Recent stickers, the local pack, then the packs from [loadStickerList]. */
    @JvmStatic
    fun buildStickerOptions(activity: DiaryActivity): ArrayList<StickerData> {
        // The order is fixed: index 0 is the recent list and index 1 the local pack, both added
        // ahead of the already sorted packs, so the sort never moves them.
        val list = ArrayList<StickerData>()
        list.add(RecentStickers(activity))
        list.add(LocalStickerPkg(activity.getString(R.string.sticker_default_pack)))
        list.addAll(loadStickerList(activity))
        return list
    }

    // ── Availability checks ───────────────────────────────────────────────────
    /**
     * Returns true if the user can use this sticker pack.
     * Packs of type 0 are always available, packs of type 1 only once they are
     * in the viewed list, other types never.
     * Everything is available when [BillingHelper.hasMissingSkus] is true.
     */
    @JvmStatic
    fun isStickerAvailable(context: Context, sticker: StickerData): Boolean {
        // This is checked before the type, so it overrides every type rule, including the type 3
        // given to built-ins.
        if (BillingHelper.hasMissingSkus()) return true
        return when (sticker.type) {
            1    -> {
                // Parsed the same way as in markStickerViewed. A malformed array or a non-integer
                // entry makes the whole list empty, so type 1 packs read as locked until the
                // preference is rewritten.
                val viewedList = try {
                    val arr  = JSONArray(PrefsHelper.getPrefs(context).getString("sticker_view_list", "[]"))
                    ArrayList<Int>().also { for (i in 0 until arr.length()) it.add(arr.getInt(i)) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ArrayList()
                }
                // Example: a stored "[5,12]" returns true for sticker.id 12 and false for id 7.
                viewedList.contains(sticker.id)
            }
            0    -> true
            else -> false
        }
    }

    /** Returns true if the pack that contains this sticker id has type 2. */
    @JvmStatic
    fun isPremiumSticker(activity: DiaryActivity, stickerId: Long): Boolean {
        // Ids below 33, including every negative id, use pack 0, which getStickerItem answers with
        // the local pack. Larger ids take the first loaded pack whose ids list contains the
        // sticker id.
        val packKind = if (stickerId < 33) 0 else {
            DiaryConfigLoader.instance.getAvailableItems(activity).stream().filter { it.ids.contains(stickerId) } .findFirst().map { it.id }.orElse(-1)
        }
        // -1 means no loaded pack lists the id, so the result is false and getStickerItem is never
        // called.
        if (packKind == -1) return false
        // The found pack id is resolved again through getStickerItem. If that lookup falls back to
        // the local pack, the local pack's type decides the result.
        return getStickerItem(activity, packKind).type == 2
    }

    // ── Cover-image loader ────────────────────────────────────────────────────
    /** Loads the pack cover (or placeholder) into [img] based on [packId]. */
    @JvmStatic
    fun loadStickerCover(packId: Int, context: Context, img: ImageView) {
        // Pack 0 shows the add icon, negative ids such as the built-in keys only get a background
        // color, and positive ids load a cover file.
        if (packId == 0) {
            img.setImageResource(R.drawable.ic_add_box_grey)
        } else if (packId < 0) {
            // For a context that is not a BaseActivity, negative ids change nothing, so a reused
            // ImageView keeps whatever it showed before.
            if (context != null && context is BaseActivity) {
                // The color follows the activity's theme at call time, so the view updates after a
                // theme switch only if this is called again.
                if (context.appTheme.isDark) {
                    img.setBackgroundColor(Color.parseColor("#545454"))
                } else {
                    img.setBackgroundColor(Color.parseColor("#EAE8E8"))
                }
            }
        } else {
            // The cover file is named "<packId>_cover" in the sticker folder; example: pack 12
            // reads "12_cover".
            val coverFile = File(CloudUtil.getOrCreateDir(context, "sticker"), "${packId}_cover")
            // When the file is missing nothing is loaded, and the view keeps its previous image.
            if (coverFile.exists()) {
                val req = if (!TextUtils.isEmpty("sticker")) {
                    // Adds a constant ObjectKey("sticker") signature, which Glide includes in the
                    // cache key for this request.
                    AppUtils.loadUrlImage(context, coverFile.absolutePath).signature(ObjectKey("sticker"))
                } else {
                    AppUtils.loadUrlImage(context, coverFile.absolutePath).also {
                        StringDecoder.decode("KW8FZAVpKmVMLn0uKQ==", "f60vehez")
                    }
                }
                // into(img) starts the Glide request for this view.
                req.into(img)
            }
        }
    }

    // ── Sticker image loader ──────────────────────────────────────────────────
    /**
     * Loads a single sticker image (by ID) into [img].
     *
     * IDs > 1 000 000 000 000 are read from the custom sticker folder.
     * IDs 1–32 and the built-in negative ids map to resource drawables.
     * Other IDs load in the background when [context] is a [LifecycleOwner],
     * otherwise the file in the sticker folder is decoded directly.
     */
    @JvmStatic
    fun loadStickerImage(context: Context, stickerId: Long, img: ImageView) {
        // Ids above 10^12 are custom stickers stored as "<id>.sticker"; example: 1000000000001
        // reads "<custom dir>/1000000000001.sticker". Exactly 10^12 is not treated as custom and
        // falls through to the later branches.
        if (stickerId > 1_000_000_000_000L) {
            // getCustomStickerDir runs on every such load and creates the custom folder if it is
            // missing.
            val file = File(getCustomStickerDir(context) + "/" + stickerId + ".sticker")
            // Without the file nothing is loaded, and the view is left unchanged.
            if (file.exists()) {
                (Glide.with(context) as GlideRequests)
                    .asDrawable()
                    .load(file)
                    .into(img)
            }
        } else if (stickerId == -2006L) {
            // The seven negative ids are the built-in keys from loadStickerList, and each
            // placeholder suffix is one above the key's last digit: -2006 uses y7 and -2001 uses
            // y2. The cast to GlideRequests throws ClassCastException if Glide.with returns
            // another manager type.
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_y7, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == -2002L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_y3, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == -2001L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_y2, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == -2005L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_y6, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == -2007L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_y8, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == -2004L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_y5, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == -2003L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_y4, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 1L) {
            // Ids 1 through 32 each map to one bundled drawable, j01 to j32. These are ids below
            // 33, which isPremiumSticker assigns to pack 0.
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j01, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 2L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j02, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 3L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j03, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 4L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j04, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 5L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j05, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 6L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j06, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 7L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j07, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 8L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j08, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 9L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j09, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 10L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j10, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 11L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j11, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 12L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j12, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 13L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j13, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 14L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j14, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 15L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j15, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 16L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j16, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 17L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j17, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 18L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j18, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 19L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j19, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 20L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j20, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 21L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j21, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 22L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j22, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 23L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j23, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 24L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j24, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 25L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j25, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 26L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j26, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 27L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j27, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 28L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j28, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 29L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j29, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 30L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j30, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 31L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j31, Glide.with(context) as GlideRequests, img)
        } else if (stickerId == 32L) {
            ListUtils.loadPlaceholder(R.drawable.placeholder_sticker_j32, Glide.with(context) as GlideRequests, img)
        } else if (context is LifecycleOwner) {
            // Background load bound to the owner's lifecycle
            val lcOwner = context
            // Reached for every id not matched above: 0, ids from 33 up to 10^12, or a negative id
            // other than the seven keys. The loader and the callback are handed to BackgroundJob,
            // which runs on CoroutineContexts.background.
            val work    = StickerBitmapLoader(context, stickerId)
            val cb      = ValueCallback(img, 2)
            // lifecycleScope cancels the job when the owner's lifecycle is destroyed, so a load
            // started from a closing activity does not outlive it.
            lcOwner.lifecycleScope.launch(CoroutineContexts.background, block = BackgroundJob(work, cb))
        } else {
            // Without a LifecycleOwner, the file "<sticker dir>/<id>" is decoded synchronously on
            // the calling thread; example: id 150 reads a file named "150".
            val cacheFile = File(CloudUtil.getOrCreateDir(context, "sticker"), stickerId.toString())
            if (cacheFile.exists()) {
                try {
                    // decodeStream returns null for data it cannot decode, which clears the view's
                    // bitmap. I/O and memory errors are caught by the Throwable handler and only
                    // logged.
                    img.setImageBitmap(BitmapFactory.decodeStream(
                        BufferedInputStreamWrapper(FileInputStream(cacheFile))
                    ))
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        }
    }

    // ── Viewed-list helper ────────────────────────────────────────────────────
    /** Adds the pack id to the stored viewed list if it is not there yet. */
    @JvmStatic
    fun markStickerViewed(activity: BaseActivity, sticker: StickerData) {
        // A stored value that fails to parse is treated as empty, so the write below replaces it
        // with a one-element array holding this id.
        val viewedList = try {
            val arr  = JSONArray(PrefsHelper.getPrefs(activity).getString("sticker_view_list", "[]"))
            ArrayList<Int>().also { for (i in 0 until arr.length()) it.add(arr.getInt(i)) }
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
        // Repeated calls for the same id write nothing, so each id appears at most once in the
        // stored array.
        if (!viewedList.contains(sticker.id)) {
            viewedList.add(sticker.id)
            val arr = JSONArray()
            viewedList.forEach { arr.put(it) }
            // The whole array is rewritten. apply() updates the in-memory preferences at once and
            // writes them to disk in the background.
            PrefsHelper.getPrefs(activity).edit().putString("sticker_view_list", arr.toString()).apply()
        }
    }
}
