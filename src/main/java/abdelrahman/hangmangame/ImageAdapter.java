/*
 * Supplies the 28 letter images of the letter grid, one ImageView per position, in the same order
 * as Game.Letters, so that position n shows the image for Letters[n].
 */
package abdelrahman.hangmangame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter { 
    private Context mContext;

  /**
   * Follows Game.Letters. For example, position 0 is letter_07, the image that LetterIntoInteger
   * returns for Letters[0].
   */
  public Integer[] mThumbIds = {
            R.drawable.letter_07, R.drawable.letter_06,
               R.drawable.letter_05, R.drawable.letter_04,
               R.drawable.letter_03,R.drawable.letter_02,
               R.drawable.letter_01,R.drawable.letter_14,
               R.drawable.letter_13,R.drawable.letter_12,
               R.drawable.letter_11,R.drawable.letter_10,
               R.drawable.letter_09,R.drawable.letter_08,
               R.drawable.letter_21,R.drawable.letter_20,
               R.drawable.letter_19,R.drawable.letter_18,
               R.drawable.letter_17,R.drawable.letter_16,
               R.drawable.letter_15,R.drawable.letter_28,
               R.drawable.letter_27,R.drawable.letter_26,
               R.drawable.letter_25,R.drawable.letter_24,
            R.drawable.letter_23,R.drawable.letter_22,
    
    };

    public ImageAdapter(Context c) {
          mContext = c;  
      } 
    
    @Override
    public int getCount() {
        return mThumbIds.length;
    }

    @Override
    public Object getItem(int position) {
        return mThumbIds[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    // create a new ImageView for each item referenced by the Adapter

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A recycled view from the grid is reused. A new view is sized from Home.Width and
        // Home.Height and center-cropped to fill it.
        if (convertView == null) {
              // if it's not recycled, initialize some attributes
              imageView = new ImageView(mContext);
              imageView.setLayoutParams(new AbsListView.LayoutParams(Home.Width, Home.Height));
              imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
              imageView.setPadding(0, 0, 0, 0);

          } else {
              imageView = (ImageView) convertView;
          }

          // The image is set on both paths, because a recycled view still shows the letter from
          // its earlier position.
          imageView.setImageResource(mThumbIds[position]);
          return imageView;
      }

}
