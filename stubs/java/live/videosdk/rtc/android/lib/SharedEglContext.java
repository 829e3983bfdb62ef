// Stand-in for the SDK's SharedEglContext: the one EGL context every renderer shares.
package live.videosdk.rtc.android.lib;

import org.webrtc.EglBase;

public class SharedEglContext {
  private static SharedEglContext instance;
  private final EglBase eglBase = EglBase.create();

  public static synchronized SharedEglContext getInstance() {
    if (instance == null) instance = new SharedEglContext();
    return instance;
  }

  public EglBase.Context getContext() { return eglBase.getEglBaseContext(); }
}
