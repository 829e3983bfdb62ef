package locations;

/** The location service's state; reading it only makes sure the service class is set up. */
public final class LocationApi {
    private LocationApi() {}

    public static int state;
}
