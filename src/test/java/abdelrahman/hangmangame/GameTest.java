/*
 * Plays whole rounds of Game as a user would: open Home, tap Play, tap letters on the checks grid,
 * then read back the pictures, letter slots, sounds and saved settings. Each round's controller is
 * kept in rounds so tearDown can destroy it, while controller and game point at the newest one.
 * Calling play() again starts a fresh round that rereads the stored settings. Guesses are picked
 * from the fields Game exposes, such as WantedWord and Letters, so the tests work whatever word is
 * drawn.
 */
package abdelrahman.hangmangame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start, a round, its guesses, its end, hints, getAd and the lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

  private final List<ActivityController<Game>> rounds = new ArrayList<>();
  private ActivityController<Game> controller;
  private Game game;

  @Before
  public void setUp() {
    Start.device(80, 0);
  }

  /** Destroying each round cancels its timer, so no tick of it lands in a later test. */
  @After
  public void tearDown() {
    for (ActivityController<Game> round : rounds)
      round.destroy();
  }

  /** Opens Home and taps Play, as a player does, and builds the Game it starts. */
  private Game play() {
    Home home = Robolectric.buildActivity(Home.class).setup().get();
    home.findViewById(R.id.btnPlay).performClick();
    Intent intent = shadowOf(home).getNextStartedActivity();
    assertEquals(Game.class.getName(), intent.getComponent().getClassName());
    assertTrue(home.isFinishing());
    // The Game is built from the very intent Home started, so it sees whatever extras Play put in
    // it.
    rounds.add(controller = Robolectric.buildActivity(Game.class, intent).setup());
    return game = controller.get();
  }

  private void tap(String letter) {
    // indexOf gives -1 for a letter not in Letters, so callers must pass a letter from that array.
    int position = Arrays.asList(game.Letters).indexOf(letter);
    GridView grid = game.findViewById(R.id.gvChecks);
    // getChildAt counts from the first visible tile, hence the shift by getFirstVisiblePosition;
    // the click goes to gvChecks because that grid lies over the letters and takes their clicks.
    grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, 0);
  }

  static int shown(View view) {
    // Pictures are compared by the resource id their drawable was made from; a tile with no
    // drawable is checked through getDrawable instead, as the untapped tile is.
    return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
  }

  /** The sound that the activity plays now, from its own player. */
  static MediaPlayer sound(Activity activity) throws Exception {
    // getDeclaredField does not search superclasses, so mp must be declared in the activity's own
    // class.
    Field player = activity.getClass().getDeclaredField("mp");
    player.setAccessible(true);
    return (MediaPlayer) player.get(activity);
  }

  private SharedPreferences settings() {
    // Values committed here are read by the next round that play() builds.
    return game.getSharedPreferences("mySettings", Context.MODE_PRIVATE);
  }

  private List<String> lettersOfWord() {
    // split("") gives one string per char, and the LinkedHashSet drops repeats while keeping
    // first-seen order: ب ا ب gives [ب, ا].
    return new ArrayList<>(new LinkedHashSet<>(Arrays.asList(game.WantedWord.split(""))));
  }

  private List<String> lettersNotInWord() {
    List<String> absent = new ArrayList<>(Arrays.asList(game.Letters));
    absent.removeAll(lettersOfWord());
    return absent;
  }

  /**
   * The round shows its last picture, locks the grid, finishes, starts a fresh Game and opens
   * Result with the outcome and the word.
   */
  private void assertRoundEnded(int picture, boolean win) {
    assertEquals(picture, shown(game.findViewById(R.id.ivHangMan)));
    assertFalse(game.findViewById(R.id.gvChecks).isEnabled());
    assertTrue(game.isFinishing());
    Map<String, Intent> started = new HashMap<>();
    // Drains every started intent into a map by class name, so the order in which Game starts the
    // new round and Result does not matter.
    for (Intent i; (i = shadowOf(game).getNextStartedActivity()) != null; )
      started.put(i.getComponent().getClassName(), i);
    assertTrue(started.containsKey(Game.class.getName()));
    // The default is the opposite of the expected outcome, so a missing Win extra fails instead of
    // passing.
    assertEquals(win, started.get(Result.class.getName()).getBooleanExtra("Win", !win));
    assertEquals(game.WantedWord, started.get(Result.class.getName()).getStringExtra("WantedWord"));
  }

  @Test
  public void homeOpensGameAndBackReturnsHome() {
    play();
    // Integer division: a screen 480 pixels wide gives tiles of 68 pixels.
    assertEquals(game.getResources().getDisplayMetrics().widthPixels / 7, Home.Width);
    game.onBackPressed();
    assertEquals(Home.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    assertTrue(game.isFinishing());
  }

  @Test
  public void newRoundReadsSettingsAndShowsTheWord() {
    play();
    // With no stored Hints, the first round shows 15.
    assertEquals("15", ((Button) game.findViewById(R.id.imgHint)).getText().toString());
    settings().edit().putInt("Hints", 4).commit();
    play();
    assertEquals(Integer.valueOf(4), game.Hints);
    assertEquals("4", ((Button) game.findViewById(R.id.imgHint)).getText().toString());
    assertNotNull(((ImageView) game.findViewById(R.id.ivCategory)).getDrawable());

    int length = game.WantedWord.length();
    // PointsToWin counts every position, so a repeated letter adds one point per position it
    // fills.
    assertEquals(length, game.PointsToWin);
    int[] slots = {R.id.ivLetter_01, R.id.ivLetter_02, R.id.ivLetter_03, R.id.ivLetter_04,
        R.id.ivLetter_05, R.id.ivLetter_06, R.id.ivLetter_07, R.id.ivLetter_08};
    // Slots past the word's length must be GONE, taking no space, not merely INVISIBLE.
    for (int k = 0; k < 8; k++)
      assertEquals(k < length ? View.VISIBLE : View.GONE, game.findViewById(slots[k]).getVisibility());

    GridView letters = game.findViewById(R.id.gvLetters);
    GridView checks = game.findViewById(R.id.gvChecks);
    assertEquals(28, letters.getAdapter().getCount());
    assertEquals(28, checks.getAdapter().getCount());
    assertEquals(Home.Width, letters.getChildAt(0).getLayoutParams().width);
    assertEquals(Home.Height, checks.getChildAt(0).getLayoutParams().height);
  }

  @Test
  public void letterImagesFollowLettersOnEveryPosition() {
    play();
    ImageAdapter adapter = new ImageAdapter(game);
    // For all 28 positions, LetterIntoInteger must give the same image the letter grid shows
    // there.
    for (int p = 0; p < 28; p++)
      assertEquals(adapter.mThumbIds[p], game.LetterIntoInteger(game.Letters[p]));
    assertEquals(Integer.valueOf(R.drawable.empty), game.LetterIntoInteger("*"));
  }

  @Test
  public void guessMarksTileOpensSlotsOrAddsAnError() throws Exception {
    play();
    String first = game.WantedWord.substring(0, 1);
    tap(first);
    assertTrue(sound(game).isPlaying());
    GridView checks = game.findViewById(R.id.gvChecks);
    int position = Arrays.asList(game.Letters).indexOf(first);
    assertEquals(R.drawable.check, shown(checks.getChildAt(position)));
    assertEquals(game.LetterIntoInteger(first).intValue(), shown(game.findViewById(R.id.ivLetter_01)));
    assertEquals(0, game.Error);

    String wrong = lettersNotInWord().get(0);
    // A second tap on the same wrong letter must not count again: Error stays 1 and the picture
    // stays error_01.
    tap(wrong);
    tap(wrong);
    assertEquals(1, game.Error);
    assertEquals(R.drawable.error_01, shown(game.findViewById(R.id.ivHangMan)));

    // A redrawn grid keeps its marks; an untapped tile shows nothing.
    assertEquals(R.drawable.check, shown(checks.getAdapter().getView(position, null, checks)));
    int untapped = Arrays.asList(game.Letters).indexOf(lettersNotInWord().get(1));
    assertNull(((ImageView) checks.getChildAt(untapped)).getDrawable());
  }

  @Test
  public void repeatedLetterOpensAllItsSlotsAndWinsOnTheLast() {
    play();
    // The word, WinArray and PointsToWin are set by hand so the trace does not depend on the drawn
    // word: ب fills positions 0 and 2, two of three points, and returns false; ا gives the third
    // and returns true.
    String[] word = game.AddStarsToWord(new String[] {"ب", "ا", "ب"});
    game.WinArray = new int[8];
    game.PointsToWin = 3;
    assertFalse(game.RevelLetter("ب", word));
    assertEquals(Arrays.toString(new int[] {1, 0, 1, 0, 0, 0, 0, 0}), Arrays.toString(game.WinArray));
    assertTrue(game.RevelLetter("ا", word));
  }

  @Test
  public void lastLetterWinsSavesAndOpensResult() {
    play();
    // Known values are seeded so the win's updates can be checked: Hints 2 to 3, Wins 5 to 6,
    // NumberOfPlays 9 to 10.
    settings().edit().putInt("Hints", 2).putInt("Wins", 5).putInt("NumberOfPlays", 9).commit();
    play();
    List<String> letters = lettersOfWord();
    // One tap per distinct letter fills every slot, repeats included, so only the last distinct
    // letter ends the round.
    for (String letter : letters.subList(0, letters.size() - 1))
      tap(letter);
    assertFalse(game.isFinishing());
    tap(letters.get(letters.size() - 1));

    assertRoundEnded(R.drawable.win, true);
    assertEquals(3, settings().getInt("Hints", 0));
    assertEquals(6, settings().getInt("Wins", 0));
    assertEquals(10, settings().getInt("NumberOfPlays", 0));
  }

  @Test
  public void tenthErrorLosesSavesAndOpensResult() {
    play();
    settings().edit().putInt("Loses", 1).putInt("NumberOfPlays", 3).commit();
    play();
    List<String> wrong = lettersNotInWord();
    // Nine wrong guesses leave the round running on error_09; the tenth ends it, Loses going 1 to
    // 2 and NumberOfPlays 3 to 4.
    for (int k = 0; k < 9; k++)
      tap(wrong.get(k));
    assertEquals(R.drawable.error_09, shown(game.findViewById(R.id.ivHangMan)));
    assertFalse(game.isFinishing());
    tap(wrong.get(9));

    assertRoundEnded(R.drawable.error_10, false);
    assertEquals(2, settings().getInt("Loses", 0));
    assertEquals(4, settings().getInt("NumberOfPlays", 0));
  }

  @Test
  public void hintTakesBackAnErrorOnlyWithAnErrorAndHintsLeft() throws Exception {
    play();
    Button hint = game.findViewById(R.id.imgHint);
    // With no error yet, a hint is expected to change nothing and leave the count at 15.
    hint.performClick();
    assertEquals(Integer.valueOf(15), game.Hints);

    tap(lettersNotInWord().get(0));
    // The wrong guess's player is kept to show that the hint starts a different one.
    MediaPlayer chalk = sound(game);
    hint.performClick();
    assertNotSame(chalk, sound(game));
    assertTrue(sound(game).isPlaying());
    assertEquals(0, game.Error);
    assertEquals(R.drawable.error_00, shown(game.findViewById(R.id.ivHangMan)));
    assertEquals("14", hint.getText().toString());
    assertEquals(14, settings().getInt("Hints", 0));

    // With no hints stored, a hint in the new round leaves the error in place.
    settings().edit().putInt("Hints", 0).commit();
    play();
    tap(lettersNotInWord().get(0));
    game.findViewById(R.id.imgHint).performClick();
    assertEquals(1, game.Error);
  }

  @Test
  public void getAdAsksAdMarvelForAnInterstitial() {
    play();
    // The stub's interstitial request fails through the main looper; idling delivers that failure,
    // after which Game must still be running.
    game.getAd("YOUR_ADMARVEL_SITE_ID");
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(game.isFinishing());
  }

  @Test
  public void lifecycleReleasesAdsSoundsAndTimer() {
    play();
    tap(game.WantedWord.substring(0, 1));
    // The tap first creates a sound player, so the full pause, resume, stop and destroy path has
    // one to release; after destroy the timer field is expected null.
    controller.pause().resume().pause().stop().destroy();
    // Removed so tearDown does not destroy this round a second time.
    rounds.remove(controller);
    assertNull(game.requestIntervalTimer);
    // The base activity alone, with no layout of its own, goes through the same steps.
    Robolectric.buildActivity(TestingAdmobActivity.class).setup().pause().stop().destroy();
  }
}
