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
import kotlin.jvm.internal.h_2

/**
 * One creator serves 29 parcel types. `type` picks both the decoder in createFromParcel and the
 * element type in newArray, so the two `when` blocks must keep the same numbering. Any value
 * outside 0 to 28, negatives included, falls to the MapStyleOptions branch.
 */
class ParcelCreator(val type: Int): Parcelable.Creator<Any?> {

    /**
     * Every branch has the same shape. It takes the bound U, reads tagged fields while the
     * position is below it, then passes U to h_2.z before building the object. A field whose tag
     * never appears keeps the default from its declaration. A tag that appears twice keeps the
     * later value, because each read simply reassigns.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        return when (type){
            0 -> {
                val U: Int =  h_2.U(parcel)
                var locationRequestList: ArrayList<LocationRequest>? = null
                // These are declared nullable but start at false, so a missing tag 2 or 3 gives
                // false. The `!!` below throws only if h_2.G itself yields null.
                var alwaysShow: Boolean? = false
                var needBle: Boolean? = false
                // Only the tags listed in the inner `when` are decoded, and every other tag goes
                // to h_2.T. A new field therefore needs its own branch here and a matching
                // constructor argument.
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> locationRequestList = h_2.x(parcel, readInt, LocationRequest.CREATOR)
                        '\u0002' -> alwaysShow = h_2.G(readInt, parcel)
                        '\u0003' -> needBle = h_2.G(readInt, parcel)
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                LocationSettingsRequest(locationRequestList, alwaysShow!!, needBle!!)
            }
            1 -> {
                val U: Int =  h_2.U(parcel)
                var locationSettingsStates: LocationSettingsStates? = null
                // A missing tag leaves status or states null, and both reach the result unchanged.
                // Each cast throws ClassCastException if the creator returns another type.
                var status: Status? = null
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> status = h_2.t(parcel, readInt, Status.CREATOR) as Status?
                        '\u0002' -> locationSettingsStates = h_2.t(parcel, readInt, LocationSettingsStates.CREATOR) as LocationSettingsStates?
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                LocationSettingsResult(status, locationSettingsStates)
            }
            2 -> {
                val U: Int =  h_2.U(parcel)
                // sixthFlag and checked_v1 are plain Boolean while the other four are nullable.
                // All six start false, so an absent tag reads as false. The constructor takes tags
                // 1 to 6 in order.
                var sixthFlag: Boolean = false
                var hasLocation: Boolean? = false
                var isMocking: Boolean? = false
                var checked_v1: Boolean = false
                var checked_v2: Boolean? = false
                var power_save_mode_supported: Boolean? = false
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> isMocking = h_2.G(readInt, parcel)
                        '\u0002' -> hasLocation = h_2.G(readInt, parcel)
                        '\u0003' -> checked_v1 = h_2.G(readInt, parcel)
                        '\u0004' -> checked_v2 = h_2.G(readInt, parcel)
                        '\u0005' -> power_save_mode_supported = h_2.G(readInt, parcel)
                        '\u0006' -> sixthFlag = h_2.G(readInt, parcel)
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                LocationSettingsStates(isMocking!!,
                    hasLocation!!,
                    checked_v1,
                    checked_v2!!,
                    power_save_mode_supported!!,
                    sixthFlag)
            }
            3 -> {
                val U: Int =  h_2.U(parcel)
                // Absent tags leave the two Longs at -1 and the two Ints at 1, not zero.
                // Constructor order is tags 1, 2, 3, 4.
                var nanoSec: Long = -1L
                var numOfLocations: Long = -1L
                var avgSpeed: Int = 1
                var signalLevel: Int = 1
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> avgSpeed = h_2.M(readInt, parcel)
                        '\u0002' -> signalLevel = h_2.M(readInt, parcel)
                        '\u0003' -> nanoSec = h_2.O(readInt, parcel)
                        '\u0004' -> numOfLocations = h_2.O(readInt, parcel)
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                LocationRequestParams(avgSpeed, signalLevel, nanoSec, numOfLocations)
            }
            4 -> {
                val U: Int =  h_2.U(parcel)
                var lstIntervalSettings: ArrayList<IntervalSettings>? = null
                // This stays 0 without tag 2, and the list stays null without tag 1.
                var alwaysTrue: Int = 0
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> lstIntervalSettings = h_2.x(parcel, readInt, IntervalSettings.CREATOR)
                        '\u0002' -> alwaysTrue = h_2.M(readInt, parcel)
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                LocationResultBatch(lstIntervalSettings, alwaysTrue)
            }
            5 -> {
                val U: Int =  h_2.U(parcel)
                // All four Ints default to 0 and go to IntervalSettings in tag order 1 to 4.
                var lstIntervalSettings: Int = 0
                var alwaysFalse: Int = 0
                var distanceLimit: Int = 0
                var totalNumberOfEntry: Int = 0
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> lstIntervalSettings = h_2.M(readInt, parcel)
                        '\u0002' -> alwaysFalse = h_2.M(readInt, parcel)
                        '\u0003' -> distanceLimit = h_2.M(readInt, parcel)
                        '\u0004' -> totalNumberOfEntry = h_2.M(readInt, parcel)
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                IntervalSettings(lstIntervalSettings, alwaysFalse, distanceLimit, totalNumberOfEntry)
            }
            6 -> {
                val U: Int =  h_2.U(parcel)
                var lstIntervalSettings: Long = 0L
                var alwaysFalse: Boolean = false
                var distanceLimit: WorkSource? = null
                var collectionName: String? = null
                var totalNumberOfEntry: IntArray? = null
                var intValue: Boolean = false
                var accessKey: String? = null
                var projectId: Long = 0L
                var retryOption: String? = null
                // Tags run 1 to 9, where '\b' is 8 and '\t' is 9. Tag 5 reads an IntArray and tags
                // 4, 7 and 9 read Strings. Tag 3 reads a WorkSource that stays null when absent.
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> lstIntervalSettings = h_2.O(readInt, parcel)
                        '\u0002' -> alwaysFalse = h_2.G(readInt, parcel)
                        '\u0003' -> distanceLimit = h_2.t(parcel, readInt, WorkSource.CREATOR) as WorkSource?
                        '\u0004' -> collectionName = h_2.u(readInt, parcel)
                        '\u0005' -> totalNumberOfEntry = h_2.s(readInt, parcel)
                        '\u0006' -> intValue = h_2.G(readInt, parcel)
                        '\u0007' -> accessKey = h_2.u(readInt, parcel)
                        '\b' -> projectId = h_2.O(readInt, parcel)
                        '\t' -> retryOption = h_2.u(readInt, parcel)
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                LocationRequestUpdate(lstIntervalSettings, alwaysFalse, distanceLimit, collectionName, totalNumberOfEntry, intValue, accessKey, projectId, retryOption)
            }
            7 -> {
                val U: Int =  h_2.U(parcel)
                var lstIntervalSettings: Int = 0
                var alwaysFalse: Int = 0
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> lstIntervalSettings = h_2.M(readInt, parcel)
                        '\u0002' -> alwaysFalse = h_2.M(readInt, parcel)
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                IntPair(lstIntervalSettings, alwaysFalse)
            }
            8 -> {
                val U: Int =  h_2.U(parcel)
                var totalNumberOfEntry: String? = null
                var lstIntervalSettings: ArrayList<IntPair>? = null
                var alwaysFalse: ArrayList<ProjectionPoint>? = null
                var distanceLimit: String? = null
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> lstIntervalSettings = h_2.x(parcel, readInt, IntPair.CREATOR)
                        '\u0002' -> totalNumberOfEntry = h_2.u(readInt, parcel)
                        '\u0003' -> alwaysFalse = h_2.x(parcel, readInt, ProjectionPoint.CREATOR)
                        '\u0004' -> distanceLimit = h_2.u(readInt, parcel)
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                GeofenceData(lstIntervalSettings, totalNumberOfEntry, alwaysFalse, distanceLimit)
            }
            9 -> {
                val U: Int =  h_2.U(parcel)
                // Defaults here differ from the other branches. Both Longs start at Long.MAX_VALUE
                // and distanceLimit at 102. projectId starts as a new empty WorkSource rather than
                // null, so a parcel without tag 6 still passes a non-null WorkSource.
                var lstIntervalSettings: Long = Long.MAX_VALUE
                var alwaysFalse: Int = 0
                var distanceLimit: Int = 102
                var totalNumberOfEntry: Long = Long.MAX_VALUE
                var intValue: Boolean = false
                var accessKey: Int = 0
                var projectId: WorkSource? = WorkSource()
                var retryOption: ClientIdentity? = null
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    // Handled tags are 1 to 7 and 9 ('\t'). Tag 8 has no branch and goes to h_2.T.
                    when (readInt.toChar()) {
                        '\u0001' ->lstIntervalSettings = h_2.O(readInt, parcel)
                        '\u0002' -> alwaysFalse = h_2.M(readInt, parcel)
                        '\u0003' -> distanceLimit = h_2.M(readInt, parcel)
                        '\u0004' -> totalNumberOfEntry = h_2.O(readInt, parcel)
                        '\u0005' -> intValue = h_2.G(readInt, parcel)
                        '\u0006' -> projectId = h_2.t(parcel, readInt, WorkSource.CREATOR) as WorkSource?
                        '\u0007' -> accessKey = h_2.M(readInt, parcel)
                        '\t' -> retryOption = h_2.t(parcel, readInt, ClientIdentity.CREATOR) as ClientIdentity?
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                // Argument order is tags 1 to 5, then 7, then 6, then 9, not tag order.
                LocationRequestTuning(lstIntervalSettings, alwaysFalse, distanceLimit, totalNumberOfEntry, intValue, accessKey, projectId, retryOption)
            }
            10 -> {
                val U: Int =  h_2.U(parcel)
                var customFloatValues: FloatArray? = null
                var xAccelerationThreshold: Float = 0f
                var yAccelerationThreshold: Float = 0f
                var decimation: Long = 0L
                var motionAccuracyThreshold: Byte = 0
                var motionInactiveTimeoutMs: Float = 0f
                var motionMinDurationMs: Float = 0f
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    // Tags 2 and 3 have no branch here and go to h_2.T. The Float, Long and Byte
                    // fields stay 0 when their tags are absent.
                    when (readInt.toChar()) {
                        '\u0001' -> {
                            // i is the field size taken from h_2.Q. currentPosition must be read
                            // after that call and before createFloatArray, because the jump below
                            // is measured from it.
                            val i: Int = h_2.Q(readInt, parcel)
                            val currentPosition: Int = parcel.dataPosition()
                            // A zero-sized field clears the array instead of reading one
                            if (i != 0) {
                                customFloatValues = parcel.createFloatArray()
                                // This moves the cursor to the end of the field by its declared
                                // size, not by what createFloatArray consumed, so the next header
                                // is read at the right offset even if the two differ. For example,
                                // a 12-byte field starting at 40 leaves the cursor at 52.
                                parcel.setDataPosition(currentPosition + i)
                            } else {
                                customFloatValues = null
                                }
                            }
                        '\u0004' -> xAccelerationThreshold = h_2.J(readInt, parcel)
                        '\u0005' -> yAccelerationThreshold = h_2.J(readInt, parcel)
                        '\u0006' -> decimation = h_2.O(readInt, parcel)
                        '\u0007' -> motionAccuracyThreshold = h_2.H(readInt, parcel)
                        '\b' -> motionInactiveTimeoutMs = h_2.J(readInt, parcel)
                        '\t' -> motionMinDurationMs = h_2.J(readInt, parcel)
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                SensorPreferences(customFloatValues, xAccelerationThreshold, yAccelerationThreshold, decimation, motionAccuracyThreshold, motionInactiveTimeoutMs, motionMinDurationMs)
            }
            11 -> {
                val U: Int =  h_2.U(parcel)
                var alwaysValue: Long = 0L
                var assertValue: Boolean = false
                // Only tags 2 and 6 are read here, and all others go to h_2.T.
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> alwaysValue = h_2.O(readInt, parcel)
                        '\u0006' -> assertValue = h_2.G(readInt, parcel)
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                ConfigHolder(alwaysValue, assertValue)
            }
            12 -> {
                val U: Int =  h_2.U(parcel)
                var lstPublicityAdapter: ArrayList<ParcelableGeofence>? = null
                var geofenceRequestID: String? = null
                var geofenceTransition: Int = 0
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> lstPublicityAdapter = h_2.x(parcel, readInt, ParcelableGeofence.CREATOR)
                        '\u0002' -> geofenceTransition = h_2.M(readInt, parcel)
                        '\u0004' -> geofenceRequestID = h_2.u(readInt, parcel)
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                // Constructor order is tag 4, tag 2, tag 1, not tag order. The list stays null and
                // the ID stays null when their tags are absent.
                GeofenceEvent(geofenceRequestID, geofenceTransition, lstPublicityAdapter)
            }
            13 -> {
                val U: Int =  h_2.U(parcel)
                var cameraPosition: LatLng? = null
                var zoomLevel: Float = 0.0f
                var tilt: Float = 0.0f
                var bearing: Float = 0.0f
                // Fields start at tag 2, and tag 1 has no branch. A missing tag 2 passes a null
                // LatLng on to CameraPosition.
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> cameraPosition = h_2.t(parcel, readInt, LatLng.CREATOR) as LatLng?
                        '\u0003' -> zoomLevel = h_2.J(readInt, parcel)
                        '\u0004' -> tilt = h_2.J(readInt, parcel)
                        '\u0005' -> bearing = h_2.J(readInt, parcel)
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                CameraPosition(cameraPosition, zoomLevel, tilt, bearing)
            }
            14 -> {
                val U: Int =  h_2.U(parcel)
                var min: Float = 0.0f
                var max: Float = 0.0f
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> min = h_2.J(readInt, parcel)
                        '\u0003' -> max = h_2.J(readInt, parcel)
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                ZoomRange(min, max)
            }
            15 -> {
                val U: Int =  h_2.U(parcel)
                var distribution: Int = 0
                // This has a single field on tag 2, which stays 0 when absent.
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> distribution = h_2.M(readInt, parcel)
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                ZoomLevel(distribution)
            }
            16 -> {
                val U: Int =  h_2.U(parcel)
                var zIndex: Float = 0.0f
                var width: Int = 0
                var height: Int = 0
                var visible: Boolean = false
                // tileProvider stays null when tag 6 is missing. zIndex, width and height default
                // to 0 and visible to false.
                var tileProvider: TileProviderHolder? = null
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> zIndex = h_2.J(readInt, parcel)
                        '\u0003' -> width = h_2.M(readInt, parcel)
                        '\u0004' -> height = h_2.M(readInt, parcel)
                        '\u0005' -> visible = h_2.G(readInt, parcel)
                        '\u0006' -> tileProvider = h_2.t(parcel, readInt, TileProviderHolder.CREATOR) as TileProviderHolder?
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                TileOverlayOptions(zIndex, width, height, visible, tileProvider)
            }
            17 -> {
                val U: Int =  h_2.U(parcel)
                var tileProvider: TileOverlayOptions? = null
                // transparency is a Double read by h_2.I, unlike the Float fields read by h_2.J
                // elsewhere.
                var transparency: Double = 0.0
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> tileProvider = h_2.t(parcel, readInt, TileOverlayOptions.CREATOR) as TileOverlayOptions?
                        '\u0003' -> transparency = h_2.I(readInt, parcel)
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                GradientOptions(tileProvider, transparency)
            }
            18 -> {
                val U: Int =  h_2.U(parcel)
                var width: Int = 0
                var height: Int = 0
                // data stays null when tag 4 is absent, independent of width and height.
                var data: ByteArray? = null
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> width = h_2.M(readInt, parcel)
                        '\u0003' -> height = h_2.M(readInt, parcel)
                        '\u0004' -> data = h_2.r(readInt, parcel)
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                ImageTile(width, height, data)
            }
            19 -> {
                val U: Int =  h_2.U(parcel)
                var navigationId: Float = 0.0f
                var linkId: Float = 0.0f
                // This is the only default in the branch that starts true, so a parcel without tag
                // 5 yields panningGesturesEnabled = true.
                var panningGesturesEnabled: Boolean = true
                var streetNamesEnabled: Boolean = false
                // This is read by h_2.L and passed on as a raw IBinder, unlike branch 21, which
                // wraps its binder.
                var userNavigationEnabled: IBinder? = null
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> userNavigationEnabled = h_2.L(readInt, parcel)
                        '\u0003' -> streetNamesEnabled = h_2.G(readInt, parcel)
                        '\u0004' -> navigationId = h_2.J(readInt, parcel)
                        '\u0005' -> panningGesturesEnabled = h_2.G(readInt, parcel)
                        '\u0006' -> linkId = h_2.J(readInt, parcel)
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                StreetViewParams(userNavigationEnabled, streetNamesEnabled, navigationId, panningGesturesEnabled, linkId)
            }
            20 -> {
                val U: Int =  h_2.U(parcel)
                var cameraPosition: LatLng? = null
                var markerPosition: LatLng? = null
                var textureSize: LatLng? = null
                var locationX: LatLng? = null
                // The four LatLng fields sit on tags 2 to 5 and the bounds on tag 6. Each stays
                // null when its tag is absent.
                var textureName: LatLngBounds? = null
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> cameraPosition = h_2.t(parcel, readInt, LatLng.CREATOR) as LatLng?
                        '\u0003' -> markerPosition = h_2.t(parcel, readInt, LatLng.CREATOR) as LatLng?
                        '\u0004' -> textureSize = h_2.t(parcel, readInt, LatLng.CREATOR) as LatLng?
                        '\u0005' -> locationX = h_2.t(parcel, readInt, LatLng.CREATOR) as LatLng?
                        '\u0006' -> textureName = h_2.t(parcel, readInt, LatLngBounds.CREATOR) as LatLngBounds?
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                ViewportBounds(cameraPosition, markerPosition, textureSize, locationX, textureName)
            }
            21 -> {
                val U: Int =  h_2.U(parcel)
                var color: IBinder? = null
                // Nullable, so a missing tag 4 reaches the constructor as null rather than 0.
                var rotation: Float? = null
                var imageSize: Int = 0
                var bitmapInfo: BinderWrapper? = null
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> imageSize = h_2.M(readInt, parcel)
                        '\u0003' -> color = h_2.L(readInt, parcel)
                        '\u0004' -> rotation = h_2.K(readInt, parcel)
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                // The binder goes through IObjectWrapper.Stub.asInterface only after the loop
                // and only when tag 3 was present. Otherwise bitmapInfo stays null.
                if (color != null) {
                    val objectWrapper: IObjectWrapper = IObjectWrapper.Stub.asInterface(color)
                    bitmapInfo = BinderWrapper(objectWrapper)
                }
                BitmapDescriptorOptions(imageSize, bitmapInfo, rotation)
            }
            22 -> {
                val U: Int =  h_2.U(parcel)
                var colorRGB: LatLng? = null
                var rgOption: Double = 0.0
                var units: Float = 0.0f
                var offset: Int = 0
                var edges: Int = 0
                var anchorOffset: Float = 0.0f
                var dither: Boolean = false
                var widthRadio: Boolean = false
                var heightRatio: ArrayList<StyleSpan>? = null
                // Tags run 2 to 10, where '\b', '\t' and '\n' are 8, 9 and 10. The StyleSpan list
                // stays null when tag 10 is absent.
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> colorRGB = h_2.t(parcel, readInt, LatLng.CREATOR) as LatLng?
                        '\u0003' -> rgOption = h_2.I(readInt, parcel)
                        '\u0004' -> units = h_2.J(readInt, parcel)
                        '\u0005' -> offset = h_2.M(readInt, parcel)
                        '\u0006' -> edges = h_2.M(readInt, parcel)
                        '\u0007' -> anchorOffset = h_2.J(readInt, parcel)
                        '\b' -> dither = h_2.G(readInt, parcel)
                        '\t' -> widthRadio = h_2.G(readInt, parcel)
                        '\n' -> heightRatio = h_2.x(parcel, readInt, StyleSpan.CREATOR)
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                CircleOptionsParcel(colorRGB, rgOption, units, offset, edges, anchorOffset, dither, widthRadio, heightRatio)
            }
            23 -> {
                val U: Int =  h_2.U(parcel)
                var markerId: String? = null
                var markerTitle: String? = null
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> markerId = h_2.u(readInt, parcel)
                        '\u0002' -> markerTitle = h_2.u(readInt, parcel)
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                MarkerInfoParcel(markerId, markerTitle)
            }
            24 -> {
                val U: Int =  h_2.U(parcel)
                // All four fields are nullable and read by h_2.N and h_2.K, so a missing tag
                // reaches ZoomRange2 as null, which is distinct from 0.
                var perDayDistributionStartHour: Int? = null
                var perDayDistributionEndHour: Int? = null
                var maxHidingAssetLimit: Float? = null
                var minSecondBetweenTwoHiding: Float? = null
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> perDayDistributionStartHour = h_2.N(readInt, parcel)
                        '\u0002' -> perDayDistributionEndHour = h_2.N(readInt, parcel)
                        '\u0003' -> maxHidingAssetLimit = h_2.K(readInt, parcel)
                        '\u0004' -> minSecondBetweenTwoHiding = h_2.K(readInt, parcel)
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                ZoomRange2(perDayDistributionStartHour, perDayDistributionEndHour, maxHidingAssetLimit, minSecondBetweenTwoHiding)
            }
            25 -> {
                val U: Int =  h_2.U(parcel)
                var minInterval: String? = null
                var style: IBinder? = null
                var anchorMode: Int = 0
                var scaleMode: Int = 0
                // Tag 3 is kept as a raw IBinder. The String stays null and both Ints stay 0 when
                // their tags are absent.
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> minInterval = h_2.u(readInt, parcel)
                        '\u0003' -> style = h_2.L(readInt, parcel)
                        '\u0004' -> anchorMode = h_2.M(readInt, parcel)
                        '\u0005' -> scaleMode = h_2.M(readInt, parcel)
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                IconStyle(minInterval, style, anchorMode, scaleMode)
            }
            26 -> {
                val U: Int =  h_2.U(parcel)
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
                        '\u0002' -> totalNumberOfSlots = h_2.L(readInt, parcel)
                        '\u0003' -> latLng = h_2.t(parcel, readInt, LatLng.CREATOR) as LatLng?
                        '\u0004' -> width = h_2.J(readInt, parcel)
                        '\u0005' -> height = h_2.J(readInt, parcel)
                        '\u0006' -> latLngBounds = h_2.t(parcel, readInt, LatLngBounds.CREATOR) as LatLngBounds?
                        '\u0007' -> bearing = h_2.J(readInt, parcel)
                        '\b' -> zIndex = h_2.J(readInt, parcel)
                        '\t' -> clickable = h_2.G(readInt, parcel)
                        '\n' -> transparency = h_2.J(readInt, parcel)
                        '\u000B' -> anchorU = h_2.J(readInt, parcel)
                        '\u000C' -> anchorV = h_2.J(readInt, parcel)
                        '\r' -> visible = h_2.G(readInt, parcel)
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                GroundOverlayOptions(totalNumberOfSlots, latLng, width, height, latLngBounds, bearing, zIndex, clickable, transparency, anchorU, anchorV, visible)
            }
            27 -> {
                val U: Int =  h_2.U(parcel)
                var southwest: LatLng? = null
                var northeast: LatLng? = null
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> southwest = h_2.t(parcel, readInt, LatLng.CREATOR) as LatLng?
                        '\u0003' -> northeast = h_2.t(parcel, readInt, LatLng.CREATOR) as LatLng?
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                LatLngBounds(southwest, northeast)
            }
            28 -> {
                val U: Int =  h_2.U(parcel)
                var latitude: Double = 0.0
                var longitude: Double = 0.0
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> latitude = h_2.I(readInt, parcel)
                        '\u0003' -> longitude = h_2.I(readInt, parcel)
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                // LatLng clamps latitude to [-90, 90] and wraps longitude into [-180, 180), so a
                // longitude of 190 comes back as -170.
                LatLng(latitude, longitude)
            }
            else -> {
                // This serves every type outside 0 to 28. It reads only tag 2 as the style string,
                // which stays null when absent.
                val U: Int =  h_2.U(parcel)
                var style: String? = null
                while (parcel.dataPosition() < U) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0002' -> style = h_2.u(readInt, parcel)
                        else -> h_2.T(readInt, parcel)
                    }
                }
                h_2.z(U, parcel)
                MapStyleOptions(style)
            }
        }
    }

    /**
     * This must mirror the numbering in createFromParcel. Every array comes back null-filled, and
     * the else branch again means MapStyleOptions, so an unknown type never fails here.
     */
    override fun newArray(size: Int): Array<out Any?> {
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
                    arrayOfNulls<MapStyleOptions>(size)
            }
        }
    }
}
