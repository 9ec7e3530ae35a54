package com.norvalix.guiden.entities;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One day of a forecast, summed up from its Forecast periods by WeatherAsyncDownloader. The
 * Double fields are boxed like Forecast's.
 */
public class DaySummary {

    /**
     * From is the start of the day's first period and To the end of its last; every day has at
     * least one period.
     */
    @SerializedName("From")
    private Date From;

    @SerializedName("To")
    private Date To;

    /**
     * Temperature, like Icon, is taken from the first period alone; it is not an average.
     */
    @SerializedName("Temperature")
    private Double Temperature;

    /**
     * MinTemp and MaxTemp cover all of the day's periods, including the first.
     */
    @SerializedName("MinTemp")
    private Double MinTemp;

    @SerializedName("MaxTemp")
    private Double MaxTemp;

    /**
     * The sum of the periods' Rain; shown as snow in cm when the day stays below zero.
     */
    @SerializedName("Rainfall")
    private Double Rainfall;

    @SerializedName("Icon")
    private String Icon;

    public Date getFrom() {
        return From;
    }

    public void setFrom(Date from) {
        From = from;
    }

    public Date getTo() {
        return To;
    }

    public void setTo(Date to) {
        To = to;
    }

    public Double getTemperature() {
        return Temperature;
    }

    public void setTemperature(Double temperature) {
        Temperature = temperature;
    }

    public Double getMinTemp() {
        return MinTemp;
    }

    public void setMinTemp(Double minTemp) {
        MinTemp = minTemp;
    }

    public Double getMaxTemp() {
        return MaxTemp;
    }

    public void setMaxTemp(Double maxTemp) {
        MaxTemp = maxTemp;
    }

    public Double getRainfall() {
        return Rainfall;
    }

    public void setRainfall(Double rainfall) {
        Rainfall = rainfall;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }
}
