package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads under this name, as the data binding compiler would
 * generate it: it merges the app's mapper (com.selviro.ai.DataBinderMapperImpl) and, through its
 * dependencies, the mappers of the data binding libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.selviro.ai.DataBinderMapperImpl());
    }
}
