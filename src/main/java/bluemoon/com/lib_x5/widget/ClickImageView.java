/*
 * Image view that turns 40% opaque on touch down and back to fully opaque on touch up or cancel,
 * giving tap feedback without a pressed-state drawable.
 */
package bluemoon.com.lib_x5.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ClickImageView extends ImageView {
    public ClickImageView(Context context) {
        super(context);
    }

    public ClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Move events leave alpha unchanged, so the view stays dim until the gesture ends or is
        // cancelled.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.setAlpha((float) 0.4);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.setAlpha(1);
        }
        // Every event still goes to ImageView, so click listeners and press handling work as
        // usual.
        return super.onTouchEvent(event);
    }
}
