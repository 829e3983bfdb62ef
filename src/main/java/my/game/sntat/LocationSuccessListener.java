/*
 * Takes a Location delivered by a Play services task and, when it is not null, passes its latitude
 * and longitude to DetailMarchandActivity.updateAddressFromCoordinates. Both branches of the kind
 * switch do the same, so every kind gives the same result, and a null location is ignored.
 */
package my.game.sntat;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationSuccessListener implements OnSuccessListener<Location> {
    public final int kind;
    public final DetailMarchandActivity activity;
    public LocationSuccessListener(DetailMarchandActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void onSuccess(Location location) {
        switch (kind){
            case 0: {
                if (location != null) {
                    DetailMarchandActivity.updateAddressFromCoordinates(activity, location.getLatitude(), location.getLongitude());
                }
                break;
            }
            default: {
                if (location != null) {
                    DetailMarchandActivity.updateAddressFromCoordinates(activity, location.getLatitude(), location.getLongitude());
                }
            }
        }
    }
}
