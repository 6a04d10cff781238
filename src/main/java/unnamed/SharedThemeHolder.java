package unnamed;

public final class SharedThemeHolder {
   /**
    * A public, mutable static that stays null until something assigns it.
    */
   public static ChartTheme instance;

   public static final ChartTheme getInstance() {
      return instance;
   }
}
