/*
 * Shared helpers that keep the current user's balances and currency settings in step with the
 * stored preferences, build request headers, parse and format dates, and create small collections.
 * The three update methods each copy values onto Utils.getCurrentUser() first and then write the
 * same values to Utils.sharedPreferencesTelNew with a blocking commit(). The collection helpers
 * size hash sets through mapCapacity. The object also holds a few shared fields that callers read
 * directly.
 */
package app.helpers

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.widget.Toast

import com.daimajia.slider.library.Tricks.l_2

import io.opentelemetry.sdk.internal.CommonHelpers

import java.io.ByteArrayOutputStream
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import app.core.BaseHolder

import collectionbuilders.MutableListBuilder
import collectionbuilders.MutableSetBuilder

import my.game.sntat.MyApplication
import my.game.sntat.R
import my.game.sntat.Utils

import logging.SystemLogSink

import tuples.ValuePair

object AppHelpers {

    @JvmField
    var currentHolder: BaseHolder? = null

    @JvmField
    val pool = SystemLogSink(3)

    @JvmField
    val placeholder = l_2(null)

    /**
     * Uppercase digit table that toHex indexes by nibble value.
     */
    @JvmField
    val hexDigits = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7',
        '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    )

    @JvmField
    val defaultSettings = BaseHolder(null, null, null, 13)

    /**
     * Takes whichever entry the map's iterator yields first, so an empty map throws
     * NoSuchElementException and any later entries are dropped.
     */
    @JvmStatic
    fun <K, V> toSingletonMap(map: Map<K, V>): Map<K, V> {
        val entry = map.entries.iterator().next()
        return Collections.singletonMap(entry.key, entry.value)
    }

    /* stores the balances of a response and its currency settings */
    @JvmStatic
    fun updateBalance(map: Map<*, *>) {
        // Amounts arrive either as text or as a Double. A Double is floored to a whole number, so
        // 12.9 is stored as "12". A missing value, or one of another type, makes the cast throw
        // before anything is stored.
        val diamondAmount: String? = if (map["diamondAmount"] is String) {
            map["diamondAmount"] as String?
        } else {
            Math.floor((map["diamondAmount"] as Double)).toLong().toString()
        }
        val pointAmount: String? = if (map["pointAmount"] is String) {
            map["pointAmount"] as String?
        } else {
            Math.floor((map["pointAmount"] as Double)).toLong().toString()
        }
        // The "currency" entry must be a nested map holding these three keys, or the casts throw.
        val currency = map["currency"] as Map<*, *>
        val currencyDollar = currency["montantparpoint"] as String?
        val currencyMin = Math.floor((currency["maxmontant"] as Double)).toInt().toString()
        val pointToDiamond = Math.floor((currency["diamantparpoint"] as Double)).toInt().toString()
        Utils.getCurrentUser().setUserMontant(diamondAmount)
        Utils.getCurrentUser().setUserMontantPoint(pointAmount)
        Utils.getCurrentUser().setPointToDiamond(pointToDiamond)
        Utils.getCurrentUser().setCurrencyMin(currencyMin)
        // commit() writes synchronously, so the stored values are in place when this returns.
        val editor = Utils.sharedPreferencesTelNew.edit()
        editor.putString("userMontant", diamondAmount)
        editor.putString("userMontantPoint", pointAmount)
        editor.putString("currencyDollar", currencyDollar)
        editor.putString("currencyMin", currencyMin)
        editor.putString("pointToDiamond", pointToDiamond)
        editor.commit()
    }

    @JvmStatic
    fun updateUserState(currency: Map<*, *>, user: Map<*, *>, stateCount: String?) {
        // Unlike updateBalance, both amounts must already be strings here.
        val diamondAmount = user["diamondAmount"] as String?
        val pointAmount = user["pointAmount"] as String?
        val tokenFB = user["tokenFB"] as String?
        val currencyDollar = currency["montantparpoint"] as String?
        val currencyMin = Math.floor((currency["maxmontant"] as Double)).toInt().toString()
        val pointToDiamond = Math.floor((currency["diamantparpoint"] as Double)).toInt().toString()
        var badge: String? = null
        // A failed cast leaves badge null, and that null is still written to the user and to the
        // preferences.
        try {
            badge = currency["badge"] as String?
        } catch (e: Exception) {
        }
        Utils.getCurrentUser().setUserMontant(diamondAmount)
        Utils.getCurrentUser().setUserMontantPoint(pointAmount)
        Utils.getCurrentUser().setUserStateCount(stateCount)
        Utils.getCurrentUser().setCurrencyMin(currencyMin)
        Utils.getCurrentUser().setPointToDiamond(pointToDiamond)
        Utils.getCurrentUser().setBadge(badge)
        val editor = Utils.sharedPreferencesTelNew.edit()
        editor.putString("userMontant", diamondAmount)
        editor.putString("userMontantPoint", pointAmount)
        // The tokenFB value is stored under the "userDateLogin" key.
        editor.putString("userDateLogin", tokenFB)
        editor.putString("userStateCount", stateCount)
        editor.putString("currencyDollar", currencyDollar)
        editor.putString("currencyMin", currencyMin)
        editor.putString("pointToDiamond", pointToDiamond)
        editor.putString("badge", badge)
        editor.commit()
    }

    @JvmStatic
    fun updateAmounts(amount: String?, pointAmount: String?) {
        Utils.getCurrentUser().setUserMontant(amount)
        Utils.getCurrentUser().setUserMontantPoint(pointAmount)
        val editor = Utils.sharedPreferencesTelNew.edit()
        editor.putString("userMontant", amount)
        editor.putString("userMontantPoint", pointAmount)
        editor.commit()
    }

    @JvmStatic
    fun artificialFrame(name: String, exception: Exception): StackTraceElement {
        // Copies the file name and line of the exception's top frame, so an exception with an
        // empty stack trace throws here.
        val element = exception.stackTrace[0]
        return StackTraceElement("_COROUTINE." + name, "_", element.fileName, element.lineNumber)
    }

    @JvmStatic
    fun <T> newArrayList(vararg elements: T): ArrayList<T> {
        return if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())
    }

    /* marks the builder list read-only and returns it */
    @JvmStatic
    fun freezeList(builder: List<*>): List<*> {
        // The argument must really be a MutableListBuilder, or the cast throws ClassCastException.
        val listBuilder = builder as MutableListBuilder<*>
        // A builder with a backingList cannot be frozen and throws IllegalStateException.
        if (listBuilder.backingList != null) {
            throw IllegalStateException()
        }
        listBuilder.checkMutable()
        listBuilder.readOnly = true
        // An empty builder is swapped for the shared EMPTY instance rather than returned itself.
        return if (listBuilder.length <= 0) MutableListBuilder.EMPTY else listBuilder
    }

    /* marks the builder set read-only and returns it */
    @JvmStatic
    fun freezeSet(setBuilder: MutableSetBuilder<*>): MutableSetBuilder<*> {
        val backingMap = setBuilder.backingMap
        backingMap.checkMutable()
        backingMap.readOnly = true
        // An empty set is swapped for the shared EMPTY instance, as in freezeList.
        return if (setBuilder.size <= 0) MutableSetBuilder.EMPTY else setBuilder
    }

    @JvmStatic
    fun formatServerDate(s: String): String {
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", Locale.getDefault())
        val displayFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
        var result: String
        try {
            // A literal Z is rewritten to +0000 so the Z pattern letter can read it as a numeric
            // offset. S reads a count of milliseconds, so digits past the third are dropped.
            result = displayFormat.format(format.parse(s.replace("Z", "+0000").replace(Regex("(\\.\\d{3})\\d+"), "$1")))
        } catch (e: ParseException) {
            // On a parse failure the caller gets an empty string rather than an exception.
            e.printStackTrace()
            result = ""
        }
        return result
    }

    @JvmStatic
    fun checkRangeEnd(toIndex: Int, size: Int) {
        // toIndex is an exclusive end, so a value equal to size passes.
        if (toIndex > size) {
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }

    /* absolute number of days between the given date and today */
    @JvmStatic
    @Throws(ParseException::class)
    fun daysFromToday(s: String): Long {
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        // Formatting now and parsing it back drops the time of day, so both sides of the gap are
        // midnights in the default time zone. Past and future dates give the same positive count.
        val today = format.parse(format.format(Date()))
        val diff = Math.abs(format.parse(s).time - today.time)
        // The gap is rounded to whole days, so a daylight-saving hour does not change the count.
        return Math.round(diff.toDouble() / TimeUnit.DAYS.toMillis(1))
    }

    @JvmStatic
    @Throws(ParseException::class)
    fun millisUntil(s: String): Long {
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone("GMT")
        val now = Date()
        // The text is read as GMT. A moment already past gives a negative result.
        return format.parse(s).time - now.time
    }

    @JvmStatic
    fun shorten(s: String): String {
        // Only strings longer than 7 characters are cut. "abcdefgh" becomes "abcdef..", while a
        // 7-character string is returned unchanged.
        return if (s.length > 7) s.substring(0, 6) + ".." else s
    }

    @JvmStatic
    fun dpToPx(context: Context, value: Float): Int {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel. For example,
        // 3 at density 2.625 gives 7.875 + 0.5 = 8.375, which becomes 8.
        return (value * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /* hex string of the bytes, a '-' between every groupSize bytes when groupSize > 0 */
    @JvmStatic
    fun toHex(groupSize: Int, bytes: ByteArray): String {
        val length = bytes.size
        // The buffer gets two characters per byte plus room for length / groupSize dashes. No dash
        // goes before the first byte, so the last slot can stay unused, which is why the string is
        // cut at position.
        val chars = CharArray((length shl 1) + if (groupSize > 0) length / groupSize else 0)
        var position = 0
        for (index in 0 until length) {
            // Example: groupSize 2 with bytes 0x1A, 0x2B, 0x3C gives "1A2B-3C". The dash is
            // written before byte index 2 because position is already past 0 by then.
            if (groupSize > 0 && index % groupSize == 0 && position > 0) {
                chars[position] = '-'
                position++
            }
            val next = position + 1
            val digits = hexDigits
            // A negative byte widens to a negative Int, but the masks keep only its low eight
            // bits. So -1 still yields "FF".
            val value = bytes[index].toInt()
            chars[position] = digits[(value and 0xf0) ushr 4]
            position = next + 1
            chars[next] = digits[value and 0xf]
        }
        return String(chars, 0, position)
    }

    @JvmStatic
    fun stub() {
        throw RuntimeException("Stub!")
    }

    @JvmStatic
    fun insertImageToGallery(context: Context, bitmap: Bitmap): Uri {
        // The title is the current time to the second, and it is used as the gallery entry's
        // title.
        val title = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(Date())
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return Uri.parse(MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, title, null))
    }

    @JvmStatic
    fun lastIndex(list: List<*>): Int {
        // An empty list gives -1.
        return list.size - 1
    }

    @JvmStatic
    fun <T> newHashSet(vararg elements: T): HashSet<T> {
        // Duplicates collapse, so the set can hold fewer items than were passed.
        val set = HashSet<T>(mapCapacity(elements.size))
        elements.toCollection(set)
        return set
    }

    @JvmStatic
    fun isAutoTimeEnabled(context: Context): Boolean {
        // A missing setting counts as 0, so auto time reads as off.
        return Settings.Global.getInt(context.contentResolver, "auto_time", 0) == 1
    }

    @JvmStatic
    fun isValidEmail(s: String): Boolean {
        return s.matches(Regex("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+"))
    }

    /** True when the text reads as a number for Double.parseDouble, e.g. "12.5" but not "." or "12,5". */
    @JvmStatic
    fun isNumber(s: String): Boolean {
        return try {
            s.toDouble()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    @JvmStatic
    fun <T> singletonListOf(element: T): List<T> {
        return Collections.singletonList(element)
    }

    @JvmStatic
    fun <T> listOfElements(vararg elements: T): List<T> {
        // asList wraps the vararg array without copying it.
        return if (elements.size > 0) elements.asList() else emptyList()
    }

    /* initial hash capacity that holds expectedSize entries without rehashing */
    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int {
        // Negative input is returned as is. 0 to 2 become 1 to 3, and larger sizes are divided by
        // a 0.75 load factor plus one. For example, 12 gives 12 / 0.75 + 1 = 17, which stays under
        // that load factor. Sizes from 2^30 up get Int.MAX_VALUE.
        var capacity = expectedSize
        if (capacity >= 0) {
            if (capacity < 3) {
                capacity++
            } else if (capacity < 1073741824) {
                capacity = (capacity / 0.75f + 1.0f).toInt()
            } else {
                capacity = Int.MAX_VALUE
            }
        }
        return capacity
    }

    @JvmStatic
    fun singletonMapOf(pair: ValuePair<*, *>): Map<*, *> {
        return Collections.singletonMap(pair.first, pair.second)
    }

    @JvmStatic
    fun <T> newMutableList(vararg elements: T): ArrayList<T> {
        return if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())
    }

    @JvmStatic
    fun pxToDp(context: Context, value: Float): Int {
        return (value / context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /* request headers; the signed body headers are only added on a trusted device */
    @JvmStatic
    fun buildSignedHeaders(context: Context, body: String): HashMap<String, String> {
        val headers = HashMap<String, String>()
        // The Authorization header is always present, even when the other headers are left out.
        headers["Authorization"] = "Bearer " + Utils.getCurrentUserNotif(context, "utils").getUserToken()
        val realSecret = Utils.getRealSecret(context)
        // If the secret contains any of these four markers, the caller gets only the Authorization
        // header and a toast is shown. Toast.makeText needs a thread with a Looper, so this branch
        // must run on one.
        if (!realSecret.contains("Cloned APP") && !realSecret.contains("Emulated APP")
            && !realSecret.contains("Rooted APP") && !realSecret.contains("Costum OS!")
        ) {
            // Spaces and newlines are stripped from the body before hmacSha256Hex runs with
            // realSecret as its second argument. The receiver has to strip the body the same way
            // to get a matching value.
            headers["HyoJpvGMPTxabe519Dt"] = CommonHelpers.hmacSha256Hex(body.replace(" ", "").replace("\n", ""), realSecret)
            headers["GThdy84LojF0I0DkJUI30"] = MyApplication.getAndroidId()
            headers["Accept"] = "application/json"
        } else {
            Toast.makeText(context, R.string.pleaseRepeat, Toast.LENGTH_LONG).show()
        }
        return headers
    }

    @JvmStatic
    fun <T> newSetOf(vararg elements: T): Set<T> {
        val length = elements.size
        // No arguments give emptySet and one argument gives an immutable singleton. Two or more go
        // into a LinkedHashSet, which keeps first-insertion order and drops duplicates.
        var result: Set<T> = emptySet()
        if (length > 0) {
            val count = elements.size
            if (count != 0) {
                if (count != 1) {
                    val set = LinkedHashSet<T>(mapCapacity(elements.size))
                    result = set
                    elements.toCollection(set)
                } else {
                    result = Collections.singleton(elements[0])
                }
            }
        }
        return result
    }

    @JvmStatic
    fun throwIndexOverflow() {
        throw ArithmeticException("Index overflow has happened.")
    }

}//end object
