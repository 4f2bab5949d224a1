// Stand-in for the class the data binding compiler generates in an app that uses data binding
// (androidx.databinding.DataBinderMapperImpl, loaded by DataBindingUtil of
// androidx.databinding:databinding-runtime). It merges the app module's mapper, which the sources
// hold as com.cs.bd.jaltanor.DataBinderMapperImpl; that mapper brings in its own dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Loaded by name when a binding is first looked up, so this file compiles whether or not the
    // app's mapper is in the build yet.
    addMapper("com.cs.bd.jaltanor");
  }
}
