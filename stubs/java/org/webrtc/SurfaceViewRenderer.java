// Stand-in for WebRTC's SurfaceViewRenderer: a SurfaceView that takes frames from a track and
// reports their size to its RendererEvents; it draws nothing.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
  private RendererCommon.RendererEvents events;
  private boolean firstFrame = true;
  private int lastWidth, lastHeight;

  public SurfaceViewRenderer(Context context) { super(context); }

  public SurfaceViewRenderer(Context context, AttributeSet attrs) { super(context, attrs); }

  public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
    events = rendererEvents;
    firstFrame = true;
  }

  @Override
  public void onFrame(VideoFrame frame) {
    if (events == null) return;
    if (firstFrame) {
      firstFrame = false;
      events.onFirstFrameRendered();
    }
    if (frame.width != lastWidth || frame.height != lastHeight) {
      lastWidth = frame.width;
      lastHeight = frame.height;
      events.onFrameResolutionChanged(frame.width, frame.height, frame.rotation);
    }
  }

  public void clearImage() { firstFrame = true; }

  /**
   * This only drops the events, while WebRTC's release also frees its EGL renderer.
   */
  public void release() { events = null; }
}
