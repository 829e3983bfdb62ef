// Stand-in for Play services' LocationResult: the locations of one update, oldest first.
package com.google.android.gms.location;

import android.location.Location;
import java.util.Collections;
import java.util.List;

public final class LocationResult {
  /** The empty list a result without locations holds. */
  public static final List<Location> EMPTY_LOCATIONS = Collections.emptyList();
  public final List<Location> locations;

  public LocationResult(List<Location> locations) { this.locations = locations == null ? EMPTY_LOCATIONS : locations; }
}
