/*
 * Gson model for a wind direction: Deg is read from key "Deg" as a Double, null when absent, and
 * Name from key "Name".
 */
package com.norvalix.guiden.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Model object for wind direction when fetching weather data
 */
public class WindDirection {
    @SerializedName("Deg")
    private Double Deg;
    @SerializedName("Name")
    private String Name;

    public Double getDeg() {
        return Deg;
    }

    public void setDeg(Double deg) {
        this.Deg = deg;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }
}
