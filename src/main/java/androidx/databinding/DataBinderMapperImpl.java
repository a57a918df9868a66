package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates by this name. It merges the mapper of the
 * app module, which in turn adds the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evmeria.camfind.DataBinderMapperImpl());
  }
}
