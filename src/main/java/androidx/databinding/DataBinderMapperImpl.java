package androidx.databinding;

/**
 * What a data-binding build generates for DataBindingUtil, which creates it by this name: it hands
 * every layout on to the app's mapper, and through that mapper's dependencies to the base
 * adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new jp.co.tormedor.polaapp.DataBinderMapperImpl());
    }
}
