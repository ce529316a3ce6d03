/*
 * Maps the tags and ids of three data-binding layouts to their binding classes, and BR ids to
 * property names. Both static maps are filled once when the class loads. getLayoutId turns a root
 * view's tag into a layout id. getDataBinder checks that id against the root's tag before it
 * builds the binding. A layout id outside the map gives null from getDataBinder, and an unknown
 * tag gives 0 from getLayoutId.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.lorrirel.mall.BR;
import com.lorrirel.mall.R;
import com.lorrirel.mall.databinding.DialogCommissionBindingImpl;
import com.lorrirel.mall.databinding.ItemCommissionBindingImpl;
import com.lorrirel.mall.databinding.ItemCommissionHeaderBindingImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * What the data-binding generator would write for the app's three data-binding layouts. The
 * runtime's DataBindingUtil creates it by this name. Each layout's root carries the tag
 * "layout/&lt;name&gt;_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps each tag to its layout id; getDataBinder also scans the values to decide whether a
     * layout id belongs here.
     */
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();
    /**
     * Maps each BR id to its property name for convertBrIdToString; an id not put here comes back
     * as null from SparseArray.get.
     */
    private static final SparseArray<String> BR_NAMES = new SparseArray<>();

    static {
        LAYOUT_IDS.put("layout/dialog_commission_0", R.layout.dialog_commission);
        LAYOUT_IDS.put("layout/item_commission_0", R.layout.item_commission);
        LAYOUT_IDS.put("layout/item_commission_header_0", R.layout.item_commission_header);
        BR_NAMES.put(BR._all, "_all");
        BR_NAMES.put(BR.brokerage, "brokerage");
        BR_NAMES.put(BR.brokerageListData, "brokerageListData");
        BR_NAMES.put(BR.brokerageStat, "brokerageStat");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout returns null rather than throwing, so the caller can treat the layout
        // as one this mapper does not handle.
        if (!LAYOUT_IDS.containsValue(layoutId)) {
            return null;
        }
        Object tag = view.getTag();
        // A known layout whose root has no tag cannot be matched to a binding class.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.dialog_commission && "layout/dialog_commission_0".equals(tag)) {
            return new DialogCommissionBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_commission && "layout/item_commission_0".equals(tag)) {
            return new ItemCommissionBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_commission_header && "layout/item_commission_header_0".equals(tag)) {
            return new ItemCommissionHeaderBindingImpl(component, view);
        }
        // Reached when the tag names another layout, e.g. the item_commission id with the tag
        // "layout/dialog_commission_0", or when the tag has a different suffix.
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }

    /**
     * Only layouts with a merge root bind several views; none of the app's does.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both end as 0.
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BR_NAMES.get(localId);
    }
}
