// Stand-in for the SDK's Permission: the device access a meeting asks for.
package live.videosdk.rtc.android.permission;

public enum Permission { audio, video, bluetooth }
