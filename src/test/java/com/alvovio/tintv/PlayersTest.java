/*
 * Checks both player screens under Robolectric. The radio screen passes its link to a MediaPlayer,
 * plays once preparation ends, stops and returns to the main screen on the stop view, and releases
 * on destroy. The video screen gives its link to a VideoView and starts it. The assert helpers are
 * shared by the plain and recreate tests, so both paths check the same state.
 */
package com.alvovio.tintv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.VideoView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    private static final String RADIO = "http://tintv.example/tintvlinks.php?selected=tinradio";
    private static final String TV = "http://tintv.example/tintvlinks.php?selected=afntv";

    @Before
    public void streamIsThere() {
        // Runs before each test so the shadow player has media info for the radio URL: a 60000 ms
        // stream that takes 500 ms of simulated time to prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RADIO), new MediaInfo(60000, 500));
    }

    private static ActivityController<radioview> radio() {
        return Robolectric.buildActivity(radioview.class, new Intent().putExtra("link", RADIO)).setup();
    }

    private static ShadowMediaPlayer assertPlaysOncePrepared(radioview screen) {
        // theAudio is read straight from the activity, so the field must stay visible to this
        // package.
        ShadowMediaPlayer player = shadowOf(screen.theAudio);
        assertEquals(DataSource.toDataSource(RADIO), player.getDataSource());
        assertEquals(State.PREPARING, player.getState());
        // Advances the main looper by exactly the 500 ms preparation delay; only then is the
        // player expected to reach STARTED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(State.STARTED, player.getState());
        return player;
    }

    private static ActivityController<videoview> video() {
        return Robolectric.buildActivity(videoview.class, new Intent().putExtra("link", TV)).setup();
    }

    private static void assertPlays(videoview screen) {
        ShadowVideoView video = shadowOf((VideoView) screen.findViewById(R.id.videoView));
        assertEquals(TV, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void radioPlaysItsLinkOncePrepared() {
        assertPlaysOncePrepared(radio().get());
    }

    @Test
    public void stopStopsTheRadioAndOpensMainScreen() {
        radioview screen = radio().get();
        ShadowMediaPlayer player = assertPlaysOncePrepared(screen);
        screen.findViewById(R.id.stopview).performClick();
        assertEquals(State.STOPPED, player.getState());
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void destroyReleasesTheRadio() {
        ActivityController<radioview> controller = radio();
        ShadowMediaPlayer player = assertPlaysOncePrepared(controller.get());
        controller.destroy();
        // END is the shadow player's state after release.
        assertEquals(State.END, player.getState());
    }

    @Test
    public void radioPlaysTheSameLinkAfterRecreation() {
        // recreate destroys and rebuilds the activity with the same intent, so the new player must
        // again receive the link.
        assertPlaysOncePrepared(radio().recreate().get());
    }

    @Test
    public void videoPlaysItsLink() {
        assertPlays(video().get());
    }

    @Test
    public void videoKeepsItsLinkAfterRecreation() {
        assertPlays(video().recreate().get());
    }
}
