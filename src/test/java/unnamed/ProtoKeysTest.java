package unnamed;

import static org.junit.Assert.*;

import java.security.GeneralSecurityException;
import java.util.*;
import javax.crypto.*;
import org.junit.Test;

public class ProtoKeysTest {
    static final String URL = "type.googleapis.com/google.crypto.tink.";
    static final byte[] MSG = b(1, 2, 3), AD = b(9);

    static byte[] b(int... v) {
        byte[] r = new byte[v.length];
        for (int i = 0; i < v.length; i++) r[i] = (byte) v[i];
        return r;
    }

    static byte[] f(int tag, byte[]... parts) {
        byte[] d = PortableAead.concat(parts);
        return PortableAead.concat(b(tag, d.length), d);
    }

    static ParametersBase p(KeyOption v, int iv, int tag) {
        ParametersBase p = new ParametersBase();
        p.variant = v; p.ivSize = iv; p.tagSize = tag;
        return p;
    }

    static KeyBytes kb(byte[] k) { return new KeyBytes(ByteSequence.copyFrom(k), 25); }

    static byte[] key(int x) { byte[] k = new byte[32]; Arrays.fill(k, (byte) x); return k; }

    static KeyBase parse(int variant, String type, byte[] value, Integer id) throws Exception {
        return new MultiTypeKeyHandler(variant).parseKey(SerializedKey.create(URL + type, new Bytes(value), KeyMaterialType.SYMMETRIC, id == null ? OutputPrefix.NONE : OutputPrefix.PREFIXED, id));
    }

    static byte[] written(qf0 m) throws Exception {
        zg out = new zg(); y8 c = y8.k(out, 1); m.f(c); c.m();
        return out.toByteArray();
    }

    @Test // ListMessage parse, size, write, toBuilder; truncated input
    public void listMessage() throws Exception {
        ListMessage m = (ListMessage) ListMessage.PARSER.parseFrom(b(10, 3, 1, 2, 3, 16, 7, 10, 0));
        assertEquals(2, m.items.size());
        assertArrayEquals(b(16, 7), m.unknownFields.toBytes());
        assertEquals(9, m.b());
        assertArrayEquals(b(10, 3, 1, 2, 3, 10, 0, 16, 7), written(m));
        assertTrue(m.d());
        assertArrayEquals(written(m), written(m.e().build()));
        mm0 e = assertThrows(mm0.class, () -> ListMessage.PARSER.parseFrom(b(10, 5, 1)));
        assertEquals(0, ((ListMessage) e.a).items.size());
    }

    @Test // AES-GCM key to proto; only 16-byte tags serialize
    public void serializeAesGcmKey() throws Exception {
        MultiTypeKeyHandler h = new MultiTypeKeyHandler(0);
        SerializedKey s = h.toKeyData(new AesGcmKeyObject(p(KeyOption.PREFIXED, 12, 16), kb(new byte[16]), 0x01020304));
        assertEquals(URL + "AesGcmKey", s.typeUrl);
        assertArrayEquals(f(26, new byte[16]), s.value.bytes);
        assertEquals(OutputPrefix.PREFIXED, s.prefixType);
        assertEquals(16909060, (int) s.idRequirement);
        assertThrows(GeneralSecurityException.class, () -> h.toKeyData(new AesGcmKeyObject(p(KeyOption.PREFIXED, 12, 12), kb(new byte[16]), 1)));
    }

    @Test // KMS envelope key and KMS AEAD parameters to proto
    public void serializeKms() throws Exception {
        MultiTypeKeyHandler h = new MultiTypeKeyHandler(24);
        SerializedKey s = h.toKeyData(new KmsEnvelopeKey(new KmsParams("u", KeyOption.UNPREFIXED), null, null));
        assertEquals(URL + "KmsEnvelopeAeadKey", s.typeUrl);
        assertArrayEquals(f(18, f(10, b('u'))), s.value.bytes);
        assertEquals(OutputPrefix.NONE, s.prefixType);
        assertEquals(KeyMaterialType.REMOTE, s.materialType);
        assertEquals(OutputPrefix.PREFIXED, h.toKeyData(new KmsEnvelopeKey(new KmsParams("u", KeyOption.PREFIXED), null, 5)).prefixType);
        GeneralSecurityException e = assertThrows(GeneralSecurityException.class, () -> h.toKeyData(new KmsEnvelopeKey(new KmsParams("u", KeyOption.ENABLED), null, null)));
        assertEquals("Unable to serialize variant: ENABLED", e.getMessage());
        ProtoRecord r = h.serializeKmsKey(new KmsParams("u", KeyOption.UNPREFIXED));
        assertEquals(URL + "KmsAeadKey", r.typeUrl);
        assertEquals(OutputPrefix.NONE, r.outputPrefix);
        assertArrayEquals(f(10, b('u')), r.value.bytes);
    }

    @Test // EAX, CTR-HMAC and GCM-SIV protos to keys, with their checks
    public void parseKeys() throws Exception {
        ParsedKey eax = (ParsedKey) parse(27, "AesEaxKey", PortableAead.concat(f(18, b(8, 12)), f(26, new byte[16])), 7);
        ParametersBase p = eax.parameters;
        assertEquals(Arrays.asList(16, 12, 16, KeyOption.PREFIXED, 7), Arrays.asList(p.keySize, p.ivSize, p.tagSize, p.variant, eax.idRequirement));
        assertEquals("Only version 0 keys are accepted", assertThrows(GeneralSecurityException.class, () -> parse(27, "AesEaxKey", b(8, 1), null)).getMessage());
        assertThrows(IllegalStateException.class, () -> parse(27, "AesEaxKey", b(26, 5), null));
        assertThrows(IllegalArgumentException.class, () -> parse(27, "AesGcmKey", b(), null));
        ParsedKey ctr = (ParsedKey) parse(26, "AesCtrHmacAeadKey", PortableAead.concat(f(18, f(18, b(8, 16)), f(26, new byte[16])), f(26, f(18, b(8, 3, 16, 32)), f(26, key(2)))), null);
        CtrHmacParameters c = (CtrHmacParameters) ctr.parameters;
        assertEquals(Arrays.asList(16, 32, 16, 32, "SHA256", KeyOption.UNPREFIXED), Arrays.asList(c.keySize, c.hmacKeySize, c.ivSize, c.tagSize, c.hashType, c.variant));
        assertArrayEquals(key(2), ctr.secondaryBytes.value.toBytes());
        assertTrue(assertThrows(GeneralSecurityException.class, () -> parse(26, "AesCtrHmacAeadKey", f(26, b(8, 1)), null)).getMessage().contains("HMAC"));
        ParsedKey siv = (ParsedKey) parse(0, "AesGcmSivKey", f(26, key(3)), 4);
        assertEquals(32, siv.parameters.keySize);
        assertArrayEquals(key(3), siv.keyBytes.value.toBytes());
        assertThrows(GeneralSecurityException.class, () -> parse(0, "AesGcmSivKey", f(26, new byte[20]), null));
    }

    static void interop(EntryPrimitive a, EntryPrimitive b) throws Exception {
        assertArrayEquals(MSG, b.decrypt(a.encrypt(MSG, AD), AD));
        assertArrayEquals(MSG, a.decrypt(b.encrypt(MSG, AD), AD));
        assertThrows(AEADBadTagException.class, () -> a.decrypt(b.encrypt(MSG, AD), MSG));
        assertThrows(AEADBadTagException.class, () -> b.decrypt(a.encrypt(MSG, AD), MSG));
    }

    @Test // JCE and portable ChaCha20/XChaCha20-Poly1305 agree
    public void keyPrimitives() throws Exception {
        ParametersBase pp = p(KeyOption.PREFIXED, 0, 0);
        byte[] pre = b(1, 0, 0, 0, 7);
        EntryPrimitive c = (EntryPrimitive) new MultiTypeKeyHandler(22).buildKeyPrimitive(new CipherKey(pp, kb(key(1)), 7));
        assertTrue(c instanceof ProviderCipherAead);
        interop(c, new PortableAead(key(1), pre, 4));
        EntryPrimitive x = (EntryPrimitive) new MultiTypeKeyHandler(0).buildKeyPrimitive(new StreamKey(pp, kb(key(1)), 7));
        assertTrue(x instanceof ProviderStreamAead);
        interop(x, new PortableAead(key(1), pre, 0));
    }

    @Test // keyset as one AEAD: primary encrypts, any enabled key decrypts
    public void wrapKeyset() throws Exception {
        WrapperMap m = new WrapperMap();
        m.wrappers.put(EntryPrimitive.class, new WrapperEntry(5));
        m.constructors.put(CipherKey.class, new MultiTypeKeyHandler(22));
        WrapperMap old = WrapperRegistry.INSTANCE.current.getAndSet(m);
        try {
            ValueHolder ks = new ValueHolder(0);
            ks.first = Arrays.asList(new KeyEntry(new CipherKey(p(KeyOption.PREFIXED, 0, 0), kb(key(1)), 7), KeyOption.ENABLED, 7),
                    new KeyEntry(new CipherKey(p(KeyOption.UNPREFIXED, 0, 0), kb(key(2)), null), KeyOption.ENABLED, 8));
            ks.second = 7;
            MultiTypeKeyHandler h = new MultiTypeKeyHandler(0);
            EntryPrimitive w = (EntryPrimitive) h.wrapPrimitives(ks, EntryPrimitive.class);
            byte[] ct = w.encrypt(MSG, AD);
            assertArrayEquals(b(1, 0, 0, 0, 7), Arrays.copyOf(ct, 5));
            assertArrayEquals(MSG, w.decrypt(ct, AD));
            assertArrayEquals(MSG, w.decrypt(new PortableAead(key(2), b(), 4).encrypt(MSG, AD), AD));
            assertThrows(GeneralSecurityException.class, () -> w.decrypt(new PortableAead(key(3), b(), 4).encrypt(MSG, AD), AD));
            assertTrue(assertThrows(GeneralSecurityException.class, () -> h.wrapPrimitives(ks, String.class)).getMessage().startsWith("No wrapper found"));
        } finally {
            WrapperRegistry.INSTANCE.current.set(old);
        }
    }

    @Test // Cipher for variant 16, Mac otherwise
    public void jceEngine() throws Exception {
        assertTrue(new MultiTypeKeyHandler(16).createCipherOrMac("AES/GCM/NoPadding", null) instanceof Cipher);
        assertTrue(new MultiTypeKeyHandler(0).createCipherOrMac("HmacSHA256", null) instanceof Mac);
        assertThrows(java.security.NoSuchAlgorithmException.class, () -> new MultiTypeKeyHandler(0).createCipherOrMac("AES/GCM/NoPadding", null));
    }

    static void proj(Object p, int variance, Object type) {
        assertEquals(variance, ((ProjectionImpl) p).variance);
        assertSame(type, ((ProjectionImpl) p).type);
    }

    @Test // raw-type projections by usage and variance
    public void rawProjection() {
        TypeParam in = new TypeParam("T", 0, 2), inv = new TypeParam("U", 0, 1);
        ErasureAttributes lower = new ErasureAttributes(2, 0, true, null, null);
        BoundEraser er = new BoundEraser() {};
        TypeRef bound = new TypeRef(new TypeConstructorRef(null, List.of(), "B"), List.of(), false);
        TypeRef gen = new TypeRef(new TypeConstructorRef(null, List.of(inv), "G"), List.of(), false);
        proj(MultiTypeKeyHandler.buildPrimitive(in, lower, er, bound), 0, BuiltInsLookup.forParameter(in).nullableAnyType());
        proj(MultiTypeKeyHandler.buildPrimitive(inv, lower, er, gen), 2, gen);
        assertTrue(((ProjectionImpl) MultiTypeKeyHandler.buildPrimitive(inv, lower, er, bound)).isStarProjection());
        proj(MultiTypeKeyHandler.buildPrimitive(in, new ErasureAttributes(0, 0, false, null, null), er, bound), 0, bound);
        assertThrows(NullPointerException.class, () -> MultiTypeKeyHandler.buildPrimitive(new TypeParam("V", 0, 0), lower, er, bound));
    }

    @Test // builder, copy-on-write, clone, parse through the ordinal switch map
    public void keysetWrapperProto() throws Exception {
        assertArrayEquals(new int[] {6, 7, 3, 1, 2, 4, 5}, EnumOrdinalMap.ordinals);
        KeysetWrapperBuilder b = KeysetWrapperProto.newBuilder();
        b.copyOnWrite();
        KeysetWrapperProto.setParams((KeysetWrapperProto) b.instance, InnerParams.getDefaultInstance());
        Message m = b.build();
        assertSame(m, b.buildPartial());
        assertArrayEquals(b(10, 0), m.toBytes().bytes);
        MessageBuilder c = (MessageBuilder) b.clone();
        assertSame(m, c.instance);
        c.ensureMutable();
        assertNotSame(m, c.instance);
        assertArrayEquals(b(10, 0), c.instance.toBytes().bytes);
        assertArrayEquals(b(10, 0), KeysetWrapperProto.parseFrom(new Bytes(b(10, 0)), ProtoExtensions.EMPTY).toBytes().bytes);
        assertSame(InnerParams.getDefaultInstance(), KeysetWrapperProto.parseFrom(new Bytes(b()), ProtoExtensions.EMPTY).getParams());
        assertThrows(InvalidProtoException.class, () -> KeysetWrapperProto.parseFrom(new Bytes(b(10, 5)), ProtoExtensions.EMPTY));
        assertThrows(IllegalArgumentException.class, () -> new KeysetWrapperBuilder(new KeysetWrapperProto()));
    }

    @Test // byte, boolean, double and float access on an array
    public void unsafeAccessor() {
        UnsafeMemoryAccessor a = new UnsafeMemoryAccessor(UnsafeMemoryHelper.UNSAFE, 0);
        byte[] d = new byte[16];
        long o = UnsafeMemoryHelper.UNSAFE.arrayBaseOffset(byte[].class);
        a.putByte(d, o + 1, (byte) 7);
        a.putBoolean(d, o + 2, true);
        assertArrayEquals(b(0, 7, 1, 0), Arrays.copyOf(d, 4));
        assertTrue(a.getBoolean(o + 2, d));
        assertFalse(a.getBoolean(o + 3, d));
        a.putDouble(d, o + 8, 2.5);
        assertEquals(2.5, a.getDouble(o + 8, d), 0);
        a.putFloat(d, o + 4, Float.intBitsToFloat(0x7fc00001));
        assertEquals(0x7fc00000, a.getInt(o + 4, d));
    }

    @Test // small providers and encoders
    public void smallParts() throws Exception {
        Object[] got = new Object[2];
        StorageMetricsEncoder.INSTANCE.encode(new MetricsSnapshot("m"), (EncoderContext) (fd, v) -> { got[0] = fd; got[1] = v; return null; });
        EncodedField fd = (EncodedField) got[0];
        assertEquals(Arrays.asList("storageMetrics", 1, "m"), Arrays.asList(fd.name, ((ProtoAnnotation) fd.getProperty(ProtoAnnotation.class)).tag(), got[1]));
        LazyProvider lp = new LazyProvider();
        assertNull(lp.get());
        lp.delegate = () -> "v";
        assertEquals("v", lp.get());
        assertFalse(new MultiTypeKeyHandler(0).accepts("x"));
        assertEquals("NO_SOURCE", new MultiTypeKeyHandler(11).toString());
    }
}
