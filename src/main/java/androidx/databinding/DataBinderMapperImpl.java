package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads under this name, as the data binding compiler would
 * generate it: it merges the app's mappers (com.selviro.ai.DataBinderMapperImpl for the AI side,
 * com.garnelix.audio.DataBinderMapperImpl for the earbud side) and, through their dependencies,
 * the mappers of the data binding libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.selviro.ai.DataBinderMapperImpl());
        addMapper(new com.garnelix.audio.DataBinderMapperImpl());
    }
}
