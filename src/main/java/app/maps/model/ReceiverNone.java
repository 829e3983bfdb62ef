package app.maps.model;

/**
 * A line cap with no bitmap, only its type; type 0 is the plain cap polylines start with.
 */
public final class ReceiverNone extends BitmapDescriptorOptions {
    public ReceiverNone(int type) {
        super(type, null, null);
    }
}
