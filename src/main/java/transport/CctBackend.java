package transport;

import com.google.firebase.encoders.DataEncoder;

/** The event back end's settings used when sending: the body encoder and the read timeout (ms). */
public final class CctBackend {
    public final DataEncoder dataEncoder;
    public final int readTimeout;

    public CctBackend(DataEncoder dataEncoder, int readTimeout) {
        this.dataEncoder = dataEncoder;
        this.readTimeout = readTimeout;
    }
}
