/*
 * Forwards each audio device change from AppRTCAudioManager straight to
 * VideoSDK.notifyAudioDeviceChanged, passing the device and set unchanged.
 */
package live.videosdk.rtc.android;

import java.util.Set;

import live.videosdk.rtc.android.lib.AppRTCAudioManager;

public final class AudioDeviceListener implements AppRTCAudioManager.AudioManagerEvents {
    @Override
    public final void onAudioDeviceChanged(AppRTCAudioManager.AudioDevice audioDevice, Set set) {
        VideoSDK.notifyAudioDeviceChanged(audioDevice, set);
    }
}
