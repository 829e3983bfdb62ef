/*
 * Attaches one WebRTC VideoTrack at a time to a SurfaceViewRenderer, initialising the renderer
 * with the shared EGL context on first use. addTrack detaches any previous track before sinking
 * the new one, removeTrack detaches it and releases the renderer once a RendererEvents value has
 * been stored, and release resets the flag so the next addTrack initialises again.
 */
package live.videosdk.rtc.android;

import live.videosdk.rtc.android.lib.SharedEglContext;

import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

public class VideoViewManager {

  private VideoTrack currentTrack;
  private RendererCommon.RendererEvents rendererEvents;
  private SurfaceViewRenderer surfaceViewRenderer;
  boolean isInitialied;

  public VideoViewManager(SurfaceViewRenderer surfaceViewRenderer){
    if (surfaceViewRenderer == null) return;
    this.surfaceViewRenderer = surfaceViewRenderer;
  }

  private void init(RendererCommon.RendererEvents events){
    // The flag makes init run once; events passed on later calls are ignored until release clears
    // the flag.
    if (!isInitialied){
      surfaceViewRenderer.init(SharedEglContext.getInstance().getContext(), events);
      isInitialied = true;
    }
  }

  private void addSink(VideoTrack videoTrack){
    videoTrack.addSink(surfaceViewRenderer);
    this.currentTrack = videoTrack;
  }

  private void removeSink(VideoTrack videoTrack){
    surfaceViewRenderer.clearImage();
    videoTrack.removeSink(surfaceViewRenderer);
    currentTrack = null;
  }

  public final void addTrack(VideoTrack track, RendererCommon.RendererEvents events){

    this.rendererEvents = events;

    init(events);

    // Detaching the old sink first keeps the renderer from receiving frames from two tracks at
    // once.
    if (this.currentTrack != null){
      removeSink(this.currentTrack);
    }
    addSink(track);
  }

  public final void removeTrack(){
    if (this.currentTrack != null){
      removeSink(this.currentTrack);
      // rendererEvents is never cleared here, so after one addTrack with non-null events every
      // later removeTrack with a track attached also releases the renderer.
      if (rendererEvents != null){
        release();
      }
    }
  }

  public final void release(){
    if (isInitialied){
      surfaceViewRenderer.release();
      isInitialied = false;
    }

  }

}
