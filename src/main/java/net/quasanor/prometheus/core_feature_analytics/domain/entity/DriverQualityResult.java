/*
 * Carries one driver's quality report: a rating with three shares, violation counts by category,
 * the spd and timeIdle range distributions, driving totals and a list of single violation events.
 * Each class, outer and nested, is either filled through its all-args constructor or left at
 * defaults by its no-arg constructor, and is then read through getters. None of them has setters.
 * Getters return the stored references, so lists and boxed numbers reach callers exactly as they
 * were passed, null included.
 */
package net.quasanor.prometheus.core_feature_analytics.domain.entity;

import java.util.List;

public class DriverQualityResult {
    long driverId;
    String driverName;
    Quality quality;
    ViolationStatistics violationStatistics;
    List<StatisticRange> spd;
    Statistics statistics;
    List<Violation> violation;


    /**
     * Leaves driverId at 0 and every other field null, so readers must handle null from each
     * object getter.
     */
    public DriverQualityResult() {
    }

    /**
     * Keeps the given lists by reference with no copy, so later changes to them show through
     * getSpeedBehavior and getViolation.
     */
    public DriverQualityResult(long driverId, String driverName, Quality quality, ViolationStatistics violationStatistics, List<StatisticRange> spd, Statistics statistics, List<Violation> violation) {
        this.driverId = driverId;
        this.driverName = driverName;
        this.quality = quality;
        this.violationStatistics = violationStatistics;
        this.spd = spd;
        this.statistics = statistics;
        this.violation = violation;
    }

    public long getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public Quality getQuality() {
        return quality;
    }

    public ViolationStatistics getViolationStatistics() {
        return violationStatistics;
    }

    /**
     * Exposes the spd field under the name getSpeedBehavior; no getter is named after spd itself.
     */
    public List<StatisticRange> getSpeedBehavior() {
        return spd;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public List<Violation> getViolation() {
        return violation;
    }

    /**
     * A rating label plus three boxed Float values. Any of them may be null, and nothing here
     * checks that they add up to any total.
     */
    public static class Quality {
        String ranking;
        Float efficiently;
        Float medium;
        Float inefficiently;

        public Quality() {
        }

        public Quality(String ranking, Float efficiently, Float medium, Float inefficiently) {
            this.ranking = ranking;
            this.efficiently = efficiently;
            this.medium = medium;
            this.inefficiently = inefficiently;
        }

        public String getRanking() {
            return ranking;
        }

        public Float getEfficiently() {
            return efficiently;
        }

        public Float getMedium() {
            return medium;
        }

        public Float getInefficiently() {
            return inefficiently;
        }
    }

    /**
     * Totals for the driver, all boxed and nullable; timeIdle reuses StatisticRange buckets, the
     * same shape as the outer spd list.
     */
    public static class Statistics {
        Integer timeInMotion;
        Double mileage;
        Integer aggressive;
        Integer dayDriving;
        Integer dangerous;
        Float maxSpeed;
        List<StatisticRange> timeIdle;
        Integer nightDriving;

        public Statistics() {
        }

        public Statistics(Integer timeInMotion, Double mileage, Integer aggressive, Integer dayDriving, Integer dangerous, Float maxSpeed, List<StatisticRange> timeIdle, Integer nightDriving) {
            this.timeInMotion = timeInMotion;
            this.mileage = mileage;
            this.aggressive = aggressive;
            this.dayDriving = dayDriving;
            this.dangerous = dangerous;
            this.maxSpeed = maxSpeed;
            this.timeIdle = timeIdle;
            this.nightDriving = nightDriving;
        }

        public Integer getTimeInMotion() {
            return timeInMotion;
        }

        public Double getMileage() {
            return mileage;
        }

        public Integer getAggressive() {
            return aggressive;
        }

        public Integer getDayDriving() {
            return dayDriving;
        }

        public Integer getDangerous() {
            return dangerous;
        }

        public Float getMaxSpeed() {
            return maxSpeed;
        }

        public List<StatisticRange> getTimeIdle() {
            return timeIdle;
        }

        public Integer getNightDriving() {
            return nightDriving;
        }
    }

    /**
     * One bucket of a distribution: the ranges label with its percent and count. The label is kept
     * as text and is not parsed.
     */
    public static class StatisticRange {
        String ranges;
        Float percent;
        Integer count;

        public StatisticRange() {
        }

        public StatisticRange(String ranges, Float percent, Integer count) {
            this.ranges = ranges;
            this.percent = percent;
            this.count = count;
        }

        public String getRanges() {
            return ranges;
        }

        public Float getPercent() {
            return percent;
        }

        public Integer getCount() {
            return count;
        }
    }

    /**
     * Violation counts per category, each a boxed Integer that stays null when the no-arg
     * constructor is used.
     */
    public static class ViolationStatistics {
        Integer speeding;
        Integer acceleration;
        Integer braking;
        Integer turns;
        Integer adas;
        Integer other;

        public ViolationStatistics() {
        }

        public ViolationStatistics(Integer speeding, Integer acceleration, Integer braking, Integer turns, Integer adas, Integer other) {
            this.speeding = speeding;
            this.acceleration = acceleration;
            this.braking = braking;
            this.turns = turns;
            this.adas = adas;
            this.other = other;
        }

        public Integer getSpeeding() {
            return speeding;
        }

        public Integer getAcceleration() {
            return acceleration;
        }

        public Integer getBraking() {
            return braking;
        }

        public Integer getTurns() {
            return turns;
        }

        public Integer getAdas() {
            return adas;
        }

        public Integer getOther() {
            return other;
        }
    }

    /**
     * One recorded violation, with the driver and unit as text, a type code and name, a long date
     * and an optional position.
     */
    public static class Violation {
        String driver;
        String unit;
        String mnTypeName;
        Integer mnType;
        /**
         * A primitive long, so an unset date reads as 0 rather than null.
         */
        long date;
        /**
         * Boxed coordinates, so a violation without a position can carry null for lat and lon.
         */
        Double lat;
        Double lon;
        /**
         * Starts empty only with the no-arg constructor; the all-args constructor overwrites it
         * with whatever is passed, null included.
         */
        String address = "";

        public Violation() {
        }

        public Violation(String driver, String unit, String mnTypeName, Integer mnType, long date, Double lat, Double lon, String address) {
            this.driver = driver;
            this.unit = unit;
            this.mnTypeName = mnTypeName;
            this.mnType = mnType;
            this.date = date;
            this.lat = lat;
            this.lon = lon;
            this.address = address;
        }

        public String getDriver() {
            return driver;
        }

        public String getUnit() {
            return unit;
        }

        /**
         * Returns mnTypeName; the getter name drops the mn prefix.
         */
        public String getTypeName() {
            return mnTypeName;
        }

        /**
         * Unboxes mnType into a plain int and maps null to -1. A Violation built with the no-arg
         * constructor therefore reports -1, while one built with mnType 3 reports 3.
         */
        public int getType() {
            return mnType != null ? mnType : -1;
        }

        public long getDate() {
            return date;
        }

        public Double getLat() {
            return lat;
        }

        public Double getLon() {
            return lon;
        }

        public String getAddress() {
            return address;
        }
    }
}
