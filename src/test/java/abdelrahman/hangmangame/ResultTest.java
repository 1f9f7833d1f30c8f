/*
 * Opens Result directly with the extras Game sends, Win and WantedWord, and checks what it shows
 * for a win and for a loss, when Continue appears, and that its sound is released. Time is moved
 * by idling the main looper, which also delivers the failures the ad classes in stubs post for
 * each request.
 */
package abdelrahman.hangmangame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The result screen, its countdown and its chain of interstitials. */
@RunWith(RobolectricTestRunner.class)
public class ResultTest {

  @Before
  public void setUp() {
    Start.device(80, 0);
  }

  private static ActivityController<Result> open(Intent intent) {
    return Robolectric.buildActivity(Result.class, intent).setup();
  }

  @Test
  public void winShowsWordThanksAndContinueAfterTenSeconds() throws Exception {
    ActivityController<Result> controller =
        open(new Intent().putExtra("Win", true).putExtra("WantedWord", "اسد"));
    Result result = controller.get();
    assertEquals("اسد", ((TextView) result.findViewById(R.id.txtWated)).getText().toString());
    assertEquals(R.drawable.thankyou, GameTest.shown(result.findViewById(R.id.imgResult)));
    assertEquals(View.VISIBLE, result.findViewById(R.id.imgHint).getVisibility());
    assertTrue(((TextView) result.findViewById(R.id.txtHint)).getText().length() > 0);
    assertTrue(GameTest.sound(result).isPlaying());

    View go = result.findViewById(R.id.Continue);
    // Continue is still hidden at 9 s and shown by 11 s, so the countdown ends between them, and
    // counterm is hidden once it does.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
    assertEquals(View.INVISIBLE, go.getVisibility());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(View.VISIBLE, go.getVisibility());
    assertEquals(View.INVISIBLE, result.findViewById(R.id.counterm).getVisibility());
    go.performClick();
    assertTrue(result.isFinishing());
    controller.destroy();
    // Destroying Result is expected to release its player, which puts it in the END state.
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(GameTest.sound(result)).getState());
  }

  @Test
  public void withoutExtrasShowsALossAndAnEmptyWord() throws Exception {
    // An intent without extras reads as a loss with an empty word: goodluck picture and no hint.
    Result result = open(new Intent()).get();
    assertEquals("", ((TextView) result.findViewById(R.id.txtWated)).getText().toString());
    assertEquals(R.drawable.goodluck, GameTest.shown(result.findViewById(R.id.imgResult)));
    assertEquals(View.INVISIBLE, result.findViewById(R.id.imgHint).getVisibility());
    assertTrue(GameTest.sound(result).isPlaying());
  }

  @Test
  public void failedAdsFallBackToAdMobAndAClosedOneShowsContinue() {
    Result result = open(new Intent().putExtra("Win", false).putExtra("WantedWord", "نمر")).get();
    // idle runs only what is due now without moving the clock, so the stub failures arrive while
    // the countdown has not ended.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(result.checkAD);

    // Closing an interstitial is expected to show Continue before the countdown would.
    result.onInterstitialAdClosed();
    assertEquals(View.VISIBLE, result.findViewById(R.id.Continue).getVisibility());
  }
}
