// Stand-in for the SDK's Config: the camera and screen-share profiles by name
// ("h<height>p_w<width>p" and "h<height>p_<fps>fps").
package live.videosdk.rtc.android;

import org.json.JSONException;
import org.json.JSONObject;

public class Config {
  private static final int[][] VIDEO = {{90, 160}, {180, 320}, {216, 384}, {360, 640}, {480, 720}, {540, 960}, {720, 1280}, {1080, 1920}};
  private static final int[][] SCREEN = {{360, 30}, {480, 15}, {720, 5}, {720, 15}, {1080, 15}, {1080, 30}};

  private static JSONObject profile(int height, int width, int frameRate) throws JSONException {
    return new JSONObject().put("height", height).put("width", width).put("frameRate", frameRate);
  }

  /** Camera profiles at 30 fps, e.g. h480p_w720p is 720x480. */
  public static JSONObject getVideoProfiles() throws JSONException {
    JSONObject all = new JSONObject();
    for (int[] p : VIDEO) all.put("h" + p[0] + "p_w" + p[1] + "p", profile(p[0], p[1], 30));
    return all;
  }

  /** Screen-share profiles in 16:9, e.g. h720p_15fps is 1280x720 at 15 fps. */
  public static JSONObject getScreenShareProfiles() throws JSONException {
    JSONObject all = new JSONObject();
    for (int[] p : SCREEN) all.put("h" + p[0] + "p_" + p[1] + "fps", profile(p[0], p[0] * 16 / 9, p[1]));
    return all;
  }
}
