package device;

/**
 * Names the launcher's device registration. The launcher also locks on this class while it queues
 * the registration request.
 */
public final class DeviceRegistration {
    public static final String TAG = "DeviceRegistration";
}
