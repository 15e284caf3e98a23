/*
 * Serializes key parameters into a ProtoRecord, and may throw GeneralSecurityException.
 */
package unnamed;

/** Parameters serializer. */
public interface ParamsToProtoConverter {
    ProtoRecord serializeKmsKey(ParametersBase parameters) throws java.security.GeneralSecurityException;
}
