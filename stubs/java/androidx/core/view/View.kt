// Stand-in for AndroidX core-ktx: the View extension updatePadding.
@file:JvmName("ViewKt")

package androidx.core.view

import android.view.View

/** Sets the given sides and keeps the others. */
fun View.updatePadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) {
    setPadding(left, top, right, bottom)
}
