/*
 * Holds each renderer setting as a mutable OptionValue initialised to its default, so a renderer
 * reads an option through its value field; isDebugMode reads debugMode this way.
 */
package unnamed;

import java.util.EnumSet;

/** Settings of a DeclarationRenderer; each option's current value is in its OptionValue. */
public final class RendererOptions {
    /** "SOURCE_CODE_QUALIFIED" (packages and outer classes) or "SHORT". */
    public final OptionValue classifierNamePolicy = new OptionValue("SOURCE_CODE_QUALIFIED");
    /**
     * Every modifier kind except ANNOTATIONS is enabled by default.
     */
    public final OptionValue modifiers = new OptionValue(EnumSet.complementOf(EnumSet.of(ModifierKind.ANNOTATIONS)));
    /**
     * Boolean options start false except unitReturnType, renderDefaultVisibility,
     * renderDefaultModality, renderDefaultValues, secondaryConstructorsAsPrimary,
     * renderConstructorKeyword and includeAdditionalModifiers, which start true.
     */
    public final OptionValue startFromName = new OptionValue(false);
    public final OptionValue startFromDeclarationKeyword = new OptionValue(false);
    public final OptionValue debugMode = new OptionValue(false);
    public final OptionValue classWithPrimaryConstructor = new OptionValue(false);
    public final OptionValue verbose = new OptionValue(false);
    public final OptionValue unitReturnType = new OptionValue(true);
    public final OptionValue withoutReturnType = new OptionValue(false);
    public final OptionValue renderDefaultVisibility = new OptionValue(true);
    public final OptionValue renderDefaultModality = new OptionValue(true);
    public final OptionValue renderConstructorDelegation = new OptionValue(false);
    public final OptionValue withoutTypeParameters = new OptionValue(false);
    public final OptionValue withoutSuperTypes = new OptionValue(false);
    public final OptionValue renderDefaultValues = new OptionValue(true);
    public final OptionValue secondaryConstructorsAsPrimary = new OptionValue(true);
    /** "RENDER_OVERRIDE", "RENDER_OPEN" or "RENDER_OPEN_OVERRIDE". */
    public final OptionValue overrideRenderingPolicy = new OptionValue("RENDER_OPEN");
    public final OptionValue receiverAfterName = new OptionValue(false);
    public final OptionValue renderCompanionObjectName = new OptionValue(false);
    public final OptionValue propertyAccessorRenderingPolicy = new OptionValue(AccessorRenderingPolicy.DEBUG);
    public final OptionValue alwaysRenderModifiers = new OptionValue(false);
    public final OptionValue renderConstructorKeyword = new OptionValue(true);
    public final OptionValue includeAdditionalModifiers = new OptionValue(true);

    /**
     * Casts the stored value to Boolean; a non-Boolean value throws ClassCastException, and null
     * throws NullPointerException when unboxed.
     */
    public boolean isDebugMode() {
        return (Boolean) debugMode.value;
    }
}
