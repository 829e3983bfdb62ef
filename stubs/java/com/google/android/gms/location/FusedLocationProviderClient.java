// Stand-in for Play services' FusedLocationProviderClient: answers with the newest last-known
// location of the device's LocationManager, or null when it has none.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
  private final Context context;

  public FusedLocationProviderClient(Context context) { this.context = context; }

  public Task<Location> getLastLocation() { return Tasks.forResult(newest()); }

  /** The newest known location (no fresh fix is taken here); a cancelled token cancels the task. */
  public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
    if (token != null && token.isCancellationRequested()) return Tasks.forCanceled();
    return Tasks.forResult(newest());
  }

  /** Nothing is batched, so there is nothing to deliver. */
  public Task<Void> flushLocations() { return Tasks.forResult(null); }

  private Location newest() {
    LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    Location best = null;
    if (lm == null) return null;
    for (String provider : lm.getProviders(true)) {
      try {
        Location l = lm.getLastKnownLocation(provider);
        if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
      } catch (SecurityException e) {
        // no permission for this provider
      }
    }
    return best;
  }
}
