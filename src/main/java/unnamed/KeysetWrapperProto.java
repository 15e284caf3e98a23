/*
 * Protobuf-lite message with one optional InnerParams field. A default instance is registered with
 * LiteMessage when the class loads. That instance backs parsing, builder creation and dispatch,
 * which answers LiteMessage's method requests through EnumOrdinalMap case numbers.
 */
package unnamed;

public final class KeysetWrapperProto extends LiteMessage {
   private static final KeysetWrapperProto DEFAULT_INSTANCE;
   private static volatile MessageParser PARSER;
   private int bitField0;
   private InnerParams params;

   static {
      KeysetWrapperProto defaultInstance = new KeysetWrapperProto();
      DEFAULT_INSTANCE = defaultInstance;
      LiteMessage.registerDefault(KeysetWrapperProto.class, defaultInstance);
   }

   public static KeysetWrapperProto parseFrom(Bytes data, ProtoExtensions extensions) throws InvalidProtoException {
      return (KeysetWrapperProto)LiteMessage.parse(DEFAULT_INSTANCE, data, extensions);
   }

   /**
    * Stores value and sets bit 0 of bitField0 to record the field as present.
    */
   public static void setParams(KeysetWrapperProto message, InnerParams value) {
      message.params = value;
      message.bitField0 |= 1;
   }

   public final InnerParams getParams() {
      InnerParams current = this.params;
      InnerParams result = current;
      // An unset field reads as the InnerParams default instance.
      if (current == null) {
         result = InnerParams.getDefaultInstance();
      }

      return result;
   }

   public static KeysetWrapperBuilder newBuilder() {
      return (KeysetWrapperBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   @Override
   public final Object dispatch(int method) {
      MessageParser parser;
      // method must be at least 1. Method 4 reads ordinals[3] = 1 and yields a new empty message,
      // and method 5 reads ordinals[4] = 2 and yields a builder. Slots holding 0 reach the default
      // branch.
      switch(EnumOrdinalMap.ordinals[method - 1]) {
         case 1:
            return new KeysetWrapperProto();
         case 2:
            return new KeysetWrapperBuilder(DEFAULT_INSTANCE);
         case 3:
            Object[] fields = new Object[]{"", ""};
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", fields);
         case 4:
            return DEFAULT_INSTANCE;
         case 5:
            // The parser is created lazily with double-checked locking. The second read inside the
            // lock stops two threads from both creating one.
            parser = PARSER;
            if (parser == null) {
               synchronized(KeysetWrapperProto.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultParser();
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case 6:
            return (byte)1;
         default:
            throw null;
      }
   }
}
