/*
 * Turns declaration nodes into Kotlin-like source text, with a RendererOptions instance deciding
 * which parts appear. render starts a visitor over the node with a fresh StringBuilder. The
 * visitor calls back into the public render helpers, each of which appends one piece (annotations,
 * modifiers, type parameters, value parameters, types) to that shared builder. Every option is
 * read through its value field and cast when used, so each call sees the options' current values.
 * renderProperty shows the usual order: modifiers, then the val or var keyword, type parameters,
 * receiver, name, type and a where suffix.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Writes Kotlin declarations as source-like text (as kotlin-reflect's descriptor renderer); options decide the detail. */
public class DeclarationRenderer {
    /**
     * Hard keywords that renderSimpleName wraps in backticks, so a name such as in or fun never
     * appears bare.
     */
    public static final Set<String> KEYWORDS = new HashSet<>(Arrays.asList("as", "break", "class", "continue", "do",
            "else", "false", "for", "fun", "if", "in", "interface", "is", "null", "object", "package", "return", "super",
            "this", "throw", "true", "try", "typealias", "typeof", "val", "var", "when", "while"));

    /**
     * Read on every call through each option's value field; a value of the wrong type (not Boolean
     * or Set where one is cast) fails with ClassCastException at that call.
     */
    public final RendererOptions options;

    public DeclarationRenderer(RendererOptions options) {
        this.options = options;
    }

    /** The text of one declaration. */
    public String render(DeclarationNode declaration) {
        StringBuilder builder = new StringBuilder();
        // The renderer itself goes into the visitor and the builder travels as the data argument,
        // so every visit method appends to the same text.
        declaration.accept(new PlatformMultiHandler((Object) this, 12), builder);
        return builder.toString();
    }

    public boolean startsFromName() {
        return (Boolean) options.startFromName.value;
    }

    public boolean isVerbose() {
        return (Boolean) options.verbose.value;
    }

    public Set<ModifierKind> getModifiers() {
        // Unchecked cast; this set gates which modifier groups renderAnnotations,
        // renderVisibility, renderModality, renderOverride and the rest may write.
        return (Set<ModifierKind>) options.modifiers.value;
    }

    /**
     * Keywords pass through unchanged; most keyword output in this class goes through here,
     * including val, var, where and the visibility and modality words.
     */
    public String renderKeyword(String keyword) {
        return keyword;
    }

    /** A name, in backticks when it is a keyword or not a plain identifier; special names as they are. */
    public String renderSimpleName(DeclName name, boolean rootRenderedElement) {
        String text = name.asString();
        // Special names skip the keyword and character checks entirely.
        if (name.isSpecial()) {
            return text;
        }
        // The loop stops at the first character that is not a letter, digit or underscore, so
        // "my-name" fails at '-' and becomes `my-name` while "count" stays bare;
        // Character.isLetterOrDigit also accepts non-ASCII letters.
        boolean plain = !text.isEmpty() && !KEYWORDS.contains(text);
        for (int i = 0; i < text.length() && plain; i++) {
            char c = text.charAt(i);
            plain = Character.isLetterOrDigit(c) || c == '_';
        }
        return plain ? text : "`" + text + "`";
    }

    public String renderFqName(String fqName) {
        if (fqName.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Each dot-separated segment is escaped on its own, so "a.in.b" becomes a.`in`.b.
        for (String part : fqName.split("\\.")) {
            if (builder.length() > 0) builder.append('.');
            builder.append(renderSimpleName(new DeclName(part), false));
        }
        return builder.toString();
    }

    public void renderName(DeclarationNode declaration, StringBuilder builder, boolean rootRenderedElement) {
        builder.append(renderSimpleName(declaration.getName(), rootRenderedElement));
    }

    public String renderType(TypeReference type) {
        // A missing type renders as the placeholder [NULL] rather than throwing.
        if (type == null) {
            return "[NULL]";
        }
        ClassifierDeclaration classifier = type.getConstructor();
        StringBuilder builder = new StringBuilder();
        // Type parameters always use their simple name; other classifiers use the full name unless
        // the SHORT policy is set, for example kotlin.collections.List versus List.
        if (classifier instanceof TypeParameterDeclaration || "SHORT".equals(options.classifierNamePolicy.value)) {
            builder.append(renderSimpleName(classifier.getName(), false));
        } else {
            builder.append(renderFqName(DeclarationUtils.fqName(classifier)));
        }
        // Arguments recurse through renderType, so nesting renders at every depth; '?' comes after
        // the argument list, giving List<Int>? for a nullable list.
        if (!type.arguments.isEmpty()) {
            builder.append('<');
            for (int i = 0; i < type.arguments.size(); i++) {
                if (i > 0) builder.append(", ");
                builder.append(renderType(type.arguments.get(i)));
            }
            builder.append('>');
        }
        if (type.nullable) {
            builder.append('?');
        }
        return builder.toString();
    }

    public String renderReceiverType(TypeReference type) {
        return renderType(type);
    }

    /**
     * Writes the keyword and a trailing space only when value holds, so callers can pass a
     * combined test as the flag.
     */
    public void renderModifier(StringBuilder builder, boolean value, String modifier) {
        if (value) {
            builder.append(renderKeyword(modifier)).append(" ");
        }
    }

    public void renderAnnotations(StringBuilder builder, DeclarationNode declaration, AnnotationSite target) {
        // Annotations are omitted entirely unless ANNOTATIONS is among the enabled modifiers.
        if (!getModifiers().contains(ModifierKind.ANNOTATIONS)) {
            return;
        }
        for (String annotation : declaration.annotations) {
            builder.append('@');
            // With a use-site target each annotation reads @target:Name, using the target's
            // renderName before the colon.
            if (target != null) {
                builder.append(target.renderName).append(':');
            }
            builder.append(annotation).append(' ');
        }
    }

    /** Writes the visibility and a space; false when nothing was written. */
    public boolean renderVisibility(DeclarationVisibility visibility, StringBuilder builder) {
        if (!getModifiers().contains(ModifierKind.VISIBILITY)) {
            return false;
        }
        // PUBLIC is left out unless renderDefaultVisibility is set; DeclarationVisibility has no
        // equals, so the test matches only the shared PUBLIC instance.
        if (!(Boolean) options.renderDefaultVisibility.value && visibility == DeclarationVisibility.PUBLIC) {
            return false;
        }
        builder.append(renderKeyword(visibility.keyword)).append(" ");
        return true;
    }

    /**
     * Any modality code other than SEALED, OPEN or ABSTRACT, FINAL included, renders as final.
     */
    public static String modalityKeyword(int modality) {
        switch (modality) {
            case ClassDeclaration.SEALED:
                return "sealed";
            case ClassDeclaration.OPEN:
                return "open";
            case ClassDeclaration.ABSTRACT:
                return "abstract";
            default:
                return "final";
        }
    }

    public void renderModality(int modality, StringBuilder builder, int defaultModality) {
        // Nothing is written when the modality equals the default for its position unless
        // renderDefaultModality is set; even then the keyword appears only with MODALITY enabled.
        if (!(Boolean) options.renderDefaultModality.value && modality == defaultModality) {
            return;
        }
        renderModifier(builder, getModifiers().contains(ModifierKind.MODALITY), modalityKeyword(modality));
    }

    /** Interfaces are abstract by default, other classes final. */
    public static int implicitModality(ClassDeclaration classifier) {
        return classifier.getKind() == ClassDeclaration.INTERFACE ? ClassDeclaration.ABSTRACT : ClassDeclaration.FINAL;
    }

    public void renderCallableModality(CallableDeclaration callable, StringBuilder builder) {
        DeclarationNode container = callable.getContainingDeclaration();
        boolean topLevel = !(container instanceof ClassDeclaration);
        // Top-level final callables are skipped outright since final is their default; class
        // members and non-final top-level callables go on to work out the implicit modality.
        if (!topLevel || callable.getModality() != ClassDeclaration.FINAL) {
            boolean overrides = !callable.getOverriddenDescriptors().isEmpty();
            // Under RENDER_OVERRIDE an open member that overrides something gets no modality
            // keyword, since renderOverride will write override for it.
            if ("RENDER_OVERRIDE".equals(options.overrideRenderingPolicy.value)
                    && callable.getModality() == ClassDeclaration.OPEN && overrides) {
                return;
            }
            int implicit;
            // Inside an interface a private member defaults to final, an abstract one to abstract
            // and any other to open; elsewhere an overriding member defaults to open and a new one
            // to final. For example an open, non-overriding fun in an interface has implicit OPEN
            // and writes nothing by default.
            if (container instanceof ClassDeclaration
                    && ((ClassDeclaration) container).getKind() == ClassDeclaration.INTERFACE) {
                implicit = callable.getVisibility() == DeclarationVisibility.PRIVATE ? ClassDeclaration.FINAL
                        : callable.getModality() == ClassDeclaration.ABSTRACT ? ClassDeclaration.ABSTRACT
                        : ClassDeclaration.OPEN;
            } else {
                implicit = overrides ? ClassDeclaration.OPEN : ClassDeclaration.FINAL;
            }
            renderModality(callable.getModality(), builder, implicit);
        }
    }

    public void renderOverride(CallableDeclaration callable, StringBuilder builder) {
        if (!getModifiers().contains(ModifierKind.OVERRIDE)) {
            return;
        }
        if (!callable.getOverriddenDescriptors().isEmpty() && !"RENDER_OPEN".equals(options.overrideRenderingPolicy.value)) {
            renderModifier(builder, true, "override");
            if (isVerbose()) {
                builder.append("/*").append(callable.getOverriddenDescriptors().size()).append("*/ ");
            }
        }
    }

    public void renderMemberKind(CallableDeclaration callable, StringBuilder builder) {
        if (getModifiers().contains(ModifierKind.MEMBER_KIND) && isVerbose() && !"declaration".equals(callable.memberKind)) {
            builder.append("/*").append(callable.memberKind).append("*/ ");
        }
    }

    public void renderMemberModifiers(DeclarationNode declaration, StringBuilder builder) {
        // external is written whenever set; expect and actual also need their modifier group
        // enabled.
        renderModifier(builder, declaration.external, "external");
        renderModifier(builder, getModifiers().contains(ModifierKind.EXPECT) && declaration.expect, "expect");
        renderModifier(builder, getModifiers().contains(ModifierKind.ACTUAL) && declaration.actual, "actual");
    }

    public void renderTypeParameter(TypeParameterDeclaration parameter, StringBuilder builder, boolean topLevel) {
        // topLevel wraps a lone parameter in its own angle brackets; inside a list the caller
        // writes them.
        if (topLevel) builder.append("<");
        if (isVerbose()) builder.append("/*").append(parameter.index).append("*/ ");
        renderModifier(builder, parameter.reified, "reified");
        if (!parameter.variance.isEmpty()) builder.append(renderKeyword(parameter.variance)).append(" ");
        renderAnnotations(builder, parameter, null);
        renderName(parameter, builder, topLevel);
        List<TypeReference> bounds = parameter.getSupertypes();
        // A single bound is shown unless it is the default Any?; several bounds are joined with "
        // & " only at top level, skipping default ones, as in <T : A & B>. No bounds writes
        // nothing.
        if (bounds.size() == 1) {
            if (!isDefaultBound(bounds.get(0))) builder.append(" : ").append(renderType(bounds.get(0)));
        } else if (topLevel) {
            boolean first = true;
            for (TypeReference bound : bounds) {
                if (isDefaultBound(bound)) continue;
                builder.append(first ? " : " : " & ").append(renderType(bound));
                first = false;
            }
        }
        if (topLevel) builder.append(">");
    }

    /** The implicit bound kotlin.Any?. */
    public static boolean isDefaultBound(TypeReference bound) {
        return bound.nullable && KnownFqNames.ANY.equals(DeclarationUtils.fqName(bound.getConstructor()));
    }

    public void renderTypeParameters(StringBuilder builder, List typeParameters, boolean withSpace) {
        // withoutTypeParameters hides both this list and the where suffix.
        if ((Boolean) options.withoutTypeParameters.value || typeParameters.isEmpty()) {
            return;
        }
        builder.append("<");
        for (int i = 0; i < typeParameters.size(); i++) {
            if (i > 0) builder.append(", ");
            renderTypeParameter((TypeParameterDeclaration) typeParameters.get(i), builder, false);
        }
        builder.append(">");
        // withSpace adds a space after the closing bracket, which renderProperty needs before the
        // receiver or name.
        if (withSpace) builder.append(" ");
    }

    /** " where T : B" for every upper bound after the first. */
    public void renderWhereSuffix(StringBuilder builder, List typeParameters) {
        if ((Boolean) options.withoutTypeParameters.value) {
            return;
        }
        List<String> bounds = new ArrayList<>();
        for (Object element : typeParameters) {
            TypeParameterDeclaration parameter = (TypeParameterDeclaration) element;
            List<TypeReference> upper = parameter.getSupertypes();
            // Index 0 is skipped and each further bound becomes its own clause, so T with bounds
            // A, B, C yields " where T : B, T : C".
            for (int i = 1; i < upper.size(); i++) {
                bounds.add(renderSimpleName(parameter.getName(), false) + " : " + renderType(upper.get(i)));
            }
        }
        if (!bounds.isEmpty()) {
            builder.append(" ").append(renderKeyword("where")).append(" ").append(String.join(", ", bounds));
        }
    }

    public void renderValueParameters(StringBuilder builder, List parameters, boolean synthesizedParameterNames) {
        builder.append("(");
        for (int i = 0; i < parameters.size(); i++) {
            if (i > 0) builder.append(", ");
            renderValueParameter((ValueParameterDeclaration) parameters.get(i), true, builder, false);
        }
        builder.append(")");
    }

    public void renderValueParameter(ValueParameterDeclaration parameter, boolean includeName, StringBuilder builder,
            boolean topLevel) {
        // topLevel prefixes the value-parameter keyword, for when the parameter is rendered on its
        // own.
        if (topLevel) builder.append(renderKeyword("value-parameter")).append(" ");
        if (isVerbose()) builder.append("/*").append(parameter.index).append("*/ ");
        renderAnnotations(builder, parameter, null);
        renderModifier(builder, parameter.crossinline, "crossinline");
        renderModifier(builder, parameter.noinline, "noinline");
        // For a vararg parameter the element type is shown after vararg, as in vararg xs: Int, and
        // verbose mode appends the full parameter type as a comment.
        TypeReference shown = parameter.varargElementType != null ? parameter.varargElementType : parameter.type;
        renderModifier(builder, parameter.varargElementType != null, "vararg");
        if (includeName) {
            renderName(parameter, builder, topLevel);
            builder.append(": ");
        }
        builder.append(renderType(shown));
        if (isVerbose() && parameter.varargElementType != null) {
            builder.append(" /*").append(renderType(parameter.type)).append("*/");
        }
        // Default values are never printed, only marked with " = ..." when renderDefaultValues is
        // on and the parameter declares one.
        if ((Boolean) options.renderDefaultValues.value && parameter.declaresDefaultValue()) {
            builder.append(" = ...");
        }
    }

    public void renderContextReceivers(StringBuilder builder, List contextReceivers) {
        // An empty list writes nothing; otherwise the output looks like "context(A, B) " with a
        // trailing space before the rest of the declaration.
        if (contextReceivers.isEmpty()) {
            return;
        }
        builder.append("context(");
        for (int i = 0; i < contextReceivers.size(); i++) {
            ReceiverParameterDeclaration receiver = (ReceiverParameterDeclaration) contextReceivers.get(i);
            if (i > 0) builder.append(", ");
            renderAnnotations(builder, receiver, AnnotationSite.RECEIVER);
            builder.append(renderType(receiver.getType()));
        }
        builder.append(") ");
    }

    /** With receiverAfterName, " on Receiver" after the name. */
    public void renderReceiverAfterName(CallableDeclaration callable, StringBuilder builder) {
        ReceiverParameterDeclaration receiver = callable.getExtensionReceiverParameter();
        if ((Boolean) options.receiverAfterName.value && receiver != null) {
            builder.append(" on ").append(renderType(receiver.getType()));
        }
    }

    /** Inner classes of generic classes capture the outer type parameters; shown only when verbose. */
    public void renderCapturedTypeParameters(ClassifierDeclaration classifier, StringBuilder builder) {
        DeclarationNode outer = classifier.getContainingDeclaration();
        // Shown only in verbose mode, for inner classifiers whose container is a classifier with
        // its own type parameters, as a trailing comment.
        if (isVerbose() && classifier.isInner() && outer instanceof ClassifierDeclaration
                && !((ClassifierDeclaration) outer).getDeclaredTypeParameters().isEmpty()) {
            builder.append(" /*captured type parameters: ");
            List<TypeParameterDeclaration> captured = ((ClassifierDeclaration) outer).getDeclaredTypeParameters();
            for (int i = 0; i < captured.size(); i++) {
                if (i > 0) builder.append(", ");
                renderTypeParameter(captured.get(i), builder, false);
            }
            builder.append("*/");
        }
    }

    public void renderPackageHeader(String fqName, String fragmentOrDirective, StringBuilder builder) {
        builder.append(renderKeyword(fragmentOrDirective));
        String name = renderFqName(fqName);
        // The keyword comes first and the name follows only when there is one, so an empty fqName
        // leaves just the keyword.
        if (!name.isEmpty()) {
            builder.append(" ").append(name);
        }
    }

    public static void appendSpaceIfNeeded(StringBuilder builder) {
        // Appends a space unless the text already ends with one; an empty builder also gets one.
        if (builder.length() == 0 || builder.charAt(builder.length() - 1) != ' ') {
            builder.append(' ');
        }
    }

    public static void renderProperty(DeclarationRenderer renderer, AccessedProperty property, StringBuilder builder) {
        // startsFromName skips every part before the name; startFromDeclarationKeyword keeps val
        // or var and what follows but drops annotations and modifiers.
        if (!renderer.startsFromName()) {
            if (!(Boolean) renderer.options.startFromDeclarationKeyword.value) {
                renderer.renderAnnotations(builder, property, null);
                renderer.renderContextReceivers(builder, property.getContextReceiverParameters());
                renderer.renderVisibility(property.getVisibility(), builder);
                renderer.renderModifier(builder,
                        renderer.getModifiers().contains(ModifierKind.CONST) && property.isConst, "const");
                renderer.renderMemberModifiers(property, builder);
                renderer.renderCallableModality(property, builder);
                renderer.renderOverride(property, builder);
                renderer.renderModifier(builder,
                        renderer.getModifiers().contains(ModifierKind.LATEINIT) && property.isLateInit, "lateinit");
                renderer.renderMemberKind(property, builder);
            }
            builder.append(renderer.renderKeyword(property.isVar ? "var" : "val")).append(" ");
            renderer.renderTypeParameters(builder, property.getTypeParameters(), true);
            ReceiverParameterDeclaration receiver = property.getExtensionReceiverParameter();
            // An extension receiver comes before the name with a dot, as in val String.size: Int.
            if (receiver != null) {
                renderer.renderAnnotations(builder, receiver, AnnotationSite.RECEIVER);
                builder.append(renderer.renderReceiverType(receiver.getType())).append(".");
            }
        }
        // rootRenderedElement is true because the property's own name is the element being
        // rendered.
        renderer.renderName(property, builder, true);
        builder.append(": ").append(renderer.renderType(property.getReturnType()));
        renderer.renderReceiverAfterName(property, builder);
        renderer.renderWhereSuffix(builder, property.getTypeParameters());
    }
}
