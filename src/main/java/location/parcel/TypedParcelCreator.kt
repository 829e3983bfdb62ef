/*
 * Rebuilds location-service and record objects from a Parcel, with the integer kind given at
 * construction choosing which of 30 shapes createFromParcel reads and which element type newArray
 * allocates. Every kind except 15 follows one pattern. TaggedParcelReader.validateObjectHeader
 * yields the bound the loop reads up to, and a loop reads one header int per field and dispatches
 * on its low 16 bits as the field number. Unmatched numbers go to skipUnknownField, and
 * ensureAtEnd runs with the same bound afterwards. Fields missing from the parcel keep the
 * starting value of their local, which is why several locals start at non-zero or non-null
 * defaults. Kind 15 instead reads one bare int and looks it up among the StatusCode values.
 * Several kinds read other kinds' result types as nested fields, such as LocationRequest inside
 * LocationRequestInternal inside LocationRequestUpdateData, so the kind numbers in both methods
 * must stay matched.
 */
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
import kotlin.jvm.internal.TaggedParcelReader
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
     * Builds one object for the current kind, and each branch returns from inside the when. A kind
     * outside 0 to 28, including a negative one, falls to the else branch and is read as a
     * LocationResult. Exceptions from TaggedParcelReader calls or from the nullable casts reach
     * the caller as thrown, except in kind 15, which wraps its lookup failure.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        when (kind) {
            0 -> {
                // parse is the bound for this object: the loop below reads headers only while
                // dataPosition is below it, and the same value is handed to ensureAtEnd once the
                // loop ends.
                val parse: Int = TaggedParcelReader.validateObjectHeader(parcel)
                // Defaults used when a field is missing: 0 for the two ints and null for the
                // string and the PendingIntent.
                var i = 0
                var i2 = 0
                var imei: String? = null
                var pendingIntent: PendingIntent? = null
                while (parcel.dataPosition() < parse) {
                    // Each pass reads one field header. The reader call chosen below receives that
                    // same header and must move the position past the field's value, or the loop
                    // would never reach the bound.
                    val read: Int = parcel.readInt()
                    val c = read.toChar()
                    if (c == '\u0001') {
                        i = TaggedParcelReader.readInt(read, parcel)
                    } else if (c == '\u0002') {
                        i2 = TaggedParcelReader.readInt(read, parcel)
                    } else if (c == '\u0003') {
                        // The nullable cast lets a null from createParcelable through, while an
                        // object of another type would raise ClassCastException here.
                        pendingIntent = TaggedParcelReader.createParcelable(parcel, read, PendingIntent.CREATOR) as PendingIntent?
                    } else if (c != '\u0004') {
                        TaggedParcelReader.skipUnknownField(read, parcel)
                    } else {
                        imei = TaggedParcelReader.createString(read, parcel)
                    }
                }
                // Runs only after the loop has reached or passed the bound, and it receives that
                // same bound value.
                TaggedParcelReader.ensureAtEnd(parse, parcel)
                // Here the constructor order matches the field order: fields 1, 2, 3 and 4 become
                // i, i2, pendingIntent and imei.
                return PendingIntentInfo(i, i2, pendingIntent, imei)
            }
            1 -> {
                val parse2: Int = TaggedParcelReader.validateObjectHeader(parcel)
                var i4 = 0
                var imei2: String? = null
                // j starts at -1, so a parcel without field 3 yields -1 rather than 0 for the
                // long.
                var j = -1L
                while (parcel.dataPosition() < parse2) {
                    val read2: Int = parcel.readInt()
                    val c2 = read2.toChar()
                    if (c2 == '\u0001') {
                        imei2 = TaggedParcelReader.createString(read2, parcel)
                    } else if (c2 == '\u0002') {
                        i4 = TaggedParcelReader.readInt(read2, parcel)
                    } else if (c2 != '\u0003') {
                        TaggedParcelReader.skipUnknownField(read2, parcel)
                    } else {
                        j = TaggedParcelReader.readLong(read2, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse2, parcel)
                // Arguments follow field numbers 1 to 3. This type is also read as list elements
                // in field 8 of kind 21.
                return LabeledLong(imei2, i4, j)
            }
            2 -> {
                val parse3: Int = TaggedParcelReader.validateObjectHeader(parcel)
                var imei3: String? = null
                var iBinder: IBinder? = null
                // All four flags default to false when their fields are absent.
                var z = false
                var z2 = false
                var z3 = false
                var z4 = false
                while (parcel.dataPosition() < parse3) {
                    val read3: Int = parcel.readInt()
                    val c3 = read3.toChar()
                    if (c3 == '\u0001') {
                        imei3 = TaggedParcelReader.createString(read3, parcel)
                    } else if (c3 == '\u0002') {
                        z = TaggedParcelReader.readBoolean(read3, parcel)
                    } else if (c3 == '\u0003') {
                        z2 = TaggedParcelReader.readBoolean(read3, parcel)
                    } else if (c3 == '\u0004') {
                        iBinder = TaggedParcelReader.readIBinder(read3, parcel)
                    } else if (c3 == '\u0005') {
                        z3 = TaggedParcelReader.readBoolean(read3, parcel)
                    } else if (c3 != '\u0006') {
                        TaggedParcelReader.skipUnknownField(read3, parcel)
                    } else {
                        z4 = TaggedParcelReader.readBoolean(read3, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse3, parcel)
                // The constructor mirrors field order 1 to 6, so the field 4 binder sits between
                // the flags from fields 3 and 5.
                return FlaggedBinderRequest(imei3, z, z2, iBinder, z3, z4)
            }
            3 -> {
                val parse4: Int = TaggedParcelReader.validateObjectHeader(parcel)
                var z5 = false
                var i5 = 0
                var i6 = 0
                var imei4: String? = null
                while (parcel.dataPosition() < parse4) {
                    val read4: Int = parcel.readInt()
                    val c4 = read4.toChar()
                    if (c4 == '\u0001') {
                        // Field 1 is the boolean, yet it is passed last to the constructor.
                        z5 = TaggedParcelReader.readBoolean(read4, parcel)
                    } else if (c4 == '\u0002') {
                        imei4 = TaggedParcelReader.createString(read4, parcel)
                    } else if (c4 == '\u0003') {
                        i5 = TaggedParcelReader.readInt(read4, parcel)
                    } else if (c4 != '\u0004') {
                        TaggedParcelReader.skipUnknownField(read4, parcel)
                    } else {
                        i6 = TaggedParcelReader.readInt(read4, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse4, parcel)
                // Arguments are reordered from field order: fields 2, 3, 4 and 1 give imei4, i5,
                // i6 and z5.
                return NamedCountRequest(imei4, i5, i6, z5)
            }
            4 -> {
                val parse5: Int = TaggedParcelReader.validateObjectHeader(parcel)
                var iBinder2: IBinder? = null
                var z6 = false
                var z7 = false
                var str: String? = null
                while (parcel.dataPosition() < parse5) {
                    val read5: Int = parcel.readInt()
                    val c5 = read5.toChar()
                    if (c5 == '\u0001') {
                        str = TaggedParcelReader.createString(read5, parcel)
                    } else if (c5 == '\u0002') {
                        iBinder2 = TaggedParcelReader.readIBinder(read5, parcel)
                    } else if (c5 == '\u0003') {
                        z6 = TaggedParcelReader.readBoolean(read5, parcel)
                    } else if (c5 != '\u0004') {
                        TaggedParcelReader.skipUnknownField(read5, parcel)
                    } else {
                        z7 = TaggedParcelReader.readBoolean(read5, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse5, parcel)
                // Fields 1 to 4 map directly onto str, iBinder2, z6 and z7. Absent fields give
                // null or false.
                return NamedBinderRequest(str, iBinder2, z6, z7)
            }
            5 -> {
                val parse6: Int = TaggedParcelReader.validateObjectHeader(parcel)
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
                    // A when on the field number replaces the if chain here, and '\b' is field 8.
                    // Any number outside 1 to 8 reaches else and is skipped.
                    when (read6.toChar()) {
                        '\u0001' -> {
                            str2 = TaggedParcelReader.createString(read6, parcel)
                        }
                        '\u0002' -> {
                            imei5 = TaggedParcelReader.createString(read6, parcel)
                        }
                        '\u0003' -> {
                            bArr = TaggedParcelReader.createByteArray(read6, parcel)
                        }
                        '\u0004' -> {
                            // Fields 4 to 7 hold objects of the types that kinds 13, 12, 14 and 8
                            // produce. Each is read through its own class's CREATOR and may be
                            // null.
                            byteArraysWithStrings = TaggedParcelReader.createParcelable(parcel, read6, ByteArraysWithStrings.CREATOR) as ByteArraysWithStrings?
                        }
                        '\u0005' -> {
                            fiveByteArrays = TaggedParcelReader.createParcelable(parcel, read6, FiveByteArrays.CREATOR) as FiveByteArrays?
                        }
                        '\u0006' -> {
                            idNameCount = TaggedParcelReader.createParcelable(parcel, read6, IdNameCount.CREATOR) as IdNameCount?
                        }
                        '\u0007' -> {
                            compositeDescriptor = TaggedParcelReader.createParcelable(parcel, read6, CompositeDescriptor.CREATOR) as CompositeDescriptor?
                        }
                        '\b' -> {
                            str3 = TaggedParcelReader.createString(read6, parcel)
                        }
                        else -> {
                            TaggedParcelReader.skipUnknownField(read6, parcel)
                        }
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse6, parcel)
                // Every field may be absent, so any argument here can be null.
                return CompositeRecord(str2, imei5, bArr, byteArraysWithStrings, fiveByteArrays, idNameCount, compositeDescriptor, str3)
            }
            6 -> {
                val parse7: Int = TaggedParcelReader.validateObjectHeader(parcel)
                var v2ShortPairs: ArrayList<ShortPair>? = null
                while (parcel.dataPosition() < parse7) {
                    val read7: Int = parcel.readInt()
                    if (read7.toChar() == '\u0001') {
                        // createTypedList reads the whole field 1 list of ShortPair elements.
                        // ShortPair is also the kind 7 result type.
                        v2ShortPairs = TaggedParcelReader.createTypedList(parcel, read7, ShortPair.CREATOR)
                    } else {
                        TaggedParcelReader.skipUnknownField(read7, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse7, parcel)
                // If field 1 is missing, the list stays null.
                return ItemList(v2ShortPairs)
            }
            7 -> {
                val parse8: Int = TaggedParcelReader.validateObjectHeader(parcel)
                var s1: Short = 0
                var i7 = 0
                var s2: Short = 0
                while (parcel.dataPosition() < parse8) {
                    val read8: Int = parcel.readInt()
                    val c6 = read8.toChar()
                    if (c6 == '\u0001') {
                        i7 = TaggedParcelReader.readInt(read8, parcel)
                    } else if (c6 == '\u0002') {
                        // Short fields are stored as a 4-byte int
                        TaggedParcelReader.checkFieldSize(parcel, read8, 4)
                        // toShort keeps the low 16 bits with their sign, so an int of 70000
                        // becomes 4464 and 40000 becomes -25536.
                        s1 = parcel.readInt().toShort()
                    } else if (c6 != '\u0003') {
                        TaggedParcelReader.skipUnknownField(read8, parcel)
                    } else {
                        TaggedParcelReader.checkFieldSize(parcel, read8, 4)
                        s2 = parcel.readInt().toShort()
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse8, parcel)
                // Field 1 is the int and fields 2 and 3 are the shorts, passed as i7, s1 and s2.
                return ShortPair(i7, s1, s2)
            }
            8 -> {
                val parse9: Int = TaggedParcelReader.validateObjectHeader(parcel)
                var itemList: ItemList? = null
                var bytePair: BytePair? = null
                var flagHolder: FlagHolder? = null
                var byteFlag: ByteFlag? = null
                while (parcel.dataPosition() < parse9) {
                    val read9: Int = parcel.readInt()
                    val c7 = read9.toChar()
                    if (c7 == '\u0001') {
                        // Each of the four nested objects is optional and defaults to null. Their
                        // types are the results of kinds 6, 10, 9 and 11.
                        itemList = TaggedParcelReader.createParcelable(parcel, read9, ItemList.CREATOR) as ItemList?
                    } else if (c7 == '\u0002') {
                        bytePair = TaggedParcelReader.createParcelable(parcel, read9, BytePair.CREATOR) as BytePair?
                    } else if (c7 == '\u0003') {
                        flagHolder = TaggedParcelReader.createParcelable(parcel, read9, FlagHolder.CREATOR) as FlagHolder?
                    } else if (c7 != '\u0004') {
                        TaggedParcelReader.skipUnknownField(read9, parcel)
                    } else {
                        byteFlag = TaggedParcelReader.createParcelable(parcel, read9, ByteFlag.CREATOR) as ByteFlag?
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse9, parcel)
                return CompositeDescriptor(itemList, bytePair, flagHolder, byteFlag)
            }
            9 -> {
                val parse10: Int = TaggedParcelReader.validateObjectHeader(parcel)
                var z8 = false
                while (parcel.dataPosition() < parse10) {
                    val read10: Int = parcel.readInt()
                    if (read10.toChar() == '\u0001') {
                        z8 = TaggedParcelReader.readBoolean(read10, parcel)
                    } else {
                        TaggedParcelReader.skipUnknownField(read10, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse10, parcel)
                // A parcel with no field 1 still produces a FlagHolder, holding false.
                return FlagHolder(z8)
            }
            10 -> {
                val parse11: Int = TaggedParcelReader.validateObjectHeader(parcel)
                var bArr2: ByteArray? = null
                var bArr3: ByteArray? = null
                while (parcel.dataPosition() < parse11) {
                    val read11: Int = parcel.readInt()
                    val c8 = read11.toChar()
                    if (c8 == '\u0001') {
                        bArr2 = TaggedParcelReader.createByteArray(read11, parcel)
                    } else if (c8 != '\u0002') {
                        TaggedParcelReader.skipUnknownField(read11, parcel)
                    } else {
                        bArr3 = TaggedParcelReader.createByteArray(read11, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse11, parcel)
                // Field 1 becomes the first array and field 2 the second, and either may be null.
                return BytePair(bArr2, bArr3)
            }
            11 -> {
                val parse12: Int = TaggedParcelReader.validateObjectHeader(parcel)
                var z9 = false
                var bArr4: ByteArray? = null
                while (parcel.dataPosition() < parse12) {
                    val read12: Int = parcel.readInt()
                    val c9 = read12.toChar()
                    if (c9 == '\u0001') {
                        z9 = TaggedParcelReader.readBoolean(read12, parcel)
                    } else if (c9 != '\u0002') {
                        TaggedParcelReader.skipUnknownField(read12, parcel)
                    } else {
                        bArr4 = TaggedParcelReader.createByteArray(read12, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse12, parcel)
                // The constructor takes the array first, so field 2 precedes field 1 in the
                // arguments.
                return ByteFlag(bArr4, z9)
            }
            12 -> {
                val parse13: Int = TaggedParcelReader.validateObjectHeader(parcel)
                var bArr5: ByteArray? = null
                var bArr6: ByteArray? = null
                var bArr7: ByteArray? = null
                var bArr8: ByteArray? = null
                var bArr9: ByteArray? = null
                while (parcel.dataPosition() < parse13) {
                    val read13: Int = parcel.readInt()
                    val c10 = read13.toChar()
                    // Numbering starts at 2, so a field 1 header is not matched and goes to
                    // skipUnknownField.
                    if (c10 == '\u0002') {
                        bArr5 = TaggedParcelReader.createByteArray(read13, parcel)
                    } else if (c10 == '\u0003') {
                        bArr6 = TaggedParcelReader.createByteArray(read13, parcel)
                    } else if (c10 == '\u0004') {
                        bArr7 = TaggedParcelReader.createByteArray(read13, parcel)
                    } else if (c10 == '\u0005') {
                        bArr8 = TaggedParcelReader.createByteArray(read13, parcel)
                    } else if (c10 != '\u0006') {
                        TaggedParcelReader.skipUnknownField(read13, parcel)
                    } else {
                        bArr9 = TaggedParcelReader.createByteArray(read13, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse13, parcel)
                // Fields 2 to 6 fill the five arrays in order.
                return FiveByteArrays(bArr5, bArr6, bArr7, bArr8, bArr9)
            }
            13 -> {
                val parse14: Int = TaggedParcelReader.validateObjectHeader(parcel)
                var bArr10: ByteArray? = null
                var bArr11: ByteArray? = null
                var bArr12: ByteArray? = null
                var strArr: Array<String>? = null
                while (parcel.dataPosition() < parse14) {
                    val read14: Int = parcel.readInt()
                    val c11 = read14.toChar()
                    // As in kind 12, numbering starts at 2: fields 2, 3 and 4 hold byte arrays and
                    // field 5 holds the string array.
                    if (c11 == '\u0002') {
                        bArr10 = TaggedParcelReader.createByteArray(read14, parcel)
                    } else if (c11 == '\u0003') {
                        bArr11 = TaggedParcelReader.createByteArray(read14, parcel)
                    } else if (c11 != '\u0004') {
                        if (c11 != '\u0005') {
                            TaggedParcelReader.skipUnknownField(read14, parcel)
                        } else {
                            // readSize takes field 5's length from the header, and the position it
                            // leaves is where the array data begins. The next statement saves that
                            // position so the later setDataPosition can be measured from it.
                            val readItemCount = TaggedParcelReader.readSize(read14, parcel)
                            val dataPosition = parcel.dataPosition()
                            // A value of 0 from TaggedParcelReader.readSize gives a null array, and nothing more is read
                            // for this field.
                            strArr = if (readItemCount == 0) {
                                null
                            } else {
                                val createStringArray = parcel.createStringArray()
                                // The position is moved to the start saved above plus the value
                                // returned by TaggedParcelReader.readSize, so the next header is read from there however
                                // much createStringArray consumed. For example, a start of 200 and
                                // a value of 36 resume reading at 236.
                                parcel.setDataPosition(readItemCount + dataPosition)
                                createStringArray
                            }
                        }
                    } else {
                        bArr12 = TaggedParcelReader.createByteArray(read14, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse14, parcel)
                // The string array comes last in the constructor, after the byte arrays from
                // fields 2, 3 and 4.
                return ByteArraysWithStrings(bArr10, bArr11, bArr12, strArr)
            }
            14 -> {
                val parse15: Int = TaggedParcelReader.validateObjectHeader(parcel)
                var i8 = 0
                var i9 = 0
                var imei6: String? = null
                while (parcel.dataPosition() < parse15) {
                    val read15: Int = parcel.readInt()
                    val c12 = read15.toChar()
                    // There is no field 1 branch here: numbering starts at 2, and a field 1 header
                    // is skipped.
                    if (c12 == '\u0002') {
                        i8 = TaggedParcelReader.readInt(read15, parcel)
                    } else if (c12 == '\u0003') {
                        imei6 = TaggedParcelReader.createString(read15, parcel)
                    } else if (c12 != '\u0004') {
                        TaggedParcelReader.skipUnknownField(read15, parcel)
                    } else {
                        i9 = TaggedParcelReader.readInt(read15, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse15, parcel)
                // Fields 2, 3 and 4 map to i8, imei6 and i9.
                return IdNameCount(i8, imei6, i9)
            }
            15 -> {
                // Stored as a bare int code, not as a safe-parcel object
                val parse16: Int = parcel.readInt()
                try {
                    // Linear search over every StatusCode entry. The first entry whose code equals
                    // the read int is returned, so if two entries share a code, the one declared
                    // earlier wins.
                    for (statusCode in StatusCode.values()) {
                        if (parse16 == statusCode.code) {
                            return statusCode
                        }
                    }
                    // Reached only when no entry matches. For example, if no entry has code 42,
                    // reading 42 lands here.
                    throw UnknownCodeException(parse16)
                } catch (e: UnknownCodeException) {
                    // The lookup failure is rethrown as IllegalArgumentException with the original
                    // as its cause. This is the only branch that wraps an exception.
                    throw IllegalArgumentException(e)
                }
            }
            16 -> {
                val parse17: Int = TaggedParcelReader.validateObjectHeader(parcel)
                var i10 = 0
                var iBinder3: IBinder? = null
                var iBinder4: IBinder? = null
                var pendingIntent2: PendingIntent? = null
                var str4: String? = null
                while (parcel.dataPosition() < parse17) {
                    val read16: Int = parcel.readInt()
                    val c13 = read16.toChar()
                    if (c13 == '\u0001') {
                        i10 = TaggedParcelReader.readInt(read16, parcel)
                    } else if (c13 == '\u0002') {
                        iBinder3 = TaggedParcelReader.readIBinder(read16, parcel)
                    } else if (c13 == '\u0003') {
                        iBinder4 = TaggedParcelReader.readIBinder(read16, parcel)
                    } else if (c13 == '\u0004') {
                        pendingIntent2 = TaggedParcelReader.createParcelable(parcel, read16, PendingIntent.CREATOR) as PendingIntent?
                    } else if (c13 != '\u0006') {
                        TaggedParcelReader.skipUnknownField(read16, parcel)
                    } else {
                        str4 = TaggedParcelReader.createString(read16, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse17, parcel)
                // Arguments follow fields 1, 2, 3, 4 and 6 in that order.
                return LocationServiceRequest(i10, iBinder3, iBinder4, pendingIntent2, str4)
            }
            17 -> {
                val parse18: Int = TaggedParcelReader.validateObjectHeader(parcel)
                var v2ProjectionPoints: ArrayList<ProjectionPoint>? = null
                // j2 defaults to Long.MAX_VALUE, not 0, when field 14 is absent.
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
                        locationRequest = TaggedParcelReader.createParcelable(parcel, read17, LocationRequest.CREATOR) as LocationRequest?
                    } else if (c14 == '\u0005') {
                        // Field 5 is a list of ProjectionPoint elements, the same element type
                        // that kind 22 reads as its field 2.
                        v2ProjectionPoints = TaggedParcelReader.createTypedList(parcel, read17, ProjectionPoint.CREATOR)
                    } else if (c14 == '\b') {
                        z10 = TaggedParcelReader.readBoolean(read17, parcel)
                    } else if (c14 == '\t') {
                        z11 = TaggedParcelReader.readBoolean(read17, parcel)
                    } else if (c14 == '\u000b') {
                        z12 = TaggedParcelReader.readBoolean(read17, parcel)
                    } else if (c14 != '\u000C') {
                        when (c14) {
                            '\r' -> TaggedParcelReader.createString(read17, parcel)
                            '\u000e' -> j2 = TaggedParcelReader.readLong(read17, parcel)
                            else -> TaggedParcelReader.skipUnknownField(read17, parcel)
                        }
                    } else {
                        z13 = TaggedParcelReader.readBoolean(read17, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse18, parcel)
                // Field numbers 1, 5, 8, 9, 11, 12 and 14 fill the arguments in that order.
                return LocationRequestInternal(locationRequest, v2ProjectionPoints, z10, z11, z12, z13, j2)
            }
            18 -> {
                val parse19: Int = TaggedParcelReader.validateObjectHeader(parcel)
                // i11 starts at 1, so a parcel without field 1 gives 1.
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
                            i11 = TaggedParcelReader.readInt(read18, parcel)
                        }
                        '\u0002' -> {
                            // Field 2 nests the kind 17 result type, which itself nests a
                            // LocationRequest in its field 1.
                            wrappedRequest = TaggedParcelReader.createParcelable(parcel, read18, LocationRequestInternal.CREATOR) as LocationRequestInternal?
                        }
                        '\u0003' -> {
                            iBinder5 = TaggedParcelReader.readIBinder(read18, parcel)
                        }
                        '\u0004' -> {
                            pendingIntent3 = TaggedParcelReader.createParcelable(parcel, read18, PendingIntent.CREATOR) as PendingIntent?
                        }
                        '\u0005' -> {
                            iBinder6 = TaggedParcelReader.readIBinder(read18, parcel)
                        }
                        '\u0006' -> {
                            iBinder7 = TaggedParcelReader.readIBinder(read18, parcel)
                        }
                        '\b' -> {
                            str5 = TaggedParcelReader.createString(read18, parcel)
                        }
                        else -> {
                            TaggedParcelReader.skipUnknownField(read18, parcel)
                        }
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse19, parcel)
                // The constructor order differs from field order: the PendingIntent from field 4
                // comes after the binders from fields 3 and 5. Field 7 has no branch and is
                // skipped.
                return LocationRequestUpdateData(i11, wrappedRequest, iBinder5, iBinder6, pendingIntent3, iBinder7, str5)
            }
            19 -> {
                val parse20: Int = TaggedParcelReader.validateObjectHeader(parcel)
                // Defaults when fields are missing: -1 for i12 (field 9), zero for every other
                // number and null for the string.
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
                            str6 = TaggedParcelReader.createString(read19, parcel)
                        }
                        '\u0002' -> {
                            j3 = TaggedParcelReader.readLong(read19, parcel)
                        }
                        '\u0003' -> {
                            // Short field stored as a 4-byte int
                            TaggedParcelReader.checkFieldSize(parcel, read19, 4)
                            s3 = parcel.readInt().toShort()
                        }
                        '\u0004' -> {
                            // Fields 4 and 5 give the doubles d and d2, and field 6 gives the
                            // float f.
                            d = TaggedParcelReader.readDouble(read19, parcel)
                        }
                        '\u0005' -> {
                            d2 = TaggedParcelReader.readDouble(read19, parcel)
                        }
                        '\u0006' -> {
                            f = TaggedParcelReader.readFloat(read19, parcel)
                        }
                        '\u0007' -> {
                            i13 = TaggedParcelReader.readInt(read19, parcel)
                        }
                        '\b' -> {
                            i14 = TaggedParcelReader.readInt(read19, parcel)
                        }
                        '\t' -> {
                            i12 = TaggedParcelReader.readInt(read19, parcel)
                        }
                        else -> {
                            TaggedParcelReader.skipUnknownField(read19, parcel)
                        }
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse20, parcel)
                // Arguments reorder the fields: fields 1, 7, 3, 4, 5, 6, 2, 8 and 9 give str6,
                // i13, s3, d, d2, f, j3, i14 and i12.
                return ParcelableGeofence(str6, i13, s3, d, d2, f, j3, i14, i12)
            }
            20 -> {
                val parse21: Int = TaggedParcelReader.validateObjectHeader(parcel)
                // str7 starts non-null, so when field 3 is absent the result holds that starting
                // string, not null.
                var str7: String? = ""
                var intList: ArrayList<Int>? = null
                var pendingIntent4: PendingIntent? = null
                while (parcel.dataPosition() < parse21) {
                    val read20: Int = parcel.readInt()
                    val c15 = read20.toChar()
                    if (c15 == '\u0001') {
                        // createIntegerList reads field 1 as a list of Int, which stays null if
                        // absent.
                        intList = TaggedParcelReader.createIntegerList(read20, parcel)
                    } else if (c15 == '\u0002') {
                        pendingIntent4 = TaggedParcelReader.createParcelable(parcel, read20, PendingIntent.CREATOR) as PendingIntent?
                    } else if (c15 != '\u0003') {
                        TaggedParcelReader.skipUnknownField(read20, parcel)
                    } else {
                        str7 = TaggedParcelReader.createString(read20, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse21, parcel)
                // Fields 1, 2 and 3 map to intList, pendingIntent4 and str7.
                return RemoveGeofencingRequest(intList, pendingIntent4, str7)
            }
            21 -> {
                val parse22: Int = TaggedParcelReader.validateObjectHeader(parcel)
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
                        i15 = TaggedParcelReader.readInt(read21, parcel)
                    } else if (c16 == '\u0003') {
                        imei7 = TaggedParcelReader.createString(read21, parcel)
                    } else if (c16 == '\u0004') {
                        imei8 = TaggedParcelReader.createString(read21, parcel)
                    } else if (c16 == '\u0006') {
                        str8 = TaggedParcelReader.createString(read21, parcel)
                    } else if (c16 == '\u0007') {
                        // Field 7 holds another ClientIdentity, read through the same CREATOR, so this
                        // structure can nest.
                        nested = TaggedParcelReader.createParcelable(parcel, read21, ClientIdentity.CREATOR) as ClientIdentity?
                    } else if (c16 != '\b') {
                        TaggedParcelReader.skipUnknownField(read21, parcel)
                    } else {
                        // Field 8 is a list of LabeledLong elements, the kind 1 result type.
                        v2Params = TaggedParcelReader.createTypedList(parcel, read21, LabeledLong.CREATOR)
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse22, parcel)
                // Argument order by field number is 1, 3, 4, 6, 8, then 7.
                return ClientIdentity(i15, imei7, imei8, str8, v2Params, nested)
            }
            22 -> {
                val parse23: Int = TaggedParcelReader.validateObjectHeader(parcel)
                // list and configHolder start as DeviceOrientationRequestInternal.DEFAULT_POINTS and DeviceOrientationRequestInternal.DEFAULT_CONFIG rather than null, and keep
                // those values unless field 2 or field 1 is present.
                var list: List<ProjectionPoint>? = DeviceOrientationRequestInternal.DEFAULT_POINTS
                var configHolder: ConfigHolder? = DeviceOrientationRequestInternal.DEFAULT_CONFIG
                var str9: String? = null
                while (parcel.dataPosition() < parse23) {
                    val read22: Int = parcel.readInt()
                    val c17 = read22.toChar()
                    if (c17 == '\u0001') {
                        configHolder = TaggedParcelReader.createParcelable(parcel, read22, ConfigHolder.CREATOR) as ConfigHolder?
                    } else if (c17 != '\u0002') {
                        if (c17 != '\u0003') {
                            TaggedParcelReader.skipUnknownField(read22, parcel)
                        } else {
                            str9 = TaggedParcelReader.createString(read22, parcel)
                        }
                    } else {
                        list = TaggedParcelReader.createTypedList(parcel, read22, ProjectionPoint.CREATOR)
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse23, parcel)
                // Fields 1, 2 and 3 give configHolder, list and str9. configHolder from field 1
                // can end up null through the nullable cast even though it started at the default.
                return DeviceOrientationRequestInternal(configHolder, list, str9)
            }
            23 -> {
                val parse24: Int = TaggedParcelReader.validateObjectHeader(parcel)
                var iBinder8: IBinder? = null
                // i16 defaults to 1, as i11 does in kind 18.
                var i16 = 1
                var wrapped: DeviceOrientationRequestInternal? = null
                var iBinder9: IBinder? = null
                while (parcel.dataPosition() < parse24) {
                    val read23: Int = parcel.readInt()
                    val c18 = read23.toChar()
                    if (c18 == '\u0001') {
                        i16 = TaggedParcelReader.readInt(read23, parcel)
                    } else if (c18 == '\u0002') {
                        // Field 2 nests the kind 22 result type.
                        wrapped = TaggedParcelReader.createParcelable(parcel, read23, DeviceOrientationRequestInternal.CREATOR) as DeviceOrientationRequestInternal?
                    } else if (c18 == '\u0003') {
                        iBinder8 = TaggedParcelReader.readIBinder(read23, parcel)
                    } else if (c18 != '\u0004') {
                        TaggedParcelReader.skipUnknownField(read23, parcel)
                    } else {
                        iBinder9 = TaggedParcelReader.readIBinder(read23, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse24, parcel)
                // Fields 1, 2, 3 and 4 give i16, wrapped, iBinder8 and iBinder9.
                return DeviceOrientationRequestUpdateData(i16, wrapped, iBinder8, iBinder9)
            }
            24 -> {
                val parse25: Int = TaggedParcelReader.validateObjectHeader(parcel)
                var status: Status? = null
                while (parcel.dataPosition() < parse25) {
                    val read24: Int = parcel.readInt()
                    if (read24.toChar() == '\u0001') {
                        status = TaggedParcelReader.createParcelable(parcel, read24, Status.CREATOR) as Status?
                    } else {
                        TaggedParcelReader.skipUnknownField(read24, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse25, parcel)
                // status stays null when field 1 is absent.
                return FusedLocationProviderResult(status)
            }
            25 -> {
                val parse26: Int = TaggedParcelReader.validateObjectHeader(parcel)
                var z15 = false
                var i17 = 0
                var nested2: ClientIdentity? = null
                // j4 defaults to Long.MAX_VALUE when field 1 is missing.
                var j4 = Long.MAX_VALUE
                while (parcel.dataPosition() < parse26) {
                    val read25: Int = parcel.readInt()
                    val c19 = read25.toChar()
                    if (c19 == '\u0001') {
                        j4 = TaggedParcelReader.readLong(read25, parcel)
                    } else if (c19 == '\u0002') {
                        i17 = TaggedParcelReader.readInt(read25, parcel)
                    } else if (c19 == '\u0003') {
                        z15 = TaggedParcelReader.readBoolean(read25, parcel)
                    } else if (c19 != '\u0005') {
                        TaggedParcelReader.skipUnknownField(read25, parcel)
                    } else {
                        nested2 = TaggedParcelReader.createParcelable(parcel, read25, ClientIdentity.CREATOR) as ClientIdentity?
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse26, parcel)
                // Field 4 has no branch, and the nested ClientIdentity is field 5.
                return TimedRequest(j4, i17, z15, nested2)
            }
            26 -> {
                val parse27: Int = TaggedParcelReader.validateObjectHeader(parcel)
                // Defaults: 1000 for field 4, 1 for fields 1 and 2, 0 for field 3, and null for
                // the array in field 5.
                var i18 = 1000
                var j5 = 0L
                var locationRequestParamsArr: Array<LocationRequestParams>? = null
                var i19 = 1
                var i20 = 1
                while (parcel.dataPosition() < parse27) {
                    val read26: Int = parcel.readInt()
                    val c20 = read26.toChar()
                    if (c20 == '\u0001') {
                        i19 = TaggedParcelReader.readInt(read26, parcel)
                    } else if (c20 == '\u0002') {
                        i20 = TaggedParcelReader.readInt(read26, parcel)
                    } else if (c20 == '\u0003') {
                        j5 = TaggedParcelReader.readLong(read26, parcel)
                    } else if (c20 == '\u0004') {
                        i18 = TaggedParcelReader.readInt(read26, parcel)
                    } else if (c20 == '\u0005') {
                        // createTypedArray reads field 5 as an array of LocationRequestParams
                        // elements, and the nullable cast accepts a null result.
                        locationRequestParamsArr = TaggedParcelReader.createTypedArray(parcel, read26, LocationRequestParams.CREATOR) as Array<LocationRequestParams>?
                    } else if (c20 != '\u0006') {
                        TaggedParcelReader.skipUnknownField(read26, parcel)
                    } else {
                        TaggedParcelReader.readBoolean(read26, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse27, parcel)
                // Field 4's value comes first in the constructor, followed by fields 1, 2, 3 and
                // 5.
                return LocationAvailability(i18, i19, i20, j5, locationRequestParamsArr)
            }
            27 -> {
                val parse28: Int = TaggedParcelReader.validateObjectHeader(parcel)
                var z16 = false
                var nested3: ClientIdentity? = null
                while (parcel.dataPosition() < parse28) {
                    val read27: Int = parcel.readInt()
                    val c21 = read27.toChar()
                    if (c21 == '\u0001') {
                        z16 = TaggedParcelReader.readBoolean(read27, parcel)
                    } else if (c21 != '\u0002') {
                        TaggedParcelReader.skipUnknownField(read27, parcel)
                    } else {
                        nested3 = TaggedParcelReader.createParcelable(parcel, read27, ClientIdentity.CREATOR) as ClientIdentity?
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse28, parcel)
                // z16 comes from field 1 and the nested ClientIdentity from field 2, defaulting to
                // false and null.
                return FlaggedRequest(z16, nested3)
            }
            28 -> {
                val parse29: Int = TaggedParcelReader.validateObjectHeader(parcel)
                // These starting values are what the result holds for every field the parcel
                // leaves out. For example, a parcel holding only field 1 still passes 3600000 as
                // the second argument and Long.MAX_VALUE for fields 5 and 10.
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
                // it with whatever TaggedParcelReader.createParcelable yields, and the nullable cast lets that be null.
                var workSource: WorkSource? = WorkSource()
                var nested4: ClientIdentity? = null
                while (parcel.dataPosition() < parse29) {
                    val read28: Int = parcel.readInt()
                    // The branches for fields 5, 6 and 7 are listed after field 17. A when matches
                    // by value, so their place in the list does not change which branch runs.
                    when (read28.toChar()) {
                        '\u0001' -> {
                            i21 = TaggedParcelReader.readInt(read28, parcel)
                        }
                        '\u0002' -> {
                            j6 = TaggedParcelReader.readLong(read28, parcel)
                        }
                        '\u0003' -> {
                            j7 = TaggedParcelReader.readLong(read28, parcel)
                        }
                        '\b' -> {
                            j8 = TaggedParcelReader.readLong(read28, parcel)
                        }
                        '\t' -> {
                            z17 = TaggedParcelReader.readBoolean(read28, parcel)
                        }
                        '\n' -> {
                            j10 = TaggedParcelReader.readLong(read28, parcel)
                        }
                        '\u000b' -> {
                            j12 = TaggedParcelReader.readLong(read28, parcel)
                        }
                        '\u000C' -> {
                            i23 = TaggedParcelReader.readInt(read28, parcel)
                        }
                        '\r' -> {
                            i24 = TaggedParcelReader.readInt(read28, parcel)
                        }
                        '\u000f' -> {
                            z18 = TaggedParcelReader.readBoolean(read28, parcel)
                        }
                        '\u0010' -> {
                            workSource = TaggedParcelReader.createParcelable(parcel, read28, WorkSource.CREATOR) as WorkSource?
                        }
                        '\u0011' -> {
                            nested4 = TaggedParcelReader.createParcelable(parcel, read28, ClientIdentity.CREATOR) as ClientIdentity?
                        }
                        '\u0006' -> {
                            i22 = TaggedParcelReader.readInt(read28, parcel)
                        }
                        '\u0007' -> {
                            f2 = TaggedParcelReader.readFloat(read28, parcel)
                        }
                        '\u0005' -> {
                            j9 = TaggedParcelReader.readLong(read28, parcel)
                        }
                        else -> {
                            TaggedParcelReader.skipUnknownField(read28, parcel)
                        }
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse29, parcel)
                // Constructor order by field number is 1, 2, 3, 8, 5, 10, 6, 7, 9, 11, 12, 13, 15,
                // 16, 17. Fields 4 and 14 have no branch and are skipped.
                return LocationRequest(i21, j6, j7, j8, j9, j10, i22, f2, z17, j12, i23, i24, z18, workSource, nested4)
            }
            else -> {
                // Reached for every kind not listed above, not only for one value.
                val parse30: Int = TaggedParcelReader.validateObjectHeader(parcel)
                // list2 starts as LocationResult.EMPTY_LOCATIONS rather than null, and keeps it when field 1 is
                // absent.
                var list2: List<Location>? = LocationResult.EMPTY_LOCATIONS
                while (parcel.dataPosition() < parse30) {
                    val read29: Int = parcel.readInt()
                    if (read29.toChar() == '\u0001') {
                        // Field 1 is a list of platform Location objects read with
                        // Location.CREATOR.
                        list2 = TaggedParcelReader.createTypedList(parcel, read29, Location.CREATOR)
                    } else {
                        TaggedParcelReader.skipUnknownField(read29, parcel)
                    }
                }
                TaggedParcelReader.ensureAtEnd(parse30, parcel)
                // The result holds either the default list or whatever createTypedList returned
                // for field 1.
                return LocationResult(list2)
            }
        }
    }

    /**
     * Allocates an array of nulls whose element class is the type that createFromParcel builds for
     * the same kind. Kinds outside 0 to 28 get LocationResult, matching that method's else branch.
     */
    override fun newArray(size: Int): Array<Any?> {
        when (kind) {
            // The cast to Array<Any?> leaves the runtime element class unchanged, so storing a
            // value of another type in the returned array raises ArrayStoreException. A negative
            // size makes arrayOfNulls throw.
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
            // Kind 15's array holds StatusCode entries, matching the lookup by code in
            // createFromParcel.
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
