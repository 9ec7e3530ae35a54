/*
 * A Gson-mapped ski report in which every field is a String tied by @SerializedName to the JSON
 * key of the same name. Identifiers, descriptions, snow depths, the submission date, open counts
 * and the avalanche rating are all kept exactly as received. Getters and setters only read and
 * replace fields, so converting any value to a number or date is left to whoever uses the object.
 * A key that is missing from the JSON leaves its field null.
 */
package com.norvalix.guiden.entities;

import com.google.gson.annotations.SerializedName;

public class SkiReport {

    @SerializedName("ClassName")
    private String ClassName;
    public String getClassName() {
        return ClassName;
    }
    public void setClassName(String className) {
        ClassName = className;
    }

    /**
     * Kept as text, so numeric-looking IDs are compared and stored as strings.
     */
    @SerializedName("ID")
    private String ID;
    public String getID() {
        return ID;
    }
    public void setID(String iD) {
        ID = iD;
    }

    @SerializedName("Description")
    private String Description;
    public String getDescription() {
        return Description;
    }
    public void setDescription(String description) {
        Description = description;
    }

    /**
     * The status ID and its description arrive as separate fields, and nothing here keeps the two
     * consistent.
     */
    @SerializedName("WeatherStatusID")
    private String WeatherStatusID;
    public String getWeatherStatusID() {
        return WeatherStatusID;
    }
    public void setWeatherStatusID(String weatherStatusID) {
        WeatherStatusID = weatherStatusID;
    }

    @SerializedName("WeatherStatusDescription")
    private String WeatherStatusDescription;
    public String getWeatherStatusDescription() {
        return WeatherStatusDescription;
    }
    public void setWeatherStatusDescription(String weatherStatusDescription) {
        WeatherStatusDescription = weatherStatusDescription;
    }

    @SerializedName("WindStatusID")
    private String WindStatusID;
    public String getWindStatusID() {
        return WindStatusID;
    }
    public void setWindStatusID(String windStatusID) {
        WindStatusID = windStatusID;
    }

    /**
     * The depth is stored as given, and no unit is attached or checked here.
     */
    @SerializedName("SnowDepthSlopes")
    private String SnowDepthSlopes;
    public String getSnowDepthSlopes() { return SnowDepthSlopes; }
    public void setSnowDepthSlopes(String snowDepthSlopes) {
        SnowDepthSlopes = snowDepthSlopes;
    }

    @SerializedName("SnowDepthTerrain")
    private String SnowDepthTerrain;
    public String getSnowDepthTerrain() {
        return SnowDepthTerrain;
    }
    public void setSnowDepthTerrain(String snowDepthTerrain) {
        SnowDepthTerrain = snowDepthTerrain;
    }

    /**
     * Also raw text, and it is not combined with the slope or terrain depths.
     */
    @SerializedName("SnowDepthNatural24")
    private String SnowDepthNatural24;
    public String getSnowDepthNatural24() {
        return SnowDepthNatural24;
    }
    public void setSnowDepthNatural24(String snowDepthNatural24) {
        SnowDepthNatural24 = snowDepthNatural24;
    }

    /**
     * Kept as a raw string rather than a Date, so no date format is applied while parsing and a
     * malformed value does not fail deserialization.
     */
    @SerializedName("DateSubmitted")
    private String DateSubmitted;
    public String getDateSubmitted() {
        return DateSubmitted;
    }
    public void setDateSubmitted(String dateSubmitted) {
        DateSubmitted = dateSubmitted;
    }

    /**
     * Kept as text. The open counts for slopes, lifts and cross-country trails need parsing before
     * they can be used in arithmetic.
     */
    @SerializedName("SlopesOpen")
    private String SlopesOpen;
    public String getSlopesOpen() {
        return SlopesOpen;
    }
    public void setSlopesOpen(String slopesOpen) {
        SlopesOpen = slopesOpen;
    }

    @SerializedName("LiftsOpen")
    private String LiftsOpen;
    public String getLiftsOpen() {
        return LiftsOpen;
    }
    public void setLiftsOpen(String liftsOpen) {
        LiftsOpen = liftsOpen;
    }

    @SerializedName("CrosscountryOpen")
    private String CrosscountryOpen;
    public String getCrosscountryOpen() {
        return CrosscountryOpen;
    }
    public void setCrosscountryOpen(String crosscountryOpen) {
        CrosscountryOpen = crosscountryOpen;
    }

    @SerializedName("CrosscountryLitOpen")
    private String CrosscountryLitOpen;
    public String getCrosscountryLitOpen() {
        return CrosscountryLitOpen;
    }
    public void setCrosscountryLitOpen(String crosscountryLitOpen) {
        CrosscountryLitOpen = crosscountryLitOpen;
    }

    /**
     * Kept as a string with no range check. Any conversion to an integer danger level happens
     * elsewhere.
     */
    @SerializedName("AvalancheRating")
    private String AvalancheRating;
    public String getAvalancheRating() {
        return AvalancheRating;
    }
    public void setAvalancheRating(String avalancheRating) {
        AvalancheRating = avalancheRating;
    }

}
