/*
 * A Gson-mapped record for one forecast period. Each private field carries a @SerializedName that
 * matches its JSON key, so Gson fills the fields by reflection and the getters and setters add no
 * logic. Only To/From, Rain/Temperature and the two wind fields get typed values. Humidity,
 * pressure, cloud cover, fog, dew point and icon are kept as raw strings, and callers must parse
 * them.
 */
package com.norvalix.guiden.entities;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Forecast {

    public Date getTo() {
        return To;
    }

    public void setTo(Date to) {
        this.To = to;
    }

    public Date getFrom() {
        return From;
    }

    public void setFrom(Date from) {
        this.From = from;
    }

    /**
     * How the incoming text becomes a Date depends on the date format set on the Gson instance
     * doing the parsing. A string that does not match that format makes deserialization fail.
     */
    @SerializedName("To")
    private Date To;

    @SerializedName("From")
    private Date From;
    public Double getRain() {
        return Rain;
    }

    public void setRain(Double rain) {
        Rain = rain;
    }

    /**
     * A boxed Double, so it stays null when the key is missing or is JSON null. Unboxing it
     * without a check would throw NullPointerException.
     */
    @SerializedName("Rain")
    private Double Rain;

    public Double getTemperature() {
        return Temperature;
    }

    public void setTemperature(Double temperature) {
        Temperature = temperature;
    }

    /**
     * Same as Rain: nullable, and not converted to any unit here.
     */
    @SerializedName("Temperature")
    private Double Temperature;

    public WindDirection getWindDirection() {
        return WindDirection;
    }

    public void setWindDirection(WindDirection windDirection) {
        WindDirection = windDirection;
    }

    /**
     * A nested object that Gson maps with its own field annotations.
     */
    @SerializedName("WindDirection")
    private WindDirection WindDirection;

    public WindSpeed getWindSpeed() {
        return WindSpeed;
    }

    public void setWindSpeed(WindSpeed windSpeed) {
        WindSpeed = windSpeed;
    }

    @SerializedName("WindSpeed")
    private WindSpeed WindSpeed;
    public String getHumidity() {
        return Humidity;
    }

    public void setHumidity(String humidity) {
        Humidity = humidity;
    }

    /**
     * Kept as text even when numeric, so no number parsing happens during deserialization.
     */
    @SerializedName("Humidity")
    private String Humidity;

    public String getPressure() {
        return Pressure;
    }

    public void setPressure(String pressure) {
        Pressure = pressure;
    }

    @SerializedName("Pressure")
    private String Pressure;

    public String getCloudiness() {
        return Cloudiness;
    }

    public void setCloudiness(String cloudiness) {
        Cloudiness = cloudiness;
    }

    @SerializedName("Cloudiness")
    private String Cloudiness;

    public String getFog() {
        return Fog;
    }

    public void setFog(String fog) {
        Fog = fog;
    }

    @SerializedName("Fog")
    private String Fog;

    public String getLowClouds() {
        return LowClouds;
    }

    public void setLowClouds(String lowClouds) {
        LowClouds = lowClouds;
    }

    @SerializedName("LowClouds")
    private String LowClouds;


    public String getMediumClouds() {
        return MediumClouds;
    }

    public void setMediumClouds(String mediumClouds) {
        MediumClouds = mediumClouds;
    }

    @SerializedName("MediumClouds")
    private String MediumClouds;

    public String getHighClouds() {
        return HighClouds;
    }

    public void setHighClouds(String highClouds) {
        HighClouds = highClouds;
    }

    @SerializedName("HighClouds")
    private String HighClouds;

    public String getDewpointTemperature() {
        return DewpointTemperature;
    }

    public void setDewpointTemperature(String dewpointTemperature) {
        DewpointTemperature = dewpointTemperature;
    }

    @SerializedName("DewpointTemperature")
    private String DewpointTemperature;

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    /**
     * Free text with no fixed set of allowed values checked here.
     */
    @SerializedName("Icon")
    private String Icon;

}
