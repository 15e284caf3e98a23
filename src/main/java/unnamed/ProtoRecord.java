/*
 * Mutable record whose public fields are filled in by callers. kind selects which key builder it
 * stands for, and createParameters makes a kind-0 record that carries only the serialized
 * parameter fields.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * kind 24: AES-EAX key builder; kind 26: AES-GCM-SIV key builder (keyBytes, idRequirement,
 * parameters). createParameters gives serialized parameters (typeUrl, outputPrefix, value).
 */
public class ProtoRecord {
    public final int kind;
    public KeyBytes keyBytes;
    public Integer idRequirement;
    public ParametersBase parameters;
    public String typeUrl;
    public OutputPrefix outputPrefix;
    public LiteralBytes value;

    public ProtoRecord(int kind) {
        this.kind = kind;
    }

    public static ProtoRecord createParameters(String typeUrl, OutputPrefix outputPrefix, LiteralBytes value) {
        ProtoRecord record = new ProtoRecord(0);
        record.typeUrl = typeUrl;
        record.outputPrefix = outputPrefix;
        record.value = value;
        return record;
    }

    /**
     * Builds a key from parameters, key bytes and the optional id requirement, passing null as the
     * third argument; buildGcmSivKey does exactly the same.
     */
    public ParsedKey buildEaxKey() throws GeneralSecurityException {
        return new ParsedKey(parameters, keyBytes, null, idRequirement);
    }

    public ParsedKey buildGcmSivKey() throws GeneralSecurityException {
        return new ParsedKey(parameters, keyBytes, null, idRequirement);
    }
}
