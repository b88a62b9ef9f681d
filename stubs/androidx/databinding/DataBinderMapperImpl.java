// Stand-in for the data-binding runtime, which the registry does not serve.
package androidx.databinding;

/**
 * The merged mapper the runtime looks up: it holds the app's mapper (and, through it, its
 * dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.galdavio.usacalendar.DataBinderMapperImpl());
    }
}
