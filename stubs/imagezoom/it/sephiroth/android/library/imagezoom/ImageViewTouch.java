// A plain stand-in for the ImageViewTouch zoomable image view (it.sephiroth imagezoom), which can't be had here: it shows the image fitted, without zoom.
package it.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class ImageViewTouch extends ImageViewTouchBase {

    public interface OnImageViewTouchSingleTapListener {
        void onSingleTapConfirmed();
    }

    private OnImageViewTouchSingleTapListener singleTapListener;
    private final GestureDetector gestureDetector;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (singleTapListener != null) {
                    singleTapListener.onSingleTapConfirmed();
                }
                return true;
            }
        });
    }

    public void setSingleTapListener(OnImageViewTouchSingleTapListener listener) {
        singleTapListener = listener;
    }

    /** The image is never zoomed here, so it never takes a horizontal drag from its pager. */
    public boolean canScroll(int direction) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A double tap or pinch does nothing here, where the library zooms the image.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
