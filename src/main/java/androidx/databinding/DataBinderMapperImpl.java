/*
 * Registers one child mapper at construction, so every binding lookup through this root reaches
 * the app's mapper.
 */
package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil loads by this name. It adds the app's own mapper;
 * that mapper's collectDependencies brings in the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixvalio.j342an.DataBinderMapperImpl());
    }
}
