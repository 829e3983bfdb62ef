/*
 * One class plays several unrelated roles, and the constructor used decides what the four untyped
 * fields hold. With preferences, it keeps default event parameters as a JSON array string in
 * SharedPreferences and caches the loaded or saved Bundle in third. With a database, it implements
 * AdminRoomDao: writes are deferred Completables and reads are LiveData driven by Room's
 * invalidation tracker. With an Int kind or four lengths, it holds defaults, or values that
 * buildSdk turns into an OpenTelemetry SDK. Every method casts the fields, so each instance should
 * only get the calls that match its constructor.
 */
package com.caverock.androidsvg

import android.content.SharedPreferences
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

import app.room.dao.AdminRoomQuery
import app.room.dao.RoomDeleteStatement
import app.room.dao.RoomUpdateAdapter as RoomDeletionAdapter
import app.room.dao.RoomInsertionAdapter
import app.room.dao.RoomWriteCallable

import com.google.android.gms.measurement.internal.LogHolder
import com.google.android.gms.measurement.internal.MeasurementLog
import com.google.android.gms.measurement.internal.MeasurementPreferences

import io.opentelemetry.context.propagation.ContextPropagators
import io.opentelemetry.sdk.common.Clock
import io.opentelemetry.sdk.metrics.Aggregation
import io.reactivex.rxjava3.core.Completable

import metrics.MetricDefaults
import my.game.sntat.AppDatabase
import my.game.sntat.DAO.AdminRoomDao
import my.game.sntat.Entity.AdminRoom

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import tasks.DeleteAllCallable
import androidx.emoji2.text.flatbuffer.DefaultLogLimitsSupplier

/**
 * Shared holder of four values; what each field contains depends on the constructor used.
 */
class FourValueHolder : AdminRoomDao {
    /**
     * The fields are typed Any? and are cast where they are used, so a method called on an
     * instance built by a different constructor throws ClassCastException on the first cast that
     * does not match.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    /**
     * Preferences-backed mode: first is the preferences key, second an empty Bundle returned when
     * nothing usable is stored, and third caches what loadDefaultEventParameters() last loaded or
     * saveDefaultEventParameters() last saved.
     */
    constructor(preferencesStore: MeasurementPreferences) {
        // loadDefaultEventParameters and saveDefaultEventParameters get both the SharedPreferences
        // and the warning logger from this store.
        fourth = preferencesStore
        kotlin.jvm.internal.TaggedParcelReader.checkNotEmpty("default_event_parameters")
        first = "default_event_parameters"
        // This one instance is returned whenever nothing usable is stored, until a save replaces
        // the cache in third.
        second = Bundle()
    }

    /**
     * Room DAO mode: first is the database, and second, third and fourth hold the insert, delete
     * and delete-statement helpers built on it.
     */
    constructor(database: AppDatabase) {
        first = database
        second = RoomInsertionAdapter(this, database, 0)
        third = RoomDeletionAdapter(this, database, 0)
        fourth = RoomDeleteStatement(this, database, 0)
    }

    // The kind selects which set of defaults the fields receive.
    constructor(kind: Int) {
        // Kind 5 holds the logger-provider defaults: the processors, the resource, the limits and
        // the clock. Kinds 3 and 6 leave the other fields null.
        when (kind) {
            // Only the propagators are set, so FourValueHolder(3).buildSdk() builds all three
            // providers from fresh builders and uses noop propagators.
            3 -> first = ContextPropagators.noop()
            5 -> {
                first = ArrayList<Any?>()
                second = io.opentelemetry.sdk.resources.Resource.getDefault()
                third = DefaultLogLimitsSupplier(6)
                fourth = Clock.getDefault()
            }
            // first and second stay null here.
            6 -> {
                third = Aggregation.defaultAggregation()
                fourth = MetricDefaults.DEFAULT
            }
            else -> {
                first = null
                second = ArrayList<Any?>()
                third = null
                fourth = ""
            }
        }
    }

    /**
     * Each length is stored in argument order, and any of them may be null.
     */
    constructor(first: SvgLength?, second: SvgLength?, third: SvgLength?, fourth: SvgLength?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /** Builds the SDK, creating default providers for those that were not set. */
    fun buildSdk(): io.opentelemetry.sdk.OpenTelemetrySdk {
        // Each provider left null here gets a default built from a fresh builder. The propagators
        // in first must not be null.
        val tracerProvider = second as io.opentelemetry.sdk.trace.SdkTracerProvider?
            ?: io.opentelemetry.sdk.trace.SdkTracerProvider.builder().build()
        // A null field falls back to a default, but a non-null field of another type fails the
        // cast. For example, kind 6 puts an Aggregation in third.
        val meterProvider = third as io.opentelemetry.sdk.metrics.SdkMeterProvider?
            ?: io.opentelemetry.sdk.metrics.SdkMeterProvider.builder().build()
        val loggerProvider = fourth as io.opentelemetry.sdk.logs.SdkLoggerProvider?
            ?: io.opentelemetry.sdk.logs.SdkLoggerProvider.builder().build()
        return io.opentelemetry.sdk.OpenTelemetrySdk.builder().setTracerProvider(tracerProvider)
            .setMeterProvider(meterProvider).setLoggerProvider(loggerProvider)
            .setPropagators(first as ContextPropagators?).build()
    }

    /**
     * add and delete differ only in the selector passed to RoomWriteCallable, 0 or 1.
     * Completable.fromCallable runs the work only when the Completable is subscribed to, not when
     * this method returns.
     */
    override fun add(room: AdminRoom): Completable {
        return Completable.fromCallable(RoomWriteCallable(this, room, 0))
    }

    override fun delete(room: AdminRoom): Completable {
        return Completable.fromCallable(RoomWriteCallable(this, room, 1))
    }

    /**
     * Like add, nothing happens until the returned Completable is subscribed to.
     */
    override fun deleteAll(): Completable {
        return Completable.fromCallable(DeleteAllCallable(this, 1))
    }

    override fun getAll(): LiveData<List<AdminRoom>> {
        // The query has zero bind arguments. createLiveData reruns it whenever the adminroom table
        // is invalidated, and false means the query is not run inside a transaction.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM adminroom", 0)
        return (first as RoomDatabase).getInvalidationTracker().createLiveData(arrayOf("adminroom"), false,
            AdminRoomQuery(this, _statement, 0)
        )
    }

    override fun loadAdminByIdRoom(id: String): LiveData<List<AdminRoom>> {
        // The query has one placeholder, and SQLite bind indices start at 1, so the id is bound at
        // index 1.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM adminroom WHERE idRoom = ?", 1)
        var _argIndex = 1
        if (id == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, id)
        }
        // The same invalidation tracking is used as in getAll, but AdminRoomQuery gets selector 1.
        return (first as RoomDatabase).getInvalidationTracker().createLiveData(arrayOf("adminroom"), false,
            AdminRoomQuery(this, _statement, 1)
        )
    }

    /** Loads the stored default event params, falling back to the initial Bundle. */
    fun loadDefaultEventParameters(): Bundle? {
        // The stored string is parsed at most once, because the result is cached in third.
        if (third == null) {
            // The key is in first. A missing key gives null, which skips parsing and leads to the
            // fallback.
            val bundleString: String? = (fourth as MeasurementPreferences).getPreferences().getString(first as String?, null)
            if (bundleString != null) {
                try {
                    val bundle = Bundle()
                    // Each entry is an object with name "n", type code "t" and value "v", all as
                    // strings. For example, {"n":"x","t":"l","v":"5"} becomes putLong("x", 5).
                    val array: JSONArray = JSONArray(bundleString)
                    // A bad entry drops only that entry. If the whole string is not a JSON array,
                    // the outer catch leaves third null and the fallback below applies.
                    for (i in 0 until array.length()) {
                        try {
                            val now: JSONObject = array.getJSONObject(i)
                            val key: String = now.getString("n")
                            val type: String = now.getString("t")
                            // An unknown type code is logged along with the code, and that entry
                            // is skipped while the others are kept.
                            when (type) {
                                "s" -> bundle.putString(key, now.getString("v"))
                                "d" -> bundle.putDouble(key, now.getString("v").toDouble())
                                "l" -> bundle.putLong(key, now.getString("v").toLong())
                                else -> {
                                    val log: MeasurementLog = (fourth as MeasurementPreferences).logHolder.log
                                    LogHolder.checkCreated(log)
                                    log.warning.logValue(type, "Unrecognized persisted bundle type. Type")
                                }
                            }
                        } catch (e: JSONException) {
                            // A JSONException here means a missing field or a non-object entry. A
                            // NumberFormatException means, for example, "d" paired with "abc".
                            val log: MeasurementLog = (fourth as MeasurementPreferences).logHolder.log
                            LogHolder.checkCreated(log)
                            log.warning.log("Error reading value from SharedPreferences. Value dropped")
                        } catch (e: NumberFormatException) {
                            val log: MeasurementLog = (fourth as MeasurementPreferences).logHolder.log
                            LogHolder.checkCreated(log)
                            log.warning.log("Error reading value from SharedPreferences. Value dropped")
                        }
                    }
                    // Any string that parses as an array is cached, even when every entry was
                    // dropped. For example, "[]" caches a new empty Bundle rather than second.
                    third = bundle
                } catch (e: JSONException) {
                    val log: MeasurementLog = (fourth as MeasurementPreferences).logHolder.log
                    LogHolder.checkCreated(log)
                    log.warning.log("Error loading bundle from SharedPreferences. Values will be lost")
                }
            }
            // This is reached when the key is absent or the string is not a JSON array.
            if (third == null) {
                third = second as Bundle?
            }
        }
        return third as Bundle?
    }

    /** Saves the provided Bundle as the default event params.  */
    fun saveDefaultEventParameters(defaultEventParameters: Bundle?) {
        var defaultEventParameters = defaultEventParameters
        // Null counts as empty, so it clears the stored key.
        if (defaultEventParameters == null) {
            defaultEventParameters = Bundle()
        }
        val editor: SharedPreferences.Editor = (fourth as MeasurementPreferences).getPreferences().edit()
        // Removing the key means a new instance will load the fallback Bundle.
        if (defaultEventParameters.size() == 0) {
            editor.remove(first as String?)
        } else {
            val preferencesKey = first as String?
            val bundleStrArray: JSONArray = JSONArray()
            for (key in defaultEventParameters.keySet()) {
                // Keys with null values write no entry.
                val value: Any = defaultEventParameters[key] ?: continue
                try {
                    val bundleStr: JSONObject = JSONObject()
                    bundleStr.put("n", key)
                    bundleStr.put("v", value.toString())
                    // Only String, Long and Double are kept. An Int value such as 5 is not a Long,
                    // so it is logged and skipped.
                    when (value) {
                        is String -> bundleStr.put("t", "s")
                        is Long -> bundleStr.put("t", "l")
                        is Double -> bundleStr.put("t", "d")
                        else -> {
                            val log: MeasurementLog = (fourth as MeasurementPreferences).logHolder.log
                            LogHolder.checkCreated(log)
                            log.warning.logValue(value.javaClass, "Cannot serialize bundle value to SharedPreferences. Type")
                            continue
                        }
                    }
                    bundleStrArray.put(bundleStr)
                } catch (e: JSONException) {
                    val log: MeasurementLog = (fourth as MeasurementPreferences).logHolder.log
                    LogHolder.checkCreated(log)
                    log.warning.logValue(e, "Cannot serialize bundle value to SharedPreferences")
                }
            }
            // The whole array replaces the previously stored string.
            editor.putString(preferencesKey, bundleStrArray.toString())
        }
        // apply writes in the background, while third is set right away, so the next load returns
        // this Bundle without reading preferences.
        editor.apply()
        // The caller's Bundle reference itself is cached, so changes the caller makes to it later
        // show up in loadDefaultEventParameters.
        third = defaultEventParameters
    }
}
