// The class a real data-binding build generates: it hands this app's mapper to DataBindingUtil.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torriro.workshop.DataBinderMapperImpl());
    }
}
