// Stand-in for WebRTC's PeerConnectionFactory: keeps the initialization options; loads no native code.
package org.webrtc;

import android.content.Context;

public class PeerConnectionFactory {
  private static InitializationOptions options;

  /**
   * This only stores the options, while WebRTC's initialize also loads the native library and sets
   * up its native side.
   */
  public static void initialize(InitializationOptions initializationOptions) {
    options = initializationOptions;
  }

  public static class InitializationOptions {
    public final Context applicationContext;
    public final boolean enableInternalTracer;
    public final Loggable injectableLogger;
    public final Logging.Severity loggableSeverity;
    public final String nativeLibraryName;

    InitializationOptions(Builder b) {
      applicationContext = b.context;
      enableInternalTracer = b.tracer;
      injectableLogger = b.logger;
      loggableSeverity = b.severity;
      nativeLibraryName = b.library;
    }

    public static Builder builder(Context applicationContext) { return new Builder(applicationContext); }

    public static class Builder {
      final Context context;
      boolean tracer;
      Loggable logger;
      Logging.Severity severity;
      String library = "jingle_peerconnection_so";

      Builder(Context context) { this.context = context; }

      public Builder setEnableInternalTracer(boolean enable) {
        tracer = enable;
        return this;
      }

      public Builder setInjectableLogger(Loggable loggable, Logging.Severity severity) {
        logger = loggable;
        this.severity = severity;
        return this;
      }

      public Builder setNativeLibraryName(String name) {
        library = name;
        return this;
      }

      public InitializationOptions createInitializationOptions() { return new InitializationOptions(this); }
    }
  }
}
