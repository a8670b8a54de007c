// The class AGP's data binding compiler generates in the app module, written out by hand.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Adds the mapper from the app's own package, so lookups through this merged mapper also
    // consult it.
    addMapper(new com.drarivio.pati.DataBinderMapperImpl());
  }
}
