package com.norvalix.guiden.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped webcam of a resort. Path is the full address of the webcam's image.
 */
public class SkiResortWebcam {

    @SerializedName("Name")
    private String Name;

    @SerializedName("Path")
    private String Path;

    public String getName() {
        return Name;
    }

    /**
     * A complete address, unlike SkiResortMap's Image, which lacks the host.
     */
    public String getPath() {
        return Path;
    }
}
