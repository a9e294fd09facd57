/*
 * Builds the merged data binding mapper by registering the app package's mapper once, while the
 * merged mapper is being constructed.
 */
package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil looks up: it hands every layout to the app's mapper (and
 * through it to the mappers that the app's mapper depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.nortator.phinsh.collagemaker.DataBinderMapperImpl());
    }
}
