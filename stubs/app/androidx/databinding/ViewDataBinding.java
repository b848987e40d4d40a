// Stand-in for androidx.databinding:databinding-runtime, which no registry here serves.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

/** Base of the generated bindings: holds the root and collects the views with ids into slots. */
public abstract class ViewDataBinding {
    private static final Map<View, ViewDataBinding> sBindings = new WeakHashMap<>();

    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    /** Slot 0 is the root; every view whose id is in viewsWithIds goes to its slot. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapViews(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
        if (index > 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T getBinding(View root) {
        return root == null ? null : (T) sBindings.get(root);
    }

    protected void setRootTag(View view) {
        sBindings.put(view, this);
    }

    protected void requestRebind() {
        executeBindings();
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Describes the layouts a layout includes with &lt;include&gt;; this app's layouts include none. */
    protected static class IncludedLayouts {
    }
}
