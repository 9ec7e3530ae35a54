/*
 * A mutable holder for one avalanche-danger entry: a title, an integer danger level, three text
 * fields, a color int and a Drawable icon. The constructor sets all seven values at once, and each
 * getter/setter pair reads or replaces one field on its own, with no validation.
 */
package com.norvalix.guiden.entities;

import android.graphics.drawable.Drawable;

public class AvalancheInformation {

    private String Title;
    /**
     * No range is enforced, so any int, including negative values, is stored as given.
     */
    private int DangerLvl;
    private String Recommendations;
    private String Probability;
    private String Spread;
    private int Color ;
    /**
     * Held by reference, so changes to the Drawable elsewhere show up through getIcon.
     */
    private Drawable Icon;

    /**
     * The arguments arrive in the same order as the fields. Nulls are stored as-is for the object
     * fields.
     */
    public AvalancheInformation(String title,
                                int dangerlvl,
                                String recommendations,
                                String probability,
                                String spread,
                                int color,
                                Drawable icon)
    {
        this.Title = title;
        this.DangerLvl = dangerlvl;
        this.Recommendations = recommendations;
        this.Probability = probability;
        this.Spread = spread;
        this.Color = color;
        this.Icon = icon;

    }

    public int getDangerLvl() {
        return DangerLvl;
    }

    public void setDangerLvl(int dangerLvl) {
        DangerLvl = dangerLvl;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getRecommendations() {
        return Recommendations;
    }

    public void setRecommendations(String recommendations) {
        Recommendations = recommendations;
    }

    public String getProbability() {
        return Probability;
    }

    public void setProbability(String probability) {
        Probability = probability;
    }

    public String getSpread() {
        return Spread;
    }

    public void setSpread(String spread) {
        Spread = spread;
    }

    public int getColor() {    return Color;   }

    public void setColor(int color) {
        Color = color;
    }

    public void setIcon(Drawable icon){
      Icon = icon;
    }
    public Drawable getIcon(){return Icon;}

}
