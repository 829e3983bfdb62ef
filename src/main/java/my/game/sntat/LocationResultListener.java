package my.game.sntat;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Last known location for the merchant's maps popup (DetailMarchandActivity, kind 0). The popup's
 * latitude, longitude and coordinates texts show it, and the address and x/y of the screen are
 * taken from it. No known location (null) leaves everything as it was.
 */
public final class LocationResultListener implements OnSuccessListener<Location> {
    public final DetailMarchandActivity activity;
    public final int kind;

    public LocationResultListener(DetailMarchandActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Location location) {
        if (location == null) {
            return;
        }
        String latitude = String.valueOf(location.getLatitude());
        String longitude = String.valueOf(location.getLongitude());
        activity.positionLatitude.setText(latitude);
        activity.positionLongitude.setText(longitude);
        activity.positionAddress.setText(latitude + " , " + longitude);
        DetailMarchandActivity.updateAddressFromCoordinates(activity, location.getLatitude(), location.getLongitude());
    }
}
