/*
 * Builds typed property delegates over a KotprefModel's SharedPreferences. Each factory hands
 * PrefVar a typed getter and putter. Nothing is cached, so every read goes to the preferences, and
 * every write is applied at once in memory and saved to disk later.
 */
package net.quasanor.prometheus_mobile.app

import android.content.SharedPreferences
import com.chibatching.kotpref.KotprefModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Preference delegates of UIPrefs: each reads and writes one key of the model's preferences (the
 * given key, or else the property name) and gives the default while the key is unset.
 */
private class PrefVar<T>(
    private val key: String?,
    private val read: SharedPreferences.(String) -> T,
    private val write: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor
) : ReadWriteProperty<KotprefModel, T> {

    override fun getValue(thisRef: KotprefModel, property: KProperty<*>): T =
        thisRef.preferences.read(key ?: property.name)

    override fun setValue(thisRef: KotprefModel, property: KProperty<*>, value: T) {
        thisRef.preferences.edit().write(key ?: property.name, value).apply()
    }
}

/**
 * The elvis turns a null returned by getString into the default, so the property stays non-null.
 */
fun stringPrefVar(default: String, key: String? = null): ReadWriteProperty<KotprefModel, String> =
    PrefVar(key, { getString(it, default) ?: default }, { k, v -> putString(k, v) })

/**
 * Reading a key stored under another type throws ClassCastException, so a key must keep one type.
 */
fun intPrefVar(default: Int, key: String? = null): ReadWriteProperty<KotprefModel, Int> =
    PrefVar(key, { getInt(it, default) }, { k, v -> putInt(k, v) })

fun booleanPrefVar(default: Boolean, key: String? = null): ReadWriteProperty<KotprefModel, Boolean> =
    PrefVar(key, { getBoolean(it, default) }, { k, v -> putBoolean(k, v) })

fun floatPrefVar(default: Float, key: String? = null): ReadWriteProperty<KotprefModel, Float> =
    PrefVar(key, { getFloat(it, default) }, { k, v -> putFloat(k, v) })

fun longPrefVar(default: Long, key: String? = null): ReadWriteProperty<KotprefModel, Long> =
    PrefVar(key, { getLong(it, default) }, { k, v -> putLong(k, v) })
