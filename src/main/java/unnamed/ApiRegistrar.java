package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Sets up a host API's message channels: one per method (authorizeWithKakaoTalk, authorize,
 * launchAppsUrl), each handled by a KakaoLoginHandler of mode 0, 1 or 2 through the channel
 * helper; a null api removes the handlers. The codec carries CodeChallenge as type 129.
 */
public final class ApiRegistrar {
    public static final String[] METHODS = {"authorizeWithKakaoTalk", "authorize", "launchAppsUrl"};

    public final String prefix;
    public final StandardCodec codec = new StandardCodec() {
        @Override
        protected void writeValue(ByteArrayOutputStream out, Object value) {
            if (value instanceof CodeChallenge) {
                out.write(129);
                writeValue(out, ((CodeChallenge) value).toList());
            } else {
                super.writeValue(out, value);
            }
        }

        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            if ((type & 0xff) == 129) {
                return CodeChallenge.fromList((List) readValue(buffer));
            }
            return super.readValueOfType(type, buffer);
        }
    };

    public ApiRegistrar(String prefix) {
        this.prefix = prefix;
    }

    public static void register(ApiRegistrar registrar, MessengerRef messenger, AuthPlugin api) {
        for (int mode = 0; mode < METHODS.length; mode++) {
            String name = registrar.prefix + "." + METHODS[mode];
            if (api == null) {
                messenger.setMessageHandler(name, null);
            } else {
                RecordHolder channel = new RecordHolder(2, name, messenger, registrar.codec, null);
                messenger.setMessageHandler(name, new ResourceHelper(9, channel, new KakaoLoginHandler(api, mode)));
            }
        }
    }
}
