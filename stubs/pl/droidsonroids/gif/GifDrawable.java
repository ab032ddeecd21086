/*
 * Stand-in for the GIF library's drawable, whose real package can't load its native library on
 * the JVM. The framework's ImageDecoder decodes the GIF: an animated one plays as an
 * AnimatedImageDrawable, a single frame draws as a bitmap.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.DrawableWrapper;

import java.io.IOException;

public class GifDrawable extends DrawableWrapper {
    public GifDrawable(Resources res, int id) throws IOException {
        super(ImageDecoder.decodeDrawable(ImageDecoder.createSource(res, id)));
    }

    /** 0 loops forever; n plays the clip n times. */
    public void setLoopCount(int loopCount) {
        if (getDrawable() instanceof AnimatedImageDrawable) {
            ((AnimatedImageDrawable) getDrawable()).setRepeatCount(
                    loopCount == 0 ? AnimatedImageDrawable.REPEAT_INFINITE : loopCount - 1);
        }
    }

    /** Plays the clip again from its start. */
    public void reset() {
        if (getDrawable() instanceof AnimatedImageDrawable) {
            AnimatedImageDrawable clip = (AnimatedImageDrawable) getDrawable();
            clip.stop();
            clip.start();
        }
        invalidateSelf();
    }
}
