/*
 * Drives the main screen under Robolectric as the launcher would start it. The tests check the
 * toolbar menu, the mode button's label toggle, which player screen each play image opens and with
 * which link extra, and that the contact item opens a screen naming the host. The helpers chain
 * together: start builds the activity, opened checks the target of the next started intent, and
 * assertOpens clicks an image and compares the link extra. Each test starts a fresh activity, so
 * the radio button's mode never carries over.
 */
package com.alvovio.tintv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.alvovio.tintv");
        // Fails early if the launcher entry is not MainActivity, instead of testing a screen the
        // launcher never opens.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup drives the activity to visible, so its views and toolbar menu exist before any
        // click.
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private static Intent opened(MainActivity main, Class<?> screen) {
        // getNextStartedActivity takes the intent off the queue, so in the mode test the four
        // clicks are matched in order.
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    private static void assertOpens(MainActivity main, int image, Class<?> screen, String link) {
        main.findViewById(image).performClick();
        assertEquals(link, opened(main, screen).getStringExtra("link"));
    }

    @Test
    public void startsFromLauncherWithToolbarAndMenu() {
        MainActivity main = start();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals("Contact", toolbar.getMenu().findItem(R.id.action_contact).getTitle());
        assertEquals("LIVE TELEVISION", main.radioBtn.getText().toString());
    }

    @Test
    public void radioButtonFlipsLabelEachClick() {
        MainActivity main = start();
        main.radioBtn.performClick();
        assertEquals("LIVE RADIO", main.radioBtn.getText().toString());
        main.radioBtn.performClick();
        assertEquals("LIVE TELEVISION", main.radioBtn.getText().toString());
    }

    @Test
    public void playImagesOpenTheChannelOfTheMode() {
        MainActivity main = start();
        assertOpens(main, R.id.tin_play, videoview.class, "http://tintv.example/tintvlinks.php?selected=tintv");
        assertOpens(main, R.id.afn_play, videoview.class, "http://tintv.example/tintvlinks.php?selected=afntv");
        // Switches to radio mode, so the same two images must now open radioview with radio links.
        main.radioBtn.performClick();
        assertOpens(main, R.id.tin_play, radioview.class, "http://tintv.example/tintvlinks.php?selected=tinradio");
        assertOpens(main, R.id.afn_play, radioview.class, "http://tintv.example/tintvlinks.php?selected=afnradio");
    }

    @Test
    public void contactMenuOpensContactScreen() {
        MainActivity main = start();
        shadowOf(main).clickMenuItem(R.id.action_contact);
        contact screen = Robolectric.buildActivity(contact.class, opened(main, contact.class)).setup().get();
        // Child index 1 assumes the text view is the toolbar's next sibling in the contact layout.
        ViewGroup layout = (ViewGroup) screen.findViewById(R.id.toolbar).getParent();
        assertTrue(((TextView) layout.getChildAt(1)).getText().toString().contains("tintv.example"));
    }
}
