/*
 * Abstract describable base that holds a name and a kind. Both getName and render ignore kind:
 * getName returns the stored name, and render delegates to SharedHelpers.render.
 */
package unnamed;

public abstract class NamedParameters implements Describable {
   public final int kind;
   public final String name;

   public NamedParameters(String name, int kind) {
      this.kind = kind;
      this.name = name;
   }

   @Override
   public final String getName() {
      switch(this.kind) {
         default:
            return this.name;
      }
   }

   @Override
   public final String render(RenderContext context) {
      switch(this.kind) {
         default:
            return SharedHelpers.render(this, context);
      }
   }
}
