/*
 * Small helpers: one gives an array as an Object[], one wraps a value in a one-element immutable
 * list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class CollectionUtilsKt {
	
	public static final <T> Object[] copyToArrayOfAny(T[] $this$copyToArrayOfAny, boolean isVarargs) {
		// The array itself is returned only for varargs whose runtime type is exactly Object[]; a
		// String[] is copied into a new Object[] of equal length.
		if (!isVarargs || !Intrinsics.areEqual($this$copyToArrayOfAny.getClass(), Object[].class)) {
			return Arrays.copyOf($this$copyToArrayOfAny, $this$copyToArrayOfAny.length, Object[].class);
		}
		return (Object[]) $this$copyToArrayOfAny;
	}
	
	public static final <T> List<T> singletonList(T $this$singletonList) {
		List<T> list = Collections.singletonList($this$singletonList);
		return list;
	}
}
