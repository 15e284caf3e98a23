// Stand-in for the Flutter embedding's text-input method handler (the one TextInputPlugin sets on
// the text-input channel): the TextInput calls that change the plugin's client and text.
package unnamed;

import io.flutter.plugin.editing.TextInputPlugin;

public final class TextInputHandler {
  public final TextInputPlugin plugin;

  public TextInputHandler(TextInputPlugin plugin, TextInputChannelHost channel) {
    this.plugin = plugin;
    channel.handler = this;
  }

  public void setClient(int client, InputConfig config) {
    plugin.setTextInputClient(client, config);
  }

  public void setEditingState(EditingState state) {
    plugin.setTextInputEditingState(state);
  }

  public void setEditableSizeAndTransform(double width, double height, double[] transform) {
    plugin.saveEditableSizeAndTransform(width, height, transform);
  }
}
