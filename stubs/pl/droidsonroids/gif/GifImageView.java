/*
 * Stand-in for the GIF library's view, whose real package can't load its native library on the
 * JVM. It is a plain ImageView that shows a GifDrawable.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    boolean freezesAnimation;

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the flag; the GIF library also saves the animation position with the instance
     * state.
     */
    public void setFreezesAnimation(boolean freezesAnimation) {
        this.freezesAnimation = freezesAnimation;
    }
}
