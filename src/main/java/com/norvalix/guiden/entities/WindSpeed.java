/*
 * Gson model for wind speed, filled from keys "Mps", "Beaufort" and "Name". All three stay
 * Strings, so a speed or scale value must be parsed before any comparison or arithmetic.
 */
package com.norvalix.guiden.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Model object for wind speed when fetching weather data
 */
public class WindSpeed {
    @SerializedName("Mps")
    private String Mps;
    @SerializedName("Beaufort")
    private String Beaufort;
    @SerializedName("Name")
    private String Name;

    public String getMps() {
        return Mps;
    }

    public void setMps(String mps) {
        this.Mps = mps;
    }

    public String getBeaufort() {
        return Beaufort;
    }

    public void setBeaufort(String beaufort) {
        this.Beaufort = beaufort;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }
}
