package unnamed;

/** The groups of modifiers a renderer may write. */
public enum ModifierKind {
    VISIBILITY, MODALITY, OVERRIDE, ANNOTATIONS, INNER, MEMBER_KIND, DATA, INLINE, EXPECT, ACTUAL, CONST, LATEINIT, FUN, VALUE
}
