package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges this app's mapper, which in turn brings the
 * base-adapters mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new net.quasanor.prometheus_mobile.DataBinderMapperImpl());
  }
}
