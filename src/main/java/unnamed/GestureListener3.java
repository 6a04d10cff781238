/*
 * Declares paired start and end callbacks, each receiving the annotation involved.
 */
package unnamed;

public interface GestureListener3 {
	void onStart(Annotation annotation);
	void onEnd(Annotation annotation);
}
