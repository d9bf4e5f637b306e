/*
 * Builds the merged data-binding mapper by adding ConsultantToolDataBinderMapper in its
 * constructor, so that mapper's layouts join the merged lookups.
 */
package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil creates, as the data-binding compiler would generate it:
 * the app's mapper, which collects those of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.com.daltator.consultanttool.ConsultantToolDataBinderMapper());
    }
}
