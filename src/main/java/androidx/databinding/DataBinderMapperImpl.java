/*
 * Builds the merged mapper by registering the app package's mapper once, in the package-private
 * constructor, so every lookup passes through it.
 */
package androidx.databinding;

/**
 * Stands in for the merged mapper the data binding compiler generates into the app;
 * DataBindingUtil loads it. It hands each layout to the app's own mapper, which adds the
 * library's mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.solviria.eventsthatflow.DataBinderMapperImpl());
  }
}
