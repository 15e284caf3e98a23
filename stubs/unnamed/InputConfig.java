// Stand-in for the Flutter embedding's TextInputChannel.Configuration: the keyboard type, the
// autofill id and the configurations of the other fields of an autofill group.
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InputConfig {
  /** type: 1-based position in ChannelEnums.INPUT_TYPES (11 = none). */
  public static final class InputType {
    public final int type;

    public InputType(int type) {
      this.type = type;
    }
  }

  public static final class Autofill {
    public final String uniqueIdentifier;

    public Autofill(String uniqueIdentifier) {
      this.uniqueIdentifier = uniqueIdentifier;
    }
  }

  public final InputType inputType;
  public final Autofill autofill;
  public final InputConfig[] fields;

  public InputConfig(InputType inputType, Autofill autofill, InputConfig[] fields) {
    this.inputType = inputType;
    this.autofill = autofill;
    this.fields = fields;
  }

  /**
   * Reads only the type name, the autofill id and the nested fields, where Flutter's
   * Configuration.fromJson also reads obscureText, autocorrect, the input action, the signed and
   * decimal flags and autofill hints.
   */
  public static InputConfig fromJson(JSONObject json) throws JSONException, NoSuchFieldException {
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
        new InputType(ChannelEnums.decode(ChannelEnums.INPUT_TYPES, type.getString("name"), "TextInputType"));
    Autofill autofill = null;
    if (!json.isNull("autofill")) {
      autofill = new Autofill(json.getJSONObject("autofill").getString("uniqueIdentifier"));
    }
    return new InputConfig(inputType, autofill, fields);
  }
}
