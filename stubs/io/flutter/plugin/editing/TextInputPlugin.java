// Stand-in for the Flutter embedding's TextInputPlugin: the keyboard and autofill state of the
// Flutter view. Its fields are public here because the text-input channel handler works on them
// directly; the channel's TextInput calls reach it through unnamed.TextInputHandler.
package io.flutter.plugin.editing;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import java.util.ArrayList;
import unnamed.EditingState;
import unnamed.InputConfig;
import unnamed.TextInputChannelHost;
import unnamed.TextInputHandler;
import unnamed.TextInputTarget;

public class TextInputPlugin {
  /** The text being edited, which tells its listeners when the framework replaces it. */
  public static class ListenableEditingState extends SpannableStringBuilder {
    public final ArrayList<TextInputPlugin> listeners = new ArrayList<>();

    public void addEditingStateListener(TextInputPlugin listener) {
      listeners.add(listener);
    }

    public void removeEditingStateListener(TextInputPlugin listener) {
      listeners.remove(listener);
    }

    public void setEditingState(EditingState state) {
      replace(0, length(), state.text);
      if (state.selectionStart >= 0) {
        Selection.setSelection(this, state.selectionStart, state.selectionEnd);
      } else {
        Selection.removeSelection(this);
      }
      for (TextInputPlugin listener : new ArrayList<>(listeners)) {
        listener.didChangeEditingState();
      }
    }
  }

  public final View mView;
  public final InputMethodManager mImm;
  public final AutofillManager afm;
  public final TextInputHandler handler;
  public InputConfig configuration;
  public SparseArray<InputConfig> autofillConfiguration;
  public TextInputTarget inputTarget = new TextInputTarget(1, 0);
  public ListenableEditingState mEditable = new ListenableEditingState();
  public Rect lastClientRect;
  public boolean mRestartInputPending;
  public InputConnection lastInputConnection;
  public int editingStateChanges;

  public TextInputPlugin(View view, TextInputChannelHost channel) {
    mView = view;
    mImm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    afm = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? view.getContext().getSystemService(AutofillManager.class) : null;
    handler = new TextInputHandler(this, channel);
  }

  /** Counts framework edits; the keyboard would be updated here. */
  public void didChangeEditingState() {
    editingStateChanges++;
  }

  /** Ends the autofill session of the current field, if any. */
  public void notifyViewExited() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || afm == null || configuration == null || configuration.autofill == null) {
      return;
    }
    afm.notifyViewExited(mView, configuration.autofill.uniqueIdentifier.hashCode());
  }

  /** Indexes the autofill fields of the configuration (or the configuration itself) by id hash. */
  public void updateAutofillConfigurationIfNeeded(InputConfig config) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return;
    }
    if (config == null || config.autofill == null) {
      autofillConfiguration = null;
      return;
    }
    autofillConfiguration = new SparseArray<>();
    InputConfig[] fields = config.fields != null ? config.fields : new InputConfig[] {config};
    for (InputConfig field : fields) {
      if (field.autofill != null) {
        autofillConfiguration.put(field.autofill.uniqueIdentifier.hashCode(), field);
      }
    }
  }

  /** A framework client takes the keyboard: fresh text, autofill set up, input restarted on next state. */
  public void setTextInputClient(int client, InputConfig config) {
    notifyViewExited();
    configuration = config;
    inputTarget = new TextInputTarget(2, client);
    mEditable.removeEditingStateListener(this);
    mEditable = new ListenableEditingState();
    mEditable.addEditingStateListener(this);
    mRestartInputPending = true;
    lastClientRect = null;
    updateAutofillConfigurationIfNeeded(config);
  }

  public void setTextInputEditingState(EditingState state) {
    mEditable.setEditingState(state);
    if (mRestartInputPending) {
      mImm.restartInput(mView);
      mRestartInputPending = false;
    }
  }

  /** The editable's bounds: its width x height box through the 4x4 column-major transform, in pixels. */
  public void saveEditableSizeAndTransform(double width, double height, double[] matrix) {
    double[] minMax = new double[4];
    minMax[0] = minMax[1] = matrix[12] / matrix[15];
    minMax[2] = minMax[3] = matrix[13] / matrix[15];
    double[][] corners = {{width, 0}, {width, height}, {0, height}};
    for (double[] corner : corners) {
      double w = matrix[3] * corner[0] + matrix[7] * corner[1] + matrix[15];
      double x = (matrix[0] * corner[0] + matrix[4] * corner[1] + matrix[12]) / w;
      double y = (matrix[1] * corner[0] + matrix[5] * corner[1] + matrix[13]) / w;
      minMax[0] = Math.min(minMax[0], x);
      minMax[1] = Math.max(minMax[1], x);
      minMax[2] = Math.min(minMax[2], y);
      minMax[3] = Math.max(minMax[3], y);
    }
    float density = mView.getContext().getResources().getDisplayMetrics().density;
    lastClientRect =
        new Rect(
            (int) (minMax[0] * density),
            (int) (minMax[2] * density),
            (int) Math.ceil(minMax[1] * density),
            (int) Math.ceil(minMax[3] * density));
  }
}
