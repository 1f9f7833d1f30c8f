package abdelrahman.hangmangame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Launcher screen. Its Play button opens Game; Game's back key returns here.
 */
public class Home extends Activity {

  /**
   * Tile size of the letter grids. The grids have 7 columns, so a square tile is a seventh of the
   * screen's width.
   */
  static int Width, Height;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.home);

    Width = getResources().getDisplayMetrics().widthPixels / 7;
    Height = Width;
  }

  /**
   * Called from the layout's Play button.
   */
  public void Play(View v) {
    Intent intent = new Intent(this, Game.class);
    overridePendingTransition(0, 0);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    startActivity(intent);
    finish();
  }
}
