package androidx.databinding;

/** The app-level mapper a data-binding build generates: it merges this app's mapper and its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torriro.workshop.DataBinderMapperImpl());
    }
}
