/**
 * Automatically generated file. DO NOT MODIFY
 */
package net.quasanor.prometheus.core_feature_reports;

public final class BuildConfig {
  // Field from default config.
  public static final int REPORTS_DB_VERSION_CODE = 1;
}
