// Stand-in for the Flutter embedding's TextEditState: text with its selection, as the framework sends them.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class EditingState {
  public final String text;
  public final int selectionStart;
  public final int selectionEnd;

  public EditingState(String text, int selectionStart, int selectionEnd) {
    this.text = text;
    this.selectionStart = selectionStart;
    this.selectionEnd = selectionEnd;
  }

  public static EditingState fromJson(JSONObject state) throws JSONException {
    return new EditingState(
        state.getString("text"),
        state.getInt("selectionBase"),
        state.getInt("selectionExtent"));
  }
}
