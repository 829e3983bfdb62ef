/*
 * Rebuilds objects from tagged Parcel data for thirty model and map types, and the integer given
 * to the constructor fixes which type. createFromParcel switches on that integer. Each branch gets
 * an end bound from TaggedParcelReader.validateObjectHeader, reads field headers in a loop while
 * the parcel position is below that bound, and stores each known field in a local. It then calls
 * TaggedParcelReader.ensureAtEnd, and only after that calls the matching constructor. newArray
 * switches on the same integers to allocate a null-filled array of the same class. The values 0 to
 * 28 each have their own branch in both methods, and every other value, negative or larger, goes
 * to the MapStyleOptions branch.
 */
package app.maps.parcel

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.WorkSource
import app.maps.model.BinderWrapper
import app.maps.model.BitmapDescriptorOptions
import app.maps.model.CircleOptionsParcel
import app.maps.model.GradientOptions
import app.maps.model.GroundOverlayOptions
import app.maps.model.IconStyle
import app.maps.model.ImageTile
import app.maps.model.MapStyleOptions
import app.maps.model.MarkerInfoParcel
import app.maps.model.StreetViewParams
import app.maps.model.StyleSpan
import app.maps.model.TileOverlayOptions
import app.maps.model.TileProviderHolder
import app.maps.model.ViewportBounds
import app.maps.model.ZoomLevel
import app.maps.model.ZoomRange
import app.maps.model.ZoomRange2
import app.maps.projection.ProjectionPoint
import com.google.android.gms.common.api.Status
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.location.ClientIdentity
import com.google.android.gms.internal.location.ParcelableGeofence
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.jvm.internal.TaggedParcelReader

/**
 * type is a read-only property and the class keeps no other state, so one instance can decode any
 * number of parcels. Its two methods always resolve to the same class: constructed with 13, it
 * yields CameraPosition objects and CameraPosition arrays.
 */
class ParcelCreator(val type: Int): Parcelable.Creator<Any?> {

    /**
     * Every branch has the same shape. It takes the bound U, reads tagged fields while the
     * position is below it, then passes U to TaggedParcelReader.ensureAtEnd before building the object. A field whose tag
     * never appears keeps the default from its declaration. A tag that appears twice keeps the
     * later value, because each read simply reassigns.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        // The parcel never chooses the class; only type does. The result is typed Any?, so a
        // caller must cast it to the class that its type value selects, for example LatLng for 28.
        return when (type){
            0 -> {
                // U is the end bound from TaggedParcelReader.validateObjectHeader. The loop
                // condition compares dataPosition against it, so every field read has to move the
                // position forward or the loop would not end.
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                // Stays null when tag 1 never appears, and LocationSettingsRequest then receives a
                // null list.
                var locationRequestList: ArrayList<LocationRequest>? = null
                // These are declared nullable but start at false, so a missing tag 2 or 3 gives
                // false. The `!!` below throws only if TaggedParcelReader.readBoolean itself yields null.
                var alwaysShow: Boolean? = false
                var needBle: Boolean? = false
                // Only the tags listed in the inner `when` are decoded, and every other tag goes
                // to TaggedParcelReader.skipUnknownField. A new field therefore needs its own branch here and a matching
                // constructor argument.
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> locationRequestList = TaggedParcelReader.createTypedList(parcel, readInt, LocationRequest.CREATOR)
                        '\u0002' -> alwaysShow = TaggedParcelReader.readBoolean(readInt, parcel)
                        '\u0003' -> needBle = TaggedParcelReader.readBoolean(readInt, parcel)
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                // Runs once the loop has exited, when dataPosition is at or past U, and before the
                // constructor call. Whatever check it makes on the position therefore happens
                // before an object exists. Every branch uses the same placement.
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // The arguments follow tag order 1, 2, 3.
                LocationSettingsRequest(locationRequestList, alwaysShow!!, needBle!!)
            }
            1 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                var locationSettingsStates: LocationSettingsStates? = null
                // Both fields start null, so a parcel with no known tags gives
                // LocationSettingsResult(null, null).
                var status: Status? = null
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    // The results of createParcelable are cast to a nullable type, so a null from
                    // the reader is stored as null instead of failing the cast. The same holds in
                    // every branch that uses this cast.
                    when (readInt.toChar()) {
                        '\u0001' -> status = TaggedParcelReader.createParcelable(parcel, readInt, Status.CREATOR) as Status?
                        '\u0002' -> locationSettingsStates = TaggedParcelReader.createParcelable(parcel, readInt, LocationSettingsStates.CREATOR) as LocationSettingsStates?
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // Status is tag 1 and comes first in the constructor although it is declared
                // second. The argument order follows the tags, not the declarations.
                LocationSettingsResult(status, locationSettingsStates)
            }
            2 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                // sixthFlag and checked_v1 are plain Boolean, so they need no !! below. The other
                // four are Boolean? and are unwrapped at the constructor.
                var sixthFlag: Boolean = false
                var hasLocation: Boolean? = false
                var isMocking: Boolean? = false
                var checked_v1: Boolean = false
                var checked_v2: Boolean? = false
                var power_save_mode_supported: Boolean? = false
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> isMocking = TaggedParcelReader.readBoolean(readInt, parcel)
                        '\u0002' -> hasLocation = TaggedParcelReader.readBoolean(readInt, parcel)
                        '\u0003' -> checked_v1 = TaggedParcelReader.readBoolean(readInt, parcel)
                        '\u0004' -> checked_v2 = TaggedParcelReader.readBoolean(readInt, parcel)
                        '\u0005' -> power_save_mode_supported = TaggedParcelReader.readBoolean(readInt, parcel)
                        '\u0006' -> sixthFlag = TaggedParcelReader.readBoolean(readInt, parcel)
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // The constructor takes the flags in tag order, 1 to 6, not in declaration order:
                // sixthFlag is declared first but is tag 6 and goes last. A parcel holding only
                // tag 2 set to true gives (false, true, false, false, false, false).
                LocationSettingsStates(isMocking!!,
                    hasLocation!!,
                    checked_v1,
                    checked_v2!!,
                    power_save_mode_supported!!,
                    sixthFlag)
            }
            3 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                // These defaults are not zero. The two Long fields start at -1 and the two Int
                // fields at 1, and those values reach the constructor whenever their tags are
                // missing.
                var nanoSec: Long = -1L
                var numOfLocations: Long = -1L
                var avgSpeed: Int = 1
                var signalLevel: Int = 1
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> avgSpeed = TaggedParcelReader.readInt(readInt, parcel)
                        '\u0002' -> signalLevel = TaggedParcelReader.readInt(readInt, parcel)
                        '\u0003' -> nanoSec = TaggedParcelReader.readLong(readInt, parcel)
                        '\u0004' -> numOfLocations = TaggedParcelReader.readLong(readInt, parcel)
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // The arguments follow tag order 1 to 4. A parcel holding only tag 1 with value 5
                // gives LocationRequestParams(5, 1, -1, -1).
                LocationRequestParams(avgSpeed, signalLevel, nanoSec, numOfLocations)
            }
            4 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                // Each element is built by IntervalSettings.CREATOR, and the list stays null
                // without tag 1.
                var lstIntervalSettings: ArrayList<IntervalSettings>? = null
                var alwaysTrue: Int = 0
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> lstIntervalSettings = TaggedParcelReader.createTypedList(parcel, readInt, IntervalSettings.CREATOR)
                        '\u0002' -> alwaysTrue = TaggedParcelReader.readInt(readInt, parcel)
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // The Int from tag 2 defaults to 0 when it is absent.
                LocationResultBatch(lstIntervalSettings, alwaysTrue)
            }
            5 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                // All four fields are Int values read by TaggedParcelReader.readInt, and each
                // defaults to 0.
                var lstIntervalSettings: Int = 0
                var alwaysFalse: Int = 0
                var distanceLimit: Int = 0
                var totalNumberOfEntry: Int = 0
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> lstIntervalSettings = TaggedParcelReader.readInt(readInt, parcel)
                        '\u0002' -> alwaysFalse = TaggedParcelReader.readInt(readInt, parcel)
                        '\u0003' -> distanceLimit = TaggedParcelReader.readInt(readInt, parcel)
                        '\u0004' -> totalNumberOfEntry = TaggedParcelReader.readInt(readInt, parcel)
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // The constructor order follows tags 1 to 4, so a parcel with tag 1 set to 3 and
                // tag 4 set to 7 gives IntervalSettings(3, 0, 0, 7).
                IntervalSettings(lstIntervalSettings, alwaysFalse, distanceLimit, totalNumberOfEntry)
            }
            6 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                var lstIntervalSettings: Long = 0L
                var alwaysFalse: Boolean = false
                // The WorkSource here starts as null, while branch 9 starts its WorkSource as a
                // new instance.
                var distanceLimit: WorkSource? = null
                var collectionName: String? = null
                var totalNumberOfEntry: IntArray? = null
                var intValue: Boolean = false
                var accessKey: String? = null
                var projectId: Long = 0L
                var retryOption: String? = null
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> lstIntervalSettings = TaggedParcelReader.readLong(readInt, parcel)
                        '\u0002' -> alwaysFalse = TaggedParcelReader.readBoolean(readInt, parcel)
                        '\u0003' -> distanceLimit = TaggedParcelReader.createParcelable(parcel, readInt, WorkSource.CREATOR) as WorkSource?
                        '\u0004' -> collectionName = TaggedParcelReader.createString(readInt, parcel)
                        '\u0005' -> totalNumberOfEntry = TaggedParcelReader.createIntArray(readInt, parcel)
                        '\u0006' -> intValue = TaggedParcelReader.readBoolean(readInt, parcel)
                        '\u0007' -> accessKey = TaggedParcelReader.createString(readInt, parcel)
                        '\b' -> projectId = TaggedParcelReader.readLong(readInt, parcel)
                        '\t' -> retryOption = TaggedParcelReader.createString(readInt, parcel)
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // The nine arguments are in tag order 1 to 9. The three strings, the WorkSource
                // and the IntArray stay null when their tags are missing.
                LocationRequestUpdate(lstIntervalSettings, alwaysFalse, distanceLimit, collectionName, totalNumberOfEntry, intValue, accessKey, projectId, retryOption)
            }
            7 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                var lstIntervalSettings: Int = 0
                var alwaysFalse: Int = 0
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> lstIntervalSettings = TaggedParcelReader.readInt(readInt, parcel)
                        '\u0002' -> alwaysFalse = TaggedParcelReader.readInt(readInt, parcel)
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // IntPair holds tag 1 then tag 2, each defaulting to 0. Branch 8 builds its list
                // elements through IntPair.CREATOR.
                IntPair(lstIntervalSettings, alwaysFalse)
            }
            8 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                // Declared first, but this String is tag 2, so it is the second constructor
                // argument.
                var totalNumberOfEntry: String? = null
                var lstIntervalSettings: ArrayList<IntPair>? = null
                // The elements are built by ProjectionPoint.CREATOR from tag 3.
                var alwaysFalse: ArrayList<ProjectionPoint>? = null
                var distanceLimit: String? = null
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> lstIntervalSettings = TaggedParcelReader.createTypedList(parcel, readInt, IntPair.CREATOR)
                        '\u0002' -> totalNumberOfEntry = TaggedParcelReader.createString(readInt, parcel)
                        '\u0003' -> alwaysFalse = TaggedParcelReader.createTypedList(parcel, readInt, ProjectionPoint.CREATOR)
                        '\u0004' -> distanceLimit = TaggedParcelReader.createString(readInt, parcel)
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // The arguments follow tags 1 to 4: an IntPair list, a String, a ProjectionPoint
                // list and a String. Each is null when its tag is missing.
                GeofenceData(lstIntervalSettings, totalNumberOfEntry, alwaysFalse, distanceLimit)
            }
            9 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                // Tags 1 and 4 default to Long.MAX_VALUE and tag 3 defaults to 102, so a missing
                // tag does not leave these fields at zero.
                var lstIntervalSettings: Long = Long.MAX_VALUE
                var alwaysFalse: Int = 0
                var distanceLimit: Int = 102
                var totalNumberOfEntry: Long = Long.MAX_VALUE
                var intValue: Boolean = false
                var accessKey: Int = 0
                // A fresh WorkSource is created for each decode and kept unless tag 6 is present.
                // When tag 6 is present, the parsed value replaces it, even if that value is null.
                var projectId: WorkSource? = WorkSource()
                var retryOption: ClientIdentity? = null
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    // Handled tags are 1 to 7 and 9 ('\t'). Tag 8 has no branch and goes to TaggedParcelReader.skipUnknownField.
                    when (readInt.toChar()) {
                        '\u0001' ->lstIntervalSettings = TaggedParcelReader.readLong(readInt, parcel)
                        '\u0002' -> alwaysFalse = TaggedParcelReader.readInt(readInt, parcel)
                        '\u0003' -> distanceLimit = TaggedParcelReader.readInt(readInt, parcel)
                        '\u0004' -> totalNumberOfEntry = TaggedParcelReader.readLong(readInt, parcel)
                        '\u0005' -> intValue = TaggedParcelReader.readBoolean(readInt, parcel)
                        '\u0006' -> projectId = TaggedParcelReader.createParcelable(parcel, readInt, WorkSource.CREATOR) as WorkSource?
                        '\u0007' -> accessKey = TaggedParcelReader.readInt(readInt, parcel)
                        '\t' -> retryOption = TaggedParcelReader.createParcelable(parcel, readInt, ClientIdentity.CREATOR) as ClientIdentity?
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // This is not tag order: accessKey (tag 7) is passed before projectId (tag 6). A
                // parcel with no known tags gives (Long.MAX_VALUE, 0, 102, Long.MAX_VALUE, false,
                // 0, a new WorkSource, null).
                LocationRequestTuning(lstIntervalSettings, alwaysFalse, distanceLimit, totalNumberOfEntry, intValue, accessKey, projectId, retryOption)
            }
            10 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                // Stays null when tag 1 is missing or carries size 0.
                var customFloatValues: FloatArray? = null
                var xAccelerationThreshold: Float = 0f
                var yAccelerationThreshold: Float = 0f
                var decimation: Long = 0L
                // The Byte from tag 7 is read by TaggedParcelReader.readByte and stays 0 when
                // missing.
                var motionAccuracyThreshold: Byte = 0
                var motionInactiveTimeoutMs: Float = 0f
                var motionMinDurationMs: Float = 0f
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    // Tags 2 and 3 have no branch here and go to TaggedParcelReader.skipUnknownField. The Float, Long and Byte
                    // fields stay 0 when their tags are absent.
                    when (readInt.toChar()) {
                        '\u0001' -> {
                            // i is the field size taken from TaggedParcelReader.readSize. currentPosition must be read
                            // after that call and before createFloatArray, because the jump below
                            // is measured from it.
                            val i: Int = TaggedParcelReader.readSize(readInt, parcel)
                            val currentPosition: Int = parcel.dataPosition()
                            // A zero-sized field clears the array instead of reading one
                            if (i != 0) {
                                customFloatValues = parcel.createFloatArray()
                                // Setting the position to currentPosition + i makes the next
                                // header read start where the field ends, however much
                                // createFloatArray consumed. With i = 12 at position 100, the loop
                                // resumes at 112.
                                parcel.setDataPosition(currentPosition + i)
                            } else {
                                customFloatValues = null
                                }
                            }
                        '\u0004' -> xAccelerationThreshold = TaggedParcelReader.readFloat(readInt, parcel)
                        '\u0005' -> yAccelerationThreshold = TaggedParcelReader.readFloat(readInt, parcel)
                        '\u0006' -> decimation = TaggedParcelReader.readLong(readInt, parcel)
                        '\u0007' -> motionAccuracyThreshold = TaggedParcelReader.readByte(readInt, parcel)
                        '\b' -> motionInactiveTimeoutMs = TaggedParcelReader.readFloat(readInt, parcel)
                        '\t' -> motionMinDurationMs = TaggedParcelReader.readFloat(readInt, parcel)
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // The arguments follow tags 1 and 4 to 9 in order. Tags 2 and 3 contribute
                // nothing, so this constructor has seven parameters for tag numbers that run up to
                // 9.
                SensorPreferences(customFloatValues, xAccelerationThreshold, yAccelerationThreshold, decimation, motionAccuracyThreshold, motionInactiveTimeoutMs, motionMinDurationMs)
            }
            11 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                var alwaysValue: Long = 0L
                var assertValue: Boolean = false
                // Only tags 2 and 6 are read here, and all others go to TaggedParcelReader.skipUnknownField.
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> alwaysValue = TaggedParcelReader.readLong(readInt, parcel)
                        '\u0006' -> assertValue = TaggedParcelReader.readBoolean(readInt, parcel)
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // Tag 2 supplies the Long and tag 6 the Boolean. With neither tag present, the
                // result is ConfigHolder(0L, false).
                ConfigHolder(alwaysValue, assertValue)
            }
            12 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                // The elements are built by ParcelableGeofence.CREATOR from tag 1.
                var lstPublicityAdapter: ArrayList<ParcelableGeofence>? = null
                var geofenceRequestID: String? = null
                var geofenceTransition: Int = 0
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> lstPublicityAdapter = TaggedParcelReader.createTypedList(parcel, readInt, ParcelableGeofence.CREATOR)
                        '\u0002' -> geofenceTransition = TaggedParcelReader.readInt(readInt, parcel)
                        '\u0004' -> geofenceRequestID = TaggedParcelReader.createString(readInt, parcel)
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // The order reverses the tags: the String from tag 4 comes first, then the Int
                // from tag 2, then the list from tag 1. Tag 3 has no branch and is skipped.
                GeofenceEvent(geofenceRequestID, geofenceTransition, lstPublicityAdapter)
            }
            13 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                // Tag 1 has no branch, so the target comes from tag 2 and is null when that tag is
                // missing. Tags 3 to 5 are zoom, tilt and bearing, each 0 by default.
                var cameraPosition: LatLng? = null
                var zoomLevel: Float = 0.0f
                var tilt: Float = 0.0f
                var bearing: Float = 0.0f
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> cameraPosition = TaggedParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR) as LatLng?
                        '\u0003' -> zoomLevel = TaggedParcelReader.readFloat(readInt, parcel)
                        '\u0004' -> tilt = TaggedParcelReader.readFloat(readInt, parcel)
                        '\u0005' -> bearing = TaggedParcelReader.readFloat(readInt, parcel)
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // The arguments follow tags 2 to 5 in order, matching CameraPosition's (target,
                // zoom, tilt, bearing) constructor.
                CameraPosition(cameraPosition, zoomLevel, tilt, bearing)
            }
            14 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                var min: Float = 0.0f
                var max: Float = 0.0f
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> min = TaggedParcelReader.readFloat(readInt, parcel)
                        '\u0003' -> max = TaggedParcelReader.readFloat(readInt, parcel)
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // min comes from tag 2 and max from tag 3, and both are 0 when missing, so an
                // empty field set gives ZoomRange(0f, 0f).
                ZoomRange(min, max)
            }
            15 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                var distribution: Int = 0
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> distribution = TaggedParcelReader.readInt(readInt, parcel)
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // The only field is the Int in tag 2. Every other tag is skipped, so an empty
                // field set gives ZoomLevel(0).
                ZoomLevel(distribution)
            }
            16 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                var zIndex: Float = 0.0f
                var width: Int = 0
                var height: Int = 0
                var visible: Boolean = false
                // Built by TileProviderHolder.CREATOR from tag 6, and null when absent.
                var tileProvider: TileProviderHolder? = null
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> zIndex = TaggedParcelReader.readFloat(readInt, parcel)
                        '\u0003' -> width = TaggedParcelReader.readInt(readInt, parcel)
                        '\u0004' -> height = TaggedParcelReader.readInt(readInt, parcel)
                        '\u0005' -> visible = TaggedParcelReader.readBoolean(readInt, parcel)
                        '\u0006' -> tileProvider = TaggedParcelReader.createParcelable(parcel, readInt, TileProviderHolder.CREATOR) as TileProviderHolder?
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // The arguments follow tags 2 to 6, and visible defaults to false.
                TileOverlayOptions(zIndex, width, height, visible, tileProvider)
            }
            17 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                // Holds a whole TileOverlayOptions, the same class branch 16 builds, decoded from
                // tag 2 through TileOverlayOptions.CREATOR.
                var tileProvider: TileOverlayOptions? = null
                // transparency is a Double read by TaggedParcelReader.readDouble, unlike the Float fields read by TaggedParcelReader.readFloat
                // elsewhere.
                var transparency: Double = 0.0
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> tileProvider = TaggedParcelReader.createParcelable(parcel, readInt, TileOverlayOptions.CREATOR) as TileOverlayOptions?
                        '\u0003' -> transparency = TaggedParcelReader.readDouble(readInt, parcel)
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // The arguments follow tags 2 and 3. An empty field set gives
                // GradientOptions(null, 0.0).
                GradientOptions(tileProvider, transparency)
            }
            18 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                var width: Int = 0
                var height: Int = 0
                // Null when tag 4 is missing. width and height come from tags 2 and 3,
                // independently of data.
                var data: ByteArray? = null
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> width = TaggedParcelReader.readInt(readInt, parcel)
                        '\u0003' -> height = TaggedParcelReader.readInt(readInt, parcel)
                        '\u0004' -> data = TaggedParcelReader.createByteArray(readInt, parcel)
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // The arguments follow tags 2 to 4.
                ImageTile(width, height, data)
            }
            19 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                var navigationId: Float = 0.0f
                var linkId: Float = 0.0f
                // This is the only Boolean in this class that defaults to true, so a missing tag 5
                // reaches StreetViewParams as true.
                var panningGesturesEnabled: Boolean = true
                var streetNamesEnabled: Boolean = false
                // This is read by TaggedParcelReader.readIBinder and passed on as a raw IBinder, unlike branch 21, which
                // wraps its binder.
                var userNavigationEnabled: IBinder? = null
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> userNavigationEnabled = TaggedParcelReader.readIBinder(readInt, parcel)
                        '\u0003' -> streetNamesEnabled = TaggedParcelReader.readBoolean(readInt, parcel)
                        '\u0004' -> navigationId = TaggedParcelReader.readFloat(readInt, parcel)
                        '\u0005' -> panningGesturesEnabled = TaggedParcelReader.readBoolean(readInt, parcel)
                        '\u0006' -> linkId = TaggedParcelReader.readFloat(readInt, parcel)
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // The arguments follow tags 2 to 6 in order, although the locals are declared in a
                // different order.
                StreetViewParams(userNavigationEnabled, streetNamesEnabled, navigationId, panningGesturesEnabled, linkId)
            }
            20 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                // Tags 2 to 5 each hold a LatLng and tag 6 holds a LatLngBounds. Each stays null
                // when missing.
                var cameraPosition: LatLng? = null
                var markerPosition: LatLng? = null
                var textureSize: LatLng? = null
                var locationX: LatLng? = null
                var textureName: LatLngBounds? = null
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> cameraPosition = TaggedParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR) as LatLng?
                        '\u0003' -> markerPosition = TaggedParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR) as LatLng?
                        '\u0004' -> textureSize = TaggedParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR) as LatLng?
                        '\u0005' -> locationX = TaggedParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR) as LatLng?
                        '\u0006' -> textureName = TaggedParcelReader.createParcelable(parcel, readInt, LatLngBounds.CREATOR) as LatLngBounds?
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // The arguments follow tags 2 to 6.
                ViewportBounds(cameraPosition, markerPosition, textureSize, locationX, textureName)
            }
            21 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                var color: IBinder? = null
                // A Float? read by TaggedParcelReader.readFloatObject, so a missing tag 4 reaches
                // the constructor as null rather than 0.
                var rotation: Float? = null
                var imageSize: Int = 0
                var bitmapInfo: BinderWrapper? = null
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> imageSize = TaggedParcelReader.readInt(readInt, parcel)
                        '\u0003' -> color = TaggedParcelReader.readIBinder(readInt, parcel)
                        '\u0004' -> rotation = TaggedParcelReader.readFloatObject(readInt, parcel)
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // The binder goes through IObjectWrapper.Stub.asInterface only after the loop
                // and only when tag 3 was present. Otherwise bitmapInfo stays null.
                if (color != null) {
                    val objectWrapper: IObjectWrapper = IObjectWrapper.Stub.asInterface(color)
                    bitmapInfo = BinderWrapper(objectWrapper)
                }
                // imageSize from tag 2 comes first, then the wrapped tag-3 binder, then the tag-4
                // Float.
                BitmapDescriptorOptions(imageSize, bitmapInfo, rotation)
            }
            22 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                var colorRGB: LatLng? = null
                // rgOption is a Double from tag 3, while the other numeric fields are Float or
                // Int.
                var rgOption: Double = 0.0
                var units: Float = 0.0f
                var offset: Int = 0
                var edges: Int = 0
                var anchorOffset: Float = 0.0f
                var dither: Boolean = false
                var widthRadio: Boolean = false
                // Tag 10, written '\n', holds this list, built element by element with
                // StyleSpan.CREATOR.
                var heightRatio: ArrayList<StyleSpan>? = null
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> colorRGB = TaggedParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR) as LatLng?
                        '\u0003' -> rgOption = TaggedParcelReader.readDouble(readInt, parcel)
                        '\u0004' -> units = TaggedParcelReader.readFloat(readInt, parcel)
                        '\u0005' -> offset = TaggedParcelReader.readInt(readInt, parcel)
                        '\u0006' -> edges = TaggedParcelReader.readInt(readInt, parcel)
                        '\u0007' -> anchorOffset = TaggedParcelReader.readFloat(readInt, parcel)
                        '\b' -> dither = TaggedParcelReader.readBoolean(readInt, parcel)
                        '\t' -> widthRadio = TaggedParcelReader.readBoolean(readInt, parcel)
                        '\n' -> heightRatio = TaggedParcelReader.createTypedList(parcel, readInt, StyleSpan.CREATOR)
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // The nine arguments are in tag order 2 to 10.
                CircleOptionsParcel(colorRGB, rgOption, units, offset, edges, anchorOffset, dither, widthRadio, heightRatio)
            }
            23 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                var markerId: String? = null
                var markerTitle: String? = null
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> markerId = TaggedParcelReader.createString(readInt, parcel)
                        '\u0002' -> markerTitle = TaggedParcelReader.createString(readInt, parcel)
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // The String from tag 1 comes first, then the String from tag 2. Either is null
                // when missing.
                MarkerInfoParcel(markerId, markerTitle)
            }
            24 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                // All four fields are nullable and read by TaggedParcelReader.readIntegerObject and TaggedParcelReader.readFloatObject, so a missing tag
                // reaches ZoomRange2 as null, which is distinct from 0.
                var perDayDistributionStartHour: Int? = null
                var perDayDistributionEndHour: Int? = null
                var maxHidingAssetLimit: Float? = null
                var minSecondBetweenTwoHiding: Float? = null
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> perDayDistributionStartHour = TaggedParcelReader.readIntegerObject(readInt, parcel)
                        '\u0002' -> perDayDistributionEndHour = TaggedParcelReader.readIntegerObject(readInt, parcel)
                        '\u0003' -> maxHidingAssetLimit = TaggedParcelReader.readFloatObject(readInt, parcel)
                        '\u0004' -> minSecondBetweenTwoHiding = TaggedParcelReader.readFloatObject(readInt, parcel)
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // A parcel holding only tag 3 with 2.5 gives ZoomRange2(null, null, 2.5f, null).
                ZoomRange2(perDayDistributionStartHour, perDayDistributionEndHour, maxHidingAssetLimit, minSecondBetweenTwoHiding)
            }
            25 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                var minInterval: String? = null
                // Kept as a raw IBinder from tag 3 and passed through unwrapped, as in branch 19.
                var style: IBinder? = null
                var anchorMode: Int = 0
                var scaleMode: Int = 0
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> minInterval = TaggedParcelReader.createString(readInt, parcel)
                        '\u0003' -> style = TaggedParcelReader.readIBinder(readInt, parcel)
                        '\u0004' -> anchorMode = TaggedParcelReader.readInt(readInt, parcel)
                        '\u0005' -> scaleMode = TaggedParcelReader.readInt(readInt, parcel)
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // The arguments follow tags 2 to 5. The two Int fields default to 0.
                IconStyle(minInterval, style, anchorMode, scaleMode)
            }
            26 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                // A raw IBinder from tag 2, passed through without wrapping.
                var totalNumberOfSlots: IBinder? = null
                var latLng: LatLng? = null
                var width: Float = 0.0f
                var height: Float = 0.0f
                var latLngBounds: LatLngBounds? = null
                var bearing: Float = 0.0f
                var zIndex: Float = 0.0f
                var clickable: Boolean = false
                var transparency: Float = 0.0f
                var anchorU: Float = 0.0f
                var anchorV: Float = 0.0f
                var visible: Boolean = false
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> totalNumberOfSlots = TaggedParcelReader.readIBinder(readInt, parcel)
                        '\u0003' -> latLng = TaggedParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR) as LatLng?
                        '\u0004' -> width = TaggedParcelReader.readFloat(readInt, parcel)
                        '\u0005' -> height = TaggedParcelReader.readFloat(readInt, parcel)
                        '\u0006' -> latLngBounds = TaggedParcelReader.createParcelable(parcel, readInt, LatLngBounds.CREATOR) as LatLngBounds?
                        '\u0007' -> bearing = TaggedParcelReader.readFloat(readInt, parcel)
                        '\b' -> zIndex = TaggedParcelReader.readFloat(readInt, parcel)
                        '\t' -> clickable = TaggedParcelReader.readBoolean(readInt, parcel)
                        '\n' -> transparency = TaggedParcelReader.readFloat(readInt, parcel)
                        '\u000B' -> anchorU = TaggedParcelReader.readFloat(readInt, parcel)
                        '\u000C' -> anchorV = TaggedParcelReader.readFloat(readInt, parcel)
                        '\r' -> visible = TaggedParcelReader.readBoolean(readInt, parcel)
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // The arguments follow tags 2 to 13 in order. Both Booleans default to false, so
                // clickable and visible are false unless sent.
                GroundOverlayOptions(totalNumberOfSlots, latLng, width, height, latLngBounds, bearing, zIndex, clickable, transparency, anchorU, anchorV, visible)
            }
            27 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                var southwest: LatLng? = null
                var northeast: LatLng? = null
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> southwest = TaggedParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR) as LatLng?
                        '\u0003' -> northeast = TaggedParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR) as LatLng?
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // southwest is tag 2 and northeast is tag 3. Each is decoded with LatLng.CREATOR
                // and is null when missing.
                LatLngBounds(southwest, northeast)
            }
            28 -> {
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                var latitude: Double = 0.0
                var longitude: Double = 0.0
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> latitude = TaggedParcelReader.readDouble(readInt, parcel)
                        '\u0003' -> longitude = TaggedParcelReader.readDouble(readInt, parcel)
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // Latitude comes from tag 2 and longitude from tag 3, each 0.0 when missing, so an
                // empty field set gives LatLng(0.0, 0.0).
                LatLng(latitude, longitude)
            }
            else -> {
                // Reached by every type outside 0 to 28, including negative values.
                val U: Int =  TaggedParcelReader.validateObjectHeader(parcel)
                var style: String? = null
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> style = TaggedParcelReader.createString(readInt, parcel)
                        else -> TaggedParcelReader.skipUnknownField(readInt, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(U, parcel)
                // Only tag 2, a String, is kept, and MapStyleOptions receives null when it is
                // missing.
                MapStyleOptions(style)
            }
        }
    }

    /**
     * Returns a null-filled array of the class that createFromParcel builds for the same type.
     * size goes straight to arrayOfNulls, so a negative size throws NegativeArraySizeException.
     * The declared Array<out Any?> lets each branch return its own element type.
     */
    override fun newArray(size: Int): Array<out Any?> {
        // The type values and classes here mirror createFromParcel branch for branch. A new type
        // needs a branch in both switches, or the objects and the arrays would disagree.
        return when (type){
            0 -> {
                arrayOfNulls<LocationSettingsRequest>(size)

            }
            1 -> {
                arrayOfNulls<LocationSettingsResult>(size)

            }
            2 -> {
                    arrayOfNulls<LocationSettingsStates>(size)
            }
            3 -> {
                    arrayOfNulls<LocationRequestParams>(size)
            }
            4 -> {
                arrayOfNulls<LocationResultBatch>(size)

            }
            5 -> {
                arrayOfNulls<IntervalSettings>(size)
            }
            6 -> {
                arrayOfNulls<LocationRequestUpdate>(size)

            }
            7 -> {
                arrayOfNulls<IntPair>(size)
            }
            8 -> {
                arrayOfNulls<GeofenceData>(size)
            }
            9 -> {
                    arrayOfNulls<LocationRequestTuning>(size)
            }
            10 -> {
                arrayOfNulls<SensorPreferences>(size)

            }
            11 -> {
                arrayOfNulls<ConfigHolder>(size)

            }
            12 -> {
                arrayOfNulls<GeofenceEvent>(size)

            }
            13 -> {
                // Types 13, 27 and 28 use the library classes CameraPosition, LatLngBounds and
                // LatLng directly, as createFromParcel does.
                arrayOfNulls<CameraPosition>(size)

            }
            14 -> {
                    arrayOfNulls<ZoomRange>(size)
            }
            15 -> {
                    arrayOfNulls<ZoomLevel>(size)
            }
            16 -> {
                    arrayOfNulls<TileOverlayOptions>(size)

            }
            17 -> {
                    arrayOfNulls<GradientOptions>(size)

            }
            18 -> {
                    arrayOfNulls<ImageTile>(size)

            }
            19 -> {
                    arrayOfNulls<StreetViewParams>(size)
            }
            20 -> {
                arrayOfNulls<ViewportBounds>(size)

            }
            21 -> {
                    arrayOfNulls<BitmapDescriptorOptions>(size)
            }
            22 -> {
                arrayOfNulls<CircleOptionsParcel>(size)

            }
            23 -> {
                    arrayOfNulls<MarkerInfoParcel>(size)

            }
            24 -> {
                arrayOfNulls<ZoomRange2>(size)
            }
            25 -> {
                    arrayOfNulls<IconStyle>(size)
            }
            26 -> {
                    arrayOfNulls<GroundOverlayOptions>(size)
            }
            27 -> {
                    arrayOfNulls<LatLngBounds>(size)
            }
            28 -> {
                    arrayOfNulls<LatLng>(size)
            }
            else -> {
                    // Every type outside 0 to 28 yields a MapStyleOptions array, matching the
                    // fallback in createFromParcel.
                    arrayOfNulls<MapStyleOptions>(size)
            }
        }
    }
}
