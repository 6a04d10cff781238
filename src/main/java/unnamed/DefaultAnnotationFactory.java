/*
 * Creates annotations by integer type code through a table of per-type factories. The constructor
 * registers codes 1, 2, 3, 6 and 7, and each of these builds a new annotation from the surface's
 * context. createAnnotation looks the code up and delegates, passing the same code on.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Locale;

public class DefaultAnnotationFactory
  implements AnnotationFactory
{
  public final SparseArray<AnnotationFactory> factories = new SparseArray<>();
  
  public DefaultAnnotationFactory() {
    registerFactory(1, new AnnotationFactory() {
      @Override
      public Annotation createAnnotation(AnnotationSurface surface, int type) {
        return new BoxAnnotation(surface.getContext());
      }
    });
    registerFactory(2, new AnnotationFactory() {
      @Override
      public Annotation createAnnotation(AnnotationSurface surface, int type) {
        return new ArrowAnnotation(surface.getContext());
      }
    });
    registerFactory(3, new AnnotationFactory() {
      @Override
      public Annotation createAnnotation(AnnotationSurface surface, int type) {
        return new TextAnnotation(surface.getContext());
      }
    });
    registerFactory(6, new AnnotationFactory() {
      @Override
      public Annotation createAnnotation(AnnotationSurface surface, int type) {
        return new BandAnnotation(surface.getContext());
      }
    });
    registerFactory(7, new AnnotationFactory() {
      @Override
      public Annotation createAnnotation(AnnotationSurface surface, int type) {
        return new CustomAnnotation(surface.getContext());
      }
    });
  }
  
  @Override
  public Annotation createAnnotation(AnnotationSurface surface, int type) {
    // SparseArray.get returns null for an unregistered code, such as 4 or 5 here, and that leads
    // to the exception below.
    AnnotationFactory factory = this.factories.get(type);
    
    if (factory != null) {
      return factory.createAnnotation(surface, type);
    }
    
    throw new UnsupportedOperationException(String.format(Locale.getDefault(), "There is no factory for %d annotation type. Look for annotationType in DefaultAnnotationFactory", new Object[] { Integer.valueOf(type) }));
  }
  
  /**
   * A later registration for the same code replaces the earlier one, so callers can override any
   * default entry.
   */
  public final void registerFactory(int type, AnnotationFactory factory) {
    this.factories.put(type, factory);
  }
}
