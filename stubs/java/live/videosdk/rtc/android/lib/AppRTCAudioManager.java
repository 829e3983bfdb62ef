// Stand-in for the SDK's AppRTCAudioManager: the audio routes the device offers (from its
// AudioManager) and the one chosen; routes are switched through the speakerphone flag.
package live.videosdk.rtc.android.lib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class AppRTCAudioManager {
  public enum AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, NONE }

  public interface AudioManagerEvents {
    void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
  }

  private final Context context;
  private final AudioManager audioManager;
  private Set<AudioDevice> devices = new LinkedHashSet<>();
  private AudioDevice selected = AudioDevice.NONE;
  private AudioDevice userSelected;
  private AudioManagerEvents events;

  public AppRTCAudioManager(Context context) {
    this.context = context;
    audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
  }

  /** Starts reporting route changes to events, beginning with the present state. */
  public void start(AudioManagerEvents events) {
    this.events = events;
    updateAudioDeviceState();
  }

  public void stop() { events = null; }

  public Set<AudioDevice> getAudioDevices() { return Collections.unmodifiableSet(devices); }

  public AudioDevice getSelectedAudioDevice() { return selected; }

  /** Chooses a route; one the device does not offer is ignored. */
  public void selectAudioDevice(AudioDevice device) {
    if (!devices.contains(device)) return;
    userSelected = device;
    updateAudioDeviceState();
  }

  /**
   * Reads the routes again: a wired headset or bluetooth when connected, else the earpiece on a
   * phone, and always the speaker. The user's choice wins while it is offered; otherwise a headset,
   * then bluetooth, then the speaker. Listeners hear of every call.
   */
  @SuppressWarnings("deprecation")
  public void updateAudioDeviceState() {
    Set<AudioDevice> now = new LinkedHashSet<>();
    boolean wired = audioManager != null && audioManager.isWiredHeadsetOn();
    if (wired) now.add(AudioDevice.WIRED_HEADSET);
    if (audioManager != null && audioManager.isBluetoothScoOn()) now.add(AudioDevice.BLUETOOTH);
    if (!wired && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
      now.add(AudioDevice.EARPIECE);
    }
    now.add(AudioDevice.SPEAKER_PHONE);
    devices = now;
    if (userSelected != null && now.contains(userSelected)) selected = userSelected;
    else selected = wired ? AudioDevice.WIRED_HEADSET
        : now.contains(AudioDevice.BLUETOOTH) ? AudioDevice.BLUETOOTH : AudioDevice.SPEAKER_PHONE;
    if (audioManager != null) audioManager.setSpeakerphoneOn(selected == AudioDevice.SPEAKER_PHONE);
    if (events != null) events.onAudioDeviceChanged(selected, getAudioDevices());
  }

  /** Body of the posted device-state refresh (ObjectTask mode 4). */
  public static void runObjectTaskCase4(AppRTCAudioManager manager) { manager.updateAudioDeviceState(); }
}
