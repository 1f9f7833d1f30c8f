package abdelrahman.hangmangame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Supplies the 28 tiles of the checks grid, which lies over the letter grid and takes its clicks.
 * Tiles have ImageAdapter's size; one shows nothing until its letter is chosen in
 * Game.CheckedState, then R.drawable.check.
 */
public class CheckImageAdapter extends ImageAdapter {
    private Game mGame;

    public CheckImageAdapter(Context c) {
          super(c);
          mGame = (Game) c;
      }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
          ImageView imageView = (ImageView) super.getView(position, convertView, parent);
          if (mGame.CheckedState[position] == 1)
              imageView.setImageResource(R.drawable.check);
          else
              imageView.setImageDrawable(null);
          return imageView;
      }

}
