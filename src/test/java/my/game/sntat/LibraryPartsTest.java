/*
 * Checks that two bundled libraries work under the project's Robolectric runner. A MarkerOptions
 * must survive a round trip through an Android Parcel field by field. A VideoSDK meeting must
 * report its own join and a second participant's arrival and departure to a listener. A camera
 * track request with an unknown profile must return null without stopping a capture already
 * started. Callback results are gathered in lists, polled with Screens.waitFor until the wanted
 * entry shows up, then compared whole, so extra or out-of-order events also fail.
 */
package my.game.sntat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Parcel;

import app.maps.model.MarkerOptions;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import live.videosdk.rtc.android.CustomStreamTrack;
import live.videosdk.rtc.android.Meeting;
import live.videosdk.rtc.android.Participant;
import live.videosdk.rtc.android.VideoSDK;
import live.videosdk.rtc.android.listeners.MeetingEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.webrtc.CapturerObserver;
import org.webrtc.VideoFrame;

/** The library parts the app carries do their work (map marker parcel, VideoSDK meeting). */
@RunWith(SntatTestRunner.class)
public class LibraryPartsTest {
    @Test
    public void markerOptionsReadBackEqualThroughItsCreator() {
        // Each argument gets a distinct, non-default value, so a field read back into the wrong
        // slot fails one of the assertions below.
        MarkerOptions in = new MarkerOptions(new LatLng(36.8, 10.18), "Tunis", "centre", null, 0.2f, 0.9f, true, false, true,
                45f, 0.3f, 0.1f, 0.7f, 2f, 3, null, 5, "T", 1.5f);
        Parcel parcel = Parcel.obtain();
        in.writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at the end of the data, so it is rewound to 0 or
        // the creator would read past what was written.
        parcel.setDataPosition(0);
        MarkerOptions out = MarkerOptions.CREATOR.createFromParcel(parcel);
        // The parcel goes back to the pool once the creator has read it, and nothing reads it
        // afterwards.
        parcel.recycle();
        assertEquals(in.position, out.position);
        // Fields of one type are grouped into lists, so one failure message shows every value of
        // that kind side by side.
        assertEquals(List.of("Tunis", "centre", "T"), List.of(out.title, out.snippet, out.label));
        assertEquals(List.of(true, false, true), List.of(out.draggable, out.visible, out.flat));
        assertEquals(List.of(0.2f, 0.9f, 45f, 0.3f, 0.1f, 0.7f, 2f, 1.5f),
                List.of(out.anchorU, out.anchorV, out.rotation, out.infoWindowAnchorU, out.infoWindowAnchorV, out.alpha, out.elevation, out.zIndex));
        assertEquals(List.of(3, 5), List.of(out.displayLevel, out.priority));
        assertNull(out.icon);
        assertNull(out.infoWindowView);
    }

    @Test
    public void meetingJoinsAndReportsParticipants() {
        List<String> events = new ArrayList<>();
        VideoSDK.config("token-micro");
        // Both meetings use the meeting id "meet-1" with different participant ids, so they join
        // the same meeting as two participants. The second one's id, "roomL2", is the key later
        // looked up in first.getParticipants().
        Meeting first = VideoSDK.initMeeting(RuntimeEnvironment.getApplication(), "meet-1", "Samir", false, false, "roomS1", null, false, null, null);
        first.addEventListener(new MeetingEventListener() {
            @Override
            public void onMeetingJoined() {
                events.add("joined");
            }

            @Override
            public void onParticipantJoined(Participant participant) {
                events.add("+" + participant.getDisplayName());
            }

            @Override
            public void onParticipantLeft(Participant participant) {
                events.add("-" + participant.getDisplayName());
            }
        });
        first.join();
        // Waiting for "joined" before the second meeting joins fixes the order of the list that is
        // checked next.
        Screens.waitFor(() -> events.contains("joined"));
        Meeting second = VideoSDK.initMeeting(RuntimeEnvironment.getApplication(), "meet-1", "Lina", false, false, "roomL2", null, false, null, null);
        second.join();
        Screens.waitFor(() -> events.contains("+Lina"));
        // The exact list also shows that the first meeting does not report itself through
        // onParticipantJoined.
        assertEquals(List.of("joined", "+Lina"), events);
        assertTrue(first.getParticipants().containsKey("roomL2"));
        second.leave();
        Screens.waitFor(() -> events.contains("-Lina"));
        assertEquals(List.of("joined", "+Lina", "-Lina"), events);
        // Once the second meeting has left, the first meeting's participant map is empty, so its
        // own participant is not kept in that map.
        assertTrue(first.getParticipants().isEmpty());
        first.leave();
    }

    /** A camera track asked with a profile the SDK does not have is refused; the camera already filming goes on. */
    @Test
    public void cameraTrackWithAnUnknownProfileKeepsTheCameraOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        List<String> capture = new ArrayList<>();
        CapturerObserver observer = new CapturerObserver() {
            @Override public void onCapturerStarted(boolean success) { capture.add("started"); }
            @Override public void onCapturerStopped() { capture.add("stopped"); }
            @Override public void onFrameCaptured(VideoFrame frame) { }
        };
        // This request passes a null profile and the observer, whose onCapturerStarted callback
        // adds "started" to capture.
        assertNotNull(VideoSDK.createCameraVideoTrack(null, "video", CustomStreamTrack.VideoMode.MOTION, false, app, observer, null));
        // A profile string the SDK does not offer is expected to give null, with no observer
        // passed.
        assertNull(VideoSDK.createCameraVideoTrack("h1440p_w2560p", "video", CustomStreamTrack.VideoMode.MOTION, false, app, null));
        // Only "started" is present and no "stopped", so the refused request did not stop the
        // first camera's capture.
        assertEquals(List.of("started"), capture);
    }
}
