/*
 * Shows one image from the app's internal files directory in a zoomable view that loads large
 * images in tiles. The file name arrives as the "filename" intent extra.
 */
package com.norvalix.guiden;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.io.FileNotFoundException;

import pist.guiden.R;

public class FullImageActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image_view);

        Intent intent = getIntent();

        // getExtras() returns null when the intent has no extras, so whoever starts this activity
        // must always supply "filename".
        String filename = intent.getExtras().getString("filename");

        SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) findViewById(R.id.imageView);
        // The name is resolved against getFilesDir(), the directory openFileOutput writes to, so
        // names saved by the image cache can be passed here as they are.
        imageView.setImage(ImageSource.uri(new File(getFilesDir(), filename).getPath()));


    }

    /**
     * Returns null when the file does not exist or cannot be decoded as a bitmap.
     */
    private Bitmap loadImageFromStorage(String filename)
    {
        Bitmap image = null;

        try {

            image = BitmapFactory.decodeStream(getApplicationContext().openFileInput(filename));

        } catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }

        return image;
    }
}
