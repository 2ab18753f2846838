package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. It merges the app's mapper, which in turn
 * brings in the mappers its collectDependencies lists.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.aldetra.dokanjomla.DataBinderMapperImpl());
  }
}
