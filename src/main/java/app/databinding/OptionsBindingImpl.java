/*
 * Data binding for the options layout. It has no variables and observes nothing, so its only work
 * is collecting views. The constructor maps 14 views by id into an array with the root ScrollView
 * in slot 0, hands them to the base class and requests one rebind. executeBindings then only
 * clears the dirty flags, because no view depends on data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortator.phinsh.collagemaker.R;

public class OptionsBindingImpl extends OptionsBinding  {

  /**
   * Assigns each view id to a slot from 1 to 13; slot 0 is the root, whose tag is cleared in the
   * constructor.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_button, 1);
    sViewsWithIds.put(R.id.content_layout, 2);
    sViewsWithIds.put(R.id.text_layout, 3);
    sViewsWithIds.put(R.id.options_layout, 4);
    sViewsWithIds.put(R.id.size_layout, 5);
    sViewsWithIds.put(R.id.size_radio, 6);
    sViewsWithIds.put(R.id.size_label, 7);
    sViewsWithIds.put(R.id.color_layout, 8);
    sViewsWithIds.put(R.id.value_radio, 9);
    sViewsWithIds.put(R.id.color_label, 10);
    sViewsWithIds.put(R.id.value_label, 11);
    sViewsWithIds.put(R.id.button_layout, 12);
    sViewsWithIds.put(R.id.save_button, 13);
  }

  public long mDirtyFlags = -1L;

  public final ScrollView mboundView0;

  public OptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 14 slots cover indices 0 through 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14));
  }

  private OptionsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 matches onFieldChange, which ignores every change.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.LinearLayout) bindings[12]
        , (com.google.android.material.button.MaterialButton) bindings[13]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.RadioButton) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.RadioButton) bindings[9]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // 0x2 is the only flag this binding uses; it just keeps hasPendingBindings true until the
        // first pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  // Collects the layout's views into an array indexed as in sViewsWithIds.
  private static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int count) {
    return ViewDataBinding.mapBindings(bindingComponent, root, count, null, sViewsWithIds);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout has no variables.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No views depend on data, so clearing the flags is the whole binding pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
