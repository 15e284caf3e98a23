package unnamed;

/** A key in proto form: type URL, serialized key proto, material type, output prefix type, id requirement. */
public final class SerializedKey {
    public final String typeUrl;
    public final Bytes value;
    public final KeyMaterialType materialType;
    public final OutputPrefix prefixType;
    public final Integer idRequirement;

    private SerializedKey(String typeUrl, Bytes value, KeyMaterialType materialType, OutputPrefix prefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.materialType = materialType;
        this.prefixType = prefixType;
        this.idRequirement = idRequirement;
    }

    public static SerializedKey create(String typeUrl, Bytes value, KeyMaterialType materialType, OutputPrefix prefixType, Integer idRequirement) {
        return new SerializedKey(typeUrl, value, materialType, prefixType, idRequirement);
    }
}
