/*
 * Rebuilds Parcel data into objects for 29 numbered kinds, picked by the `kind` a `ParcelCreator`
 * is built with, and hands any other number to `FallbackParcelable`. Kinds 0 to 20 read a tagged
 * stream. `TaggedParcelReader.validateObjectHeader` gives an end position, a loop sends each tag's
 * field id to a typed read, and `TaggedParcelReader.ensureAtEnd` runs before the object is built.
 * Kinds 21 to 28 either pass the parcel to a class's own constructor or read values in a fixed
 * order. The two companion writers emit the tagged layout that kinds 14 and 15 read back, and
 * `newArray` allocates arrays by the same kind numbers.
 */
package app.maps.model

import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import animation.AnimationState
import auth.Reference
import auth.ResolvedReference
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.StreetViewPanoramaOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.StreetViewPanoramaCamera
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.Month
import com.google.android.gms.measurement.internal.ConditionalUserPropertyParcel
import com.google.android.gms.measurement.internal.UserAttributeParcel
import com.google.android.gms.measurement.internal.AppMetadata
import com.google.android.gms.measurement.internal.EventParams
import com.google.android.gms.measurement.internal.EventParcel
import io.opentelemetry.sdk.internal.CommonHelpers
import kotlin.jvm.internal.TaggedParcelReader
import location.parcel.PendingIntentInfo
import my.game.sntat.FallbackParcelable
import my.game.sntat.AudioItem
import payload.Payload
import signin.IntentResult
import signin.ReferenceRequest
import signin.ReferenceResponse
import signin.StringListResult
import snapshot.Snapshot
import java.util.ArrayList

/**
 * The only state is `kind`, and every call switches on it, so one instance serves exactly one kind
 * for both `createFromParcel` and `newArray`. A kind number has to name the same type in both
 * `when` blocks, or the array's element type would not match the objects created for it.
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {

    /**
     * The writers here emit the same field ids that the matching readers switch on, so changing an
     * id on one side means changing it on the other.
     */
    companion object {
        /**
         * Writes an `EventParcel` as a tagged object whose ids 2 to 5 are the ones kind 14 reads:
         * the name to field 2, the params to field 3, the origin to field 4 and the event time to
         * field 5 as a long. No field 1 is written, and kind 14 has no case for one.
         */
        @JvmStatic
        fun writeEventRef(event: EventParcel, parcel: Parcel, flags: Int) {
            // The value returned here is handed back to `CommonHelpers.finishVariableData` as the
            // last step. Every field write has to stay between these two calls to land inside the
            // object.
            val start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel)
            CommonHelpers.writeString(parcel, 2, event.name, false)
            // `flags` is passed unchanged to the nested write of the params object, which kind 14
            // reads back through `EventParams.CREATOR`.
            CommonHelpers.writeParcelable(parcel, 3, event.params, flags, false)
            CommonHelpers.writeString(parcel, 4, event.origin, false)
            CommonHelpers.writeLong(parcel, 5, event.eventTimeInMillis)
            CommonHelpers.finishVariableData(start, parcel)
        }

        /**
         * Writes a `UserAttributeParcel` in the layout kind 15 reads: ids 1, 2, 3, 4, 6 and 7
         * match that reader's cases of the same number, and an optional field 8 carries the
         * double. Field 5 is never written, so reading this output leaves kind 15's field-5 float
         * at null.
         */
        @JvmStatic
        fun writeEventData(data: UserAttributeParcel, parcel: Parcel) {
            val start = CommonHelpers.beginVariableData(CommonHelpers.OBJECT_HEADER, parcel)
            // Field 1 is written first here, while the event writer above starts at field 2. Kind
            // 15 reads it into its `level` int, which stays 0 when the field is absent.
            CommonHelpers.writeInt(parcel, 1, data.versionCode)
            CommonHelpers.writeString(parcel, 2, data.name, false)
            CommonHelpers.writeLong(parcel, 3, data.setTimestamp)
            // Field 4 goes through the object-typed long writer, to match kind 15's
            // `readLongObject` for id 4 into a nullable `Long`.
            CommonHelpers.writeLongObject(parcel, 4, data.longValue)
            CommonHelpers.writeString(parcel, 6, data.stringValue, false)
            CommonHelpers.writeString(parcel, 7, data.origin, false)
            // A null `doubleValue` writes no field 8 at all. The reader then keeps its null default for
            // latitude.
            val value = data.doubleValue
            if (value != null) {
                // header of field 8 with an 8-byte payload
                parcel.writeInt(524296)
                // 524296 is 8 shl 16 plus 8, that is 524288 + 8. Kind 15's `tag and 0xFFFF`
                // therefore yields id 8 and routes the double to its field-8 branch.
                parcel.writeDouble(value)
            }
            // Called last, so the optional field 8 is written before the object is closed.
            CommonHelpers.finishVariableData(start, parcel)
        }
    }

    /**
     * The tagged branches all share one shape. Locals start at their defaults, and each tag's low
     * 16 bits pick the field. A field can arrive in any order, and an absent one keeps its
     * default. A repeated id overwrites the earlier value, because the last read wins. Ids with no
     * case go to `TaggedParcelReader.skipUnknownField`.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // Kind 0 reads 19 fields into a `MarkerOptions`, and the defaults differ by field. Absent
        // fields 12 and 14 keep 0.5f and 1.0f, every other float stays 0.0f, the three booleans
        // stay false and object fields stay null. Id 16 has no case, so a field 16 is skipped.
        0 -> {
            // The loop runs while `dataPosition()` is below this value. The same value is passed
            // to `TaggedParcelReader.ensureAtEnd` after the loop ends.
            val position = TaggedParcelReader.validateObjectHeader(parcel)
            var anchorU = 0.0f; var anchorV = 0.0f;
            var infoAnchorU = 0.0f; var infoAnchorV = 0.0f
            var zIndex = 0.0f
            var draggable = false;var flat = false;var visible = false
            var opacity = 0.5f; var rotation = 1.0f; var shadowOffset = 0.0f
            var priority = 0; var displayLevel = 0
            var position0: LatLng? = null; var title: String? = null; var snippet: String? = null
            var icon: IBinder? = null; var iconPool: IBinder? = null; var iconPack: String? = null
            // Each pass reads one tag int, and the typed read then consumes that field's payload,
            // so the next pass reads its tag where the previous field ended. A read that consumed
            // the wrong number of bytes would shift every later tag.
            while (parcel.dataPosition() < position) {
                val tag = parcel.readInt()
                // Only the low 16 bits choose the case. For example, a tag of 0x00040002 masks to
                // 2 and is read as field 2, whatever its upper half holds.
                when (tag and 0xFFFF) {
                    2 -> position0 = TaggedParcelReader.createParcelable(parcel, tag, LatLng.CREATOR)
                    3 -> title = TaggedParcelReader.createString(tag, parcel)
                    4 -> snippet = TaggedParcelReader.createString(tag, parcel)
                    5 -> icon = TaggedParcelReader.readIBinder(tag, parcel)
                    6 -> anchorU = TaggedParcelReader.readFloat(tag, parcel)
                    7 -> anchorV = TaggedParcelReader.readFloat(tag, parcel)
                    8 -> draggable = TaggedParcelReader.readBoolean(tag, parcel)
                    9 -> flat = TaggedParcelReader.readBoolean(tag, parcel)
                    10 -> visible = TaggedParcelReader.readBoolean(tag, parcel)
                    11 -> infoAnchorU = TaggedParcelReader.readFloat(tag, parcel)
                    12 -> opacity = TaggedParcelReader.readFloat(tag, parcel)
                    13 -> infoAnchorV = TaggedParcelReader.readFloat(tag, parcel)
                    14 -> rotation = TaggedParcelReader.readFloat(tag, parcel)
                    15 -> shadowOffset = TaggedParcelReader.readFloat(tag, parcel)
                    17 -> displayLevel = TaggedParcelReader.readInt(tag, parcel)
                    18 -> iconPool = TaggedParcelReader.readIBinder(tag, parcel)
                    19 -> priority = TaggedParcelReader.readInt(tag, parcel)
                    20 -> iconPack = TaggedParcelReader.createString(tag, parcel)
                    21 -> zIndex = TaggedParcelReader.readFloat(tag, parcel)
                    else -> TaggedParcelReader.skipUnknownField(tag, parcel)
                }
            }
            TaggedParcelReader.ensureAtEnd(position, parcel)
            // Arguments follow field-id order 2 to 21, with 16 left out, not the order in which
            // the locals are declared. Field 11 `infoAnchorU` sits between `visible` and
            // `opacity`.
            MarkerOptions(
                position0,
                title,
                snippet,
                icon,
                anchorU,
                anchorV,
                draggable,
                flat,
                visible,
                infoAnchorU,
                opacity,
                infoAnchorV,
                rotation,
                shadowOffset,
                displayLevel,
                iconPool,
                priority,
                iconPack,
                zIndex
            )
        }
        // Kind 1: the field 2 int defaults to 0, and the field 3 float object stays null when
        // absent. The two go to `StyleSpan` in id order.
        1 -> {
            val position = TaggedParcelReader.validateObjectHeader(parcel)
            var color2 = 0; var strength: Float? = null
            while (parcel.dataPosition() < position) {
                val tag = parcel.readInt()
                when (tag and 0xFFFF) {
                    2 -> color2 = TaggedParcelReader.readInt(tag, parcel)
                    3 -> strength = TaggedParcelReader.readFloatObject(tag, parcel)
                    else -> TaggedParcelReader.skipUnknownField(tag, parcel)
                }
            }
            TaggedParcelReader.ensureAtEnd(position, parcel)
            StyleSpan(color2, strength)
        }
        // Kind 2: two ints from fields 2 and 3, both 0 when absent, and a nested `IconStyle` at
        // field 4 decoded by its own creator, null when absent.
        2 -> {
            val position = TaggedParcelReader.validateObjectHeader(parcel)
            var min = 0; var max = 0; var style: IconStyle? = null
            while (parcel.dataPosition() < position) {
                val tag = parcel.readInt()
                when (tag and 0xFFFF) {
                    2 -> min = TaggedParcelReader.readInt(tag, parcel)
                    3 -> max = TaggedParcelReader.readInt(tag, parcel)
                    4 -> style = TaggedParcelReader.createParcelable(parcel, tag, IconStyle.CREATOR)
                    else -> TaggedParcelReader.skipUnknownField(tag, parcel)
                }
            }
            TaggedParcelReader.ensureAtEnd(position, parcel)
            StyledRegion(min, max, style)
        }
        // Kind 3 reads a nested `LatLng` and two strings. Each stays null if its field is missing,
        // so an object with no fields gives `PositionInfo` three nulls.
        3 -> {
            val position = TaggedParcelReader.validateObjectHeader(parcel)
            var location: LatLng? = null; var country: String? = null; var city: String? = null
            while (parcel.dataPosition() < position) {
                val tag = parcel.readInt()
                when (tag and 0xFFFF) {
                    2 -> location = TaggedParcelReader.createParcelable(parcel, tag, LatLng.CREATOR)
                    3 -> country = TaggedParcelReader.createString(tag, parcel)
                    4 -> city = TaggedParcelReader.createString(tag, parcel)
                    else -> TaggedParcelReader.skipUnknownField(tag, parcel)
                }
            }
            TaggedParcelReader.ensureAtEnd(position, parcel)
            PositionInfo(location, country, city)
        }
        // Kind 4 keeps two point collections. Field 2 goes through `LatLng.CREATOR` into a list
        // that stays null when absent. Field 3 is an untyped list appended into `boundaries`,
        // which starts empty and so is never null.
        4 -> {
            val position = TaggedParcelReader.validateObjectHeader(parcel)
            var boundariesBytes: ArrayList<LatLng>? = null; var boundaries = ArrayList<Any>()
            var strokeWidth = 0.0f; var zIndex = 0; var fillColor = 0; var strokeColor = 0.0f
            var geodesic = false; var visible = false; var clickable = false; var strokeLinejoin = 0
            var styleSpans: ArrayList<StyleSpan>? = null
            while (parcel.dataPosition() < position) {
                val tag = parcel.readInt()
                when (tag and 0xFFFF) {
                    2 -> boundariesBytes = TaggedParcelReader.createTypedList(parcel, tag, LatLng.CREATOR)
                    3 -> {
                        // untyped list: read it and skip to the end of the field
                        val loader = ParcelCreator::class.java.classLoader
                        val size = TaggedParcelReader.readSize(tag, parcel)
                        // `before` marks the start of the payload. With before 100 and size 24,
                        // the position is set to 124 after `readList`, so the next tag is read at
                        // the field's end no matter how much `readList` consumed.
                        val before = parcel.dataPosition()
                        // A size of 0 means no payload, so nothing is read and the position stays
                        // where it is.
                        if (size != 0) {
                            // `readList` adds to `boundaries` instead of replacing it, so a
                            // repeated field 3 collects entries, unlike the other fields, where
                            // the last read wins.
                            parcel.readList(boundaries, loader)
                            parcel.setDataPosition(before + size)
                        }
                    }
                    4 -> strokeWidth = TaggedParcelReader.readFloat(tag, parcel)
                    5 -> fillColor = TaggedParcelReader.readInt(tag, parcel)
                    6 -> zIndex = TaggedParcelReader.readInt(tag, parcel)
                    7 -> strokeColor = TaggedParcelReader.readFloat(tag, parcel)
                    8 -> geodesic = TaggedParcelReader.readBoolean(tag, parcel)
                    9 -> visible = TaggedParcelReader.readBoolean(tag, parcel)
                    10 -> clickable = TaggedParcelReader.readBoolean(tag, parcel)
                    11 -> strokeLinejoin = TaggedParcelReader.readInt(tag, parcel)
                    12 -> styleSpans = TaggedParcelReader.createTypedList(parcel, tag, StyleSpan.CREATOR)
                    else -> TaggedParcelReader.skipUnknownField(tag, parcel)
                }
            }
            TaggedParcelReader.ensureAtEnd(position, parcel)
            // Arguments follow field-id order 2 to 12, so `fillColor` (field 5) comes before
            // `zIndex` (field 6), though the locals are declared the other way round.
            PolygonOptions(
                boundariesBytes,
                boundaries,
                strokeWidth,
                fillColor,
                zIndex,
                strokeColor,
                geodesic,
                visible,
                clickable,
                strokeLinejoin,
                styleSpans
            )
        }
        // Kind 5: fields 2, 12 and 13 are typed lists and fields 9 and 10 are nested
        // `BitmapDescriptorOptions`, all null when absent. The scalars default to 0, 0.0f or
        // false.
        5 -> {
            val position = TaggedParcelReader.validateObjectHeader(parcel)
            var trackColor = 0.0f; var opacity = 0.0f; var trackWidth = 0
            var trackWidth1 = false; var clickable = false; var geodesic = false; var startCap: BitmapDescriptorOptions? = null
            var endCap: BitmapDescriptorOptions? = null; var shape = 0; var patterns: ArrayList<LatLng>? = null
            var alphaSteps: ArrayList<StyleSpan>? = null; var gradient: ArrayList<GradientOptions>? = null
            while (parcel.dataPosition() < position) {
                val tag = parcel.readInt()
                when (tag and 0xFFFF) {
                    2 -> patterns = TaggedParcelReader.createTypedList(parcel, tag, LatLng.CREATOR)
                    3 -> trackColor = TaggedParcelReader.readFloat(tag, parcel)
                    4 -> trackWidth = TaggedParcelReader.readInt(tag, parcel)
                    5 -> opacity = TaggedParcelReader.readFloat(tag, parcel)
                    6 -> trackWidth1 = TaggedParcelReader.readBoolean(tag, parcel)
                    7 -> clickable = TaggedParcelReader.readBoolean(tag, parcel)
                    8 -> geodesic = TaggedParcelReader.readBoolean(tag, parcel)
                    9 -> startCap = TaggedParcelReader.createParcelable(parcel, tag, BitmapDescriptorOptions.CREATOR)
                    10 -> endCap = TaggedParcelReader.createParcelable(parcel, tag, BitmapDescriptorOptions.CREATOR)
                    11 -> shape = TaggedParcelReader.readInt(tag, parcel)
                    12 -> alphaSteps = TaggedParcelReader.createTypedList(parcel, tag, StyleSpan.CREATOR)
                    13 -> gradient = TaggedParcelReader.createTypedList(parcel, tag, GradientOptions.CREATOR)
                    else -> TaggedParcelReader.skipUnknownField(tag, parcel)
                }
            }
            TaggedParcelReader.ensureAtEnd(position, parcel)
            // Arguments follow field-id order 2 to 13. `startCap` and `endCap` share a type, so
            // swapping fields 9 and 10 would still compile.
            PolylineOptions(
                patterns,
                trackColor,
                trackWidth,
                opacity,
                trackWidth1,
                clickable,
                geodesic,
                startCap,
                endCap,
                shape,
                alphaSteps,
                gradient
            )
        }
        // Kind 6 keeps a single binder from field 2, which is null if that field never appears.
        6 -> {
            val position = TaggedParcelReader.validateObjectHeader(parcel)
            var source: IBinder? = null
            while (parcel.dataPosition() < position) {
                val tag = parcel.readInt()
                // Only field 2 is kept. Every other id goes to `TaggedParcelReader.skipUnknownField`, as in the `when` branches.
                if ((tag and 0xFFFF) == 2) source = TaggedParcelReader.readIBinder(tag, parcel)
                else TaggedParcelReader.skipUnknownField(tag, parcel)
            }
            TaggedParcelReader.ensureAtEnd(position, parcel)
            TileProviderHolder(source)
        }
        // Kind 7: three floats from fields 2, 3 and 4, each 0.0f when missing, passed to
        // `StreetViewPanoramaCamera` in that order. All three share one type, so a slip in their
        // order would still compile.
        7 -> {
            val position = TaggedParcelReader.validateObjectHeader(parcel)
            var duration = 0.0f; var frameMs = 0.0f; var intervalMs = 0.0f
            while (parcel.dataPosition() < position) {
                val tag = parcel.readInt()
                when (tag and 0xFFFF) {
                    2 -> duration = TaggedParcelReader.readFloat(tag, parcel)
                    3 -> frameMs = TaggedParcelReader.readFloat(tag, parcel)
                    4 -> intervalMs = TaggedParcelReader.readFloat(tag, parcel)
                    else -> TaggedParcelReader.skipUnknownField(tag, parcel)
                }
            }
            TaggedParcelReader.ensureAtEnd(position, parcel)
            StreetViewPanoramaCamera(duration, frameMs, intervalMs)
        }
        // Kind 8 reads a string at field 2 and a float at field 3. The float is 0.0f when absent,
        // and the string is null.
        8 -> {
            val position = TaggedParcelReader.validateObjectHeader(parcel)
            var name: String? = null; var seikId = 0.0f
            while (parcel.dataPosition() < position) {
                val tag = parcel.readInt()
                when (tag and 0xFFFF) {
                    2 -> name = TaggedParcelReader.createString(tag, parcel)
                    3 -> seikId = TaggedParcelReader.readFloat(tag, parcel)
                    else -> TaggedParcelReader.skipUnknownField(tag, parcel)
                }
            }
            TaggedParcelReader.ensureAtEnd(position, parcel)
            StyleLabel(name, seikId)
        }
        // Kind 9: an array at field 2, a `LatLng` at field 3 and a string at field 4. Each is null
        // when its field is missing, and they go to `StyleGroup` in id order.
        9 -> {
            val position = TaggedParcelReader.validateObjectHeader(parcel)
            var labels: Array<StyleLabel>? = null; var position0: LatLng? = null; var name: String? = null
            while (parcel.dataPosition() < position) {
                val tag = parcel.readInt()
                when (tag and 0xFFFF) {
                    // `TaggedParcelReader.createTypedArray` takes `StyleLabel.CREATOR` for field 2, so it decodes the entries
                    // with the same creator that kind 8 describes.
                    2 -> labels = TaggedParcelReader.createTypedArray(parcel, tag, StyleLabel.CREATOR)
                    3 -> position0 = TaggedParcelReader.createParcelable(parcel, tag, LatLng.CREATOR)
                    4 -> name = TaggedParcelReader.createString(tag, parcel)
                    else -> TaggedParcelReader.skipUnknownField(tag, parcel)
                }
            }
            TaggedParcelReader.ensureAtEnd(position, parcel)
            StyleGroup(labels, position0, name)
        }
        // Kind 10 fills `GoogleMapOptions`. All twelve byte flags start at -1, so a flag missing
        // from the parcel reaches the constructor as the byte -1, which differs from 0. `mapType`
        // and field 23 default to 0, and fields 5, 16, 17, 18, 20 and 21 stay null.
        10 -> {
            val position = TaggedParcelReader.validateObjectHeader(parcel)
            var zmOverviewEnabled = -1; var compassEnabled = -1; var mapType = 0
            var camera: CameraPosition? = null
            var rotateGesturesEnabled = -1; var scrollGesturesEnabled = -1; var tiltGesturesEnabled = -1; var zoomEnabled = -1
            var compassClickable = -1; var scrollGestures = -1; var verticalScroll = -1; var cameraCheck = -1
            var verticalScroll1 = -1; var horizontalScroll: Float? = null; var maxZoom: Float? = null; var tiltPoint: LatLngBounds? = null
            var verticalScroll2 = -1; var visualState: Int? = null; var visualState1: String? = null; var visualState2 = 0
            while (parcel.dataPosition() < position) {
                val tag = parcel.readInt()
                when (tag and 0xFFFF) {
                    // Each flag is read as the result of `TaggedParcelReader.readByte`, widened with `toInt()` so it
                    // fits the `Int` local, and narrowed back with `toByte()` at construction.
                    2 -> zmOverviewEnabled = TaggedParcelReader.readByte(tag, parcel).toInt()
                    3 -> compassEnabled = TaggedParcelReader.readByte(tag, parcel).toInt()
                    4 -> mapType = TaggedParcelReader.readInt(tag, parcel)
                    5 -> camera = TaggedParcelReader.createParcelable(parcel, tag, CameraPosition.CREATOR)
                    6 -> rotateGesturesEnabled = TaggedParcelReader.readByte(tag, parcel).toInt()
                    7 -> scrollGesturesEnabled = TaggedParcelReader.readByte(tag, parcel).toInt()
                    8 -> tiltGesturesEnabled = TaggedParcelReader.readByte(tag, parcel).toInt()
                    9 -> zoomEnabled = TaggedParcelReader.readByte(tag, parcel).toInt()
                    10 -> compassClickable = TaggedParcelReader.readByte(tag, parcel).toInt()
                    11 -> scrollGestures = TaggedParcelReader.readByte(tag, parcel).toInt()
                    12 -> verticalScroll = TaggedParcelReader.readByte(tag, parcel).toInt()
                    14 -> cameraCheck = TaggedParcelReader.readByte(tag, parcel).toInt()
                    15 -> verticalScroll1 = TaggedParcelReader.readByte(tag, parcel).toInt()
                    16 -> horizontalScroll = TaggedParcelReader.readFloatObject(tag, parcel)
                    17 -> maxZoom = TaggedParcelReader.readFloatObject(tag, parcel)
                    18 -> tiltPoint = TaggedParcelReader.createParcelable(parcel, tag, LatLngBounds.CREATOR)
                    19 -> verticalScroll2 = TaggedParcelReader.readByte(tag, parcel).toInt()
                    // Field 20 uses the object-typed int read into a nullable `Int`. Field 23 uses
                    // a plain int that falls back to 0.
                    20 -> visualState = TaggedParcelReader.readIntegerObject(tag, parcel)
                    21 -> visualState1 = TaggedParcelReader.createString(tag, parcel)
                    23 -> visualState2 = TaggedParcelReader.readInt(tag, parcel)
                    else -> TaggedParcelReader.skipUnknownField(tag, parcel)
                }
            }
            TaggedParcelReader.ensureAtEnd(position, parcel)
            // The arguments follow field-id order. Ids 13 and 22 have no case, so they go to
            // `TaggedParcelReader.skipUnknownField`.
            GoogleMapOptions(
                zmOverviewEnabled.toByte(),
                compassEnabled.toByte(),
                mapType,
                camera,
                rotateGesturesEnabled.toByte(),
                scrollGesturesEnabled.toByte(),
                tiltGesturesEnabled.toByte(),
                zoomEnabled.toByte(),
                compassClickable.toByte(),
                scrollGestures.toByte(),
                verticalScroll.toByte(),
                cameraCheck.toByte(),
                verticalScroll1.toByte(),
                horizontalScroll,
                maxZoom,
                tiltPoint,
                verticalScroll2.toByte(),
                visualState,
                visualState1,
                visualState2
            )
        }
        // Kind 11's five byte flags default to 0, not -1 as in kind 10, so a missing flag here
        // reaches `StreetViewPanoramaOptions` as 0. Fields 2 to 5 and 11 stay null when absent.
        11 -> {
            val position = TaggedParcelReader.validateObjectHeader(parcel)
            var slopeInfo: StreetViewPanoramaCamera? = null; var landingPageUrl: String? = null; var alertId: LatLng? = null; var id: Int? = null
            var isRead = 0; var isDismissed = 0; var isShown = 0
            var isArchived = 0; var isOnline = 0; var level: ZoomLevel? = null
            while (parcel.dataPosition() < position) {
                val tag = parcel.readInt()
                when (tag and 0xFFFF) {
                    2 -> slopeInfo = TaggedParcelReader.createParcelable(parcel, tag, StreetViewPanoramaCamera.CREATOR)
                    3 -> landingPageUrl = TaggedParcelReader.createString(tag, parcel)
                    4 -> alertId = TaggedParcelReader.createParcelable(parcel, tag, LatLng.CREATOR)
                    5 -> id = TaggedParcelReader.readIntegerObject(tag, parcel)
                    6 -> isRead = TaggedParcelReader.readByte(tag, parcel).toInt()
                    7 -> isDismissed = TaggedParcelReader.readByte(tag, parcel).toInt()
                    8 -> isShown = TaggedParcelReader.readByte(tag, parcel).toInt()
                    9 -> isArchived = TaggedParcelReader.readByte(tag, parcel).toInt()
                    10 -> isOnline = TaggedParcelReader.readByte(tag, parcel).toInt()
                    11 -> level = TaggedParcelReader.createParcelable(parcel, tag, ZoomLevel.CREATOR)
                    else -> TaggedParcelReader.skipUnknownField(tag, parcel)
                }
            }
            TaggedParcelReader.ensureAtEnd(position, parcel)
            // Arguments follow field-id order 2 to 11. The five byte flags share one type, so a
            // reorder among fields 6 to 10 would still compile.
            StreetViewPanoramaOptions(
                slopeInfo,
                landingPageUrl,
                alertId,
                id,
                isRead.toByte(),
                isDismissed.toByte(),
                isShown.toByte(),
                isArchived.toByte(),
                isOnline.toByte(),
                level
            )
        }
        // Kind 12 reads three strings, three longs that default to 0L and a boolean that defaults
        // to false. It also reads a nested `UserAttributeParcel` at field 4 and three nested
        // `EventParcel` values, the same types the companion writers emit.
        12 -> {
            val position = TaggedParcelReader.validateObjectHeader(parcel)
            var method: String? = null; var month: String? = null
            var source: UserAttributeParcel? = null; var origin = 0L; var second = false
            var scope: String? = null; var referenceHour: EventParcel? = null; var recordCount = 0L
            var resolution: EventParcel? = null; var timestampMs = 0L; var timestamp: EventParcel? = null
            while (parcel.dataPosition() < position) {
                val tag = parcel.readInt()
                when (tag and 0xFFFF) {
                    2 -> method = TaggedParcelReader.createString(tag, parcel)
                    3 -> month = TaggedParcelReader.createString(tag, parcel)
                    4 -> source = TaggedParcelReader.createParcelable(parcel, tag, UserAttributeParcel.CREATOR)
                    5 -> origin = TaggedParcelReader.readLong(tag, parcel)
                    6 -> second = TaggedParcelReader.readBoolean(tag, parcel)
                    7 -> scope = TaggedParcelReader.createString(tag, parcel)
                    8 -> referenceHour = TaggedParcelReader.createParcelable(parcel, tag, EventParcel.CREATOR)
                    9 -> recordCount = TaggedParcelReader.readLong(tag, parcel)
                    10 -> resolution = TaggedParcelReader.createParcelable(parcel, tag, EventParcel.CREATOR)
                    11 -> timestampMs = TaggedParcelReader.readLong(tag, parcel)
                    12 -> timestamp = TaggedParcelReader.createParcelable(parcel, tag, EventParcel.CREATOR)
                    else -> TaggedParcelReader.skipUnknownField(tag, parcel)
                }
            }
            TaggedParcelReader.ensureAtEnd(position, parcel)
            // The arguments follow field-id order 2 to 12. Three of them are `EventParcel` (fields 8, 10
            // and 12), and three are `Long` (fields 5, 9 and 11), so swaps within either group
            // still compile.
            ConditionalUserPropertyParcel(
                method,
                month,
                source,
                origin,
                second,
                scope,
                referenceHour,
                recordCount,
                resolution,
                timestampMs,
                timestamp
            )
        }
        // Kind 13 keeps one `Bundle` from field 2. An object without that field yields
        // `EventParams` with a null bundle.
        13 -> {
            val position = TaggedParcelReader.validateObjectHeader(parcel)
            var bundle0: Bundle? = null
            while (parcel.dataPosition() < position) {
                val tag = parcel.readInt()
                if ((tag and 0xFFFF) == 2) bundle0 = TaggedParcelReader.createBundle(tag, parcel)
                else TaggedParcelReader.skipUnknownField(tag, parcel)
            }
            TaggedParcelReader.ensureAtEnd(position, parcel)
            EventParams(bundle0)
        }
        // Kind 14 is the reading side of `writeEventRef`. Field 3 nests `EventParams`, and field 5
        // defaults to 0L when absent.
        14 -> {
            val position = TaggedParcelReader.validateObjectHeader(parcel)
            var method: String? = null; var month: EventParams? = null; var day: String? = null
            var year = 0L
            while (parcel.dataPosition() < position) {
                val tag = parcel.readInt()
                when (tag and 0xFFFF) {
                    2 -> method = TaggedParcelReader.createString(tag, parcel)
                    3 -> month = TaggedParcelReader.createParcelable(parcel, tag, EventParams.CREATOR)
                    4 -> day = TaggedParcelReader.createString(tag, parcel)
                    5 -> year = TaggedParcelReader.readLong(tag, parcel)
                    else -> TaggedParcelReader.skipUnknownField(tag, parcel)
                }
            }
            TaggedParcelReader.ensureAtEnd(position, parcel)
            EventParcel(method, month, day, year)
        }
        // Kind 15 is the reading side of `writeEventData`, and unlike most kinds here it has a
        // case for field 1. Field 3 is a plain long that defaults to 0L, while fields 4, 5 and 8
        // are nullable and stay null when absent.
        15 -> {
            val position = TaggedParcelReader.validateObjectHeader(parcel)
            var level = 0; var name: String? = null; var year: Long = 0L
            var longitude: Long? = null; var day: Float? = null; var country: String? = null
            var city: String? = null; var latitude: Double? = null
            while (parcel.dataPosition() < position) {
                val tag = parcel.readInt()
                when (tag and 0xFFFF) {
                    1 -> level = TaggedParcelReader.readInt(tag, parcel)
                    2 -> name = TaggedParcelReader.createString(tag, parcel)
                    3 -> year = TaggedParcelReader.readLong(tag, parcel)
                    4 -> longitude = TaggedParcelReader.readLongObject(tag, parcel)
                    5 -> day = TaggedParcelReader.readFloatObject(tag, parcel)
                    6 -> country = TaggedParcelReader.createString(tag, parcel)
                    7 -> city = TaggedParcelReader.createString(tag, parcel)
                    8 -> {
                        // A field 8 that is present but has size 0 also gives null, the same
                        // result as a missing field.
                        val size = TaggedParcelReader.readSize(tag, parcel)
                        latitude = if (size == 0) null else {
                            // The 8 given to `TaggedParcelReader.checkSize` is the byte width of the double read next. It
                            // equals the high half of the header that `writeEventData` writes for
                            // field 8.
                            TaggedParcelReader.checkSize(parcel, size, 8)
                            // With the header from `writeEventData`, the size is 8, the check
                            // passes, and exactly 8 bytes are read as the double.
                            parcel.readDouble()
                        }
                    }
                    else -> TaggedParcelReader.skipUnknownField(tag, parcel)
                }
            }
            TaggedParcelReader.ensureAtEnd(position, parcel)
            UserAttributeParcel(
                level,
                name,
                year,
                longitude,
                day,
                country,
                city,
                latitude
            )
        }
        // Kind 16 fills `AppMetadata` from up to 24 fields. Fields 9 and 16 default to true and
        // fields 25 and 26 to a non-null string. Field 11 defaults to `Int.MIN_VALUE` widened to a
        // long, -2147483648L, not `Long.MIN_VALUE`. Ids 17 and 20 have no case and are skipped.
        16 -> {
            val position = TaggedParcelReader.validateObjectHeader(parcel)
            var month = true; var month1 = true; var hour3: String? = ""; var year3: String? = ""
            var day: String? = null; var hour: String? = null
            var year1: String? = null; var hour1: String? = null; var day1: Long = 0L
            var hour2: Long = 0L; var day2: String? = null; var day3: String? = null
            var hour4: Long = Int.MIN_VALUE.toLong(); var month2 = false; var year4 = 0
            var hour5: Long = 0L; var hour6: Long = 0L; var month3 = false; var day4: String? = null
            var hour7: String? = null; var day6: Boolean? = null; var hour8: Long = 0L
            var month4: ArrayList<String>? = null; var year6: String? = null
            while (parcel.dataPosition() < position) {
                val tag = parcel.readInt()
                when (tag and 0xFFFF) {
                    2 -> day = TaggedParcelReader.createString(tag, parcel)
                    3 -> hour = TaggedParcelReader.createString(tag, parcel)
                    4 -> year1 = TaggedParcelReader.createString(tag, parcel)
                    5 -> hour1 = TaggedParcelReader.createString(tag, parcel)
                    6 -> day1 = TaggedParcelReader.readLong(tag, parcel)
                    7 -> hour2 = TaggedParcelReader.readLong(tag, parcel)
                    8 -> day2 = TaggedParcelReader.createString(tag, parcel)
                    9 -> month = TaggedParcelReader.readBoolean(tag, parcel)
                    10 -> month2 = TaggedParcelReader.readBoolean(tag, parcel)
                    11 -> hour4 = TaggedParcelReader.readLong(tag, parcel)
                    12 -> day3 = TaggedParcelReader.createString(tag, parcel)
                    13 -> hour5 = TaggedParcelReader.readLong(tag, parcel)
                    14 -> hour6 = TaggedParcelReader.readLong(tag, parcel)
                    15 -> year4 = TaggedParcelReader.readInt(tag, parcel)
                    16 -> month1 = TaggedParcelReader.readBoolean(tag, parcel)
                    18 -> month3 = TaggedParcelReader.readBoolean(tag, parcel)
                    19 -> day4 = TaggedParcelReader.createString(tag, parcel)
                    21 -> {
                        // Field 21 is a nullable boolean. Size 0 gives null; otherwise the 4-byte
                        // check runs and any nonzero int counts as true, so a stored 1 or -1 both
                        // give true and 0 gives false.
                        val size = TaggedParcelReader.readSize(tag, parcel)
                        day6 =
                            if (size == 0) null else {
                                TaggedParcelReader.checkSize(parcel, size, 4)
                                parcel.readInt() != 0
                            }
                    }
                    22 -> hour8 = TaggedParcelReader.readLong(tag, parcel)
                    23 -> month4 = TaggedParcelReader.createIntegerList(tag, parcel)
                    24 -> hour7 = TaggedParcelReader.createString(tag, parcel)
                    25 -> hour3 = TaggedParcelReader.createString(tag, parcel)
                    26 -> year3 = TaggedParcelReader.createString(tag, parcel)
                    27 -> year6 = TaggedParcelReader.createString(tag, parcel)
                    else -> TaggedParcelReader.skipUnknownField(tag, parcel)
                }
            }
            TaggedParcelReader.ensureAtEnd(position, parcel)
            // Arguments follow field-id order 2 to 27, leaving out ids 17 and 20, so the number at
            // the end of a local's name says nothing about its position. Field 24 `hour7` comes
            // after field 23 and before field 25 `hour3`.
            AppMetadata(
                day,
                hour,
                year1,
                hour1,
                day1,
                hour2,
                day2,
                month,
                month2,
                hour4,
                day3,
                hour5,
                hour6,
                year4,
                month1,
                month3,
                day4,
                day6,
                hour8,
                month4,
                hour7,
                hour3,
                year3,
                year6
            )
        }
        // Kind 17: the ints at fields 1 and 2 default to 0, and the nested `Intent` at field 3
        // stays null. `IntentResult` gets them in id order 1, 2, 3, which is not the order in
        // which the locals are declared.
        17 -> {
            val position = TaggedParcelReader.validateObjectHeader(parcel)
            var resultCode = 0;var resultData: Intent? = null;var requestCode = 0
            while (parcel.dataPosition() < position) {
                val tag = parcel.readInt()
                when (tag and 0xFFFF) {
                    1 -> resultCode = TaggedParcelReader.readInt(tag, parcel)
                    2 -> requestCode = TaggedParcelReader.readInt(tag, parcel)
                    3 -> resultData = TaggedParcelReader.createParcelable(parcel, tag, Intent.CREATOR)
                    else -> TaggedParcelReader.skipUnknownField(tag, parcel)
                }
            }
            TaggedParcelReader.ensureAtEnd(position, parcel)
            IntentResult(resultCode, requestCode, resultData)
        }
        // Kind 18: `StringListResult` takes field 2 before field 1, the reverse of id order, so
        // its first argument is the string and its second the list.
        18 -> {
            val position = TaggedParcelReader.validateObjectHeader(parcel)
            var day0: String? = null;var entry: ArrayList<String>? = null
            while (parcel.dataPosition() < position) {
                val tag = parcel.readInt()
                when (tag and 0xFFFF) {
                    1 -> entry = TaggedParcelReader.createIntegerList(tag, parcel)
                    2 -> day0 = TaggedParcelReader.createString(tag, parcel)
                    else -> TaggedParcelReader.skipUnknownField(tag, parcel)
                }
            }
            TaggedParcelReader.ensureAtEnd(position, parcel)
            StringListResult(day0, entry)
        }
        // Kind 19: an int at field 1 that defaults to 0 and a nested `Reference` at field 2 that
        // is null when absent.
        19 -> {
            val position = TaggedParcelReader.validateObjectHeader(parcel)
            var resumed = 0; var parent: Reference? = null
            while (parcel.dataPosition() < position) {
                val tag = parcel.readInt()
                when (tag and 0xFFFF) {
                    1 -> resumed = TaggedParcelReader.readInt(tag, parcel)
                    2 -> parent = TaggedParcelReader.createParcelable(parcel, tag, Reference.CREATOR)
                    else -> TaggedParcelReader.skipUnknownField(tag, parcel)
                }
            }
            TaggedParcelReader.ensureAtEnd(position, parcel)
            ReferenceRequest(resumed, parent)
        }
        // Kind 20 passes field 2, the `PendingIntentInfo`, before field 3, the
        // `ResolvedReference`. This matches id order, though the locals are declared the other way
        // round.
        20 -> {
            val position = TaggedParcelReader.validateObjectHeader(parcel)
            var hashCode = 0;var commit: ResolvedReference? = null;var callback: PendingIntentInfo? = null
            while (parcel.dataPosition() < position) {
                val tag = parcel.readInt()
                when (tag and 0xFFFF) {
                    1 -> hashCode = TaggedParcelReader.readInt(tag, parcel)
                    2 -> callback = TaggedParcelReader.createParcelable(parcel, tag, PendingIntentInfo.CREATOR)
                    3 -> commit = TaggedParcelReader.createParcelable(parcel, tag, ResolvedReference.CREATOR)
                    else -> TaggedParcelReader.skipUnknownField(tag, parcel)
                }
            }
            TaggedParcelReader.ensureAtEnd(position, parcel)
            ReferenceResponse(hashCode, callback, commit)
        }
        // Kinds 21 and 22 hand the parcel to the class constructor, which owns the layout. No
        // tagged header is checked here.
        21 -> Payload(parcel)
        22 -> Snapshot(parcel)
        // Kind 23 reads four parcelables and an int in a fixed, untagged order, so the reads must
        // follow the order in which the stream was written: the start month, the end month, the
        // third month, the validator, then the first day of week.
        23 -> {
            val start = parcel.readParcelable<Month>(Month::class.java.classLoader)
            val end = parcel.readParcelable<Month>(Month::class.java.classLoader)
            val openAt = parcel.readParcelable<Month>(Month::class.java.classLoader)
            val validator = parcel.readParcelable<CalendarConstraints.DateValidator>(
                CalendarConstraints.DateValidator::class.java.classLoader
            )
            val firstDayOfWeek = parcel.readInt()
            // The constructor takes the validator before `openAt`, the reverse of the read order.
            // Reordering the reads to match the constructor would misread the stream.
            CalendarConstraints(start, end, validator, openAt, firstDayOfWeek)
        }
        // Kind 24 reads exactly one long and passes it to the constructor.
        24 -> com.google.android.material.datepicker.DateValidatorPointForward(parcel.readLong())
        // Kotlin evaluates arguments left to right, so the first int in the parcel becomes the
        // first argument of `Month.create` and the second int the second.
        25 -> Month.create(parcel.readInt(), parcel.readInt())
        // Kinds 26 to 28 defer to the class constructors, as kinds 21 and 22 do. Any kind outside
        // 0 to 28, negatives included, reaches the `FallbackParcelable` branch.
        26 -> AnimationState(parcel)
        27 -> com.google.android.material.timepicker.TimeModel(parcel)
        28 -> AudioItem(parcel)
        else -> FallbackParcelable(parcel)
    }

    /**
     * Each kind allocates an array of its own element type, filled with nulls, and the whole
     * result is cast to `Array<Any?>`. JVM arrays are covariant, so the cast succeeds at runtime
     * and the array keeps its real element type. The branches list the same kind numbers as
     * `createFromParcel`, with the fallback type for every other kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        // For example, kind 0 with size 3 returns three null slots that accept only
        // `MarkerOptions`; storing any other type in them throws `ArrayStoreException`.
        0 -> arrayOfNulls<MarkerOptions>(size)
        1 -> arrayOfNulls<StyleSpan>(size)
        2 -> arrayOfNulls<StyledRegion>(size)
        3 -> arrayOfNulls<PositionInfo>(size)
        4 -> arrayOfNulls<PolygonOptions>(size)
        5 -> arrayOfNulls<PolylineOptions>(size)
        6 -> arrayOfNulls<TileProviderHolder>(size)
        7 -> arrayOfNulls<StreetViewPanoramaCamera>(size)
        8 -> arrayOfNulls<StyleLabel>(size)
        9 -> arrayOfNulls<StyleGroup>(size)
        10 -> arrayOfNulls<GoogleMapOptions>(size)
        11 -> arrayOfNulls<StreetViewPanoramaOptions>(size)
        12 -> arrayOfNulls<ConditionalUserPropertyParcel>(size)
        13 -> arrayOfNulls<EventParams>(size)
        14 -> arrayOfNulls<EventParcel>(size)
        15 -> arrayOfNulls<UserAttributeParcel>(size)
        16 -> arrayOfNulls<AppMetadata>(size)
        17 -> arrayOfNulls<IntentResult>(size)
        18 -> arrayOfNulls<StringListResult>(size)
        19 -> arrayOfNulls<ReferenceRequest>(size)
        20 -> arrayOfNulls<ReferenceResponse>(size)
        21 -> arrayOfNulls<Payload>(size)
        22 -> arrayOfNulls<Snapshot>(size)
        23 -> arrayOfNulls<CalendarConstraints>(size)
        24 -> arrayOfNulls<com.google.android.material.datepicker.DateValidatorPointForward>(size)
        25 -> arrayOfNulls<Month>(size)
        26 -> arrayOfNulls<AnimationState>(size)
        27 -> arrayOfNulls<com.google.android.material.timepicker.TimeModel>(size)
        28 -> arrayOfNulls<AudioItem>(size)
        else -> arrayOfNulls<FallbackParcelable>(size)
    } as Array<Any?>
}
