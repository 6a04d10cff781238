/*
 * Stroke style that also carries a fill style: its color comes from the fill, and it counts as
 * visible only when both the stroke and the fill are visible.
 */
package unnamed;

public class HandleStyle extends StrokeStyle {
   public final PaintStyle fillStyle;

   public HandleStyle(PaintStyle fillStyle, boolean antiAliasing, float strokeThickness, float[] dashStartEndArray) {
      super(antiAliasing, strokeThickness, dashStartEndArray);
      this.fillStyle = fillStyle;
   }

   @Override
   public int getColor() {
      return this.fillStyle.getColor();
   }

   @Override
   public boolean isVisible() {
      return super.isVisible() && this.fillStyle.isVisible();
   }

   /**
    * Equality needs exactly the same class, equal stroke settings and an equal fill; hashCode
    * mixes the fill into the stroke hash with the 31 multiplier so that it agrees with equals.
    */
   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && HandleStyle.class == o.getClass()) {
         if (!super.equals(o)) {
            return false;
         } else {
            HandleStyle that = (HandleStyle)o;
            return this.fillStyle.equals(that.fillStyle);
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      result = 31 * result + this.fillStyle.hashCode();
      return result;
   }
}
