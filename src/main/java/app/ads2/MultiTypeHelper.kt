/*
 * Implements many unrelated callback and factory interfaces in one class, and the integer type
 * chooses the behavior of restore and create while the other interface methods ignore it. restore
 * rebuilds media item, ad state, rating, track-selection and track-set objects from a Bundle,
 * often by passing nested bundles on to other FACTORY objects. create builds component instances
 * from a Firebase ComponentContainer. decode reads a rollout entry from JSON with a streaming
 * JsonReader, and onApplyWindowInsets turns insets into view padding. The companion object holds
 * static string-building, hashing and logging helpers.
 */
package app.ads2

import activityresult.ActivityResultCallback
import activityresult.ActivityResultData
import app.analytics.AppUtils as Checks
import com.google.common.collect.ImmutableList
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.platforminfo.LibraryVersionComponent
import decoding.JsonDecoders
import handlers.CallbackHandler
import mediautil.BundleLists
import listeners.ListenerGroup
import mediautil.TagLogger
import pipeline.Pipeline
import rollout.RolloutEntry
import rollout.RolloutVariant
import selection.ConfigHolder
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import android.util.Log
import android.view.View

import com.google.android.gms.internal.ads.zzea
import com.google.android.gms.internal.play_billing.zzgr
import com.google.firebase.concurrent.standin.ExecutorsRegistrar
import com.google.firebase.sessions.standin.FirebaseSessionsRegistrar
import com.google.firebase.storage.f_2
import com.google.firebase.storage.n_2
import com.google.firebase.storage.p_2

import java.io.IOException
import java.util.Objects
import java.util.concurrent.ScheduledExecutorService

import media.AdState
import media.Bundled
import media.FlagRating
import media.Item
import media.ItemMetadata
import media.PercentRating
import player.PlayerEvents
import media.Rating
import media.StarsRating
import media.StreamKey
import media.ThumbsRating
import media.TrackFormat
import media.TrackSet

/**
 * The type is fixed when the object is built, so one instance serves only one restore branch and
 * one create branch; for example, type 24 restores ratings and, in create, falls through to the
 * executor branch.
 */
class MultiTypeHelper(val type: Int): ComponentFactory<Any?>, Bundled.Factory, LibraryVersionComponent.VersionExtractor<Context>, Pipeline.Action,
    ActivityResultCallback, p_2.a_2<Any?, Any?>, CallbackHandler, JsonDecoders.ObjectDecoder, OnApplyWindowInsetsListener, ListenerGroup.Event<Any?> {
    /**
     * This only checks the listener with a cast: any object that is not a PlayerEvents.Listener
     * throws ClassCastException, and nothing is called on it.
     */
    override fun invoke(listener: Any?) {
        listener as PlayerEvents.Listener
    }

    /**
     * Both arguments are cast to the expected storage types, so a mismatch throws
     * ClassCastException; after that, a() is called on the target.
     */
    override fun b(target: Any?, state: Any?) {
        val storageTarget = target as f_2
        val storageState = state as n_2.a_2
        storageTarget.a()
    }

    /**
     * Reads one JSON object into a RolloutEntry.Builder one field at a time, so key order does not
     * matter and a later duplicate key overwrites the earlier value; for example
     * {"parameterKey":"k","templateVersion":3,"rolloutVariant":{"rolloutId":"r","variantId":"v"},"parameterValue":"x"}
     * sets all four builder fields.
     */
    @Throws(IOException::class)
    override fun decode(reader: JsonReader): Any {
        val builder = RolloutEntry.Builder()
        // beginObject throws if the next token is not an object, so the input must start with '{'.
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            when (name) {
                "parameterKey" -> {
                    val parameterKey = reader.nextString()
                    if (parameterKey == null) {
                        throw NullPointerException("Null parameterKey")
                    }
                    builder.parameterKey = parameterKey
                }
                "templateVersion" -> {
                    // nextLong accepts a JSON number, or a string that parses as a long; any other
                    // token throws.
                    builder.templateVersion = reader.nextLong()
                }
                "rolloutVariant" -> {
                    // The nested variant object is read in full here, with its own unknown keys
                    // skipped, before the outer loop moves on to the next name.
                    reader.beginObject()
                    var rolloutId: String? = null
                    var variantId: String? = null
                    while (reader.hasNext()) {
                        val variantField = reader.nextName()
                        when (variantField) {
                            "variantId" -> {
                                val value = reader.nextString()
                                if (value == null) {
                                    throw NullPointerException("Null variantId")
                                }
                                variantId = value
                            }
                            "rolloutId" -> {
                                val value = reader.nextString()
                                if (value == null) {
                                    throw NullPointerException("Null rolloutId")
                                }
                                rolloutId = value
                            }
                            else -> {
                                reader.skipValue()
                            }
                        }
                    }
                    reader.endObject()
                    // Each absent id is added to the message, so when both are missing it ends in
                    // " rolloutId variantId"; this check runs after endObject, so the nested
                    // object has already been consumed.
                    var missing = ""
                    if (rolloutId == null) {
                        missing += " rolloutId"
                    }
                    if (variantId == null) {
                        missing += " variantId"
                    }
                    if (missing.isNotEmpty()) {
                        throw java.lang.IllegalStateException("Missing required properties:$missing")
                    }
                    builder.variant = RolloutVariant(rolloutId, variantId)
                }
                "parameterValue" -> {
                    val parameterValue = reader.nextString()
                    if (parameterValue == null) {
                        throw NullPointerException("Null parameterValue")
                    }
                    builder.parameterValue = parameterValue
                }
                else -> {
                    // Unknown top-level keys are skipped whole, including nested objects or
                    // arrays, which keeps the reader positioned on the next name.
                    reader.skipValue()
                }
            }
        }
        // A token other than '}' at this point makes endObject throw, so the builder is only built
        // from a fully read object.
        reader.endObject()
        return builder.build()
    }

    /**
     * This is only a cast check: a result that is not ActivityResultData throws
     * ClassCastException, and nothing else happens.
     */
    override fun onResult(result: Any) {
        result as ActivityResultData
    }

    /**
     * Returns the app's minSdkVersion as decimal text, e.g. "21"; the empty string is returned
     * only when getApplicationInfo() gives null.
     */
    override fun extract(context: Context): String {
        return context.getApplicationInfo()?.minSdkVersion?.toString() ?: ""
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 143 is the combined mask of inset types to apply as padding
        val bounds = insets.getInsets(143)
        // Each side of the combined insets becomes the matching padding side, replacing any
        // padding the view had before.
        val left = bounds.left
        val top = bounds.top
        val right = bounds.right
        val bottom = bounds.bottom
        view.setPadding(
            left,
            top,
            right,
            bottom
        )
        // Logs at error level under the tag "dev" on every inset pass.
        Log.e("dev", "FeedbackActivity insets bottom = $bottom top = $top")
        // The insets are returned unchanged instead of consumed, so dispatch can pass them on to
        // child views.
        return insets
    }

    /**
     * The kind of object comes from type, not from the bundle: 5 is a group selection, 20 an ad
     * state, 22 an item, 23 an item's local part, 24 a rating, and any other value a TrackSet. A
     * bundle written for a different kind has none of the expected keys, so defaults apply or a
     * check throws.
     */
    override fun restore(bundle: Bundle): Bundled {
        when (type) {
            5 -> {
                // Absent group and type keys default to -1 so that checkArgument rejects them;
                // tracks has no default, and the !! throws NullPointerException when the array is
                // missing.
                val groupIndex = bundle.getInt(ConfigHolder.GroupSelection.KEY_GROUP, -1)
                val tracks = bundle.getIntArray(ConfigHolder.GroupSelection.KEY_TRACKS)
                val selectionType = bundle.getInt(ConfigHolder.GroupSelection.KEY_TYPE, -1)
                Checks.checkArgument(groupIndex >= 0 && selectionType >= 0)
                return ConfigHolder.GroupSelection(tracks!!, groupIndex, selectionType)
            }
            20 -> {
                // Each group bundle is restored in list order through AdState.Group.FACTORY; a
                // missing list gives zero groups instead of an error.
                val groupBundles = bundle.getParcelableArrayList<Bundle>(AdState.KEY_GROUPS)
                val groups: Array<AdState.Group?>
                if (groupBundles == null) {
                    groups = arrayOfNulls(0)
                } else {
                    groups = arrayOfNulls(groupBundles.size)
                    for (index in 0 until groupBundles.size) {
                        groups[index] = AdState.Group.FACTORY.restore(groupBundles[index]) as AdState.Group
                    }
                }
                // An absent position reads as 0, an absent duration as -9223372036854775807 (one
                // above Long.MIN_VALUE), and an absent removed count as 0.
                val positionUs = bundle.getLong(AdState.KEY_POSITION_US, 0L)
                val durationUs = bundle.getLong(AdState.KEY_DURATION_US, -9223372036854775807L)
                val removedCount = bundle.getInt(AdState.KEY_REMOVED_COUNT, 0)
                return AdState(groups, positionUs, durationUs, removedCount)
            }
            22 -> {
                // Every nested part is optional: an absent bundle gives a fixed UNSET or EMPTY
                // fallback, an absent local part gives null, and the id falls back to the empty
                // string.
                val id: String = bundle.getString(Item.KEY_ID, "")
                val liveBundle = bundle.getBundle(Item.KEY_LIVE)
                val live = if (liveBundle == null) Item.Live.UNSET else Item.Live.FACTORY.restore(liveBundle) as Item.Live
                val metadataBundle = bundle.getBundle(Item.KEY_METADATA)
                val metadata = if (metadataBundle == null) ItemMetadata.EMPTY else ItemMetadata.FACTORY.restore(metadataBundle) as ItemMetadata
                val clippingBundle = bundle.getBundle(Item.KEY_CLIPPING)
                // Clipping is restored through Item.ClippingConfig.FACTORY and then cast to
                // Item.Clipping, so that factory must return this type or the cast throws.
                val clipping = if (clippingBundle == null) Item.Clipping.UNSET else Item.ClippingConfig.FACTORY.restore(clippingBundle) as Item.Clipping
                val requestBundle = bundle.getBundle(Item.KEY_REQUEST)
                val request = if (requestBundle == null) Item.Request.EMPTY else Item.Request.FACTORY.restore(requestBundle) as Item.Request
                val localBundle = bundle.getBundle(Item.KEY_LOCAL)
                val local = if (localBundle != null) Item.Local.FACTORY.restore(localBundle) as Item.Local else null
                return Item(id, clipping, local, live, metadata, request)
            }
            24 -> {
                // The stored type key picks the subclass factory, which receives the same whole
                // bundle; a missing key reads as -1 and throws with the message "Unknown
                // RatingType: -1".
                val ratingType = bundle.getInt(Rating.KEY_TYPE, -1)
                return when (ratingType) {
                    0 -> FlagRating.FACTORY.restore(bundle) as Rating
                    1 -> PercentRating.FACTORY.restore(bundle) as Rating
                    2 -> StarsRating.FACTORY.restore(bundle) as Rating
                    3 -> ThumbsRating.FACTORY.restore(bundle) as Rating
                    else -> throw IllegalArgumentException(appendLong(ratingType.toLong(), "Unknown RatingType: "))
                }
            }
            23 -> {
                // drm and ads stay null when their bundles are absent, while the two list fields
                // become empty ImmutableLists instead.
                val drmBundle = bundle.getBundle(Item.Local.KEY_DRM)
                val drm = if (drmBundle == null) null else Item.Drm.FACTORY.restore(drmBundle) as Item.Drm
                val adsBundle = bundle.getBundle(Item.Local.KEY_ADS)
                val ads = if (adsBundle != null) Item.Ads.FACTORY.restore(adsBundle) as Item.Ads else null
                val streamBundles = bundle.getParcelableArrayList<Bundle>(Item.Local.KEY_STREAM_KEYS)
                val streamKeys = if (streamBundles == null) {
                    ImmutableList.of()
                } else {
                    val builder = ImmutableList.Builder<StreamKey>()
                    // Each stream key takes its period, group and stream indexes from its own
                    // bundle, and any absent index reads as 0; the keys keep the stored list
                    // order.
                    for (index in 0 until streamBundles.size) {
                        val entry: Bundle = streamBundles[index]
                        builder.add(
                            StreamKey(
                                entry.getInt(StreamKey.KEY_PERIOD, 0),
                                entry.getInt(StreamKey.KEY_GROUP, 0),
                                entry.getInt(StreamKey.KEY_STREAM, 0)
                            )
                        )
                    }
                    builder.build()
                }
                val subtitleBundles = bundle.getParcelableArrayList<Bundle>(Item.Local.KEY_SUBTITLES)
                val subtitles = if (subtitleBundles == null) {
                    ImmutableList.of()
                } else {
                    BundleLists.restoreAll(Item.Subtitle.FACTORY, subtitleBundles)
                }
                // An absent image duration uses the same -9223372036854775807 default as the ad
                // state duration.
                val imageDurationMs = bundle.getLong(Item.Local.KEY_IMAGE_DURATION, -9223372036854775807L)
                // The URI is the only required field, since requireNonNull throws
                // NullPointerException when it is absent; the mime type and cache key may be null.
                return Item.Local(
                    Objects.requireNonNull(bundle.getParcelable<Uri>(Item.Local.KEY_URI)),
                    bundle.getString(Item.Local.KEY_MIME_TYPE),
                    drm,
                    ads,
                    streamKeys,
                    bundle.getString(Item.Local.KEY_CACHE_KEY),
                    subtitles,
                    imageDurationMs
                )
            }
            else -> {
                // This default branch restores a TrackSet: formats are restored in list order and
                // copied into an array, and the id falls back to the empty string.
                val formatBundles = bundle.getParcelableArrayList<Bundle>(TrackSet.KEY_FORMATS)
                val formats: ImmutableList<*> = if (formatBundles == null) {
                    ImmutableList.of<Bundled>()
                } else {
                    BundleLists.restoreAll(TrackFormat.FACTORY, formatBundles)
                }
                val id = bundle.getString(TrackSet.KEY_ID, "")
                // toArray with a zero-length array returns a new array sized to the list, so three
                // formats give a three-element TrackFormat array.
                return TrackSet(id, formats.toArray(arrayOfNulls<TrackFormat>(0)))
            }
        }
    }

    /**
     * The stage is given the pipeline; no state of this object is involved.
     */
    override fun dispatch(stage: Pipeline.Stage, pipeline: Pipeline) {
        stage.attach(pipeline)
    }

    /**
     * Like restore, this chooses by type: 0 builds a VersionPublisher and 3 delegates to
     * FirebaseSessionsRegistrar. Every other type returns ExecutorsRegistrar.b.get() cast to
     * ScheduledExecutorService, and the cast throws if that value has another type.
     */
    override fun create(container: ComponentContainer): Any? {
        when (type) {
            0 -> {
                // Collects every VersionInfo registered in the container without a qualifier.
                val versions = container.setOf(Qualified.unqualified(VersionInfo::class.java))
                // Double-checked lazy creation of the shared registry
                var registry = VersionRegistry.instance
                // The second read inside the lock means two threads racing here still end up with
                // one VersionRegistry, and the first read skips the lock once the registry exists.
                if (registry == null) {
                    synchronized(VersionRegistry::class.java) {
                        registry = VersionRegistry.instance
                        if (registry == null) {
                            registry = VersionRegistry()
                            VersionRegistry.instance = registry
                        }
                    }
                }
                // Every publisher built here shares the one registry instance.
                return VersionPublisher(versions, registry)
            }
            3 -> {
                return FirebaseSessionsRegistrar.e(container)
            }
        }
        return ExecutorsRegistrar.b.get() as ScheduledExecutorService
    }

    companion object {
        @JvmStatic
        fun hashMix(i1: Int, i2: Int, i3: Int): Int {
            return (Integer.hashCode(i1) + i2) * i3
        }

        @JvmStatic
        fun hashMixString(i1: Int, i2: Int, s1: String): Int {
            return (s1.hashCode() + i1) * i2
        }

        @JvmStatic
        fun concatWithInt(i1: Int, s1: String, s2: String): String {
            return StringBuilder(s1).append(i1).append(s2).toString()
        }

        @JvmStatic
        fun appendLong(l: Long, s: String): String {
            return StringBuilder(s).append(l).toString()
        }

        @JvmStatic
        fun concatThree(s1: String, s2: String, s3: String): String {
            return StringBuilder(s1).append(s2).append(s3).toString()
        }

        @JvmStatic
        fun appendIntChar(sb: StringBuilder, i: Int, c: Char): String {
            sb.append(i)
            sb.append(c)
            return sb.toString()
        }

        @JvmStatic
        fun appendThreeStrings(sb: StringBuilder, s1: String, s2: String, s3: String): String {
            sb.append(s1)
            sb.append(s2)
            sb.append(s3)
            return sb.toString()
        }

        @JvmStatic
        fun newBuilderPair(s1: String, s2: String): StringBuilder {
            return StringBuilder().append(s1).append(s2)
        }

        @JvmStatic
        fun newBuilderTriple(s1: String, s2: String, s3: String): StringBuilder {
            return StringBuilder(s1).append(s2).append(s3)
        }

        @JvmStatic
        fun logWithCode(code: Int, tag: String, msg: String) {
            zzea.zzf(msg, StringBuilder(tag).append(code).toString())
        }

        @JvmStatic
        fun logWithTag(tag: String, iconUrl: String, msg: String) {
            TagLogger.warn(msg, StringBuilder(tag).append(iconUrl).toString())
        }

        @JvmStatic
        fun sumWithCode(code: Int, base: Int, offset: Int): Int {
            return zzgr.zzz(code) + base + offset
        }

        @JvmStatic
        fun joinThree(s1: String, s2: String, s3: String): String {
            return s1 + s2 + s3
        }
    }
}
