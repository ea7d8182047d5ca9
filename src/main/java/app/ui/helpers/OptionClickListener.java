/*
 * Redraws all five stars from this listener's index alone, so tapping a lower star after a higher
 * one empties the higher stars again.
 */
package app.ui.helpers;

import android.view.View;
import android.widget.ImageView;

import com.belveren.picturesudokuforkids.R;

/**
 * A rating star. A tap fills the stars up to and including this one, empties the rest and stores
 * index + 1 as the number of stars chosen.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final ImageView[] stars;
    public final OptionSelection selection;
    public final int index;

    public OptionClickListener(ImageView star1, ImageView star2, ImageView star3, ImageView star4,
                               ImageView star5, OptionSelection selection, int index) {
        // The array order is the star order, and index is 0-based: the third star has index 2.
        this.stars = new ImageView[]{star1, star2, star3, star4, star5};
        this.selection = selection;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        for (int i = 0; i < stars.length; i++) {
            // With index 2, stars 0 to 2 get the filled image and stars 3 and 4 the empty one.
            stars[i].setImageResource(i <= index ? R.drawable.star_filled : R.drawable.star_empty);
        }
        // Stored as a count from 1 to 5, so index 2 records 3 stars.
        selection.selected = index + 1;
    }
}
