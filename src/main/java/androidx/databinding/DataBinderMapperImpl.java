package androidx.databinding;

/**
 * The app's data-binding mapper that DataBindingUtil loads by this name: it joins the mapper of the
 * app module (item_video_album_content), which in turn adds its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cs.bd.jaltanor.DataBinderMapperImpl());
  }
}
