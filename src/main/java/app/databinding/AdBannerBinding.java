/*
 * Abstract data binding for the ad banner layout: it keeps final references to the banner's
 * placeholder views, the ad container and the root constraint layout, and declares a setter for
 * the billing view model. The generated implementation looks up the views, passes them into this
 * constructor in its parameter order, and then drives every later update through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.billing.BillingViewModel;

import com.google.android.gms.ads.AdView;
import com.nortator.phinsh.collagemaker.utils.sticker_view.ImageSticker;
import com.nortator.phinsh.collagemaker.view.ControlsFrameLayout;

public abstract class AdBannerBinding extends ViewDataBinding {

  public final View adBottom;

  public final View adCenter;

  public final FrameLayout adContainer;

  public final View adEnd;

  public final View adExtraFour;

  public final View adExtraOne;

  public final View adExtraThree;

  public final View adExtraTwo;

  public final View adFooter;

  public final View adLeft;

  public final View adRight;

  public final View adStart;

  public final View adTop;

  public final ConstraintLayout rootLayout;

  /**
   * Last view model handed to setViewModel; the implementation reads it at the start of each
   * binding pass and may hold null.
   */
  public BillingViewModel mViewModel;

  public AdBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView adContainerFragment, View adBottom, AdView adContainerView,
      ConstraintLayout rootLayout, ControlsFrameLayout controlsLayout, ImageSticker stickerView,
      View adEnd, View adStart, View adTop, View adLeft, View adRight,
      View adCenter, View adFooter, FrameLayout adContainer, View adExtraOne, View adExtraTwo,
      View adExtraThree, View adExtraFour) {
    // The local field count is how many observable values the subclass tracks; the implementation
    // passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.adBottom = adBottom;
    this.adCenter = adCenter;
    this.adContainer = adContainer;
    this.adEnd = adEnd;
    this.adExtraFour = adExtraFour;
    this.adExtraOne = adExtraOne;
    this.adExtraThree = adExtraThree;
    this.adExtraTwo = adExtraTwo;
    this.adFooter = adFooter;
    this.adLeft = adLeft;
    this.adRight = adRight;
    this.adStart = adStart;
    this.adTop = adTop;
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind rather than updating
   * views at once.
   */
  public abstract void setViewModel(BillingViewModel viewModel);
}
