/*
 * Room type converters that store lists of sensor, sensor info, passenger info and command
 * template entities as JSON text columns, using Gson in both directions. Each list type has a pair
 * of functions: one writes the ArrayList as a JSON array string, and the other parses that string
 * as a typed array and copies it into a new ArrayList. The letter suffixes keep the String-taking
 * parsers apart, because Kotlin cannot overload functions that differ only in return type.
 */
package net.quasanor.prometheus.core_feature_objects.data.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBCommandTemplate
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBPassengerInfo
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBSensor
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBSensorInfo

class SensorsConverters {


    companion object {
        @TypeConverter
        @JvmStatic
        fun listToJsonI(value: ArrayList<DBSensorInfo>) = Gson().toJson(value)

        @TypeConverter
        @JvmStatic
        fun jsonToListI(value: String) = ArrayList(Gson().fromJson(value, Array<DBSensorInfo>::class.java).toList())


        @TypeConverter
        @JvmStatic
        fun listToJson(value: ArrayList<DBSensor>) = Gson().toJson(value)

        @TypeConverter
        @JvmStatic
        fun jsonToList(value: String) = ArrayList(Gson().fromJson(value, Array<DBSensor>::class.java).toList())

        @TypeConverter
        @JvmStatic
        fun listToJsonP(value: ArrayList<DBPassengerInfo>) =
            Gson().toJson(value)

        @TypeConverter
        @JvmStatic
        fun jsonToListP(value: String) =
            ArrayList(Gson().fromJson(value, Array<DBPassengerInfo>::class.java).toList())

        @TypeConverter
        @JvmStatic
        fun listToJsonC(value: ArrayList<DBCommandTemplate>) =
            Gson().toJson(value)

        @TypeConverter
        @JvmStatic
        fun jsonToListC(value: String) =
            ArrayList(Gson().fromJson(value, Array<DBCommandTemplate>::class.java).toList())
    }
}
