// Small stand-in for the androidx.databinding runtime, which the Maven registry does not serve.
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout id to the binding class for it. Each module's generated DataBinderMapperImpl
 * extends this; {@link MergedDataBinderMapper} combines them. A mapper answers null (or 0) for a
 * layout it does not know.
 */
public abstract class DataBinderMapper {

    /** Binding for a layout whose root is {@code view}, or null if this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** Binding for a {@code <merge>} layout whose top-level views are {@code views}, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId);

    /** R.layout id for a root tag such as "layout/foo_0", or 0 if unknown. */
    public abstract int getLayoutId(String tag);

    /** Variable name for a BR id, or null if unknown. */
    public abstract String convertBrIdToString(int id);

    /** Mappers of the modules this one depends on; {@link MergedDataBinderMapper} adds them too. */
    @NonNull
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
