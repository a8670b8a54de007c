// A plain stand-in for the ImageViewTouch zoomable image view (it.sephiroth imagezoom), which can't be had here: it shows the image fitted, without zoom.
package it.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewTouchBase extends AppCompatImageView {

    public enum DisplayType {
        NONE, FIT_TO_SCREEN, FIT_IF_BIGGER
    }

    private DisplayType displayType = DisplayType.FIT_IF_BIGGER;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void setDisplayType(DisplayType type) {
        displayType = type;
        // FIT_IF_BIGGER gets FIT_CENTER, which also enlarges a small image. The library leaves an
        // image smaller than the view at its own size.
        setScaleType(type == DisplayType.NONE ? ImageView.ScaleType.CENTER : ImageView.ScaleType.FIT_CENTER);
    }

    public DisplayType getDisplayType() {
        return displayType;
    }

    /** Back to the unzoomed, fitted image. */
    public void resetMatrix() {
        setDisplayType(displayType);
    }
}
