/*
 * Holds two shared immutable value collections, one of four entries and one of a single entry.
 */
package unnamed;

public abstract class CommonSettings {
   public static final ImmutableValues FOUR_ENTRIES;
   public static final ImmutableValues SINGLE_ENTRY = ImmutableValues.of("");

   static {
      FOUR_ENTRIES = ImmutableValues.of("", "", "", "");
   }
}
