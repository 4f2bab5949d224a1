/*
 * Converts an ARGB colour int into normalized RGBA floats for the owner's colour filter, then
 * queues a uniform update on that filter.
 */
package portrait.gl;

import android.graphics.Color;

import portrait.filter.ColorUniformUpdater;

public class ColorFillTask implements Runnable {

    public final int color;
    public final DualPassFilter owner;

    public ColorFillTask(DualPassFilter owner, int color) {
        this.owner = owner;
        this.color = color;
    }

    @Override
    public void run() {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // The alpha of the input colour is dropped and always becomes 1. For 0xFF804000, red 128
        // becomes about 0.502, green 64 becomes about 0.251 and blue 0 becomes 0.
        owner.secondFilter.color = new float[]{
                (float)red / 255.0F,
                (float)green / 255.0F,
                (float)blue / 255.0F,
                1.0F
        };
        owner.secondFilter.runOnDraw(new ColorUniformUpdater(owner.secondFilter, owner.secondFilter.colorLocation, owner.secondFilter.color));
    }
}
