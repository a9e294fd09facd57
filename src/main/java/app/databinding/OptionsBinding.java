/*
 * Abstract data binding for the options layout that exposes the back and save buttons, the size
 * and color rows, their radio buttons and their labels. The implementation supplies every view
 * through the constructor, so these fields are fixed for the binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class OptionsBinding extends ViewDataBinding {

  public final ImageButton backButton;

  public final LinearLayout colorLayout;

  public final TextView colorLabel;

  public final MaterialButton saveButton;

  public final LinearLayout sizeLayout;

  public final TextView sizeLabel;

  public final RadioButton sizeRadio;

  public final TextView valueLabel;

  public final RadioButton valueRadio;

  /**
   * The parameters follow the order in which the implementation casts its bindings array, and only
   * some of the views are kept as fields.
   */
  public OptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, LinearLayout buttonLayout, MaterialButton saveButton,
      LinearLayout textLayout, LinearLayout sizeLayout, TextView sizeLabel, RadioButton sizeRadio,
      LinearLayout contentLayout, LinearLayout optionsLayout, LinearLayout colorLayout,
      TextView colorLabel, TextView valueLabel, RadioButton valueRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.colorLayout = colorLayout;
    this.colorLabel = colorLabel;
    this.saveButton = saveButton;
    this.sizeLayout = sizeLayout;
    this.sizeLabel = sizeLabel;
    this.sizeRadio = sizeRadio;
    this.valueLabel = valueLabel;
    this.valueRadio = valueRadio;
  }
}
