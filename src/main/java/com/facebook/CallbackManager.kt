package com.facebook

import android.content.Intent

import com.facebook.internal.CallbackManagerImpl

interface CallbackManager {
    /**
     * Hands off an activity result for processing.
     * @param requestCode The request code
     * @param resultCode The result code
     * @param data Intent data
     * @return Whether the activity result was handled
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /**
     * Holds the parameters of an activity result.
     */
    data class ActivityResultParameters(
      val requestCode: Int,
      val resultCode: Int,
      val data: Intent?
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActivityResultParameters

        if (requestCode != other.requestCode) return false
        if (resultCode != other.resultCode) return false
        // Intent does not override equals, so two distinct Intent objects never compare equal
        // here.
        if (data != other.data) return false

        return true
      }

      override fun hashCode(): Int {
        var result = requestCode
        result = 31 * result + resultCode
        // hashCode() on a null Intent gives 0. For example, requestCode 1, resultCode 2 and null
        // data give (1*31+2)*31 = 1023.
        result = 31 * result + data.hashCode()
        return result
      }
    }

    /**
     * This class is used to get an instance of [CallbackManager]
     */
    object Factory {
      /**
       * Creates a callback manager.
       *
       * @return A callback manager implementation
       */
      @JvmStatic
      fun create(): CallbackManager {
        // Each call returns a new, independent manager.
        return CallbackManagerImpl()
      }
    }
}
