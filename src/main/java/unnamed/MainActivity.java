package unnamed;

import io.flutter.embedding.android.FlutterActivity;

/** The app's launcher activity: a Flutter host whose engine gets the app's plugins. */
public class MainActivity extends FlutterActivity {
}
