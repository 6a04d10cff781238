/*
 * Converts between Java Class objects and Kotlin KClass objects. getKotlinClass goes through
 * Kotlin's Reflection helper. getJavaObjectType takes the Java class behind a KClass and swaps any
 * primitive class for its wrapper, so callers always get a reference type.
 */
package unnamed;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;

public final class ClassMappingKt {
	
	public static final <T> KClass<T> getKotlinClass(Class<T> $this$kotlin) {
		return Reflection.getOrCreateKotlinClass($this$kotlin);
	}
	
	public static final <T> Class<T> getJavaObjectType(KClass<T> $this$javaObjectType) {
		// The cast needs a class-based KClass; any other implementation throws ClassCastException.
		Class java = ((ClassBasedDeclarationContainer) $this$javaObjectType).getJClass();
		// Primitives are matched by name: int.class is named "int" and becomes Integer.class.
		// Non-primitive classes skip the switch and come back unchanged.
		if (java.isPrimitive()) {
			String string = java.getName();
			switch (string) {
				case "double": {
					java = Double.class;
					break;
				}
				case "float": {
					java = Float.class;
					break;
				}
				case "long": {
					java = Long.class;
					break;
				}
				case "int": {
					java = Integer.class;
					break;
				}
				case "short": {
					java = Short.class;
					break;
				}
				case "byte": {
					java = Byte.class;
					break;
				}
				case "char": {
					java = Character.class;
					break;
				}
				case "boolean": {
					java = Boolean.class;
					break;
				}
				case "void": {
					java = Void.class;
					break;
				}
			}
		}
		return java;
	}
}
