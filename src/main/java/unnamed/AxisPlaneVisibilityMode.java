/*
 * Three axis-plane visibility modes that carry the ints 0, 1 and 2. fromValue maps those ints back
 * to the modes and throws UnsupportedOperationException for any other value, such as 3 or -1.
 */
package unnamed;

public enum AxisPlaneVisibilityMode {
   AxisPlaneVisibilityOneSide(0),
   AxisPlaneVisibilityBackFaceCulled(1),
   AxisPlaneVisibilityManual(2);

   public final int value;

   private AxisPlaneVisibilityMode(int value) {
      this.value = value;
   }

   public static AxisPlaneVisibilityMode fromValue(int value) {
      switch(value) {
      case 0:
         return AxisPlaneVisibilityOneSide;
      case 1:
         return AxisPlaneVisibilityBackFaceCulled;
      case 2:
         return AxisPlaneVisibilityManual;
      default:
         throw new UnsupportedOperationException("Unsupported AxisPlaneVisibilityMode: " + Integer.toString(value));
      }
   }
}
