package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableCollection;

/**
 * Combines Kotlin's KMutableCollection and KMappedMarker markers and declares no members of its own.
 */
public interface GenericSet<T> extends KMutableCollection, KMappedMarker {
}
