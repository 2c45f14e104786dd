package androidx.databinding;

/**
 * The root mapper that DataBindingUtil loads, as the data binding compiler generates it: it merges
 * the app's mapper (which lists its own dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.cc.imagetopdf.jpgtopdf.DataBinderMapperImpl());
    }
}
