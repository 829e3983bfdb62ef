// Stand-in for the SDK's FacingMode: which way a camera looks.
package live.videosdk.rtc.android.mediaDevice;

public enum FacingMode { front, back }
