/*
 * Bundles many unrelated interface implementations in one class, and the variant fixed at
 * construction picks the branch each variant-aware method takes. Key methods turn AES-GCM and KMS
 * envelope keys into SerializedKey records and read AES-CTR-HMAC, AES-EAX and AES-GCM-SIV protos
 * back into key objects after version checks. Others build AEAD primitives from key bytes and
 * output prefixes. wrapPrimitives groups a keyset's enabled keys by output prefix for a wrapper
 * chosen by the registered entry's kind. The rest create Cipher or Mac engines, map a Task outcome
 * to a Bundle or IOException, serialize a list to Base64 and choose a type projection.
 */
package unnamed;

import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

public class MultiTypeKeyHandler implements MethodHandler, ScrollCallback, StartListener, EventListener, CryptoEngineFactory, Continuation, KeyToProtoConverter, ProtoToKeyConverter, ParamsToProtoConverter, WrapperLookup, PrimitiveFactory {
   // Selects which of the shared behaviours this instance provides.
   public final int variant;
   /**
    * Shared instance with variant 18, which matches no explicit case in the shown switches. It
    * therefore takes every default branch: AES-GCM serialization, AES-GCM-SIV parsing, Mac
    * creation, stream-key primitives and the inherited toString.
    */
   public static final MultiTypeKeyHandler INSTANCE = new MultiTypeKeyHandler(18);

   public MultiTypeKeyHandler(int variant) {
      this.variant = variant;
   }

   /**
    * Chooses how a type parameter is projected during erasure. Attribute usage picks between a
    * direct projection onto erasedBound and a variance check. Variance then picks a nullable-Any
    * projection, a kind-3 projection of erasedBound, or a star projection.
    */
   public static Projection buildPrimitive(TypeParam parameter, ErasureAttributes attributes, BoundEraser eraser, TypeRef erasedBound) {
      // These getClass calls force a NullPointerException when attributes or eraser is null,
      // before any other work.
      attributes.getClass();
      eraser.getClass();
      // Non-raw attributes are swapped for a copy from ErasureAttributes.copy, and that copy's
      // usage drives the switch below.
      if (!attributes.raw) {
         attributes = ErasureAttributes.copy(attributes, 1, false, null, null, 61);
      }

      // Usage ordinals 0 and 1 go through the variance check, 2 projects onto erasedBound with
      // kind 1, and any other ordinal goes to RegistrationContinuation.throwInternalError.
      switch (EnumOrdinals.ordinalOf(attributes.usage)) {
         case 0:
         case 1:
            int varianceKind = parameter.varianceKind();
            boolean projectsToAny;
            // Only variance kind 2 gives the nullable-Any projection. Kinds 1 and 3 continue to
            // the bound check, and any other kind ends in an exception.
            switch (varianceKind) {
               case 1:
                  projectsToAny = false;
                  break;
               case 2:
                  projectsToAny = true;
                  break;
               case 3:
                  projectsToAny = false;
                  break;
               default:
                  throw null;
            }

            if (projectsToAny) {
               return new ProjectionImpl(1, BuiltInsLookup.forParameter(parameter).nullableAnyType());
            }

            // A bound whose type constructor has parameters is kept as a kind-3 projection;
            // otherwise a star projection is built. For example, variance kind 1 with a bound
            // whose constructor takes one parameter returns ProjectionImpl(3, erasedBound).
            Collection parameters = erasedBound.getTypeConstructor().getParameters();
            parameters.getClass();
            if (!parameters.isEmpty()) {
               return new ProjectionImpl(3, erasedBound);
            }

            return StarProjections.make(parameter, attributes);
         case 2:
            return new ProjectionImpl(1, erasedBound);
         default:
            RegistrationContinuation.throwInternalError();
            return null;
      }
   }

   /**
    * Does nothing for any variant, as do onEvent and both scroll callbacks.
    */
   @Override
   public void onStart() {
   }

   @Override
   public void onEvent(int code, Object payload) {
   }

   /**
    * Variant 24 serializes a KMS envelope key and stores only its parameters proto. Every other
    * variant treats the key as an AES-GCM key and stores its raw bytes. A key of the wrong class
    * fails the cast with ClassCastException.
    */
   @Override
   public SerializedKey toKeyData(KeyBase key) throws GeneralSecurityException {
      switch(this.variant) {
         case 24: {
            KmsEnvelopeKey envelopeKey = (KmsEnvelopeKey)key;
            ProtoBuilder builder = KmsEnvelopeKeyProto.newBuilder();
            KmsEnvelopeParamsProto params = TypeSystemKt.toParamsProto(envelopeKey.parameters);
            // copyOnWrite precedes the direct write to builder.instance, as the protobuf-lite
            // builder pattern requires, so the setter changes the builder's own message.
            builder.copyOnWrite();
            KmsEnvelopeKeyProto.setParams((KmsEnvelopeKeyProto)builder.instance, params);
            LiteralBytes value = ((KmsEnvelopeKeyProto)builder.build()).toBytes();
            // The record is marked REMOTE, and its value holds only the serialized parameters,
            // with no key bytes.
            KeyMaterialType materialType = KeyMaterialType.REMOTE;
            KeyOption paramVariant = envelopeKey.parameters.variant;
            OutputPrefix prefix;
            // PREFIXED maps to OutputPrefix.PREFIXED and UNPREFIXED to NONE. Any other variant
            // throws GeneralSecurityException naming it, so a new variant needs a branch here.
            if (KeyOption.PREFIXED == paramVariant) {
               prefix = OutputPrefix.PREFIXED;
            } else {
               if (KeyOption.UNPREFIXED != paramVariant) {
                  throw new GeneralSecurityException("Unable to serialize variant: " + paramVariant);
               }

               prefix = OutputPrefix.NONE;
            }

            SerializedKey serialized = SerializedKey.create("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", value, materialType, prefix, envelopeKey.idRequirement);
            return serialized;
         }
         default: {
            AesGcmKeyObject gcmKey = (AesGcmKeyObject)key;
            // Parameters pass through GcmSupport.checkParameters before any key bytes are read.
            GcmSupport.checkParameters(gcmKey.parameters);
            ProtoBuilder builder = AesGcmKeyProto.newBuilder();
            // The key bytes are copied into a new Bytes value that spans the whole array, from
            // offset 0 to its length.
            byte[] keyBytes = gcmKey.keyBytes.value.toBytes();
            LiteralBytes value = Bytes.copyFrom(keyBytes, 0, keyBytes.length);
            builder.copyOnWrite();
            AesGcmKeyProto.setKeyValue((AesGcmKeyProto)builder.instance, value);
            // Material type is SYMMETRIC, and GcmSupport.toPrefixType derives the prefix type from
            // the parameters' variant; the id requirement passes through unchanged.
            SerializedKey serialized = SerializedKey.create("type.googleapis.com/google.crypto.tink.AesGcmKey", ((AesGcmKeyProto)builder.build()).toBytes(), KeyMaterialType.SYMMETRIC, GcmSupport.toPrefixType(gcmKey.parameters.variant), gcmKey.idRequirement);
            return serialized;
         }
      }
   }

   /**
    * Variant 26 parses AES-CTR-HMAC keys, 27 parses AES-EAX keys, and all others parse AES-GCM-SIV
    * keys. Each branch checks the type URL first, and a mismatch goes to Failures.fail instead of
    * parsing. A malformed proto is only logged, and the method returns null. Version checks throw
    * GeneralSecurityException out of the method, because only InvalidProtoException is caught.
    */
   @Override
   public KeyBase parseKey(SerializedKey serialized) throws GeneralSecurityException {
      int variant = this.variant;
      ParsedKey parsed = null;
      switch (variant) {
         case 26:
            if (serialized.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
               try {
                  AesCtrHmacKeyProto proto = AesCtrHmacKeyProto.parseFrom(serialized.value, ProtoExtensions.EMPTY);
                  // The outer key and both inner keys must each have version 0; any other version
                  // rejects the whole key.
                  if (proto.getVersion() != 0) {
                     throw new GeneralSecurityException("Only version 0 keys are accepted");
                  }
                  if (proto.getAesCtrKey().getVersion() != 0) {
                     throw new GeneralSecurityException("Only version 0 keys inner AES CTR keys are accepted");
                  }
                  if (proto.getHmacKey().getVersion() != 0) {
                     throw new GeneralSecurityException("Only version 0 keys inner HMAC keys are accepted");
                  }
                  CtrHmacParamsBuilder paramsBuilder = CtrHmacParameters.builder();
                  // Key sizes come from the actual lengths of the stored key values, so 32-byte
                  // AES and HMAC values give sizes of 32 and 32. IV size, tag size and hash come
                  // from the inner params, and the variant comes from the record's prefix type.
                  paramsBuilder.setAesKeySize(proto.getAesCtrKey().getKeyValue().size());
                  paramsBuilder.setHmacKeySize(proto.getHmacKey().getKeyValue().size());
                  paramsBuilder.setIvSize(proto.getAesCtrKey().getParams().getIvSize());
                  paramsBuilder.setTagSize(proto.getHmacKey().getParams().getTagSize());
                  paramsBuilder.hashType = CtrHmacConversions.toHashType(proto.getHmacKey().getParams().getHash());
                  paramsBuilder.variant = CtrHmacConversions.toVariant(serialized.prefixType);
                  CtrHmacParameters parameters = paramsBuilder.build();
                  // Builder fields are nulled first and then filled: parameters, the two copied
                  // key byte holders, and finally the record's id requirement.
                  MultiBuilder keyBuilder = new MultiBuilder(1);
                  keyBuilder.primaryBytes = null;
                  keyBuilder.secondaryBytes = null;
                  keyBuilder.extra = null;
                  keyBuilder.parameters = parameters;
                  byte[] aesBytes = proto.getAesCtrKey().getKeyValue().toByteArray();
                  keyBuilder.primaryBytes = new KeyBytes(ByteSequence.copyFrom(aesBytes), 25);
                  byte[] hmacBytes = proto.getHmacKey().getKeyValue().toByteArray();
                  keyBuilder.secondaryBytes = new KeyBytes(ByteSequence.copyFrom(hmacBytes), 25);
                  keyBuilder.extra = serialized.idRequirement;
                  parsed = keyBuilder.buildKey();
               } catch (InvalidProtoException e) {
                  Logger.error("Parsing AesCtrHmacAeadKey failed");
               }
            } else {
               Failures.fail("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
            }
            return parsed;
         case 27:
            if (serialized.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
               try {
                  AesEaxKeyProto proto = AesEaxKeyProto.parseFrom(serialized.value, ProtoExtensions.EMPTY);
                  if (proto.getVersion() != 0) {
                     throw new GeneralSecurityException("Only version 0 keys are accepted");
                  }
                  // EAX parameters take key size from the key value length and IV size from the
                  // proto. The tag size is the builder's default, not a stored value, and the
                  // variant comes from the prefix type.
                  MultiBuilder paramsBuilder = EaxParameters.builder();
                  paramsBuilder.setKeySize(proto.getKeyValue().size());
                  paramsBuilder.setIvSize(proto.getParams().getIvSize());
                  paramsBuilder.useDefaultTagSize();
                  paramsBuilder.extra = ProtoUtil.toEaxVariant(serialized.prefixType);
                  EaxParameters parameters = paramsBuilder.buildParameters();
                  ProtoRecord keyBuilder = new ProtoRecord(24);
                  keyBuilder.keyBytes = null;
                  keyBuilder.idRequirement = null;
                  keyBuilder.parameters = parameters;
                  byte[] keyBytes = proto.getKeyValue().toByteArray();
                  keyBuilder.keyBytes = new KeyBytes(ByteSequence.copyFrom(keyBytes), 25);
                  keyBuilder.idRequirement = serialized.idRequirement;
                  parsed = keyBuilder.buildEaxKey();
               } catch (InvalidProtoException e) {
                  Logger.error("Parsing AesEaxKey failed");
               }
            } else {
               Failures.fail("Wrong type URL in call to AesEaxProtoSerialization.parseKey");
            }
            return parsed;
         default:
            if (serialized.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
               try {
                  AesGcmSivKeyProto proto = AesGcmSivKeyProto.parseFrom(serialized.value, ProtoExtensions.EMPTY);
                  if (proto.getVersion() != 0) {
                     throw new GeneralSecurityException("Only version 0 keys are accepted");
                  }
                  // GCM-SIV parameters carry only a key size, taken from the key value length, and
                  // a variant taken from the prefix type. The key is then assembled as in the EAX
                  // branch.
                  ValueHolder paramsBuilder = GcmSivParameters.builder();
                  paramsBuilder.setKeySize(proto.getKeyValue().size());
                  paramsBuilder.second = SharedHelpers.toGcmSivVariant(serialized.prefixType);
                  GcmSivParameters parameters = paramsBuilder.build();
                  ProtoRecord keyBuilder = new ProtoRecord(26);
                  keyBuilder.keyBytes = null;
                  keyBuilder.idRequirement = null;
                  keyBuilder.parameters = parameters;
                  byte[] keyBytes = proto.getKeyValue().toByteArray();
                  keyBuilder.keyBytes = new KeyBytes(ByteSequence.copyFrom(keyBytes), 25);
                  keyBuilder.idRequirement = serialized.idRequirement;
                  parsed = keyBuilder.buildGcmSivKey();
               } catch (InvalidProtoException e) {
                  Logger.error("Parsing AesGcmSivKey failed");
               }
            } else {
               Failures.fail("Wrong type URL in call to AesGcmSivProtoSerialization.parseKey");
            }
            return parsed;
      }
   }

   /**
    * Returns false for every sequence, whatever the variant.
    */
   public boolean accepts(CharSequence sequence) {
      return false;
   }

   /**
    * Replies success with a null value for any call, without reading the call. result must be a
    * ChannelReply, or the cast fails.
    */
   @Override
   public void onMethodCall(IncomingCall call, ChannelResult result) {
      ((ChannelReply)result).success(null);
   }

   /**
    * Looks up the wrapper entry registered for primitiveClass in the current WrapperMap and builds
    * by entry kind. Kinds 0, 2 and 3 delegate to DefaultWrapper, ListWrapper and MapWrapper. Kinds
    * 1 and 4, and any other kind, build a prefix map here. An unregistered class throws
    * GeneralSecurityException.
    */
   @Override
   public Object wrapPrimitives(ValueHolder keyset, Class primitiveClass) throws GeneralSecurityException {
      WrapperMap wrapperMap = WrapperRegistry.INSTANCE.current.get();
      HashMap wrappers = wrapperMap.wrappers;
      if (wrappers.containsKey(primitiveClass)) {
         WrapperEntry entry = (WrapperEntry)wrappers.get(primitiveClass);
         // The lookup pairs the wrapper map with the chosen entry, and its getPrimitive turns each
         // key entry into a primitive.
         ValueHolder lookup = new ValueHolder(16);
         lookup.first = wrapperMap;
         lookup.second = entry;
         switch (entry.kind) {
            case 0:
               return DefaultWrapper.wrap(keyset, lookup);
            case 1:
               // Only a keyset that passes KeysetChecks.hasValidPrimary is wrapped. Otherwise the
               // case logs and falls through to the final return null.
               if (KeysetChecks.hasValidPrimary(keyset)) {
                  HashMap prefixMap = new HashMap();

                  // Each ENABLED entry contributes its primitive, and entries with any other
                  // status are skipped.
                  for(int i = 0; i < ((List)keyset.first).size(); ++i) {
                     KeyEntry keyEntry = keyset.getEntry(i);
                     if (keyEntry.status.equals(KeyOption.ENABLED)) {
                        StreamingPrimitive primitive = (StreamingPrimitive)lookup.getPrimitive(keyEntry);
                        KeyBase key = keyEntry.getKey();
                        ByteSequence prefix;
                        // The prefix comes from OutputPrefixedKey's field or from LegacyKey's
                        // getter. Any other key class throws GeneralSecurityException naming its
                        // class and parameters.
                        if (key instanceof OutputPrefixedKey) {
                           prefix = ((OutputPrefixedKey)key).outputPrefix;
                        } else {
                           if (!(key instanceof LegacyKey)) {
                              String className = key.getClass().getName();
                              String parameters = String.valueOf(key.getParameters());
                              throw new GeneralSecurityException("Cannot get output prefix for key of class " + className + " with parameters " + parameters);
                           }

                           prefix = ((LegacyKey)key).getOutputPrefix();
                        }

                        byte[] prefixBytes = prefix.bytes;
                        // A prefix must be empty or 5 bytes long. A single entry with another
                        // length logs an error and makes the whole call return null, rather than
                        // just skipping that key.
                        if (prefixBytes.length != 0 && prefixBytes.length != 5) {
                           Logger.error("PrefixMap only supports 0 and 5 byte prefixes");
                           return null;
                        }

                        List list;
                        // Primitives that share a prefix are appended to one list in keyset order.
                        // For example, enabled keys a and b with the same 5-byte prefix P, plus c
                        // with an empty prefix, give {P: [a, b], empty: [c]}.
                        if (prefixMap.containsKey(prefix)) {
                           list = (List)prefixMap.get(prefix);
                        } else {
                           list = new ArrayList();
                           prefixMap.put(prefix, list);
                        }

                        list.add(primitive);
                     }
                  }

                  keyset.getAnnotations();
                  StreamingPrimitive primaryPrimitive = (StreamingPrimitive)lookup.getPrimitive(keyset.getPrimary());
                  keyset.getPrimary();
                  Object shared = PrefixIndex.SHARED;
                  WrappedStreamingPrimitive wrapped = new WrappedStreamingPrimitive(primaryPrimitive, prefixMap);
                  return wrapped;
               }

               Logger.error("keyset doesn't contain a valid primary key");
               break;
            case 2:
               return ListWrapper.wrap(keyset, lookup);
            case 3:
               return MapWrapper.wrap(keyset, lookup);
            case 4:
               // Groups entries the same way as kind 1, but the prefix comes from
               // PrefixProvidingKey's getter, and the primary and map build a SetPrimitive.
               if (KeysetChecks.hasValidPrimary(keyset)) {
                  KeyEntry primaryEntry = keyset.getPrimary();
                  HashMap prefixMap = new HashMap();

                  for(int i = 0; i < ((List)keyset.first).size(); ++i) {
                     KeyEntry keyEntry = keyset.getEntry(i);
                     if (keyEntry.status.equals(KeyOption.ENABLED)) {
                        EntryPrimitive primitive = (EntryPrimitive)lookup.getPrimitive(keyEntry);
                        KeyBase key = keyEntry.getKey();
                        ByteSequence prefix;
                        if (key instanceof PrefixProvidingKey) {
                           prefix = ((PrefixProvidingKey)key).getOutputPrefix();
                        } else {
                           if (!(key instanceof LegacyKey)) {
                              String className = key.getClass().getName();
                              String parameters = String.valueOf(key.getParameters());
                              throw new GeneralSecurityException("Cannot get output prefix for key of class " + className + " with parameters " + parameters);
                           }

                           prefix = ((LegacyKey)key).getOutputPrefix();
                        }

                        byte[] prefixBytes = prefix.bytes;
                        if (prefixBytes.length != 0 && prefixBytes.length != 5) {
                           Logger.error("PrefixMap only supports 0 and 5 byte prefixes");
                           return null;
                        }

                        List list;
                        if (prefixMap.containsKey(prefix)) {
                           list = (List)prefixMap.get(prefix);
                        } else {
                           list = new ArrayList();
                           prefixMap.put(prefix, list);
                        }

                        list.add(primitive);
                     }
                  }

                  EntryPrimitive primaryPrimitive = (EntryPrimitive)lookup.getPrimitive(primaryEntry);
                  Object shared = PrefixIndex.SHARED;
                  return new SetPrimitive(primaryPrimitive, prefixMap);
               }

               Logger.error("keyset doesn't contain a valid primary key");
               break;
            default:
               // Works like kind 4, except each stored primitive is paired with its entry's
               // numeric id.
               if (KeysetChecks.hasValidPrimary(keyset)) {
                  HashMap prefixMap = new HashMap();

                  for(int i = 0; i < ((List)keyset.first).size(); ++i) {
                     KeyEntry keyEntry = keyset.getEntry(i);
                     if (keyEntry.status.equals(KeyOption.ENABLED)) {
                        EntryPrimitive primitive = (EntryPrimitive)lookup.getPrimitive(keyEntry);
                        KeyBase key = keyEntry.getKey();
                        ByteSequence prefix;
                        if (key instanceof PrefixProvidingKey) {
                           prefix = ((PrefixProvidingKey)key).getOutputPrefix();
                        } else {
                           if (!(key instanceof LegacyKey)) {
                              String className = key.getClass().getName();
                              String parameters = String.valueOf(key.getParameters());
                              throw new GeneralSecurityException("Cannot get output prefix for key of class " + className + " with parameters " + parameters);
                           }

                           prefix = ((LegacyKey)key).getOutputPrefix();
                        }

                        int keyId = keyEntry.id;
                        PrimitiveWithId withId = new PrimitiveWithId(primitive, keyId);
                        byte[] prefixBytes = prefix.bytes;
                        if (prefixBytes.length != 0 && prefixBytes.length != 5) {
                           Logger.error("PrefixMap only supports 0 and 5 byte prefixes");
                           return null;
                        }

                        List list;
                        if (prefixMap.containsKey(prefix)) {
                           list = (List)prefixMap.get(prefix);
                        } else {
                           list = new ArrayList();
                           prefixMap.put(prefix, list);
                        }

                        list.add(withId);
                     }
                  }

                  keyset.getAnnotations();
                  EntryPrimitive primaryPrimitive = (EntryPrimitive)lookup.getPrimitive(keyset.getPrimary());
                  // The primary is paired with its own id, and the grouped map is wrapped in a
                  // PrefixIndex before WrappedEntryPrimitive is built.
                  PrimitiveWithId primaryWithId = new PrimitiveWithId(primaryPrimitive, keyset.getPrimary().id);
                  PrefixIndex index = new PrefixIndex(prefixMap);
                  return new WrappedEntryPrimitive(primaryWithId, index);
               }

               Logger.error("keyset doesn't contain a valid primary key");
               break;
         }

         // Reached only when kind 1, kind 4 or the default kind found no valid primary.
         return null;
      } else {
         String message = "No wrapper found for " + primitiveClass;
         throw new GeneralSecurityException(message);
      }
   }

   /**
    * Variant 16 creates a Cipher, and every other variant creates a Mac. A null provider lets the
    * JCA pick the first installed provider that supports the algorithm. An unknown algorithm
    * raises NoSuchAlgorithmException.
    */
   @Override
   public Object createCipherOrMac(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
      Object engine;
      switch(this.variant) {
         case 16:
            if (provider == null) {
               engine = Cipher.getInstance(algorithm);
            } else {
               engine = Cipher.getInstance(algorithm, provider);
            }

            return engine;
         default:
            if (provider == null) {
               engine = Mac.getInstance(algorithm);
            } else {
               engine = Mac.getInstance(algorithm, provider);
            }

            return engine;
      }
   }

   /**
    * Writes the list with Java object serialization and Base64-encodes the bytes. Every element
    * must be serializable, or writeObject throws an IOException.
    */
   public String serializeToBase64(List list) throws IOException {
      ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
      ObjectOutputStream objectStream = new ObjectOutputStream(byteStream);
      objectStream.writeObject(list);
      // Flushing pushes buffered object data into byteStream, without which toByteArray could miss
      // the tail of the stream.
      objectStream.flush();
      // Flag 0 is Android's Base64.DEFAULT, which pads the output and inserts line breaks.
      String encoded = Base64.encodeToString(byteStream.toByteArray(), 0);
      encoded.getClass();
      return encoded;
   }

   /**
    * Serializes KMS AEAD parameters by putting the key URI into a KmsKeyProto.
    * KmsConversions.toPrefixType derives the prefix type from the variant. Other parameter types
    * fail the cast.
    */
   @Override
   public ProtoRecord serializeKmsKey(ParametersBase parameters) throws GeneralSecurityException {
      KmsParams kmsParams = (KmsParams)parameters;
      OutputPrefix prefix = KmsConversions.toPrefixType(kmsParams.variant);
      ProtoBuilder builder = KmsKeyProto.newBuilder();
      String keyUri = kmsParams.keyUri;
      builder.copyOnWrite();
      KmsKeyProto.setKeyUri((KmsKeyProto)builder.instance, keyUri);
      return ProtoRecord.createParameters("type.googleapis.com/google.crypto.tink.KmsAeadKey", prefix, ((KmsKeyProto)builder.build()).toBytes());
   }

   @Override
   public void onScrollProgress(int first, int second, int third, int fourth) {
   }

   @Override
   public void onScrollLimit(int first, int second, int third, boolean reached) {
   }

   /**
    * Returns a successful Task's result as a Bundle. Otherwise it throws an IOException with
    * message SERVICE_NOT_AVAILABLE and the task's exception as cause. A cancelled task also
    * throws, with a null cause.
    */
   @Override
   public Object then(Task task) throws IOException {
      if (task.isSuccessful()) {
         return (Bundle)task.getResult();
      } else {
         // Level 3 is Log.DEBUG, so the message is only written when debug logging is enabled for
         // the Rpc tag.
         if (Log.isLoggable("Rpc", 3)) {
            Log.d("Rpc", "Error making request: " + task.getException());
         }

         throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
      }
   }

   /**
    * Variant 21 delegates to KeyPrimitives.create. Variant 22 builds an AEAD from a CipherKey, and
    * every other variant builds one from a StreamKey. Both pass raw key bytes and the output
    * prefix, using the provider-backed class when ProviderCipherAead.isAvailable() and
    * PortableAead otherwise. PortableAead gets 4 for CipherKey and 0 for StreamKey.
    */
   @Override
   public Object buildKeyPrimitive(KeyBase key) throws GeneralSecurityException {
      Object primitive;
      switch(this.variant) {
         case 21:
            return KeyPrimitives.create((PrimitiveKey)key);
         case 22: {
            CipherKey cipherKey = (CipherKey)key;
            ByteSequence prefix = cipherKey.outputPrefix;
            KeyBytes keyBytes = cipherKey.keyBytes;
            if (ProviderCipherAead.isAvailable()) {
               // The new primitive reuses the provider of the cipher returned by getCipher.
               Cipher cipher = ProviderCipherAead.getCipher();
               primitive = new ProviderCipherAead(keyBytes.value.toBytes(), prefix.toBytes(), cipher.getProvider());
            } else {
               primitive = new PortableAead(keyBytes.value.toBytes(), prefix.toBytes(), 4);
            }

            return primitive;
         }
         default: {
            StreamKey streamKey = (StreamKey)key;
            ByteSequence prefix = streamKey.outputPrefix;
            KeyBytes keyBytes = streamKey.keyBytes;
            if (ProviderCipherAead.isAvailable()) {
               Cipher cipher = ProviderCipherAead.getCipher();
               primitive = new ProviderStreamAead(keyBytes.value.toBytes(), prefix.toBytes(), cipher.getProvider());
            } else {
               primitive = new PortableAead(keyBytes.value.toBytes(), prefix.toBytes(), 0);
            }

            return primitive;
         }
      }
   }

   /**
    * Variant 11 reports NO_SOURCE, and every other variant uses Object's default text.
    */
   @Override
   public String toString() {
      switch(this.variant) {
         case 11:
            return "NO_SOURCE";
         default:
            return super.toString();
      }
   }
}
