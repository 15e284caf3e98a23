// Stand-in for the Flutter embedding's TextInputChannel.Configuration: the keyboard type, the
// autofill settings and the configurations of the other fields of an autofill group.
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InputConfig {
  /** type: 1-based position in ChannelEnums.INPUT_TYPES (11 = none). */
  public static final class InputType {
    public final int type;
    public final boolean isSigned;
    public final boolean isDecimal;

    public InputType(int type, boolean isSigned, boolean isDecimal) {
      this.type = type;
      this.isSigned = isSigned;
      this.isDecimal = isDecimal;
    }
  }

  public static final class Autofill {
    public final String uniqueIdentifier;
    public final String[] hints;
    public final EditingState editState;

    public Autofill(String uniqueIdentifier, String[] hints, EditingState editState) {
      this.uniqueIdentifier = uniqueIdentifier;
      this.hints = hints;
      this.editState = editState;
    }
  }

  public final InputType inputType;
  public final String inputAction;
  public final Autofill autofill;
  public final InputConfig[] fields;

  public InputConfig(InputType inputType, String inputAction, Autofill autofill, InputConfig[] fields) {
    this.inputType = inputType;
    this.inputAction = inputAction;
    this.autofill = autofill;
    this.fields = fields;
  }

  public static InputConfig fromJson(JSONObject json) throws JSONException, NoSuchFieldException {
    String inputAction = json.getString("inputAction");
    InputConfig[] fields = null;
    if (!json.isNull("fields")) {
      JSONArray list = json.getJSONArray("fields");
      fields = new InputConfig[list.length()];
      for (int i = 0; i < fields.length; i++) {
        fields[i] = fromJson(list.getJSONObject(i));
      }
    }
    JSONObject type = json.getJSONObject("inputType");
    InputType inputType =
        new InputType(
            ChannelEnums.decode(ChannelEnums.INPUT_TYPES, type.getString("name"), "TextInputType"),
            type.optBoolean("signed", false),
            type.optBoolean("decimal", false));
    Autofill autofill = null;
    if (!json.isNull("autofill")) {
      JSONObject fill = json.getJSONObject("autofill");
      JSONArray hintList = fill.getJSONArray("hints");
      String[] hints = new String[hintList.length()];
      for (int i = 0; i < hints.length; i++) {
        hints[i] = hintList.getString(i);
      }
      autofill =
          new Autofill(fill.getString("uniqueIdentifier"), hints, EditingState.fromJson(fill.getJSONObject("editingValue")));
    }
    return new InputConfig(inputType, inputAction, autofill, fields);
  }
}
