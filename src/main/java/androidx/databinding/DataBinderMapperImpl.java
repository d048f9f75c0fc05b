package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by name. It only chains in the app's own mapper, which
 * in turn pulls in the mapper of the databinding-adapters library.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Its collectDependencies adds the adapters mapper, so that mapper is not added here.
    addMapper(new nl.selsaria.android.DataBinderMapperImpl());
  }
}
