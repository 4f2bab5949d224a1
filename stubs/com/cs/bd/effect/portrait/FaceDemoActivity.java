package com.cs.bd.effect.portrait;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Stand-in for the portrait SDK's demo screen (com.cs.bd.effect.portrait.FaceDemoActivity): one
 * image view that shows the segmentation result.
 */
public class FaceDemoActivity extends Activity {
    public ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageView(this);
        setContentView(imageView);
    }
}
