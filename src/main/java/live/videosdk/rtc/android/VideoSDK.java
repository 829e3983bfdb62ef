/*
 * Static entry point that starts WebRTC, builds meetings, creates camera, microphone and
 * screen-share tracks, and lists media devices. initialize must run first: it stores the
 * application context, creates the shared audio manager and hooks activity lifecycle callbacks
 * that turn the webcam off when an activity stops and back on when it resumes. config stores the
 * token, which the meeting setup requires. Meeting creation writes the room store and room client
 * into Singleton, and the lifecycle callbacks read them back. Audio device changes flow from the
 * audio manager through notifyAudioDeviceChanged to whichever listeners are registered.
 */
package live.videosdk.rtc.android;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import handlers.JsonErrorHandler;

import io.github.crow_misia.webrtc.log.LogHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import live.videosdk.rtc.android.lib.AppRTCAudioManager;
import live.videosdk.rtc.android.lib.Errors;
import live.videosdk.rtc.android.lib.PeerConnectionUtils;
import live.videosdk.rtc.android.lib.RoomClient;
import live.videosdk.rtc.android.lib.RoomEventListener;
import live.videosdk.rtc.android.lib.RoomOptions;
import live.videosdk.rtc.android.lib.Utils;
import live.videosdk.rtc.android.lib.lv.RoomStore;
import live.videosdk.rtc.android.lib.model.Me;
import live.videosdk.rtc.android.lib.openTelemetry.VideoSDKLogs;
import live.videosdk.rtc.android.listeners.VideoFrameProcessor;
import live.videosdk.rtc.android.mediaDevice.AudioDeviceInfo;
import live.videosdk.rtc.android.mediaDevice.DeviceInfo;
import live.videosdk.rtc.android.mediaDevice.FacingMode;
import live.videosdk.rtc.android.mediaDevice.VideoDeviceInfo;
import live.videosdk.rtc.android.permission.Permission;
import live.videosdk.rtc.android.permission.PermissionHandler;
import live.videosdk.rtc.android.permission.Permissions;

import loglevel.SeverityMapping;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CapturerObserver;
import org.webrtc.Logging;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

import webrtclog.LogHandlerRegistry;
import androidx.media3.common.InsetsTabLogListener;

/**
 * -To initialize VideoSDK. <br>
 * -To create video/audio/screen stream
 */
public class VideoSDK {

  /**
   * One shared instance backs every track this class creates, so creating a new camera or mic
   * track stops the capture or audio source held by the previous one.
   */
  private static PeerConnectionUtils peerConnectionUtils = new PeerConnectionUtils();
  /**
   * When null, the lifecycle callbacks react to every activity in the app; once set, only this
   * activity toggles the webcam.
   */
  private static Activity meetingActivity;
  /**
   * Set only by initialize; getVideoDevices depends on it.
   */
  private static Context appContext;
  public static AppRTCAudioManager audioManager;
  private static String TAG = "VideoSDK";
  /**
   * Loaded once, when the class is first initialized, and returned as the same object by
   * getErrorCodes.
   */
  private static JSONObject errorCodes = Errors.getErrorCodes();
  /**
   * Starts true so the first onActivityResumed does nothing. Only webCamOff sets it to false, so
   * webCamOn re-enables only a camera this class itself turned off.
   */
  private static boolean isWebCamOn = true;
  /**
   * Holds the video source of the most recently created camera track.
   */
  private static VideoSource mVideoSource;
  /**
   * Only stored and returned by the getter and setter; camera track creation takes its device as
   * an argument instead.
   */
  private static VideoDeviceInfo selectedVideoDevice;

  private static AudioDeviceInfo selectedAudioDevice;
  /**
   * Replaced with a new set on every getVideoDevices call.
   */
  static Set<VideoDeviceInfo> videoDevices = new HashSet<>();

  /**
   * Invoked once per createScreenShareVideoTrack call, with the finished track or with null on
   * failure.
   */
  public interface CustomTrackListener {
    void onTrackReady(CustomStreamTrack track);
  }

  /**
   * Meeting setup passes these along as their name() strings, so the constant names must match the
   * strings checked there.
   */
  public enum PreferredProtocol {
    UDP_ONLY,
    UDP_OVER_TCP,
    TCP_ONLY
  }

  public interface AudioDeviceChangeEvent {
    void onAudioDeviceChanged(
        AudioDeviceInfo selectedAudioDevice, Set<AudioDeviceInfo> availableAudioDeviceList);
  }

  /**
   * Receives the wrapped AudioDeviceInfo values; also fired immediately when registered through
   * setAudioDeviceChangeListener.
   */
  public static AudioDeviceChangeEvent audioDeviceChangeEvent;

  /**
   * Public and never assigned here; when set by a caller it receives the raw AppRTCAudioManager
   * enums on every device change.
   */
  public static AppRTCAudioManager.AudioManagerEvents audioManagerEvents;

  /**
   * It initializes the PeerConnectionFactory, registers activity lifecycle callbacks and starts
   * the audio manager.
   *
   * @param context Application context.
   */
  public static void initialize(Context context) {
    // The cast throws ClassCastException unless the caller passes the Application object itself,
    // not an Activity or other Context.
    Application application = (Application) context;
    // The registered handler discards every message, and severity LS_NONE is passed along with it.
    LogHandler logHandler =
        new LogHandler() {
          @Override
          public void log(
              int priority,
              @Nullable String tag,
              @Nullable Throwable throwable,
              @Nullable String message,
              @NonNull Object... args) {}
        };
    Logging.Severity severity = Logging.Severity.LS_NONE;
    LogHandlerRegistry.handler = logHandler;
    PeerConnectionFactory.InitializationOptions.Builder builder =
        PeerConnectionFactory.InitializationOptions.builder(application);
    builder.setEnableInternalTracer(false);
    Number priority = SeverityMapping.toPriority(severity);
    InsetsTabLogListener loggable;
    // The logger is built only when SeverityMapping yields a priority for the severity; otherwise
    // a null logger is injected.
    if (priority != null) {
      priority.intValue();
      loggable = new InsetsTabLogListener(5);
    } else {
      loggable = null;
    }
    builder.setInjectableLogger(loggable, severity);
    // The native library must be available under this name, or PeerConnectionFactory.initialize
    // cannot load it.
    builder.setNativeLibraryName("mediasoupclient_so");
    PeerConnectionFactory.initialize(builder.createInitializationOptions());
    appContext = context;

    application
        .registerActivityLifecycleCallbacks(
            new Application.ActivityLifecycleCallbacks() {
              @Override
              public void onActivityCreated(Activity activity, Bundle bundle) {}

              @Override
              public void onActivityStarted(Activity activity) {}

              // With no meeting activity set, any resumed activity re-enables the webcam; webCamOn
              // itself is a no-op outside a meeting or when the camera was not turned off here.
              @Override
              public void onActivityResumed(Activity activity) {
                if (meetingActivity != null) {
                  if (activity.equals(meetingActivity)) {
                    webCamOn();
                  }
                } else {
                  webCamOn();
                }
              }

              @Override
              public void onActivityPaused(Activity activity) {}

              // Stopping (not pausing) is the trigger, so the camera stays live while a dialog or
              // split-screen partner covers the activity.
              @Override
              public void onActivityStopped(Activity activity) {
                if (meetingActivity != null) {
                  if (activity.equals(meetingActivity)) {
                    webCamOff();
                  }
                } else {
                  webCamOff();
                }
              }

              @Override
              public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

              @Override
              public void onActivityDestroyed(Activity activity) {}
            });
    // Device state is refreshed before start so the first change callback sees the current
    // devices; every later change is routed through notifyAudioDeviceChanged.
    audioManager = new AppRTCAudioManager(context);
    audioManager.updateAudioDeviceState();
    audioManager.start(
        (device, availableDevices) -> notifyAudioDeviceChanged(device, availableDevices));
  }

  /**
   * Uses the default protocol UDP_OVER_TCP and no additional option.
   */
  public static Meeting initMeeting(
      Context context,
      String meetingId,
      String name,
      boolean micEnabled,
      boolean webcamEnabled,
      @Nullable String participantId,
      String mode,
      boolean multiStream,
      Map<String, CustomStreamTrack> customTracks,
      JSONObject metaData) {
    return initMeeting(
        context,
        meetingId,
        name,
        micEnabled,
        webcamEnabled,
        participantId,
        "UDP_OVER_TCP",
        mode,
        multiStream,
        customTracks,
        metaData,
        null);
  }

  /**
   * Like the overload above, but forwards additionalOption.
   */
  public static Meeting initMeeting(
      Context context,
      String meetingId,
      String name,
      boolean micEnabled,
      boolean webcamEnabled,
      @Nullable String participantId,
      String mode,
      boolean multiStream,
      Map<String, CustomStreamTrack> customTracks,
      JSONObject metaData,
      @Nullable String additionalOption) {
    return initMeeting(
        context,
        meetingId,
        name,
        micEnabled,
        webcamEnabled,
        participantId,
        "UDP_OVER_TCP",
        mode,
        multiStream,
        customTracks,
        metaData,
        additionalOption);
  }

  /**
   * A null preferredProtocol falls back to UDP_OVER_TCP; otherwise the enum name becomes the
   * protocol string.
   */
  public static Meeting initMeeting(
      Context context,
      String meetingId,
      String name,
      boolean micEnabled,
      boolean webcamEnabled,
      @Nullable String participantId,
      String mode,
      boolean multiStream,
      Map<String, CustomStreamTrack> customTracks,
      JSONObject metaData,
      @Nullable PreferredProtocol preferredProtocol) {
    return initMeeting(
        context,
        meetingId,
        name,
        micEnabled,
        webcamEnabled,
        participantId,
        preferredProtocol != null ? preferredProtocol.name() : "UDP_OVER_TCP",
        mode,
        multiStream,
        customTracks,
        metaData,
        null);
  }

  /**
   * Combines both optional arguments; either may be null.
   */
  public static Meeting initMeeting(
      Context context,
      String meetingId,
      String name,
      boolean micEnabled,
      boolean webcamEnabled,
      @Nullable String participantId,
      String mode,
      boolean multiStream,
      Map<String, CustomStreamTrack> customTracks,
      JSONObject metaData,
      @Nullable String additionalOption,
      @Nullable PreferredProtocol preferredProtocol) {
    return initMeeting(
        context,
        meetingId,
        name,
        micEnabled,
        webcamEnabled,
        participantId,
        preferredProtocol != null ? preferredProtocol.name() : "UDP_OVER_TCP",
        mode,
        multiStream,
        customTracks,
        metaData,
        additionalOption);
  }

  /**
   * All public overloads end here, and each supplies a non-null protocol string. The call builds
   * the room store and room client into Singleton and returns a Meeting wrapping the local
   * participant read from that store.
   */
  private static Meeting initMeeting(
      Context context,
      String meetingId,
      String name,
      boolean micEnabled,
      boolean webcamEnabled,
      @Nullable String participantId,
      String preferredProtocol,
      String mode,
      boolean multiStream,
      Map<String, CustomStreamTrack> customTracks,
      JSONObject metaData,
      String additionalOption) {

    // Both meetingId and the token from config are required; a missing one throws
    // NullPointerException before any shared state is touched.
    if (meetingId == null) {
      throw new NullPointerException("meetingId not provided");
    }
    String roomId;
    if (token == null) {
      throw new NullPointerException(
          "Token not provided, please provide token in VideoSDK.config() method.");
    } else {
      // The participant id, if non-empty, becomes roomId; a null or empty one is replaced by an
      // 8-character random string.
      if (participantId != null && !participantId.isEmpty()) {
        roomId = participantId;
      } else {
        roomId = Utils.getRandomString(8);
      }

      String peerId;
      // A null name gives a 6-character random peerId; an empty name is kept as is.
      if (name != null) {
        peerId = name;
      } else {
        peerId = Utils.getRandomString(6);
      }

      RoomOptions roomOptions = new RoomOptions();
      roomOptions.setProduce(true);
      roomOptions.setConsume(true);
      roomOptions.setMicEnabled(micEnabled);
      roomOptions.setWebcamEnabled(webcamEnabled);
      roomOptions.setMultiStream(multiStream);
      // The match ignores case and the value is stored upper-cased: "tcp_only" becomes "TCP_ONLY",
      // while an unknown value such as "QUIC" becomes "UDP_OVER_TCP".
      if (preferredProtocol.toUpperCase(Locale.ROOT).equals("UDP_ONLY")
          || preferredProtocol.toUpperCase(Locale.ROOT).equals("UDP_OVER_TCP")
          || preferredProtocol.toUpperCase(Locale.ROOT).equals("TCP_ONLY")) {
        roomOptions.setPreferredProtocol(preferredProtocol.toUpperCase());
      } else {
        roomOptions.setPreferredProtocol("UDP_OVER_TCP");
      }

      // initialize roomStore
      Singleton.roomStore = new RoomStore();
      // The check is case-sensitive: null becomes "CONFERENCE", but "viewer" throws Error.
      mode = mode == null ? "CONFERENCE" : mode;
      if (!mode.equals("CONFERENCE") && !mode.equals("VIEWER"))
        throw new Error("mode can only be either CONFERENCE or VIEWER");
      // debugMode is read here, at construction, so setDebugMode affects only meetings created
      // after it is called.
      Singleton.roomClient =
          new RoomClient(
              context,
              Singleton.roomStore,
              meetingId,
              roomId,
              peerId,
              false,
              false,
              roomOptions,
              token,
              mode,
              customTracks,
              metaData,
              additionalOption,
              VideoSDK.debugMode);

      // The local participant's id and display name come from the store the client was just given,
      // so this must follow the RoomClient construction.
      Me me = Singleton.roomStore.getMe().getValue();
      Participant localParticipant =
          new Participant(me.getId(), me.getDisplayName(), true, mode, metaData);
      return new Meeting(meetingId, localParticipant);
    }
  }

  /**
   * Defaults to true.
   */
  private static boolean debugMode = true;

  public static void setDebugMode(boolean debugMode) {
    VideoSDK.debugMode = debugMode;
  }

  /**
   * Maps SDK permission groups to Android permissions. Audio needs two entries, and bluetooth adds
   * BLUETOOTH_CONNECT only on API 31 (S) and above, so on older devices a bluetooth-only request
   * checks an empty list. No rationale or options are passed.
   */
  public static void checkPermissions(
      Context context, List<Permission> permissions, PermissionHandler permissionHandler) {
    List<String> permissionList = new ArrayList<>();
    if (permissions.contains(Permission.audio)) {
      permissionList.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
      permissionList.add(Manifest.permission.RECORD_AUDIO);
    }
    if (permissions.contains(Permission.video)) {
      permissionList.add(Manifest.permission.CAMERA);
    }
    if (permissions.contains(Permission.bluetooth)) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        permissionList.add(Manifest.permission.BLUETOOTH_CONNECT);
      }
    }
    Permissions.check(
        context,
        permissionList.toArray(new String[0]),
        null,
        null,
        permissionHandler);
  }

  /**
   * Same mapping as above, with caller-supplied options and no rationale.
   */
  public static void checkPermissions(
      Context context,
      List<Permission> permissions,
      Permissions.Options options,
      PermissionHandler permissionHandler) {
    List<String> permissionList = new ArrayList<>();
    if (permissions.contains(Permission.audio)) {
      permissionList.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
      permissionList.add(Manifest.permission.RECORD_AUDIO);
    }
    if (permissions.contains(Permission.video)) {
      permissionList.add(Manifest.permission.CAMERA);
    }
    if (permissions.contains(Permission.bluetooth)) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        permissionList.add(Manifest.permission.BLUETOOTH_CONNECT);
      }
    }
    Permissions.check(
        context,
        permissionList.toArray(new String[0]),
        null,
        options,
        permissionHandler);
  }

  /**
   * Same mapping, with a rationale string and no options.
   */
  public static void checkPermissions(
      Context context,
      List<Permission> permissions,
      String rationale,
      PermissionHandler permissionHandler) {
    List<String> permissionList = new ArrayList<>();
    if (permissions.contains(Permission.audio)) {
      permissionList.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
      permissionList.add(Manifest.permission.RECORD_AUDIO);
    }
    if (permissions.contains(Permission.video)) {
      permissionList.add(Manifest.permission.CAMERA);
    }
    if (permissions.contains(Permission.bluetooth)) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        permissionList.add(Manifest.permission.BLUETOOTH_CONNECT);
      }
    }
    Permissions.check(
        context,
        permissionList.toArray(new String[0]),
        rationale,
        null,
        permissionHandler);
  }

  /**
   * Same mapping, with both rationale and options passed through to Permissions.check.
   */
  public static void checkPermissions(
      Context context,
      List<Permission> permissions,
      String rationale,
      Permissions.Options options,
      PermissionHandler permissionHandler) {
    List<String> permissionList = new ArrayList<>();
    if (permissions.contains(Permission.audio)) {
      permissionList.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
      permissionList.add(Manifest.permission.RECORD_AUDIO);
    }
    if (permissions.contains(Permission.video)) {
      permissionList.add(Manifest.permission.CAMERA);
    }
    if (permissions.contains(Permission.bluetooth)) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        permissionList.add(Manifest.permission.BLUETOOTH_CONNECT);
      }
    }
    Permissions.check(
        context,
        permissionList.toArray(new String[0]),
        rationale,
        options,
        permissionHandler);
  }

  /**
   * To set Activity reference for handling onResume and onStop events. These events need to be
   * handled to stop and start cam if it is moved to background
   *
   * @param activity : Reference to current activity
   */
  public static void setActivityForLifeCycle(@NonNull Activity activity) {
    // Only this activity's resume and stop events will toggle the webcam from then on.
    meetingActivity = activity;
  }

  /**
   * Requires initialize to have run, since audioManager is created there. Each enum's toString()
   * becomes both the id and the label, and a new set is built on every call.
   */
  public static Set<AudioDeviceInfo> getAudioDevices() {
    Set<AudioDeviceInfo> audioDevices = new HashSet<>();
    for (AppRTCAudioManager.AudioDevice audioDevice : audioManager.getAudioDevices()) {
      AudioDeviceInfo audioDeviceInfo =
          new AudioDeviceInfo(audioDevice.toString(), audioDevice.toString());
      audioDevices.add(audioDeviceInfo);
    }
    return audioDevices;
  }

  /**
   * The device id is turned back into the enum with valueOf, which throws IllegalArgumentException
   * if the id names no AudioDevice constant. The stored selection is updated before the audio
   * manager switches.
   */
  public static void setSelectedAudioDevice(@NonNull AudioDeviceInfo audioDevice) {
    VideoSDK.selectedAudioDevice = audioDevice;
    audioManager.selectAudioDevice(AppRTCAudioManager.AudioDevice.valueOf(audioDevice.getDeviceId()));
  }

  public static AudioDeviceInfo getSelectedAudioDevice() {
    return selectedAudioDevice;
  }

  /**
   * The new listener is called at once with the current selection and device list; passing null
   * only clears the listener.
   */
  public static void setAudioDeviceChangeListener(AudioDeviceChangeEvent audioDeviceChangeEvent) {
    VideoSDK.audioDeviceChangeEvent = audioDeviceChangeEvent;
    if (VideoSDK.audioDeviceChangeEvent != null) {
      VideoSDK.audioDeviceChangeEvent.onAudioDeviceChanged(
          selectedAudioDevice, getAudioDevices());
    }
  }

  /**
   * Called by the audio manager on every change. The raw enum is matched against the wrapped
   * devices by comparing getDeviceId with name().
   */
  static void notifyAudioDeviceChanged(
      AppRTCAudioManager.AudioDevice selectedAudioDevice,
      Set<AppRTCAudioManager.AudioDevice> availableAudioDeviceList) {
    AudioDeviceInfo selectedAudioDeviceInfo = null;
    for (AudioDeviceInfo audioDeviceInfo : getAudioDevices()) {
      if (audioDeviceInfo.getDeviceId().equals(selectedAudioDevice.name())) {
        selectedAudioDeviceInfo = audioDeviceInfo;
      }
    }
    // If nothing matches, the previous selection is kept. The wrapped listener below still
    // receives null as the selected device.
    if (selectedAudioDeviceInfo != null) {
      VideoSDK.selectedAudioDevice = selectedAudioDeviceInfo;
    }
    if (VideoSDK.audioManagerEvents != null) {
      VideoSDK.audioManagerEvents.onAudioDeviceChanged(
          selectedAudioDevice, availableAudioDeviceList);
    }
    if (VideoSDK.audioDeviceChangeEvent != null) {
      VideoSDK.audioDeviceChangeEvent.onAudioDeviceChanged(
          selectedAudioDeviceInfo, getAudioDevices());
    }
  }

  private static void webCamOn() {
    // Runs only inside a meeting and only after webCamOff turned the camera off, so a camera the
    // user turned off stays off.
    if (Singleton.isUserInMeeting && !isWebCamOn) {
      Singleton.roomClient.enableCam(null, null);
      isWebCamOn = true;
    }
  }

  /** It stops the webcam when the app moves to the background. */
  private static void webCamOff() {
    // Capture is stopped as well as disabled. isWebCamOn records that this class, not the user,
    // turned the camera off.
    if (Singleton.isUserInMeeting && Singleton.roomClient.isWebcamEnabled()) {
      Singleton.roomClient.disableCam(null);
      Singleton.roomClient.stopCapture();
      isWebCamOn = false;
    }
  }

  /**
   * It initializes the VideoSDK with token.
   *
   * @param token Represents the token required to initialize the meeting.
   */
  public static void config(String token) {
    // Must be called before any initMeeting overload, which throws NullPointerException when no
    // token has been set.
    VideoSDK.token = token;
  }

  public static JSONObject getErrorCodes() {
    return errorCodes;
  }

  /**
   * Set only through config; read when a meeting is created.
   */
  private static String token;

  /**
   * it creates a camera video track.
   *
   * @param customProfile : Video Profile String, h480p_w720p when null or empty.
   * @param id : Id for video custom stream
   * @param mode : Mode of video
   * @param enableAudio : Boolean flag passed to the created track.
   * @param context : Application Context
   */
  public static CustomStreamTrack createCameraVideoTrack(
      String customProfile,
      String id,
      CustomStreamTrack.VideoMode mode,
      boolean enableAudio,
      Context context,
      CapturerObserver capturerObserver,
      VideoDeviceInfo videoDeviceInfo) {

    // Without CAMERA permission, error 3004 is logged, sent to every registered room listener, and
    // null is returned. The error is looked up before any capture is touched.
    if (!checkPermission(context, Manifest.permission.CAMERA)) {
      JSONObject cameraNotPermissionError = Errors.getErrors(3004);
      if (cameraNotPermissionError != null) {
        try {
          String errorDescription = cameraNotPermissionError.getString("message");
          HashMap<String, String> additional = new HashMap<>();
          additional.put(
              "error", "Error in createCameraVideoTrack() :: Permission not allowed");
          VideoSDKLogs.createLog(errorDescription, "ERROR", additional, true);
          for (RoomEventListener roomEventListener : Singleton.getListeners()) {
            roomEventListener.onError(cameraNotPermissionError);
          }
        } catch (JSONException ex) {
          JsonErrorHandler.onJsonError();
        }
      }
      Log.e(
          VideoSDK.TAG,
          "createCameraVideoTrack: It seems like camera access was denied or dismissed. To proceed,"
              + " kindly grant access through your device's settings.");
      return null;
    } else {
      // A null or empty profile becomes h480p_w720p. A name missing from the video profiles throws
      // JSONException below, and null is returned with any earlier camera capture still running.
      customProfile = isNullOrEmpty(customProfile) ? "h480p_w720p" : customProfile;
      VideoTrack videoTrack = null;
      try {
        // The profile must exist in Config's video profiles and carry integer height, width and
        // frameRate entries; any missing key throws JSONException.
        JSONObject videoConstraints =
            Config.getVideoProfiles().getJSONObject(customProfile);
        Integer height = videoConstraints.getInt("height");
        Integer width = videoConstraints.getInt("width");
        Integer frameRate = videoConstraints.getInt("frameRate");
        // The shared capture is stopped before the new source is built, so only one camera capture
        // runs at a time through peerConnectionUtils.
        peerConnectionUtils.stopCapture();
        // A null videoDeviceInfo passes a null device id to both the source and the track.
        mVideoSource =
            peerConnectionUtils.createVideoSource(
                context,
                height,
                width,
                frameRate,
                id,
                capturerObserver,
                videoDeviceInfo != null ? videoDeviceInfo.getDeviceId() : null);
        videoTrack =
            peerConnectionUtils.createVideoTrack(
                context,
                "video",
                height,
                width,
                frameRate,
                id,
                mVideoSource,
                videoDeviceInfo != null ? videoDeviceInfo.getDeviceId() : null);
      } catch (JSONException e) {
        e.printStackTrace();
        return null;
      }

      // The returned track keeps the resolved profile name and the source stored in mVideoSource.
      return new CustomStreamTrack(
          videoTrack, customProfile, peerConnectionUtils, mode, enableAudio, mVideoSource, id);
    }
  }

  /**
   * Same as above with no capturer observer.
   */
  public static CustomStreamTrack createCameraVideoTrack(
      String customProfile,
      String id,
      CustomStreamTrack.VideoMode mode,
      boolean enableAudio,
      Context context,
      VideoDeviceInfo videoDeviceInfo) {
    return createCameraVideoTrack(
        customProfile, id, mode, enableAudio, context, null, videoDeviceInfo);
  }

  /**
   * it creates a microphone audio track.
   *
   * @param customProfile : Audio Profile String, speech_standard when null or empty.
   * @param context : Application Context
   */
  public static CustomStreamTrack createAudioTrack(String customProfile, Context context) {

    // Without RECORD_AUDIO permission, error 3003 is logged, sent to all room listeners, and null
    // is returned.
    if (!checkPermission(context, Manifest.permission.RECORD_AUDIO)) {
      JSONObject audioNotPermissionError = Errors.getErrors(3003);
      if (audioNotPermissionError != null) {
        try {
          String errorDescription = audioNotPermissionError.getString("message");
          HashMap<String, String> additional = new HashMap<>();
          additional.put(
              "error", "Error in createCameraVideoTrack() :: Permission not allowed");
          VideoSDKLogs.createLog(errorDescription, "ERROR", additional, true);
          for (RoomEventListener roomEventListener : Singleton.getListeners()) {
            roomEventListener.onError(audioNotPermissionError);
          }
        } catch (JSONException ex) {
          JsonErrorHandler.onJsonError();
        }
      }

      Log.e(
          VideoSDK.TAG,
          "createAudioTrack: It seems like microphone access was denied or dismissed. To proceed,"
              + " kindly grant access through your device's settings.");
      return null;
    } else {
      // Any earlier shared audio source is stopped before the new track with the fixed id "mic" is
      // created.
      peerConnectionUtils.stopAudioSource();
      String id = "mic";
      // The profile only labels the returned track; the audio track is created without it.
      customProfile = isNullOrEmpty(customProfile) ? "speech_standard" : customProfile;
      AudioTrack audioTrack = peerConnectionUtils.createAudioTrack(context, id);

      return new CustomStreamTrack(audioTrack, customProfile, peerConnectionUtils);
    }
  }

  /**
   * it creates a screen share video track.
   *
   * @param customTrackListener Interface that handles CustomStreamTrack created, (called once track
   *     is ready)
   * @param customProfile : Video Profile String for screen share, h720p_15fps when null.
   * @param intent : Intent data for screen capture.
   * @param context : Application Context
   */
  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  public static void createScreenShareVideoTrack(
      String customProfile,
      Intent intent,
      Context context,
      CustomTrackListener customTrackListener) {
    // A null intent reports a null track synchronously, and no service is started.
    if (intent == null) {
      customTrackListener.onTrackReady(null);
    } else {
      // The screen-share service is started first, and the track is built 2000 ms later. new
      // Handler() binds to the calling thread's Looper, so this method must run on a thread that
      // has one, such as the main thread.
      context.startService(new Intent(context, ScreenShareService.class));
      new Handler()
          .postDelayed(
              () -> {
                dispatchScreenShareTrack(
                    customProfile, context, intent, customTrackListener);
              },
              2000);
    }
  }

  /**
   * Runs on the Handler's thread after the delay and always calls the listener exactly once,
   * either with a track or with null.
   */
  private static void dispatchScreenShareTrack(
      String customProfile,
      Context context,
      Intent intent,
      CustomTrackListener customTrackListener) {
    try {
      // Only null falls back to h720p_15fps; an empty string is looked up as a profile name. The
      // track below is built with the caller's customProfile, which may be null. On a
      // JSONException the service is stopped and the listener receives a null track.
      JSONObject screenShareConstraints =
          customProfile != null
              ? Config.getScreenShareProfiles().getJSONObject(customProfile)
              : Config.getScreenShareProfiles().getJSONObject("h720p_15fps");

      // The track id "share" is fixed, and the resolved constraints object, not the profile name,
      // drives capture.
      VideoTrack screenTrack =
          peerConnectionUtils.createScreenShareVideoTrack(
              context, "share", intent, screenShareConstraints);
      customTrackListener.onTrackReady(
          new CustomStreamTrack(screenTrack, customProfile, peerConnectionUtils));

    } catch (JSONException e) {
      e.printStackTrace();
      context.stopService(new Intent(context, ScreenShareService.class));
      customTrackListener.onTrackReady(null);
    }
  }

  /**
   * Checks whether the calling process or this app holds the permission; it does not request it.
   */
  private static boolean checkPermission(Context context, String permission) {
    return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
  }

  private static boolean isNullOrEmpty(String str) {
    // The null check is safe in this order because "".equals(null) returns false.
    return "".equals(str) || str == null;
  }

  /**
   * The processor is passed to the static PeerConnectionUtils hook, not tied to one track.
   */
  public static void applyVideoProcessor(VideoFrameProcessor videoFrameProcessor) {
    PeerConnectionUtils.addVideoProcessor(videoFrameProcessor);
  }

  public static void removeVideoProcessor() {
    PeerConnectionUtils.removeVideoProcessor();
  }

  /**
   * Requires initialize to have stored appContext. Camera2 is used when supported, otherwise
   * Camera1.
   */
  public static Set<VideoDeviceInfo> getVideoDevices() {
    videoDevices = new HashSet<>();
    CameraEnumerator enumerator;
    if (Camera2Enumerator.isSupported(appContext)) {
      enumerator = new Camera2Enumerator(appContext);
    } else {
      enumerator = new Camera1Enumerator();
    }

    // label and facing mode carry over to cameras that are neither front nor back facing
    FacingMode facingMode = FacingMode.front;
    String cameraName = "Front Camera";
    // For example, cameras "0" (back) and "1" (front) yield "Camera 0 (Back Camera)" and "Camera 1
    // (Front Camera)". A third camera "2" listed after them, neither front nor back, gets the
    // label and facing mode of camera "1".
    for (String name : enumerator.getDeviceNames()) {
      if (enumerator.isFrontFacing(name)) {
        facingMode = FacingMode.front;
        cameraName = "Camera " + name + " (Front Camera)";
      } else if (enumerator.isBackFacing(name)) {
        facingMode = FacingMode.back;
        cameraName = "Camera " + name + " (Back Camera)";
      }
      VideoDeviceInfo videoDeviceInfo =
          new VideoDeviceInfo(cameraName, name, facingMode);
      videoDevices.add(videoDeviceInfo);
    }
    return videoDevices;
  }

  public static VideoDeviceInfo getSelectedVideoDevice() {
    return selectedVideoDevice;
  }

  /**
   * Only records the choice; no camera is switched by this call.
   */
  public static void setSelectedVideoDevice(@NonNull VideoDeviceInfo videoDeviceInfo) {
    selectedVideoDevice = videoDeviceInfo;
  }

  /**
   * Merges both device kinds into one set. Audio entries have a null facing mode, and the call
   * also refreshes the shared videoDevices set.
   */
  public static Set<DeviceInfo> getDevices() {
    Set<DeviceInfo> deviceInfoSet = new HashSet<>();
    Set<VideoDeviceInfo> videoDeviceInfoSet = getVideoDevices();
    for (VideoDeviceInfo videoDeviceInfo : videoDeviceInfoSet) {
      DeviceInfo deviceInfo = new DeviceInfo(videoDeviceInfo.getLabel(),
          videoDeviceInfo.getKind(),
          videoDeviceInfo.getDeviceId(),
          videoDeviceInfo.getFacingMode());
      deviceInfoSet.add(deviceInfo);
    }
    Set<AudioDeviceInfo> audioDeviceInfoSet = getAudioDevices();
    for (AudioDeviceInfo audioDeviceInfo : audioDeviceInfoSet) {
      DeviceInfo deviceInfo = new DeviceInfo(audioDeviceInfo.getLabel(),
          audioDeviceInfo.getKind(),
          audioDeviceInfo.getDeviceId(),
          null);
      deviceInfoSet.add(deviceInfo);
    }
    return deviceInfoSet;
  }
}
