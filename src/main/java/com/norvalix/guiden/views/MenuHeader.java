/*
 * Builds the navigation drawer's header in code: a FrameLayout holding the header image, cropped
 * to fill a band 160 dp high, with the resort's name in white laid over its bottom edge.
 */
package com.norvalix.guiden.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalix.guiden.entities.SkiResort;

/**
 * Header of the navigation drawer: the header image with the picked resort's name on it.
 */
public class MenuHeader extends FrameLayout {

    public MenuHeader(Context context, SkiResort skiResort, Drawable headerImage) {
        super(context);
        // This is 160 dp in pixels, such as 480 on a screen of three pixels per dp; the name's
        // padding is a tenth of it, 16 dp.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160,
                context.getResources().getDisplayMetrics());

        ImageView image = new ImageView(context);
        image.setImageDrawable(headerImage);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, height));

        TextView name = new TextView(context);
        name.setText(skiResort.getName());
        name.setTextColor(Color.WHITE);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        name.setPadding(height / 10, 0, height / 10, height / 10);
        // The name is added after the image, so the FrameLayout draws it on top of the image,
        // anchored to the bottom.
        addView(name, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }
}
