/*
 * Holds one resort record parsed by Gson from JSON. Each String field is filled from the key named
 * in its @SerializedName annotation, and four lists hold related objects. Every scalar value stays
 * a String, counts and coordinates included, so any numeric use needs parsing by the caller. Gson
 * writes the fields directly through reflection, so the setters are not needed for parsing, and a
 * key missing from the JSON leaves its field null. FeedSectionFragment rebuilds an instance from
 * the JSON string in its arguments, then reads the address, phone, website, email and coordinates
 * for its contact card, buttons and map.
 */
package com.norvalix.guiden.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model object for a skiResort
 */
public class SkiResort {
    @SerializedName("ClassName")
    private String ClassName;
    /**
     * The JSON key is "Id", while the field and its accessors spell it ID. The field can be
     * renamed freely, but the annotation value must stay "Id" or the field is left null.
     */
    @SerializedName("Id")
    private String ID;
    @SerializedName("Name")
    private String Name;
    @SerializedName("LastEdited")
    private String LastEdited;
    @SerializedName("RegionId")
    private String RegionId;
    @SerializedName("Website")
    private String Website;
    @SerializedName("StatusID")
    private String StatusID;
    @SerializedName("StatusDescription")
    private String StatusDescription;
    @SerializedName("OpenWeek")
    private String OpenWeek;
    @SerializedName("Address")
    private String Address;
    @SerializedName("PostalCode")
    private String PostalCode;
    @SerializedName("AvalancheRisk")
    private String AvalancheRisk;
    @SerializedName("ChildrensSkiing")
    private String ChildrensSkiing;
    @SerializedName("SkiSchool")
    private String SkiSchool;
    @SerializedName("SkiRental")
    private String SkiRental;
    @SerializedName("ServesFood")
    private String ServesFood;
    @SerializedName("OpeningHours")
    private String OpeningHours;
    @SerializedName("SeasonNews")
    private String SeasonNews;
    @SerializedName("OtherInfo")
    private String OtherInfo;
    /**
     * The JSON key is spelled "MeasuringPoString". The annotation has to match the key exactly, or
     * the field stays null.
     */
    @SerializedName("MeasuringPoString")
    private String MeasuringPoint;
    /**
     * The slope, lift and track values from here through SnowgunCrossCountryTracks are kept as
     * JSON text. Arithmetic or numeric sorting on them needs parsing first, because as text "9"
     * sorts after "10".
     */
    @SerializedName("Slopes")
    private String Slopes;
    @SerializedName("BlackSlopes")
    private String BlackSlopes;
    @SerializedName("RedSlopes")
    private String RedSlopes;
    @SerializedName("BlueSlopes")
    private String BlueSlopes;
    @SerializedName("GreenSlopes")
    private String GreenSlopes;
    @SerializedName("LitSlopes")
    private String LitSlopes;
    @SerializedName("SnowgunSlopes")
    private String SnowgunSlopes;
    @SerializedName("OffpistSlopes")
    private String OffpistSlopes;
    @SerializedName("LongestSlope")
    private String LongestSlope;
    @SerializedName("VerticalDrop")
    private String VerticalDrop;
    @SerializedName("TotalLengthSlopes")
    private String TotalLengthSlopes;
    @SerializedName("SkiLifts")
    private String SkiLifts;
    @SerializedName("ChairLifts")
    private String ChairLifts;
    @SerializedName("TbarLifts")
    private String TbarLifts;
    @SerializedName("GondolLifts")
    private String GondolLifts;
    @SerializedName("CrossCountryTracks")
    private String CrossCountryTracks;
    @SerializedName("LitCrossCountryTracks")
    private String LitCrossCountryTracks;
    @SerializedName("SnowgunCrossCountryTracks")
    private String SnowgunCrossCountryTracks;
    /**
     * The keys are spelled "Latitud" and "Longitud". FeedSectionFragment passes both through
     * Utilities.getGPSDegrees to build the map position, so the stored text must be in a form that
     * method accepts.
     */
    @SerializedName("Latitud")
    private String Latitud;
    @SerializedName("Longitud")
    private String Longitud;
    /**
     * FeedSectionFragment shows this with all whitespace removed, so "08 123 45" is displayed as
     * "0812345". Its call button only trims the ends before building the tel: URI.
     */
    @SerializedName("Phone")
    private String Phone;
    /**
     * FeedSectionFragment's mail button shows a toast instead of opening the mail chooser when
     * this is null or empty.
     */
    @SerializedName("Email")
    private String Email;

    //Extra objects
    private List<SkiReport> Reports;
    private List<SkiResortMap> Maps;
    private List<SkiResortWebcam> Webcams;
    private List<SkiResortDreampark> Dreamparks;

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        this.ClassName = className;
    }

    /**
     * Returns the value read from the "Id" key, or null if that key was missing.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getLastEdited() {
        return LastEdited;
    }

    public void setLastEdited(String lastEdited) {
        this.LastEdited = lastEdited;
    }

    public String getRegionId() {
        return RegionId;
    }

    public void setRegionId(String regionId) {
        this.RegionId = regionId;
    }

    public String getWebsite() {
        return Website;
    }

    public void setWebsite(String website) {
        this.Website = website;
    }

    public String getStatusID() {
        return StatusID;
    }

    public void setStatusID(String statusID) {
        this.StatusID = statusID;
    }

    public String getStatusDescription() {
        return StatusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.StatusDescription = statusDescription;
    }

    public String getOpenWeek() {
        return OpenWeek;
    }

    public void setOpenWeek(String openWeek) {
        this.OpenWeek = openWeek;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public String getPostalCode() {
        return PostalCode;
    }

    public void setPostalCode(String postalCode) {
        this.PostalCode = postalCode;
    }

    public String getAvalancheRisk() {
        return AvalancheRisk;
    }

    public void setAvalancheRisk(String avalancheRisk) {
        this.AvalancheRisk = avalancheRisk;
    }

    public String getChildrensSkiing() {
        return ChildrensSkiing;
    }

    public void setChildrensSkiing(String childrensSkiing) {
        this.ChildrensSkiing = childrensSkiing;
    }

    public String getSkiSchool() {
        return SkiSchool;
    }

    public void setSkiSchool(String skiSchool) {
        this.SkiSchool = skiSchool;
    }

    public String getSkiRental() {
        return SkiRental;
    }

    public void setSkiRental(String skiRental) {
        this.SkiRental = skiRental;
    }

    public String getServesFood() {
        return ServesFood;
    }

    public void setServesFood(String servesFood) {
        this.ServesFood = servesFood;
    }

    public String getOpeningHours() {
        return OpeningHours;
    }

    public void setOpeningHours(String openingHours) {
        this.OpeningHours = openingHours;
    }

    public String getSeasonNews() {
        return SeasonNews;
    }

    public void setSeasonNews(String seasonNews) {
        this.SeasonNews = seasonNews;
    }

    public String getOtherInfo() {
        return OtherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.OtherInfo = otherInfo;
    }

    public String getMeasuringPoint() {
        return MeasuringPoint;
    }

    public void setMeasuringPoint(String measuringPoint) {
        this.MeasuringPoint = measuringPoint;
    }

    public String getSlopes() {
        return Slopes;
    }

    public void setSlopes(String slopes) {
        this.Slopes = slopes;
    }

    public String getBlackSlopes() {
        return BlackSlopes;
    }

    public void setBlackSlopes(String blackSlopes) {
        this.BlackSlopes = blackSlopes;
    }

    public String getRedSlopes() {
        return RedSlopes;
    }

    public void setRedSlopes(String redSlopes) {
        this.RedSlopes = redSlopes;
    }

    public String getBlueSlopes() {
        return BlueSlopes;
    }

    public void setBlueSlopes(String blueSlopes) {
        this.BlueSlopes = blueSlopes;
    }

    public String getGreenSlopes() {
        return GreenSlopes;
    }

    public void setGreenSlopes(String greenSlopes) {
        this.GreenSlopes = greenSlopes;
    }

    public String getLitSlopes() {
        return LitSlopes;
    }

    public void setLitSlopes(String litSlopes) {
        this.LitSlopes = litSlopes;
    }

    public String getSnowgunSlopes() {
        return SnowgunSlopes;
    }

    public void setSnowgunSlopes(String snowgunSlopes) {
        this.SnowgunSlopes = snowgunSlopes;
    }

    public String getOffpistSlopes() {
        return OffpistSlopes;
    }

    public void setOffpistSlopes(String offpistSlopes) {
        this.OffpistSlopes = offpistSlopes;
    }

    public String getLongestSlope() {
        return LongestSlope;
    }

    public void setLongestSlope(String longestSlope) {
        this.LongestSlope = longestSlope;
    }

    public String getVerticalDrop() {
        return VerticalDrop;
    }

    public void setVerticalDrop(String verticalDrop) {
        this.VerticalDrop = verticalDrop;
    }

    public String getTotalLengthSlopes() {
        return TotalLengthSlopes;
    }

    public void setTotalLengthSlopes(String totalLengthSlopes) {
        this.TotalLengthSlopes = totalLengthSlopes;
    }

    public String getSkiLifts() {
        return SkiLifts;
    }

    public void setSkiLifts(String skiLifts) {
        this.SkiLifts = skiLifts;
    }

    public String getChairLifts() {
        return ChairLifts;
    }

    public void setChairLifts(String chairLifts) {
        this.ChairLifts = chairLifts;
    }

    public String getTbarLifts() {
        return TbarLifts;
    }

    public void setTbarLifts(String tbarLifts) {
        this.TbarLifts = tbarLifts;
    }

    public String getGondolLifts() {
        return GondolLifts;
    }

    public void setGondolLifts(String gondolLifts) {
        this.GondolLifts = gondolLifts;
    }

    public String getCrossCountryTracks() {
        return CrossCountryTracks;
    }

    public void setCrossCountryTracks(String crossCountryTracks) {
        this.CrossCountryTracks = crossCountryTracks;
    }

    public String getLitCrossCountryTracks() {
        return LitCrossCountryTracks;
    }

    public void setLitCrossCountryTracks(String litCrossCountryTracks) {
        this.LitCrossCountryTracks = litCrossCountryTracks;
    }

    public String getSnowgunCrossCountryTracks() {
        return SnowgunCrossCountryTracks;
    }

    public void setSnowgunCrossCountryTracks(String snowgunCrossCountryTracks) {
        this.SnowgunCrossCountryTracks = snowgunCrossCountryTracks;
    }

    public String getLatitud() {
        return Latitud;
    }

    public void setLatitud(String latitud) {
        this.Latitud = latitud;
    }

    public String getLongitud() {
        return Longitud;
    }

    public void setLongitud(String longitud) {
        this.Longitud = longitud;
    }

    /**
     * Returns the stored list itself, which is null until JSON or setReports supplies one.
     */
    public List<SkiReport> getReports() {
        return Reports;
    }

    public void setReports(List<SkiReport> reports) {
        this.Reports = reports;
    }

    public List<SkiResortMap> getMaps() {
        return Maps;
    }

    /**
     * Assigning without "this." works because the parameter starts lowercase and the field
     * uppercase. The caller's list reference is stored as is, so later changes to it show through
     * getMaps.
     */
    public void setMaps(List<SkiResortMap> maps) {
        Maps = maps;
    }

    public List<SkiResortWebcam> getWebcams() {
        return Webcams;
    }

    public void setWebcams(List<SkiResortWebcam> webcams) {
        Webcams = webcams;
    }

    public List<SkiResortDreampark> getDreamparks() {
        return Dreamparks;
    }

    public void setDreamparks(List<SkiResortDreampark> dreamparks) {
        Dreamparks = dreamparks;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        this.Phone = phone;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }
}
