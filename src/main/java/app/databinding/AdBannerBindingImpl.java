/*
 * Concrete binding for the ad banner layout that shows or hides a progress bar from the view
 * model's purchasing LiveData. The constructor collects the layout's views into a 19-slot array,
 * casts them into the base class, marks all state dirty and requests a rebind. After that,
 * setViewModel and LiveData changes set bits in mDirtyFlags, and executeBindings reads and clears
 * those bits to update the bar. Bit 0x1 means the purchasing value changed, 0x2 means the view
 * model was replaced, and 0x4 means full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.billing.BillingViewModel;

import com.nortator.phinsh.collagemaker.R;

public class AdBannerBindingImpl extends AdBannerBinding  {

  /**
   * Maps each view id to its slot in the bindings array. Slots 0 and 1 hold the root layout and
   * the progress bar, so they are not listed here.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ad_label, 2);
    sViewsWithIds.put(R.id.ad_start, 3);
    sViewsWithIds.put(R.id.ad_center, 4);
    sViewsWithIds.put(R.id.ad_footer, 5);
    sViewsWithIds.put(R.id.ad_bottom, 6);
    sViewsWithIds.put(R.id.ad_end, 7);
    sViewsWithIds.put(R.id.ad_left, 8);
    sViewsWithIds.put(R.id.ad_extra_one, 9);
    sViewsWithIds.put(R.id.ad_right, 10);
    sViewsWithIds.put(R.id.ad_extra_three, 11);
    sViewsWithIds.put(R.id.ad_extra_two, 12);
    sViewsWithIds.put(R.id.ad_top, 13);
    sViewsWithIds.put(R.id.ad_container, 14);
    sViewsWithIds.put(R.id.br, 15);
    sViewsWithIds.put(R.id.dw, 16);
    sViewsWithIds.put(R.id.dx, 17);
    sViewsWithIds.put(R.id.b4, 18);
  }

  public final ProgressBar mboundView1;

  /**
   * Starts at -1, but the constructor overwrites it with 0x4 before any pass runs.
   */
  public long mDirtyFlags = -1L;

  public AdBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 19 is the array size, so the highest slot, 18, is the last entry in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19));
  }

  private AdBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves slot 0 for observing the purchasing LiveData.
    super(bindingComponent, root, 1
        , (androidx.fragment.app.FragmentContainerView) bindings[18]
        , (android.view.View) bindings[6]
        , (com.google.android.gms.ads.AdView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.nortator.phinsh.collagemaker.view.ControlsFrameLayout) bindings[16]
        , (com.nortator.phinsh.collagemaker.utils.sticker_view.ImageSticker) bindings[17]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.FrameLayout) bindings[14]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[2]
        );
    this.mboundView1 = (android.widget.ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    this.rootLayout.setTag(null);
    // Tags the root with this binding so the binding can later be looked up from the view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Setting 0x4 falls inside the 0x7 mask, so the first executeBindings pass sets the bar's
        // visibility even before a view model arrives.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  // Collects the layout's views into an array indexed as in sViewsWithIds.
  private static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int count) {
    return ViewDataBinding.mapBindings(bindingComponent, root, count, null, sViewsWithIds);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Variable 1 is the view model, the layout's only variable.
    if (variableId == 1) {
      // An object of another type throws ClassCastException here instead of returning false.
      setViewModel((BillingViewModel) variable);
      return true;
    }
    return false;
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
  public void setViewModel(BillingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 records the new model, so the next pass re-reads purchasing from it.
      mDirtyFlags |= 0x2L;
    }
    // notify listeners that property 1 changed
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the purchasing LiveData, is observed, and only fieldId 0 (its whole
    // value) marks bit 0x1; returning true makes the library schedule a rebind.
    if (localFieldId != 0) {
      return false;
    }
    if (fieldId == 0) {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives during this pass sets bits
      // again and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelPurchasingGetValue = null;
    int viewModelPurchasingBoxBooleanViewVISIBLEViewGONE = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPurchasingGetValue1 = null;
    BillingViewModel viewModel = mViewModel;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPurchasingGetValue = false;

    // Any of the three bits re-reads the LiveData, because a replaced model can mean a different
    // LiveData instance.
    if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
              // read viewModel.purchasing
              viewModelPurchasingGetValue1 = viewModel.purchasing;
            }
            // observe viewModel.purchasing as local field 0
            updateLiveDataRegistration(0, viewModelPurchasingGetValue1);

            if (viewModelPurchasingGetValue1 != null) {
              // read viewModel.purchasing.getValue()
              viewModelPurchasingGetValue = viewModelPurchasingGetValue1.getValue();
            }


            // unbox viewModel.purchasing.getValue(), null counts as false
            androidxDatabindingViewDataBindingSafeUnboxViewModelPurchasingGetValue = viewModelPurchasingGetValue == null ? false : viewModelPurchasingGetValue;
        // Bits 0x8 and 0x10 only mark the branch taken in this local copy; nothing below reads
        // them.
        if((dirtyFlags & 0x7L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxViewModelPurchasingGetValue) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // purchasing ? View.VISIBLE : View.GONE
        viewModelPurchasingBoxBooleanViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPurchasingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

      // Skipped when no bit in 0x7 was set, which leaves the bar's current visibility as it is.
      this.mboundView1.setVisibility(viewModelPurchasingBoxBooleanViewVISIBLEViewGONE);
    }
  }
}
