// Stand-in for the Flutter embedding's TextEditState: text with its selection and composing range,
// as the framework sends them.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class EditingState {
  public final String text;
  public final int selectionStart;
  public final int selectionEnd;
  public final int composingStart;
  public final int composingEnd;

  public EditingState(String text, int selectionStart, int selectionEnd, int composingStart, int composingEnd) {
    this.text = text;
    this.selectionStart = selectionStart;
    this.selectionEnd = selectionEnd;
    this.composingStart = composingStart;
    this.composingEnd = composingEnd;
  }

  public static EditingState fromJson(JSONObject state) throws JSONException {
    return new EditingState(
        state.getString("text"),
        state.getInt("selectionBase"),
        state.getInt("selectionExtent"),
        state.getInt("composingBase"),
        state.getInt("composingExtent"));
  }
}
