/*
 * Passes every binding lookup on to the app's mapper, the one mapper merged here.
 */
package androidx.databinding;

/** The mapper DataBindingUtil loads: it hands every layout of the app to the app's own mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.priverex.follower.DataBinderMapperImpl());
  }
}
