package com.norvalix.guiden.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped piste map of a resort. Image is a path on the map host, without the host itself.
 */
public class SkiResortMap {

    @SerializedName("Name")
    private String Name;

    @SerializedName("Image")
    private String Image;

    public String getName() {
        return Name;
    }

    /**
     * As the API gives it; the map host must be put in front.
     */
    public String getImage() {
        return Image;
    }
}
