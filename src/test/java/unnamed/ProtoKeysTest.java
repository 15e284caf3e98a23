/*
 * JVM tests for MultiTypeKeyHandler across key handling in the Tink key format (type URLs under
 * URL), covering key serialization and parsing, AEAD primitive interop, keyset wrapping, raw type
 * projection, a list message and a generated-style proto with builder, an Unsafe-based accessor
 * and a few small parts. Inputs are hand-built protobuf bytes: b makes raw bytes, c concatenates
 * and f wraps parts in one length-delimited field. The int passed to h selects the handler's mode,
 * which decides which method does what.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.KeyOption.*;

import java.security.GeneralSecurityException;
import java.util.*;
import javax.crypto.*;
import org.junit.Test;

public class ProtoKeysTest {
    static final String URL = "type.googleapis.com/google.crypto.tink.";
    static final Class<GeneralSecurityException> GSE = GeneralSecurityException.class;
    static final byte[] MSG = b(1, 2, 3), AD = b(9);

    static MultiTypeKeyHandler h(int v) { return new MultiTypeKeyHandler(v); }

    static byte[] b(int... v) {
        byte[] r = new byte[v.length];
        for (int i = 0; i < v.length; i++) r[i] = (byte) v[i];
        return r;
    }

    static byte[] c(byte[]... p) { return PortableAead.concat(p); }
    /**
     * Field tag byte, one length byte, then the payload; e.g. f(26, new byte[16]) is 26, 16, then
     * sixteen zeros (tag 26 is field 3, wire type 2). The length is one byte, so payloads must
     * stay under 128 bytes.
     */
    static byte[] f(int tag, byte[]... p) { return c(b(tag, c(p).length), c(p)); }

    /**
     * Parameters with a 12-byte IV, the given tag size and output variant.
     */
    static ParametersBase p(KeyOption v, int tag) {
        ParametersBase p = new ParametersBase(); p.variant = v; p.ivSize = 12; p.tagSize = tag; return p;
    }

    static KeyBytes kb(byte[] k) { return new KeyBytes(ByteSequence.copyFrom(k), 25); }
    /**
     * 32 bytes all equal to x.
     */
    static byte[] key(int x) { byte[] k = new byte[32]; Arrays.fill(k, (byte) x); return k; }

    /**
     * Parses value as key type URL+type; a null id means no output prefix, otherwise PREFIXED with
     * that id.
     */
    static ParsedKey parse(int v, String type, byte[] value, Integer id) throws Exception {
        return (ParsedKey) h(v).parseKey(SerializedKey.create(URL + type, new Bytes(value), null, id == null ? OutputPrefix.NONE : OutputPrefix.PREFIXED, id));
    }

    static byte[] written(LegacyMessage m) throws Exception {
        // Flushes the writer before the bytes are read out.
        BytesOutput out = new BytesOutput(); ProtoWriter c = ProtoWriter.newInstance(out, 1); m.writeTo(c); c.flush(); return out.toByteArray();
    }

    @Test
    public void listMessage() throws Exception {
        // Input: field 1 with bytes 1,2,3, field 2 varint 7, then an empty field 1; nine bytes in
        // all.
        var m = (ListMessage) ListMessage.PARSER.parseFrom(b(10, 3, 1, 2, 3, 16, 7, 10, 0));
        assertEquals(9, m.getSerializedSize());
        // Writing groups both field-1 entries before field 2, so the output differs in order from
        // the input.
        assertArrayEquals(b(10, 3, 1, 2, 3, 10, 0, 16, 7), written(m));
        assertTrue(m.isInitialized());
        assertArrayEquals(written(m), written(m.toBuilder().build()));
        // The length says 5 but only one byte follows; the partial message in the exception holds
        // no items.
        MessageParseException e = assertThrows(MessageParseException.class, () -> ListMessage.PARSER.parseFrom(b(10, 5, 1)));
        assertEquals(0, ((ListMessage) e.unfinishedMessage).items.size());
    }

    @Test
    public void listMessageStrayEndGroup() {
        // Byte 12 is field 1 with wire type 4, an end-group with no open group.
        assertThrows(MessageParseException.class, () -> ListMessage.PARSER.parseFrom(b(10, 1, 5, 12, 10, 1, 6)));
    }

    @Test
    public void serializeAesGcmKey() throws Exception {
        var s = h(0).toKeyData(new AesGcmKeyObject(p(PREFIXED, 16), kb(new byte[16]), 0x01020304));
        // 0x01020304 is 16909060.
        assertEquals(List.of(URL + "AesGcmKey", OutputPrefix.PREFIXED, 16909060), List.of(s.typeUrl, s.prefixType, s.idRequirement));
        // The key bytes are written as field 3.
        assertArrayEquals(f(26, new byte[16]), s.value.bytes);
        // Tag size 12 is rejected for this key.
        assertThrows(GSE, () -> h(0).toKeyData(new AesGcmKeyObject(p(PREFIXED, 12), kb(new byte[16]), 1)));
    }

    @Test
    public void serializeKms() throws Exception {
        var s = h(24).toKeyData(new KmsEnvelopeKey(new KmsParams("u", UNPREFIXED), null, null));
        assertEquals(List.of(URL + "KmsEnvelopeAeadKey", OutputPrefix.NONE), List.of(s.typeUrl, s.prefixType));
        // The envelope key nests the KMS parameters in field 2, holding the key URI "u" in field
        // 1.
        assertArrayEquals(f(18, f(10, b('u'))), s.value.bytes);
        // The ENABLED variant cannot be serialized for an envelope key.
        assertThrows(GSE, () -> h(24).toKeyData(new KmsEnvelopeKey(new KmsParams("u", ENABLED), null, null)));
        var r = h(0).serializeKmsKey(new KmsParams("u", UNPREFIXED));
        assertEquals(List.of(URL + "KmsAeadKey", OutputPrefix.NONE), List.of(r.typeUrl, r.outputPrefix));
        assertArrayEquals(f(10, b('u')), r.value.bytes);
    }

    @Test
    public void parseKeys() throws Exception {
        // AesEaxKey bytes: field 2 holds field 1 = 12 (the IV size), field 3 holds a 16-byte key;
        // id 7 makes the key PREFIXED.
        ParsedKey k = parse(27, "AesEaxKey", c(f(18, b(8, 12)), f(26, new byte[16])), 7);
        ParametersBase p = k.parameters;
        // The tag size comes out as 16 although the bytes carry none.
        assertEquals(List.of(16, 12, 16, PREFIXED, 7), List.of(p.keySize, p.ivSize, p.tagSize, p.variant, k.idRequirement));
        // b(8, 1) sets field 1, the version, to 1.
        assertEquals("Only version 0 keys are accepted", assertThrows(GSE, () -> parse(27, "AesEaxKey", b(8, 1), null)).getMessage());
        assertThrows(IllegalArgumentException.class, () -> parse(27, "AesGcmKey", b(), null));
        // AesCtrHmacAeadKey: field 2 holds the CTR key (IV size 16, 16-byte key), field 3 holds
        // the HMAC key (params 3 and 32, key of 32 bytes of 2).
        k = parse(26, "AesCtrHmacAeadKey", c(f(18, f(18, b(8, 16)), f(26, new byte[16])), f(26, f(18, b(8, 3, 16, 32)), f(26, key(2)))), null);
        var c = (CtrHmacParameters) k.parameters;
        assertEquals(List.of(16, 32, 16, 32, "SHA256", UNPREFIXED), List.of(c.keySize, c.hmacKeySize, c.ivSize, c.tagSize, c.hashType, c.variant));
        assertArrayEquals(key(2), k.secondaryBytes.value.toBytes());
        // A version-1 nested HMAC key is rejected with a message mentioning HMAC.
        assertTrue(assertThrows(GSE, () -> parse(26, "AesCtrHmacAeadKey", f(26, b(8, 1)), null)).getMessage().contains("HMAC"));
        k = parse(0, "AesGcmSivKey", f(26, key(3)), 4);
        assertEquals(List.of(32, PREFIXED), List.of(k.parameters.keySize, k.parameters.variant));
    }

    /**
     * Each side decrypts the other's ciphertext; wrong associated data must raise
     * AEADBadTagException.
     */
    static void interop(EntryPrimitive a, EntryPrimitive b) throws Exception {
        assertArrayEquals(MSG, b.decrypt(a.encrypt(MSG, AD), AD));
        assertArrayEquals(MSG, a.decrypt(b.encrypt(MSG, AD), AD));
        assertThrows(AEADBadTagException.class, () -> a.decrypt(b.encrypt(MSG, AD), MSG));
    }

    @Test
    public void keyPrimitives() throws Exception {
        // Output prefix expected for key id 7: byte 1, then 7 as a four-byte big-endian number.
        byte[] pre = b(1, 0, 0, 0, 7);
        var c = (EntryPrimitive) h(22).buildKeyPrimitive(new CipherKey(p(PREFIXED, 0), kb(key(1)), 7));
        assertTrue(c instanceof ProviderCipherAead);
        interop(c, new PortableAead(key(1), pre, 4));
        c = (EntryPrimitive) h(0).buildKeyPrimitive(new StreamKey(p(PREFIXED, 0), kb(key(1)), 7));
        assertTrue(c instanceof ProviderStreamAead);
        interop(c, new PortableAead(key(1), pre, 0));
        // A cipher transformation name yields a Cipher, an HMAC name a Mac.
        assertTrue(h(16).createCipherOrMac("AES/GCM/NoPadding", null) instanceof Cipher);
        assertTrue(h(0).createCipherOrMac("HmacSHA256", null) instanceof Mac);
    }

    @Test
    public void wrapKeyset() throws Exception { wrapWith(5); }

    @Test
    public void wrapPrefixSet() throws Exception { wrapWith(4); }

    @Test
    public void wrapStreamingSet() throws Exception { wrapWith(1); }

    /**
     * Swaps in a WrapperMap mapping EntryPrimitive to a wrapper of the given kind and CipherKey to
     * mode 22, and restores the old map in finally so other tests see the registry unchanged.
     */
    static void wrapWith(int kind) throws Exception {
        var m = new WrapperMap();
        m.wrappers.put(EntryPrimitive.class, new WrapperEntry(kind));
        m.constructors.put(CipherKey.class, h(22));
        WrapperMap old = WrapperRegistry.INSTANCE.current.getAndSet(m);
        try {
            var ks = new ValueHolder(0);
            ks.first = List.of(new KeyEntry(new CipherKey(p(PREFIXED, 0), kb(key(1)), 7), ENABLED, 7),
                    new KeyEntry(new CipherKey(p(UNPREFIXED, 0), kb(key(2)), null), ENABLED, 8));
            // Key 7 is primary, so encryption uses its prefixed key.
            ks.second = 7;
            var w = (EntryPrimitive) h(0).wrapPrimitives(ks, EntryPrimitive.class);
            byte[] ct = w.encrypt(MSG, AD);
            assertArrayEquals(b(1, 0, 0, 0, 7), Arrays.copyOf(ct, 5));
            assertArrayEquals(MSG, w.decrypt(ct, AD));
            // Raw ciphertext from key 8's material, with no prefix, still decrypts through the
            // wrapper.
            assertArrayEquals(MSG, w.decrypt(new PortableAead(key(2), b(), 4).encrypt(MSG, AD), AD));
            // Asking for a primitive class with no wrapper fails with GeneralSecurityException.
            assertThrows(GSE, () -> h(0).wrapPrimitives(ks, String.class));
        } finally {
            WrapperRegistry.INSTANCE.current.set(old);
        }
    }

    static void proj(Object p, int variance, Object type) {
        assertEquals(variance, ((ProjectionImpl) p).variance);
        assertSame(type, ((ProjectionImpl) p).type);
    }

    /**
     * Runs buildPrimitive with the given usage and raw flag and a BoundEraser using only default
     * methods.
     */
    static Object bp(TypeParam t, int usage, boolean raw, TypeRef r) {
        return MultiTypeKeyHandler.buildPrimitive(t, new ErasureAttributes(usage, raw, null, null), new BoundEraser() {}, r);
    }

    /**
     * Type for constructor "B" with parameters ps and no arguments.
     */
    static TypeRef tr(List ps) { return new TypeRef(new TypeConstructorRef(null, ps, "B"), List.of(), false); }

    @Test
    public void rawProjection() {
        TypeParam in = new TypeParam("T", 0, 2), inv = new TypeParam("U", 0, 1);
        TypeRef t = tr(List.of()), g = tr(List.of(inv));
        // Non-raw, usage 2: projects to the parameter's nullable Any with variance 0.
        proj(bp(in, 2, false, t), 0, BuiltInsLookup.forParameter(in).nullableAnyType());
        // When the type's constructor lists the parameter, the type itself is used with variance
        // 2.
        proj(bp(inv, 2, false, g), 2, g);
        assertTrue(((ProjectionImpl) bp(inv, 2, false, t)).isStarProjection());
        // A parameter built with 0 as its last argument fails with NullPointerException.
        assertThrows(NullPointerException.class, () -> bp(new TypeParam("V", 0, 0), 2, false, t));
    }

    @Test
    public void rawProjectionFlexibility() {
        TypeParam in = new TypeParam("T", 0, 2);
        TypeRef t = tr(List.of());
        Object any = BuiltInsLookup.forParameter(in).nullableAnyType();
        // 1 inflexible, 2 flexible upper bound, 3 flexible lower bound; non-raw counts as inflexible
        proj(bp(in, 3, true, t), 0, t);
        proj(bp(in, 2, true, t), 0, any);
        proj(bp(in, 1, true, t), 0, any);
        proj(bp(in, 3, false, t), 0, any);
    }

    /**
     * Parses d with an empty extension registry.
     */
    static KeysetWrapperProto kw(Bytes d) throws Exception { return KeysetWrapperProto.parseFrom(d, ProtoExtensions.EMPTY); }

    @Test
    public void keysetWrapperProto() throws Exception {
        assertArrayEquals(new int[] {6, 7, 3, 1, 2, 4, 5}, EnumOrdinalMap.ordinals);
        var b = KeysetWrapperProto.newBuilder();
        KeysetWrapperProto.setParams((KeysetWrapperProto) b.instance, InnerParams.getDefaultInstance());
        Message m = b.build();
        // build and buildPartial return the same instance, and clone shares it.
        assertSame(m, b.buildPartial());
        assertSame(m, ((MessageBuilder) b.clone()).instance);
        b.copyOnWrite();
        // copyOnWrite gives the builder a new instance, so m is not changed by later edits.
        assertNotSame(m, b.instance);
        // Explicitly set default params still serialize as field 1 with length 0.
        assertArrayEquals(b(10, 0), kw(m.toBytes()).toBytes().bytes);
        assertSame(InnerParams.getDefaultInstance(), kw(new Bytes(b())).getParams());
        // Length 5 with nothing following is rejected.
        assertThrows(InvalidProtoException.class, () -> kw(new Bytes(b(10, 5))));
    }

    @Test
    public void unsafeAccessor() {
        // Offsets are the array base offset plus the byte index.
        var a = new UnsafeMemoryAccessor(UnsafeMemoryHelper.UNSAFE, 0);
        byte[] d = new byte[16];
        long o = UnsafeMemoryHelper.UNSAFE.arrayBaseOffset(byte[].class);
        a.putByte(d, o + 1, (byte) 7);
        a.putBoolean(d, o + 2, true);
        // Boolean true is stored as byte 1.
        assertArrayEquals(b(0, 7, 1, 0), Arrays.copyOf(d, 4));
        // getBoolean takes the offset before the object, the reverse of putBoolean.
        assertTrue(a.getBoolean(o + 2, d));
        a.putDouble(d, o + 8, 2.5);
        assertEquals(2.5, a.getDouble(o + 8, d), 0);
    }

    @Test
    public void smallParts() throws Exception {
        var got = new ArrayList<Object>();
        StorageMetricsEncoder.INSTANCE.encode(new MetricsSnapshot("m"), (EncoderContext) (fd, v) -> {
            // Records each field's name, proto tag and value from the encoder context.
            got.addAll(List.of(fd.name, ((ProtoAnnotation) fd.getProperty(ProtoAnnotation.class)).tag(), v));
            return null;
        });
        assertEquals(List.of("storageMetrics", 1, "m"), got);
        var lp = new LazyProvider();
        // Returns null until a delegate is set, then the delegate's value.
        assertNull(lp.get());
        lp.delegate = () -> "v";
        assertEquals("v", lp.get());
        assertFalse(h(0).accepts("x"));
        assertEquals("NO_SOURCE", h(11).toString());
    }
}
