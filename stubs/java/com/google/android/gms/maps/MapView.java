/*
 * Stand-in for Google Maps' MapView (the real one is a renderer that Maven Central does not
 * serve). A plain view that keeps the map it hands out and shows where that map points.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

import com.google.android.gms.maps.model.LatLng;

public class MapView extends View {

    private final GoogleMap _map = new GoogleMap(this);
    private final Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(200, 220, 190));
        _paint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Lifecycle calls do nothing here, unlike Google Maps, whose MapView needs them forwarded.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public GoogleMap getMap() {
        return _map;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A dot in the middle for the camera's target, with its coordinates beside it.
        if (_map.getCameraPosition() != null) {
            LatLng target = _map.getCameraPosition().target;
            float x = getWidth() / 2f, y = getHeight() / 2f;
            _paint.setColor(Color.RED);
            canvas.drawCircle(x, y, _paint.getTextSize() / 2, _paint);
            _paint.setColor(Color.BLACK);
            canvas.drawText(String.format(Locale.US, "%.4f, %.4f", target.latitude, target.longitude), x + _paint.getTextSize(), y, _paint);
        }
    }
}
