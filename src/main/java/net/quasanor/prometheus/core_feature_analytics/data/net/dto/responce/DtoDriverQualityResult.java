/*
 * Holds the parsed driving-quality report for one driver, filled by Gson through the
 * SerializedName keys. The top level carries driver identity plus nested blocks: speed
 * distribution ranges, overall statistics, a quality ranking, violation counts by kind and a list
 * of single violations. Getters hand out the stored objects and arrays themselves, not copies.
 * Wrapper-typed fields stay null when a key is missing, so readers must null-check before
 * unboxing, while the primitive driverId and date fall back to 0.
 */
package net.quasanor.prometheus.core_feature_analytics.data.net.dto.responce;

import com.google.gson.annotations.SerializedName;

public class DtoDriverQualityResult
{
    @SerializedName("driver_id") long driverId;
    @SerializedName("driver_name") String driverName;

    /**
     * The JSON key "speed" holds an array of range buckets; it is exposed through
     * getSpeedBehavior.
     */
    @SerializedName("speed") DtoStatisticRange[] spd;
    @SerializedName("statistics") DtoStatistics statistics;

    @SerializedName("quality") DtoQuality quality;
    @SerializedName("violation_statistics") DtoViolationStatistics violationStatistics;

    @SerializedName("violation") DtoViolation[] violation;

    public long getDriverId()
    {
        return driverId;
    }

    public String getDriverName()
    {
        return driverName;
    }

    public DtoQuality getQuality()
    {
        return quality;
    }

    public DtoViolationStatistics getViolationStatistics()
    {
        return violationStatistics;
    }

    public DtoStatisticRange[] getSpeedBehavior()
    {
        return spd;
    }

    public DtoStatistics getStatistics()
    {
        return statistics;
    }

    public DtoViolation[] getViolation()
    {
        return violation;
    }

    /**
     * One bucket of a distribution: a text label for the range, its share as a percent and a
     * count. The same shape serves both speed and idle time.
     */
    public class DtoStatisticRange
    {
        @SerializedName("ranges") String ranges;
        @SerializedName("percent") Float percent;
        @SerializedName("count") Integer count;

        public String getRanges()
        {
            return ranges;
        }

        public Float getPercent()
        {
            return percent;
        }

        public Integer getCount()
        {
            return count;
        }

    }

    public class DtoViolation
    {
        @SerializedName("driver") String driver;
        @SerializedName("unit") String unit;
        @SerializedName("mn_type") Integer mnType;
        @SerializedName("mn_type_name") String mnTypeName;

        /**
         * Coordinates are boxed, so a violation without a position keeps them null.
         */
        @SerializedName("lat") Double lat;
        @SerializedName("lon") Double lon;

        @SerializedName("date") long date;
        @SerializedName("address") String address = "";

        public String getDriver()
        {
            return driver;
        }

        public String getUnit()
        {
            return unit;
        }

        public String getTypeName()
        {
            return mnTypeName;
        }

        /**
         * A missing violation type maps to -1 instead of throwing on unboxing null, so callers
         * test for -1 rather than null.
         */
        public int getType()
        {
            return mnType != null ? mnType : -1;
        }

        public long getDate()
        {
            return date;
        }

        public Double getLat()
        {
            return lat;
        }

        public Double getLon()
        {
            return lon;
        }

        public String getAddress()
        {
            return address;
        }
    }

    /**
     * Aggregate figures for the period. time_idle reuses the range bucket shape instead of a
     * single number.
     */
    public class DtoStatistics
    {
        @SerializedName("max_speed") Float maxSpeed;
        @SerializedName("time_idle") DtoStatisticRange[] timeIdle;
        @SerializedName("time_in_motion") Integer timeInMotion;
        @SerializedName("mileage") Double mileage;
        @SerializedName("day_driving") Integer dayDriving;
        @SerializedName("night_driving") Integer nightDriving;
        @SerializedName("aggressive_mn") Integer aggressive;
        @SerializedName("dangerous_mn") Integer dangerous;

        public Integer getTimeInMotion()
        {
            return timeInMotion;
        }

        public Double getMileage()
        {
            return mileage;
        }

        public Integer getAggressive()
        {
            return aggressive;
        }

        public Integer getDayDriving()
        {
            return dayDriving;
        }

        public Integer getDangerous()
        {
            return dangerous;
        }

        public Float getMaxSpeed()
        {
            return maxSpeed;
        }

        public DtoStatisticRange[] getTimeIdle()
        {
            return timeIdle;
        }

        public Integer getNightDriving()
        {
            return nightDriving;
        }

    }

    /**
     * Counts of violations per category, each null when the server leaves the key out.
     */
    public class DtoViolationStatistics
    {
        @SerializedName("speeding") Integer speeding;
        @SerializedName("acceleration") Integer acceleration;
        @SerializedName("braking") Integer braking;
        @SerializedName("turns") Integer turns;
        @SerializedName("adas") Integer adas;
        @SerializedName("other") Integer other;

        public Integer getSpeeding()
        {
            return speeding;
        }

        public Integer getAcceleration()
        {
            return acceleration;
        }

        public Integer getBraking()
        {
            return braking;
        }

        public Integer getTurns()
        {
            return turns;
        }

        public Integer getAdas()
        {
            return adas;
        }

        public Integer getOther()
        {
            return other;
        }

    }

    /**
     * Holds the ranking as text plus three Float values under the keys efficiently, medium and
     * inefficiently, each null if absent.
     */
    public class DtoQuality
    {
        @SerializedName("ranking") String ranking;
        @SerializedName("inefficiently") Float inefficiently;
        @SerializedName("medium") Float medium;
        @SerializedName("efficiently") Float efficiently;

        public String getRanking()
        {
            return ranking;
        }

        public Float getEfficiently()
        {
            return efficiently;
        }

        public Float getMedium()
        {
            return medium;
        }

        public Float getInefficiently()
        {
            return inefficiently;
        }

    }

}
