package location.parcel

import android.app.PendingIntent
import android.location.Location
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.WorkSource
import app.maps.parcel.ConfigHolder
import app.maps.parcel.FlaggedRequest
import app.maps.parcel.LocationRequestParams
import app.maps.parcel.TimedRequest
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.location.DeviceOrientationRequestUpdateData
import com.google.android.gms.internal.location.FusedLocationProviderResult
import com.google.android.gms.internal.location.ClientIdentity
import com.google.android.gms.internal.location.LocationServiceRequest
import com.google.android.gms.internal.location.LocationRequestInternal
import com.google.android.gms.internal.location.LocationRequestUpdateData
import com.google.android.gms.internal.location.ParcelableGeofence
import com.google.android.gms.internal.location.RemoveGeofencingRequest
import com.google.android.gms.internal.location.DeviceOrientationRequestInternal
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import kotlin.jvm.internal.h_2
import app.maps.projection.ProjectionPoint
import records.ByteArraysWithStrings
import records.ByteFlag
import records.BytePair
import records.CompositeDescriptor
import records.CompositeRecord
import records.FiveByteArrays
import records.FlagHolder
import records.IdNameCount
import records.ItemList
import records.ShortPair
import records.StatusCode
import records.UnknownCodeException

/**
 * Shared parcel creator; [kind] selects which type is read from and allocated for a parcel.
 */
class TypedParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Each kind number must match the same number in newArray. A kind with no branch here builds a
     * LocationResult, and newArray allocates LocationResult arrays for it.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        when (kind) {
            0 -> {
                val parse: Int = h_2.U(parcel)
                var i = 0
                var i2 = 0
                var imei: String? = null
                var pendingIntent: PendingIntent? = null
                // Fields may arrive in any order. A repeated id overwrites the earlier value, an
                // absent id leaves the initial value in place, and an id with no branch goes to
                // the final else without throwing here.
                while (parcel.dataPosition() < parse) {
                    val read: Int = parcel.readInt()
                    // The field id is the low 16 bits of the header int, and the upper bits play
                    // no part in the dispatch. For example, a header of 0x00080003 selects field
                    // 3.
                    val c = read.toChar()
                    if (c == '\u0001') {
                        i = h_2.M(read, parcel)
                    } else if (c == '\u0002') {
                        i2 = h_2.M(read, parcel)
                    } else if (c == '\u0003') {
                        pendingIntent = h_2.t(parcel, read, PendingIntent.CREATOR) as PendingIntent?
                    } else if (c != '\u0004') {
                        h_2.T(read, parcel)
                    } else {
                        imei = h_2.u(read, parcel)
                    }
                }
                h_2.z(parse, parcel)
                return PendingIntentInfo(i, i2, pendingIntent, imei)
            }
            1 -> {
                val parse2: Int = h_2.U(parcel)
                var i4 = 0
                var imei2: String? = null
                // j is -1 when field 3 is absent.
                var j = -1L
                while (parcel.dataPosition() < parse2) {
                    val read2: Int = parcel.readInt()
                    val c2 = read2.toChar()
                    if (c2 == '\u0001') {
                        imei2 = h_2.u(read2, parcel)
                    } else if (c2 == '\u0002') {
                        i4 = h_2.M(read2, parcel)
                    } else if (c2 != '\u0003') {
                        h_2.T(read2, parcel)
                    } else {
                        j = h_2.O(read2, parcel)
                    }
                }
                h_2.z(parse2, parcel)
                return LabeledLong(imei2, i4, j)
            }
            2 -> {
                val parse3: Int = h_2.U(parcel)
                var imei3: String? = null
                var iBinder: IBinder? = null
                var z = false
                var z2 = false
                var z3 = false
                var z4 = false
                while (parcel.dataPosition() < parse3) {
                    val read3: Int = parcel.readInt()
                    val c3 = read3.toChar()
                    if (c3 == '\u0001') {
                        imei3 = h_2.u(read3, parcel)
                    } else if (c3 == '\u0002') {
                        z = h_2.G(read3, parcel)
                    } else if (c3 == '\u0003') {
                        z2 = h_2.G(read3, parcel)
                    } else if (c3 == '\u0004') {
                        iBinder = h_2.L(read3, parcel)
                    } else if (c3 == '\u0005') {
                        z3 = h_2.G(read3, parcel)
                    } else if (c3 != '\u0006') {
                        h_2.T(read3, parcel)
                    } else {
                        z4 = h_2.G(read3, parcel)
                    }
                }
                h_2.z(parse3, parcel)
                return FlaggedBinderRequest(imei3, z, z2, iBinder, z3, z4)
            }
            3 -> {
                val parse4: Int = h_2.U(parcel)
                var z5 = false
                var i5 = 0
                var i6 = 0
                var imei4: String? = null
                while (parcel.dataPosition() < parse4) {
                    val read4: Int = parcel.readInt()
                    val c4 = read4.toChar()
                    if (c4 == '\u0001') {
                        z5 = h_2.G(read4, parcel)
                    } else if (c4 == '\u0002') {
                        imei4 = h_2.u(read4, parcel)
                    } else if (c4 == '\u0003') {
                        i5 = h_2.M(read4, parcel)
                    } else if (c4 != '\u0004') {
                        h_2.T(read4, parcel)
                    } else {
                        i6 = h_2.M(read4, parcel)
                    }
                }
                h_2.z(parse4, parcel)
                // The name from field 2 comes first and the boolean from field 1 comes last.
                return NamedCountRequest(imei4, i5, i6, z5)
            }
            4 -> {
                val parse5: Int = h_2.U(parcel)
                var iBinder2: IBinder? = null
                var z6 = false
                var z7 = false
                var str: String? = null
                while (parcel.dataPosition() < parse5) {
                    val read5: Int = parcel.readInt()
                    val c5 = read5.toChar()
                    if (c5 == '\u0001') {
                        str = h_2.u(read5, parcel)
                    } else if (c5 == '\u0002') {
                        iBinder2 = h_2.L(read5, parcel)
                    } else if (c5 == '\u0003') {
                        z6 = h_2.G(read5, parcel)
                    } else if (c5 != '\u0004') {
                        h_2.T(read5, parcel)
                    } else {
                        z7 = h_2.G(read5, parcel)
                    }
                }
                h_2.z(parse5, parcel)
                return NamedBinderRequest(str, iBinder2, z6, z7)
            }
            5 -> {
                val parse6: Int = h_2.U(parcel)
                var str2: String? = null
                var imei5: String? = null
                var bArr: ByteArray? = null
                var byteArraysWithStrings: ByteArraysWithStrings? = null
                var fiveByteArrays: FiveByteArrays? = null
                var idNameCount: IdNameCount? = null
                var compositeDescriptor: CompositeDescriptor? = null
                var str3: String? = null
                while (parcel.dataPosition() < parse6) {
                    val read6: Int = parcel.readInt()
                    when (read6.toChar()) {
                        '\u0001' -> {
                            str2 = h_2.u(read6, parcel)
                        }
                        '\u0002' -> {
                            imei5 = h_2.u(read6, parcel)
                        }
                        '\u0003' -> {
                            bArr = h_2.r(read6, parcel)
                        }
                        '\u0004' -> {
                            byteArraysWithStrings = h_2.t(parcel, read6, ByteArraysWithStrings.CREATOR) as ByteArraysWithStrings?
                        }
                        '\u0005' -> {
                            fiveByteArrays = h_2.t(parcel, read6, FiveByteArrays.CREATOR) as FiveByteArrays?
                        }
                        '\u0006' -> {
                            idNameCount = h_2.t(parcel, read6, IdNameCount.CREATOR) as IdNameCount?
                        }
                        '\u0007' -> {
                            compositeDescriptor = h_2.t(parcel, read6, CompositeDescriptor.CREATOR) as CompositeDescriptor?
                        }
                        '\b' -> {
                            str3 = h_2.u(read6, parcel)
                        }
                        else -> {
                            h_2.T(read6, parcel)
                        }
                    }
                }
                h_2.z(parse6, parcel)
                return CompositeRecord(str2, imei5, bArr, byteArraysWithStrings, fiveByteArrays, idNameCount, compositeDescriptor, str3)
            }
            6 -> {
                val parse7: Int = h_2.U(parcel)
                var v2ShortPairs: ArrayList<ShortPair>? = null
                while (parcel.dataPosition() < parse7) {
                    val read7: Int = parcel.readInt()
                    if (read7.toChar() == '\u0001') {
                        v2ShortPairs = h_2.x(parcel, read7, ShortPair.CREATOR)
                    } else {
                        h_2.T(read7, parcel)
                    }
                }
                h_2.z(parse7, parcel)
                return ItemList(v2ShortPairs)
            }
            7 -> {
                val parse8: Int = h_2.U(parcel)
                var s1: Short = 0
                var i7 = 0
                var s2: Short = 0
                while (parcel.dataPosition() < parse8) {
                    val read8: Int = parcel.readInt()
                    val c6 = read8.toChar()
                    if (c6 == '\u0001') {
                        i7 = h_2.M(read8, parcel)
                    } else if (c6 == '\u0002') {
                        // Short fields are stored as a 4-byte int
                        h_2.Z(parcel, read8, 4)
                        // toShort keeps only the low 16 bits, so a stored 70000 becomes 4464 and
                        // 40000 becomes -25536.
                        s1 = parcel.readInt().toShort()
                    } else if (c6 != '\u0003') {
                        h_2.T(read8, parcel)
                    } else {
                        h_2.Z(parcel, read8, 4)
                        s2 = parcel.readInt().toShort()
                    }
                }
                h_2.z(parse8, parcel)
                return ShortPair(i7, s1, s2)
            }
            8 -> {
                val parse9: Int = h_2.U(parcel)
                var itemList: ItemList? = null
                var bytePair: BytePair? = null
                var flagHolder: FlagHolder? = null
                var byteFlag: ByteFlag? = null
                while (parcel.dataPosition() < parse9) {
                    val read9: Int = parcel.readInt()
                    val c7 = read9.toChar()
                    if (c7 == '\u0001') {
                        itemList = h_2.t(parcel, read9, ItemList.CREATOR) as ItemList?
                    } else if (c7 == '\u0002') {
                        bytePair = h_2.t(parcel, read9, BytePair.CREATOR) as BytePair?
                    } else if (c7 == '\u0003') {
                        flagHolder = h_2.t(parcel, read9, FlagHolder.CREATOR) as FlagHolder?
                    } else if (c7 != '\u0004') {
                        h_2.T(read9, parcel)
                    } else {
                        byteFlag = h_2.t(parcel, read9, ByteFlag.CREATOR) as ByteFlag?
                    }
                }
                h_2.z(parse9, parcel)
                return CompositeDescriptor(itemList, bytePair, flagHolder, byteFlag)
            }
            9 -> {
                val parse10: Int = h_2.U(parcel)
                var z8 = false
                while (parcel.dataPosition() < parse10) {
                    val read10: Int = parcel.readInt()
                    if (read10.toChar() == '\u0001') {
                        z8 = h_2.G(read10, parcel)
                    } else {
                        h_2.T(read10, parcel)
                    }
                }
                h_2.z(parse10, parcel)
                return FlagHolder(z8)
            }
            10 -> {
                val parse11: Int = h_2.U(parcel)
                var bArr2: ByteArray? = null
                var bArr3: ByteArray? = null
                while (parcel.dataPosition() < parse11) {
                    val read11: Int = parcel.readInt()
                    val c8 = read11.toChar()
                    if (c8 == '\u0001') {
                        bArr2 = h_2.r(read11, parcel)
                    } else if (c8 != '\u0002') {
                        h_2.T(read11, parcel)
                    } else {
                        bArr3 = h_2.r(read11, parcel)
                    }
                }
                h_2.z(parse11, parcel)
                return BytePair(bArr2, bArr3)
            }
            11 -> {
                val parse12: Int = h_2.U(parcel)
                var z9 = false
                var bArr4: ByteArray? = null
                while (parcel.dataPosition() < parse12) {
                    val read12: Int = parcel.readInt()
                    val c9 = read12.toChar()
                    if (c9 == '\u0001') {
                        z9 = h_2.G(read12, parcel)
                    } else if (c9 != '\u0002') {
                        h_2.T(read12, parcel)
                    } else {
                        bArr4 = h_2.r(read12, parcel)
                    }
                }
                h_2.z(parse12, parcel)
                // The byte array from field 2 is passed before the boolean from field 1.
                return ByteFlag(bArr4, z9)
            }
            12 -> {
                val parse13: Int = h_2.U(parcel)
                var bArr5: ByteArray? = null
                var bArr6: ByteArray? = null
                var bArr7: ByteArray? = null
                var bArr8: ByteArray? = null
                var bArr9: ByteArray? = null
                while (parcel.dataPosition() < parse13) {
                    val read13: Int = parcel.readInt()
                    val c10 = read13.toChar()
                    // Ids here start at 2, so a header with id 1 goes to the final else like any
                    // unknown id.
                    if (c10 == '\u0002') {
                        bArr5 = h_2.r(read13, parcel)
                    } else if (c10 == '\u0003') {
                        bArr6 = h_2.r(read13, parcel)
                    } else if (c10 == '\u0004') {
                        bArr7 = h_2.r(read13, parcel)
                    } else if (c10 == '\u0005') {
                        bArr8 = h_2.r(read13, parcel)
                    } else if (c10 != '\u0006') {
                        h_2.T(read13, parcel)
                    } else {
                        bArr9 = h_2.r(read13, parcel)
                    }
                }
                h_2.z(parse13, parcel)
                return FiveByteArrays(bArr5, bArr6, bArr7, bArr8, bArr9)
            }
            13 -> {
                val parse14: Int = h_2.U(parcel)
                var bArr10: ByteArray? = null
                var bArr11: ByteArray? = null
                var bArr12: ByteArray? = null
                var strArr: Array<String>? = null
                while (parcel.dataPosition() < parse14) {
                    val read14: Int = parcel.readInt()
                    val c11 = read14.toChar()
                    // Ids start at 2, and id 1 is treated as unknown.
                    if (c11 == '\u0002') {
                        bArr10 = h_2.r(read14, parcel)
                    } else if (c11 == '\u0003') {
                        bArr11 = h_2.r(read14, parcel)
                    } else if (c11 != '\u0004') {
                        if (c11 != '\u0005') {
                            h_2.T(read14, parcel)
                        } else {
                            val readItemCount = h_2.Q(read14, parcel)
                            val dataPosition = parcel.dataPosition()
                            // A value of 0 from h_2.Q gives a null array, and nothing more is read
                            // for this field.
                            strArr = if (readItemCount == 0) {
                                null
                            } else {
                                val createStringArray = parcel.createStringArray()
                                // The position is moved to the start saved above plus the value
                                // returned by h_2.Q, so the next header is read from there however
                                // much createStringArray consumed. For example, a start of 200 and
                                // a value of 36 resume reading at 236.
                                parcel.setDataPosition(readItemCount + dataPosition)
                                createStringArray
                            }
                        }
                    } else {
                        bArr12 = h_2.r(read14, parcel)
                    }
                }
                h_2.z(parse14, parcel)
                return ByteArraysWithStrings(bArr10, bArr11, bArr12, strArr)
            }
            14 -> {
                val parse15: Int = h_2.U(parcel)
                var i8 = 0
                var i9 = 0
                var imei6: String? = null
                while (parcel.dataPosition() < parse15) {
                    val read15: Int = parcel.readInt()
                    val c12 = read15.toChar()
                    // Ids start at 2, and id 1 is treated as unknown.
                    if (c12 == '\u0002') {
                        i8 = h_2.M(read15, parcel)
                    } else if (c12 == '\u0003') {
                        imei6 = h_2.u(read15, parcel)
                    } else if (c12 != '\u0004') {
                        h_2.T(read15, parcel)
                    } else {
                        i9 = h_2.M(read15, parcel)
                    }
                }
                h_2.z(parse15, parcel)
                return IdNameCount(i8, imei6, i9)
            }
            15 -> {
                // Stored as a bare int code, not as a safe-parcel object
                val parse16: Int = parcel.readInt()
                try {
                    // The first entry in declaration order whose code matches is returned, so if
                    // two entries share a code, the earlier one wins.
                    for (statusCode in StatusCode.values()) {
                        if (parse16 == statusCode.code) {
                            return statusCode
                        }
                    }
                    // An unmatched code is rethrown below as IllegalArgumentException, so callers
                    // see only that type, with this exception as its cause.
                    throw UnknownCodeException(parse16)
                } catch (e: UnknownCodeException) {
                    throw IllegalArgumentException(e)
                }
            }
            16 -> {
                val parse17: Int = h_2.U(parcel)
                var i10 = 0
                var iBinder3: IBinder? = null
                var iBinder4: IBinder? = null
                var pendingIntent2: PendingIntent? = null
                var str4: String? = null
                while (parcel.dataPosition() < parse17) {
                    val read16: Int = parcel.readInt()
                    val c13 = read16.toChar()
                    if (c13 == '\u0001') {
                        i10 = h_2.M(read16, parcel)
                    } else if (c13 == '\u0002') {
                        iBinder3 = h_2.L(read16, parcel)
                    } else if (c13 == '\u0003') {
                        iBinder4 = h_2.L(read16, parcel)
                    } else if (c13 == '\u0004') {
                        pendingIntent2 = h_2.t(parcel, read16, PendingIntent.CREATOR) as PendingIntent?
                    } else if (c13 != '\u0006') {
                        h_2.T(read16, parcel)
                    } else {
                        str4 = h_2.u(read16, parcel)
                    }
                }
                h_2.z(parse17, parcel)
                // The string is field 6. Field 5 has no branch and goes to the else.
                return LocationServiceRequest(i10, iBinder3, iBinder4, pendingIntent2, str4)
            }
            17 -> {
                val parse18: Int = h_2.U(parcel)
                var v2ProjectionPoints: ArrayList<ProjectionPoint>? = null
                // j2 stays Long.MAX_VALUE when field 14 is absent.
                var j2 = Long.MAX_VALUE
                var locationRequest: LocationRequest? = null
                var z10 = false
                var z11 = false
                var z12 = false
                var z13 = false
                while (parcel.dataPosition() < parse18) {
                    val read17: Int = parcel.readInt()
                    val c14 = read17.toChar()
                    if (c14 == '\u0001') {
                        locationRequest = h_2.t(parcel, read17, LocationRequest.CREATOR) as LocationRequest?
                    } else if (c14 == '\u0005') {
                        v2ProjectionPoints = h_2.x(parcel, read17, ProjectionPoint.CREATOR)
                    } else if (c14 == '\b') {
                        z10 = h_2.G(read17, parcel)
                    } else if (c14 == '\t') {
                        z11 = h_2.G(read17, parcel)
                    } else if (c14 == '\u000b') {
                        z12 = h_2.G(read17, parcel)
                    } else if (c14 != '\u000C') {
                        when (c14) {
                            '\r' -> h_2.u(read17, parcel)
                            '\u000e' -> j2 = h_2.O(read17, parcel)
                            else -> h_2.T(read17, parcel)
                        }
                    } else {
                        z13 = h_2.G(read17, parcel)
                    }
                }
                h_2.z(parse18, parcel)
                // Arguments follow ascending field ids: 1, 5, 8, 9, 11, 12, then 14. Fields 10 and
                // 13 do not reach the constructor.
                return LocationRequestInternal(locationRequest, v2ProjectionPoints, z10, z11, z12, z13, j2)
            }
            18 -> {
                val parse19: Int = h_2.U(parcel)
                // i11 starts at 1, not 0, so an absent field 1 gives 1.
                var i11 = 1
                var iBinder5: IBinder? = null
                var iBinder6: IBinder? = null
                var pendingIntent3: PendingIntent? = null
                var iBinder7: IBinder? = null
                var str5: String? = null
                var wrappedRequest: LocationRequestInternal? = null
                while (parcel.dataPosition() < parse19) {
                    val read18: Int = parcel.readInt()
                    when (read18.toChar()) {
                        '\u0001' -> {
                            i11 = h_2.M(read18, parcel)
                        }
                        '\u0002' -> {
                            wrappedRequest = h_2.t(parcel, read18, LocationRequestInternal.CREATOR) as LocationRequestInternal?
                        }
                        '\u0003' -> {
                            iBinder5 = h_2.L(read18, parcel)
                        }
                        '\u0004' -> {
                            pendingIntent3 = h_2.t(parcel, read18, PendingIntent.CREATOR) as PendingIntent?
                        }
                        '\u0005' -> {
                            iBinder6 = h_2.L(read18, parcel)
                        }
                        '\u0006' -> {
                            iBinder7 = h_2.L(read18, parcel)
                        }
                        '\b' -> {
                            str5 = h_2.u(read18, parcel)
                        }
                        else -> {
                            h_2.T(read18, parcel)
                        }
                    }
                }
                h_2.z(parse19, parcel)
                // Field 5 (iBinder6) is passed before field 4 (pendingIntent3), and field 8 (str5)
                // is last. Field 7 has no branch.
                return LocationRequestUpdateData(i11, wrappedRequest, iBinder5, iBinder6, pendingIntent3, iBinder7, str5)
            }
            19 -> {
                val parse20: Int = h_2.U(parcel)
                // If field 9 is absent, i12 stays -1, while the other numeric fields default to 0.
                var i12 = -1
                var str6: String? = null
                var j3 = 0L
                var s3: Short = 0
                var d = 0.0
                var d2 = 0.0
                var f = 0.0f
                var i13 = 0
                var i14 = 0
                while (parcel.dataPosition() < parse20) {
                    val read19: Int = parcel.readInt()
                    when (read19.toChar()) {
                        '\u0001' -> {
                            str6 = h_2.u(read19, parcel)
                        }
                        '\u0002' -> {
                            j3 = h_2.O(read19, parcel)
                        }
                        '\u0003' -> {
                            // Short field stored as a 4-byte int
                            h_2.Z(parcel, read19, 4)
                            s3 = parcel.readInt().toShort()
                        }
                        '\u0004' -> {
                            d = h_2.I(read19, parcel)
                        }
                        '\u0005' -> {
                            d2 = h_2.I(read19, parcel)
                        }
                        '\u0006' -> {
                            f = h_2.J(read19, parcel)
                        }
                        '\u0007' -> {
                            i13 = h_2.M(read19, parcel)
                        }
                        '\b' -> {
                            i14 = h_2.M(read19, parcel)
                        }
                        '\t' -> {
                            i12 = h_2.M(read19, parcel)
                        }
                        else -> {
                            h_2.T(read19, parcel)
                        }
                    }
                }
                h_2.z(parse20, parcel)
                // Argument order differs from field order. Field 7 (i13) is second, field 3 (s3)
                // third, field 2 (j3) seventh, and field 9 (i12) is last.
                return ParcelableGeofence(str6, i13, s3, d, d2, f, j3, i14, i12)
            }
            20 -> {
                val parse21: Int = h_2.U(parcel)
                // str7 starts as an empty string rather than null, and keeps it when field 3 is
                // absent.
                var str7: String? = ""
                var intList: ArrayList<Int>? = null
                var pendingIntent4: PendingIntent? = null
                while (parcel.dataPosition() < parse21) {
                    val read20: Int = parcel.readInt()
                    val c15 = read20.toChar()
                    if (c15 == '\u0001') {
                        intList = h_2.v(read20, parcel)
                    } else if (c15 == '\u0002') {
                        pendingIntent4 = h_2.t(parcel, read20, PendingIntent.CREATOR) as PendingIntent?
                    } else if (c15 != '\u0003') {
                        h_2.T(read20, parcel)
                    } else {
                        str7 = h_2.u(read20, parcel)
                    }
                }
                h_2.z(parse21, parcel)
                return RemoveGeofencingRequest(intList, pendingIntent4, str7)
            }
            21 -> {
                val parse22: Int = h_2.U(parcel)
                var i15 = 0
                var imei7: String? = null
                var imei8: String? = null
                var str8: String? = null
                var v2Params: ArrayList<LabeledLong>? = null
                var nested: ClientIdentity? = null
                while (parcel.dataPosition() < parse22) {
                    val read21: Int = parcel.readInt()
                    val c16 = read21.toChar()
                    if (c16 == '\u0001') {
                        i15 = h_2.M(read21, parcel)
                    } else if (c16 == '\u0003') {
                        imei7 = h_2.u(read21, parcel)
                    } else if (c16 == '\u0004') {
                        imei8 = h_2.u(read21, parcel)
                    } else if (c16 == '\u0006') {
                        str8 = h_2.u(read21, parcel)
                    } else if (c16 == '\u0007') {
                        // Field 7 holds another ClientIdentity, read through the same CREATOR, so this
                        // structure can nest.
                        nested = h_2.t(parcel, read21, ClientIdentity.CREATOR) as ClientIdentity?
                    } else if (c16 != '\b') {
                        h_2.T(read21, parcel)
                    } else {
                        v2Params = h_2.x(parcel, read21, LabeledLong.CREATOR)
                    }
                }
                h_2.z(parse22, parcel)
                return ClientIdentity(i15, imei7, imei8, str8, v2Params, nested)
            }
            22 -> {
                val parse23: Int = h_2.U(parcel)
                // list and configHolder start as DeviceOrientationRequestInternal.DEFAULT_POINTS and DeviceOrientationRequestInternal.DEFAULT_CONFIG rather than null, and keep
                // those values unless field 2 or field 1 is present.
                var list: List<ProjectionPoint>? = DeviceOrientationRequestInternal.DEFAULT_POINTS
                var configHolder: ConfigHolder? = DeviceOrientationRequestInternal.DEFAULT_CONFIG
                var str9: String? = null
                while (parcel.dataPosition() < parse23) {
                    val read22: Int = parcel.readInt()
                    val c17 = read22.toChar()
                    if (c17 == '\u0001') {
                        configHolder = h_2.t(parcel, read22, ConfigHolder.CREATOR) as ConfigHolder?
                    } else if (c17 != '\u0002') {
                        if (c17 != '\u0003') {
                            h_2.T(read22, parcel)
                        } else {
                            str9 = h_2.u(read22, parcel)
                        }
                    } else {
                        list = h_2.x(parcel, read22, ProjectionPoint.CREATOR)
                    }
                }
                h_2.z(parse23, parcel)
                return DeviceOrientationRequestInternal(configHolder, list, str9)
            }
            23 -> {
                val parse24: Int = h_2.U(parcel)
                var iBinder8: IBinder? = null
                // i16 starts at 1, not 0, so an absent field 1 gives 1.
                var i16 = 1
                var wrapped: DeviceOrientationRequestInternal? = null
                var iBinder9: IBinder? = null
                while (parcel.dataPosition() < parse24) {
                    val read23: Int = parcel.readInt()
                    val c18 = read23.toChar()
                    if (c18 == '\u0001') {
                        i16 = h_2.M(read23, parcel)
                    } else if (c18 == '\u0002') {
                        wrapped = h_2.t(parcel, read23, DeviceOrientationRequestInternal.CREATOR) as DeviceOrientationRequestInternal?
                    } else if (c18 == '\u0003') {
                        iBinder8 = h_2.L(read23, parcel)
                    } else if (c18 != '\u0004') {
                        h_2.T(read23, parcel)
                    } else {
                        iBinder9 = h_2.L(read23, parcel)
                    }
                }
                h_2.z(parse24, parcel)
                return DeviceOrientationRequestUpdateData(i16, wrapped, iBinder8, iBinder9)
            }
            24 -> {
                val parse25: Int = h_2.U(parcel)
                var status: Status? = null
                while (parcel.dataPosition() < parse25) {
                    val read24: Int = parcel.readInt()
                    if (read24.toChar() == '\u0001') {
                        status = h_2.t(parcel, read24, Status.CREATOR) as Status?
                    } else {
                        h_2.T(read24, parcel)
                    }
                }
                h_2.z(parse25, parcel)
                return FusedLocationProviderResult(status)
            }
            25 -> {
                val parse26: Int = h_2.U(parcel)
                var z15 = false
                var i17 = 0
                var nested2: ClientIdentity? = null
                // j4 stays Long.MAX_VALUE when field 1 is absent.
                var j4 = Long.MAX_VALUE
                while (parcel.dataPosition() < parse26) {
                    val read25: Int = parcel.readInt()
                    val c19 = read25.toChar()
                    if (c19 == '\u0001') {
                        j4 = h_2.O(read25, parcel)
                    } else if (c19 == '\u0002') {
                        i17 = h_2.M(read25, parcel)
                    } else if (c19 == '\u0003') {
                        z15 = h_2.G(read25, parcel)
                    } else if (c19 != '\u0005') {
                        h_2.T(read25, parcel)
                    } else {
                        nested2 = h_2.t(parcel, read25, ClientIdentity.CREATOR) as ClientIdentity?
                    }
                }
                h_2.z(parse26, parcel)
                // Field 4 has no branch, and the nested ClientIdentity is field 5.
                return TimedRequest(j4, i17, z15, nested2)
            }
            26 -> {
                val parse27: Int = h_2.U(parcel)
                // i18 starts at 1000 and i19 and i20 at 1. These values hold when fields 4, 1 and
                // 2 are absent.
                var i18 = 1000
                var j5 = 0L
                var locationRequestParamsArr: Array<LocationRequestParams>? = null
                var i19 = 1
                var i20 = 1
                while (parcel.dataPosition() < parse27) {
                    val read26: Int = parcel.readInt()
                    val c20 = read26.toChar()
                    if (c20 == '\u0001') {
                        i19 = h_2.M(read26, parcel)
                    } else if (c20 == '\u0002') {
                        i20 = h_2.M(read26, parcel)
                    } else if (c20 == '\u0003') {
                        j5 = h_2.O(read26, parcel)
                    } else if (c20 == '\u0004') {
                        i18 = h_2.M(read26, parcel)
                    } else if (c20 == '\u0005') {
                        locationRequestParamsArr = h_2.w(parcel, read26, LocationRequestParams.CREATOR) as Array<LocationRequestParams>?
                    } else if (c20 != '\u0006') {
                        h_2.T(read26, parcel)
                    } else {
                        // Field 6 is read, but its value is not kept or passed to
                        // LocationAvailability.
                        h_2.G(read26, parcel)
                    }
                }
                h_2.z(parse27, parcel)
                return LocationAvailability(i18, i19, i20, j5, locationRequestParamsArr)
            }
            27 -> {
                val parse28: Int = h_2.U(parcel)
                var z16 = false
                var nested3: ClientIdentity? = null
                while (parcel.dataPosition() < parse28) {
                    val read27: Int = parcel.readInt()
                    val c21 = read27.toChar()
                    if (c21 == '\u0001') {
                        z16 = h_2.G(read27, parcel)
                    } else if (c21 != '\u0002') {
                        h_2.T(read27, parcel)
                    } else {
                        nested3 = h_2.t(parcel, read27, ClientIdentity.CREATOR) as ClientIdentity?
                    }
                }
                h_2.z(parse28, parcel)
                return FlaggedRequest(z16, nested3)
            }
            28 -> {
                val parse29: Int = h_2.U(parcel)
                // Each field absent from the parcel keeps the starting value set here.
                var i21 = 102
                var j6 = 3600000L
                var j7 = 600000L
                var j8 = 0L
                var j9 = Long.MAX_VALUE
                var j10 = Long.MAX_VALUE
                var j12 = -1L
                var z17 = false
                var f2 = 0.0f
                var i22 = Int.MAX_VALUE
                var i23 = 0
                var i24 = 0
                var z18 = false
                // workSource starts as a new empty WorkSource rather than null. Field 16 replaces
                // it with whatever h_2.t yields, and the nullable cast lets that be null.
                var workSource: WorkSource? = WorkSource()
                var nested4: ClientIdentity? = null
                while (parcel.dataPosition() < parse29) {
                    val read28: Int = parcel.readInt()
                    // The branches for 6, 7 and 5 come after 17. Their order has no effect,
                    // because each id matches exactly one branch.
                    when (read28.toChar()) {
                        '\u0001' -> {
                            i21 = h_2.M(read28, parcel)
                        }
                        '\u0002' -> {
                            j6 = h_2.O(read28, parcel)
                        }
                        '\u0003' -> {
                            j7 = h_2.O(read28, parcel)
                        }
                        '\b' -> {
                            j8 = h_2.O(read28, parcel)
                        }
                        '\t' -> {
                            z17 = h_2.G(read28, parcel)
                        }
                        '\n' -> {
                            j10 = h_2.O(read28, parcel)
                        }
                        '\u000b' -> {
                            j12 = h_2.O(read28, parcel)
                        }
                        '\u000C' -> {
                            i23 = h_2.M(read28, parcel)
                        }
                        '\r' -> {
                            i24 = h_2.M(read28, parcel)
                        }
                        '\u000f' -> {
                            z18 = h_2.G(read28, parcel)
                        }
                        '\u0010' -> {
                            workSource = h_2.t(parcel, read28, WorkSource.CREATOR) as WorkSource?
                        }
                        '\u0011' -> {
                            nested4 = h_2.t(parcel, read28, ClientIdentity.CREATOR) as ClientIdentity?
                        }
                        '\u0006' -> {
                            i22 = h_2.M(read28, parcel)
                        }
                        '\u0007' -> {
                            f2 = h_2.J(read28, parcel)
                        }
                        '\u0005' -> {
                            j9 = h_2.O(read28, parcel)
                        }
                        else -> {
                            h_2.T(read28, parcel)
                        }
                    }
                }
                h_2.z(parse29, parcel)
                // Argument order is not field id order. Field 8 (j8) is the fourth argument, field
                // 5 (j9) the fifth, field 10 (j10) the sixth and field 6 (i22) the seventh.
                return LocationRequest(i21, j6, j7, j8, j9, j10, i22, f2, z17, j12, i23, i24, z18, workSource, nested4)
            }
            else -> {
                // Every kind outside 0..28, including negative values, is read as a
                // LocationResult.
                val parse30: Int = h_2.U(parcel)
                // list2 starts as LocationResult.EMPTY_LOCATIONS rather than null, and keeps it when field 1 is
                // absent.
                var list2: List<Location>? = LocationResult.EMPTY_LOCATIONS
                while (parcel.dataPosition() < parse30) {
                    val read29: Int = parcel.readInt()
                    if (read29.toChar() == '\u0001') {
                        list2 = h_2.x(parcel, read29, Location.CREATOR)
                    } else {
                        h_2.T(read29, parcel)
                    }
                }
                h_2.z(parse30, parcel)
                return LocationResult(list2)
            }
        }
    }

    /**
     * The element type follows the same kind numbering as createFromParcel. Every element starts
     * as null.
     */
    override fun newArray(size: Int): Array<Any?> {
        when (kind) {
            // After the cast, the runtime element type is still PendingIntentInfo, so storing any
            // other type in the returned array throws ArrayStoreException. The same holds for
            // every branch below.
            0 -> return arrayOfNulls<PendingIntentInfo>(size) as Array<Any?>
            1 -> return arrayOfNulls<LabeledLong>(size) as Array<Any?>
            2 -> return arrayOfNulls<FlaggedBinderRequest>(size) as Array<Any?>
            3 -> return arrayOfNulls<NamedCountRequest>(size) as Array<Any?>
            4 -> return arrayOfNulls<NamedBinderRequest>(size) as Array<Any?>
            5 -> return arrayOfNulls<CompositeRecord>(size) as Array<Any?>
            6 -> return arrayOfNulls<ItemList>(size) as Array<Any?>
            7 -> return arrayOfNulls<ShortPair>(size) as Array<Any?>
            8 -> return arrayOfNulls<CompositeDescriptor>(size) as Array<Any?>
            9 -> return arrayOfNulls<FlagHolder>(size) as Array<Any?>
            10 -> return arrayOfNulls<BytePair>(size) as Array<Any?>
            11 -> return arrayOfNulls<ByteFlag>(size) as Array<Any?>
            12 -> return arrayOfNulls<FiveByteArrays>(size) as Array<Any?>
            13 -> return arrayOfNulls<ByteArraysWithStrings>(size) as Array<Any?>
            14 -> return arrayOfNulls<IdNameCount>(size) as Array<Any?>
            15 -> return arrayOfNulls<StatusCode>(size) as Array<Any?>
            16 -> return arrayOfNulls<LocationServiceRequest>(size) as Array<Any?>
            17 -> return arrayOfNulls<LocationRequestInternal>(size) as Array<Any?>
            18 -> return arrayOfNulls<LocationRequestUpdateData>(size) as Array<Any?>
            19 -> return arrayOfNulls<ParcelableGeofence>(size) as Array<Any?>
            20 -> return arrayOfNulls<RemoveGeofencingRequest>(size) as Array<Any?>
            21 -> return arrayOfNulls<ClientIdentity>(size) as Array<Any?>
            22 -> return arrayOfNulls<DeviceOrientationRequestInternal>(size) as Array<Any?>
            23 -> return arrayOfNulls<DeviceOrientationRequestUpdateData>(size) as Array<Any?>
            24 -> return arrayOfNulls<FusedLocationProviderResult>(size) as Array<Any?>
            25 -> return arrayOfNulls<TimedRequest>(size) as Array<Any?>
            26 -> return arrayOfNulls<LocationAvailability>(size) as Array<Any?>
            27 -> return arrayOfNulls<FlaggedRequest>(size) as Array<Any?>
            28 -> return arrayOfNulls<LocationRequest>(size) as Array<Any?>
            else -> return arrayOfNulls<LocationResult>(size) as Array<Any?>
        }
    }
}
