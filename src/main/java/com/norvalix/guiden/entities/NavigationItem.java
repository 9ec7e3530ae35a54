/*
 * Pairs a title and a Drawable icon for one navigation entry. The Fragment starts as null and is
 * filled in later through setFragment.
 */
package com.norvalix.guiden.entities;

import android.app.Fragment;
import android.graphics.drawable.Drawable;

public class NavigationItem{

    /**
     * Stored as a CharSequence, while both the constructor and setTitle accept only a String.
     */
    private CharSequence Title;
    private Drawable Icon;
    private Fragment Fragment;

    public NavigationItem(String title, Drawable drawable){
        this.Title = title;
        Fragment = null;
        this.Icon = drawable;
    }

    /**
     * Returns null until setFragment has been called.
     */
    public Fragment getFragment() {
        return Fragment;
    }

    public void setFragment(android.app.Fragment fragment) {
        Fragment = fragment;
    }

    public CharSequence getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public Drawable getIcon() {
        return Icon;
    }

    public void setIcon(Drawable drawable) {
        this.Icon = drawable;
    }
}
