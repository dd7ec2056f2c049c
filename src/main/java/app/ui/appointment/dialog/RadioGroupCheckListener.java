/*
 * Enables the form's second button whenever the checked radio option changes. The group and
 * checked id are never read, so every change has the same effect, and nothing here disables the
 * button again.
 */
package app.ui.appointment.dialog;

import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;

import app.ui.binding2.CardFormBinding;
import app.ui.extensions.ViewExtensionsKt;

public final
class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {
  public final CardFormBinding binding;

  public
  RadioGroupCheckListener(CardFormBinding binding) {this.binding = binding;}

  @Override
  public final
  void onCheckedChanged(RadioGroup group, int checkedId) {
    CardFormBinding binding = this.binding;
    AppCompatButton appCompatButton = binding.buttonSecond;
    ViewExtensionsKt.enableButton(appCompatButton);
  }
}
