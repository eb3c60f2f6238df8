/*
 * Temperature units for User, which picks C by default.
 */
package net.quasanor.prometheus.core_feature_login.domain.entity

enum class TemperatureUnit {
    C,
    F,
    K
}
