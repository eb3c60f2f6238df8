package net.quasanor.prometheus.core_feature_common.domain;

/**
 * Value of yard =0.9144 meter
 */
public class MeasureConverter {

    /**
     * Convert km to miles
     */
    public static float kmToMiles(float value) {
        // 100 km * 0.6213712 is about 62.137 miles.
        return value * 0.6213712F;
    }

    /**
     * Convert km/h to miles/h
     */
    public static float kphToMph(float value) {
        // 100 km/h * 0.621371 is about 62.137 mph. This factor is one digit shorter than the one
        // used by kmToMiles.
        return value * 0.621371F;
    }

    /**
     * Convert from miles/h to km/h
     */
    public static float mphToKph(float value) {
        // Divides by the same factor kphToMph multiplies by, so the two are inverses. 60 mph /
        // 0.621371 is about 96.56 km/h.
        return value / 0.621371F;

    }

    /**
     * Convert yard to meter
     */
    public static float yardToMeter(float value) {
        return value * 0.9144F;
    }

    /**
     * Convert  meter to yard
     */
    public static float meterToYard(float value) {
        return value / 0.9144F;
    }

    /**
     * Convert to foot 1 foot =30.48cm
     */
    public static float meterToFeet(float value) {
        return value / 0.3048F;
    }

    /**
     * Convert from foot
     */
    public static float feetToMeter(float value) {
        return value * 0.3048F;
    }

    /**
     * Convert temperature from Celsius to Fahrenheit
     */
    public static float temprToF(float value) {
        // Multiplies before adding 32. 100 C * 9 / 5 + 32 gives 212 F.
        return value * 9.0F / 5.0F + 32.0F;
    }

    /**
     * Convert temperature from Fahrenheit to Celsius
     */
    public static float temprFromF(float value) {
        // Subtracts 32 before scaling. 212 F gives (212 - 32) * 5 / 9 = 100 C.
        return (value - 32.0F) * 5.0F / 9.0F;
    }

    /**
     * Convert temperature from Kelvin to Celsius
     */
    public static float temprFromK(float value) {
        // 0 K gives -273.15 C.
        return value - 273.15F;
    }

    /**
     * Convert temperature from Celsius to Kelvin
     */
    public static float temprToK(float value) {
        // 0 C gives 273.15 K.
        return value + 273.15F;
    }

}
