package my.game.sntat

import android.content.Intent
import android.view.View

/**
 * `kind` 1 declines and leaves the screen the way back does. 2, 3 and 4 pick an image for Zain Cash,
 * Master Card and the Hala barcode, under the request codes 1, 2 and 3 that onActivityResult reads.
 */
class InfoCarteClickListener(
    @JvmField val activity: InfoCarteActivity,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1) {
            activity.onBackPressed()
        } else {
            val intent = Intent()
            intent.action = Intent.ACTION_GET_CONTENT
            intent.type = "image/*"
            activity.startActivityForResult(intent, kind - 1)
        }
    }
}
