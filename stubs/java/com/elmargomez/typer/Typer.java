/*
 * Stand-in for the Typer font library, which Maven Central does not serve: loads a font from the
 * app's assets folder "fonts/", by file name.
 */
package com.elmargomez.typer;

import android.content.Context;
import android.graphics.Typeface;

public final class Typer {

    private final Context _context;

    private Typer(Context context) {
        _context = context;
    }

    public static Typer set(Context context) {
        return new Typer(context);
    }

    public Typeface getFont(String name) {
        return Typeface.createFromAsset(_context.getAssets(), "fonts/" + name);
    }
}
