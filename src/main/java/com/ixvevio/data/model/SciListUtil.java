/*
 * Computes facts about slices of byte, short, int, float, double and long arrays: whether a slice
 * ascends, its minimum and maximum (also limited to values above a threshold), whether
 * neighbouring gaps are even, where a value sits, and widening copies into double buffers. The
 * static initializer runs NativeLoader.load once and stores the result in the static
 * implementation field. On success that is NativeListOperations, which sends most calls through
 * the public static wrappers to the native methods. On UnsatisfiedLinkError it is
 * JavaListOperations, which does the same work in plain loops. Range results leave through
 * MutableSeries.updateBounds rather than as return values.
 */
package com.ixvevio.data.model;

import unnamed.CoordinateCalculator;
import unnamed.CoordinateRounding;
import unnamed.Logger;
import unnamed.MathUtils;
import unnamed.MutableSeries;
import unnamed.NativeLoader;
import unnamed.Preconditions;
import unnamed.TypeConverters;

/**
 * Holds no instance state. The static implementation field is the only shared state, and the
 * public static wrappers below call the native methods directly rather than going through that
 * field.
 */
public final class SciListUtil {
	/**
	 * Public, static and not final, so it can be reassigned after class initialization;
	 * getImplementation simply returns its current value. Once the static initializer completes,
	 * it holds one of the two nested implementations and is never null.
	 */
	public static ListOperations implementation;
	
	
	/**
	 * Each isXSortedAscending wrapper passes its arguments straight to the matching native method
	 * and returns its answer unchanged. None of them reads the implementation field, so each call
	 * needs the native method to be linked even when JavaListOperations was installed; otherwise
	 * the JVM throws UnsatisfiedLinkError at the call.
	 */
	public static boolean isByteSortedAscending(byte[] values, int offset, int count){
		return byteIsSortedAscending(values, offset, count);
	}
	
	public static boolean isShortSortedAscending(short[] values, int offset, int count){
		return shortIsSortedAscending(values, offset, count);
	}
	
	public static boolean isIntSortedAscending(int[] values, int offset, int count){
		return intIsSortedAscending(values, offset, count);
	}
	
	public static boolean isFloatSortedAscending(float[] values, int offset, int count){
		return floatIsSortedAscending(values, offset, count);
	}
	
	public static boolean isDoubleSortedAscending(double[] values, int offset, int count){
		return doubleIsSortedAscending(values, offset, count);
	}
	
	/**
	 * NativeListOperations.isLongSortedAscending ends here, so its answer for any slice is
	 * whatever the native longIsSortedAscending decides.
	 */
	public static boolean isLongSortedAscending(long[] values, int offset, int count){
		return longIsSortedAscending(values, offset, count);
	}
	
	/**
	 * The range wrappers return the array built by the native XMinMax method. NativeListOperations
	 * reads element 0 as the lower bound and element 1 as the upper bound, so those two positions
	 * are the contract its callers depend on.
	 */
	public static byte[] byteRange(byte[] values, int offset, int count){
		return byteMinMax(values, offset, count);
	}

	public static short[] shortRange(short[] values, int offset, int count){
		return shortMinMax(values, offset, count);
	}
	
	public static int[] intRange(int[] values, int offset, int count){
		return intMinMax(values, offset, count);
	}
	
	public static float[] floatRange(float[] values, int offset, int count){
		return floatMinMax(values, offset, count);
	}
	
	public static double[] doubleRange(double[] values, int offset, int count){
		return doubleMinMax(values, offset, count);
	}
	
	/**
	 * Same forwarding as the other range wrappers. Offset and count are passed through with no
	 * bounds check in Java before the native call.
	 */
	public static long[] longRange(long[] values, int offset, int count){
		return longMinMax(values, offset, count);
	}
	
	/**
	 * The positive-range wrappers forward to the XMinMaxPositive natives. The XPositiveRangeTo
	 * methods of NativeListOperations consume their results in the same order: element 0 as the
	 * lower bound, then element 1 as the upper bound.
	 */
	public static byte[] bytePositiveRange(byte[] values, int offset, int count){
		return byteMinMaxPositive(values, offset, count);
	}

	public static short[] shortPositiveRange(short[] values, int offset, int count){
		return shortMinMaxPositive(values, offset, count);
	}
	
	public static int[] intPositiveRange(int[] values, int offset, int count){
		return intMinMaxPositive(values, offset, count);
	}
	
	public static float[] floatPositiveRange(float[] values, int offset, int count){
		return floatMinMaxPositive(values, offset, count);
	}
	
	public static double[] doublePositiveRange(double[] values, int offset, int count){
		return doubleMinMaxPositive(values, offset, count);
	}
	
	public static long[] longPositiveRange(long[] values, int offset, int count){
		return longMinMaxPositive(values, offset, count);
	}

	/**
	 * The minimum wrappers return the native scalar as is. NativeListOperations sends its
	 * XMinimum2 methods and shortMinimum here, forwarding the interface's third argument as count.
	 */
	public static byte byteMin(byte[] values, int offset, int count){
		return byteMinimum(values, offset, count);
	}
	
	public static short shortMin(short[] values, int offset, int count){
		return shortMinimum(values, offset, count);
	}
	
	public static int intMin(int[] values, int offset, int count){
		return intMinimum(values, offset, count);
	}
	
	public static float floatMin(float[] values, int offset, int count){
		return floatMinimum(values, offset, count);
	}
	
	public static double doubleMin(double[] values, int offset, int count){
		return doubleMinimum(values, offset, count);
	}
	
	public static long longMin(long[] values, int offset, int count){
		return longMinimum(values, offset, count);
	}
	
	/**
	 * The maximum wrappers mirror the minimum ones; NativeListOperations sends its XMaximum2
	 * methods and shortMax here.
	 */
	public static byte byteMax(byte[] values, int offset, int count){
		return byteMaximum(values, offset, count);
	}
	
	public static short shortMax(short[] values, int offset, int count){
		return shortMaximum(values, offset, count);
	}
	
	public static int intMax(int[] values, int offset, int count){
		return intMaximum(values, offset, count);
	}
	
	public static float floatMax(float[] values, int offset, int count){
		return floatMaximum(values, offset, count);
	}
	
	public static double doubleMax(double[] values, int offset, int count){
		return doubleMaximum(values, offset, count);
	}
	
	public static long longMax(long[] values, int offset, int count){
		return longMaximum(values, offset, count);
	}

	/**
	 * The spacing wrappers forward tolerance unchanged, and NativeListOperations supplies its
	 * precision parameter as that tolerance. Whatever sign convention the native result uses
	 * passes straight back to the caller.
	 */
	public static double byteSpacing(byte[] values, int offset, int count, double tolerance){
		return byteCalculateIsEvenlySpaced(values, offset, count, tolerance);
	}

	public static double shortSpacing(short[] values, int offset, int count, double tolerance){
		return shortCalculateIsEvenlySpaced(values, offset, count, tolerance);
	}

	public static double intSpacing(int[] values, int offset, int count, double tolerance){
		return intCalculateIsEvenlySpaced(values, offset, count, tolerance);
	}

	public static double floatSpacing(float[] values, int offset, int count, double tolerance){
		return floatCalculateIsEvenlySpaced(values, offset, count, tolerance);
	}

	public static double doubleSpacing(double[] values, int offset, int count, double tolerance){
		return doubleCalculateIsEvenlySpaced(values, offset, count, tolerance);
	}

	public static double longSpacing(long[] values, int offset, int count, double tolerance) {
		return longCalculateIsEvenlySpaced(values, offset, count, tolerance);
	}

	/**
	 * The index wrappers take the rounding mode as an int named isNearest. NativeListOperations
	 * fills it from CoordinateRounding.getValue(), so only that int code crosses into the native
	 * method, never the enum itself.
	 */
	public static int byteIndexOf(byte[] values, int offset, int count, boolean isSorted, byte value, int isNearest) {
		return byteFindIndex(values, offset, count, isSorted, value, isNearest);
	}

	public static int shortIndexOf(short[] values, int offset, int count, boolean isSorted, short value, int isNearest) {
		return shortFindIndex(values, offset, count, isSorted, value, isNearest);
	}
	
	public static int intIndexOf(int[] values, int offset, int count, boolean isSorted, int value, int isNearest) {
		return intFindIndex(values, offset, count, isSorted, value, isNearest);
	}
	
	public static int floatIndexOf(float[] values, int offset, int count, boolean isSorted, float value, int isNearest) {
		return floatFindIndex(values, offset, count, isSorted, value, isNearest);
	}
	
	public static int doubleIndexOf(double[] values, int offset, int count, boolean isSorted, double value, int isNearest) {
		return doubleFindIndex(values, offset, count, isSorted, value, isNearest);
	}
	
	public static int longIndexOf(long[] values, int offset, int count, boolean isSorted, long value, int isNearest) {
		return longFindIndex(values, offset, count, isSorted, value, isNearest);
	}

	/**
	 * The gather wrappers return nothing. The native method receives outBuffer and indices and
	 * writes its results into outBuffer in place.
	 */
	public static void byteValues(byte[] values, int offset, double[] outBuffer, int[] indices, int count) {
		byteGetValues(values, offset, outBuffer, indices, count);
	}
	
	public static void shortValues(short[] values, int offset, double[] outBuffer, int[] indices, int count) {
		shortGetValues(values, offset, outBuffer, indices, count);
	}
	
	public static void intValues(int[] values, int offset, double[] outBuffer, int[] indices, int count) {
		intGetValues(values, offset, outBuffer, indices, count);
	}
	
	public static void floatValues(float[] values, int offset, double[] outBuffer, int[] indices, int count) {
		floatGetValues(values, offset, outBuffer, indices, count);
	}
	
	public static void doubleValues(double[] values, int offset, double[] outBuffer, int[] indices, int count) {
		doubleGetValues(values, offset, outBuffer, indices, count);
	}
	
	/**
	 * Last gather wrapper; NativeListOperations.longGatherValues reaches the native longGetValues
	 * through it.
	 */
	public static void longValues(long[] values, int offset, double[] outBuffer, int[] indices, int count) {
		longGetValues(values, offset, outBuffer, indices, count);
	}
	
	/**
	 * Reads the field without synchronization or copying. After class initialization this is the
	 * instance the static block chose, unless code has since assigned the public field.
	 */
	public static ListOperations getImplementation(){
		return implementation; 
	}
    
	static {
		// A local holder, so the static field is written once, after the choice between native and
		// Java is settled.
		ListOperations defaultImplementation;
		// The do/while(false) body runs exactly once. It is there so the break after a successful
		// load can jump past the Java fallback assignment.
		do {
			try {
				// An UnsatisfiedLinkError thrown here goes to the catch below. Any other exception
				// escaping the static block makes class initialization fail with
				// ExceptionInInitializerError.
				NativeLoader.load();
				// Reached only when load returned normally. Constructing the adapter calls no
				// native method.
				defaultImplementation = new NativeListOperations();
				break;
			}
			
			catch (UnsatisfiedLinkError e) {
				// Only logs; execution then leaves the try/catch and falls through to the fallback
				// assignment.
				Logger.getInstance().info("SciListUtil", "Native library failed to load. Using default implemenation instead");
			}
			// Reached only through the catch path, because the success path leaves the loop with
			// break.
			defaultImplementation = new JavaListOperations();
		}
		while(false);
		
		// Both paths arrive here with a non-null instance, so the field is never left null once
		// initialization completes.
		implementation = defaultImplementation;
    	
    }

	/**
	 * Native entry points, bound by the JVM to whatever library NativeLoader.load made available;
	 * calling one with no matching native implementation throws UnsatisfiedLinkError. In this
	 * class only the static wrappers call them.
	 */
	public native static boolean byteIsSortedAscending(byte[] values, int offset, int count);

	/**
	 * NativeListOperations.byteRangeTo uses element 0 of the returned array as the minimum and
	 * element 1 as the maximum.
	 */
	public native static byte[] byteMinMax(byte[] values, int offset, int count);

	/**
	 * bytePositiveRangeTo consumes the result the same way. No filtering happens in Java on this
	 * path; which values count is decided by the native method.
	 */
	public native static byte[] byteMinMaxPositive(byte[] values, int offset, int count);

	public native static byte byteMinimum(byte[] values, int offset, int count);

	public native static byte byteMaximum(byte[] values, int offset, int count);

	/**
	 * The result goes back unchanged through byteSpacing, and the tolerance is passed exactly as
	 * given.
	 */
	public native static double byteCalculateIsEvenlySpaced(byte[] values, int offset, int count, double tolerance);

	/**
	 * isNearest is the int from CoordinateRounding.getValue(). The returned int goes back
	 * unchanged to the caller of byteSearch.
	 */
	public native static int byteFindIndex(byte[] values, int offset, int count, boolean isSorted, byte value, int isNearest);

	/**
	 * Fills outBuffer in place and has no return value.
	 */
	public native static void byteGetValues(byte[] values, int offset, double[] outBuffer, int[] indices, int count);
	
	/**
	 * Short group: same parameter layout and result handling as the byte group above.
	 */
	public native static boolean shortIsSortedAscending(short[] values, int offset, int count);

	public native static short[] shortMinMax(short[] values, int offset, int count);

	public native static short[] shortMinMaxPositive(short[] values, int offset, int count);

	public native static short shortMinimum(short[] values, int offset, int count);

	public native static short shortMaximum(short[] values, int offset, int count);

	public native static double shortCalculateIsEvenlySpaced(short[] values, int offset, int count, double tolerance);

	public native static int shortFindIndex(short[] values, int offset, int count, boolean isSorted, short value, int isNearest);

	public native static void shortGetValues(short[] values, int offset, double[] outBuffer, int[] indices, int count);
	
	/**
	 * Int group, with the same layout again.
	 */
	public native static boolean intIsSortedAscending(int[] values, int offset, int count);

	public native static int[] intMinMax(int[] values, int offset, int count);

	public native static int[] intMinMaxPositive(int[] values, int offset, int count);

	public native static int intMinimum(int[] values, int offset, int count);

	public native static int intMaximum(int[] values, int offset, int count);

	public native static double intCalculateIsEvenlySpaced(int[] values, int offset, int count, double tolerance);

	public native static int intFindIndex(int[] values, int offset, int count, boolean isSorted, int value, int isNearest);

	public native static void intGetValues(int[] values, int offset, double[] outBuffer, int[] indices, int count);
	
	/**
	 * Float group: same layout, with float results and a double spacing value.
	 */
	public native static boolean floatIsSortedAscending(float[] values, int offset, int count);

	public native static float[] floatMinMax(float[] values, int offset, int count);

	public native static float[] floatMinMaxPositive(float[] values, int offset, int count);

	public native static float floatMinimum(float[] values, int offset, int count);

	public native static float floatMaximum(float[] values, int offset, int count);

	public native static double floatCalculateIsEvenlySpaced(float[] values, int offset, int count, double tolerance);

	public native static int floatFindIndex(float[] values, int offset, int count, boolean isSorted, float value, int isNearest);

	public native static void floatGetValues(float[] values, int offset, double[] outBuffer, int[] indices, int count);
	
	/**
	 * Double group, following the same layout.
	 */
	public native static boolean doubleIsSortedAscending(double[] values, int offset, int count);

	public native static double[] doubleMinMax(double[] values, int offset, int count);

	public native static double[] doubleMinMaxPositive(double[] values, int offset, int count);

	public native static double doubleMinimum(double[] values, int offset, int count);

	public native static double doubleMaximum(double[] values, int offset, int count);

	public native static double doubleCalculateIsEvenlySpaced(double[] values, int offset, int count, double tolerance);

	public native static int doubleFindIndex(double[] values, int offset, int count, boolean isSorted, double value, int isNearest);

	public native static void doubleGetValues(double[] values, int offset, double[] outBuffer, int[] indices, int count);
	
	/**
	 * Long group. The spacing result is still a double while the minimum and maximum come back as
	 * long.
	 */
	public native static boolean longIsSortedAscending(long[] values, int offset, int count);

	public native static long[] longMinMax(long[] values, int offset, int count);

	public native static long[] longMinMaxPositive(long[] values, int offset, int count);

	public native static long longMinimum(long[] values, int offset, int count);

	public native static long longMaximum(long[] values, int offset, int count);

	public native static double longCalculateIsEvenlySpaced(long[] values, int offset, int count, double tolerance);

	public native static int longFindIndex(long[] values, int offset, int count, boolean isSorted, long value, int isNearest);

	public native static void longGetValues(long[] values, int offset, double[] outBuffer, int[] indices, int count);

	/**
	 * Per-type operations installed behind SciListUtil.implementation, implemented either natively
	 * or in Java. The third parameter of the range, positive-range, minimum and maximum methods is
	 * named count here. NativeListOperations forwards it as a count, while JavaListOperations
	 * reads it as an exclusive end index.
	 */
	public interface ListOperations {

		/**
		 * True when no element of the slice is smaller than the one before it, so equal neighbours
		 * still count as ascending.
		 */
		boolean isByteSortedAscending(byte[] values, int offset, int count);

		boolean isShortSortedAscending(short[] values, int offset, int count);

		boolean isIntSortedAscending(int[] values, int offset, int count);

		boolean isFloatSortedAscending(float[] values, int offset, int count);

		boolean isDoubleSortedAscending(double[] values, int offset, int count);

		boolean isLongSortedAscending(long[] values, int offset, int count);

		/**
		 * These methods deliver their result through output.updateBounds(min, max) rather than
		 * returning it.
		 */
		void byteRangeTo(byte[] values, int offset, int count, MutableSeries<Byte> output);

		void shortRangeTo(short[] values, int offset, int count, MutableSeries<Short> output);

		void intRangeTo(int[] values, int offset, int count, MutableSeries<Integer> output);

		void floatRangeTo(float[] values, int offset, int count, MutableSeries<Float> output);

		void doubleRangeTo(double[] values, int offset, int count, MutableSeries<Double> output);

		void longRangeTo(long[] values, int offset, int count, MutableSeries<Long> output);

		/**
		 * Same delivery as the range methods. In the Java implementation only values above the
		 * converter's getMinPositive() are considered.
		 */
		void bytePositiveRangeTo(byte[] values, int offset, int count, MutableSeries<Byte> output);

		void shortPositiveRangeTo(short[] values, int offset, int count, MutableSeries<Short> output);

		void intPositiveRangeTo(int[] values, int offset, int count, MutableSeries<Integer> output);

		void floatPositiveRangeTo(float[] values, int offset, int count, MutableSeries<Float> output);

		void doublePositiveRangeTo(double[] values, int offset, int count, MutableSeries<Double> output);

		void longPositiveRangeTo(long[] values, int offset, int count, MutableSeries<Long> output);

		/**
		 * Minimum of the slice. In the Java implementation an empty slice yields the converter's
		 * maxValue().
		 */
		byte byteMinimum2(byte[] values, int offset, int count);

		short shortMinimum(short[] values, int offset, int count);

		int intMinimum2(int[] values, int offset, int count);

		float floatMinimum2(float[] values, int offset, int count);

		double doubleMinimum2(double[] values, int offset, int count);

		long longMinimum2(long[] values, int offset, int count);

		/**
		 * Maximum of the slice. In the Java implementation an empty slice yields the converter's
		 * minValue().
		 */
		byte byteMaximum2(byte[] values, int offset, int count);

		short shortMax(short[] values, int offset, int count);

		int intMaximum2(int[] values, int offset, int count);

		float floatMaximum2(float[] values, int offset, int count);

		double doubleMaximum2(double[] values, int offset, int count);

		long longMaximum2(long[] values, int offset, int count);

		/**
		 * In JavaListOperations a non-negative result is the common gap. A negative result is the
		 * negated gap seen just before the first pair of neighbouring gaps that differ by more
		 * than tolerance.
		 */
		double byteSpacing(byte[] values, int offset, int count, double tolerance);

		double shortSpacing(short[] values, int offset, int count, double tolerance);

		double intSpacing(int[] values, int offset, int count, double tolerance);

		double floatSpacing(float[] values, int offset, int count, double tolerance);

		double doubleSpacing(double[] values, int offset, int count, double tolerance);

		double longSpacing(long[] values, int offset, int count, double tolerance);

		/**
		 * Returns an absolute array index (offset is not subtracted) or -1. In JavaListOperations
		 * isSorted selects binary search, and unsorted data supports only Exact and Nearest
		 * rounding.
		 */
		int byteSearch(byte[] values, int offset, int count, boolean isSorted, byte value, CoordinateRounding rounding);

		int shortSearch(short[] values, int offset, int count, boolean isSorted, short value, CoordinateRounding rounding);

		int intSearch(int[] values, int offset, int count, boolean isSorted, int value, CoordinateRounding rounding);

		int floatSearch(float[] values, int offset, int count, boolean isSorted, float value, CoordinateRounding rounding);

		int doubleSearch(double[] values, int offset, int count, boolean isSorted, double value, CoordinateRounding rounding);

		int longSearch(long[] values, int offset, int count, boolean isSorted, long value, CoordinateRounding rounding);

		/**
		 * Copies the values at the positions listed in indices into outBuffer, widened to double.
		 */
		void byteGatherValues(byte[] values, int offset, double[] outBuffer, int[] indices, int count);

		void shortGatherValues(short[] values, int offset, double[] outBuffer, int[] indices, int count);

		void intGatherValues(int[] values, int offset, double[] outBuffer, int[] indices, int count);

		void floatGatherValues(float[] values, int offset, double[] outBuffer, int[] indices, int count);

		void doubleGatherValues(double[] values, int offset, double[] outBuffer, int[] indices, int count);

		void longGatherValues(long[] values, int offset, double[] outBuffer, int[] indices, int count);

		/**
		 * The CopyValues methods fill output from position 0. index picks the first source
		 * element, and a nonzero offset routes each source position through
		 * FifoBufferFactory.advanceIndex.
		 */
		void byteCopyValues(byte[] values, int offset, double[] output, int index, int count);

		void shortCopyValues(short[] values, int offset, double[] output, int index, int count);

		void intCopyValues(int[] values, int offset, double[] output, int index, int count);

		void floatCopyValues(float[] values, int offset, double[] output, int index, int count);

		void doubleCopyValues(double[] values, int offset, double[] output, int index, int count);

		void longCopyValues(long[] values, int offset, double[] output, int index, int count);

	}
	
	/**
	 * Adapter that routes every ListOperations call except the CopyValues group through the static
	 * wrappers into the native methods; CopyValues runs in plain Java here. It keeps no fields.
	 */
	public static final class NativeListOperations implements ListOperations {

		/**
		 * The sorted checks are pure pass-throughs; any precondition on offset and count is
		 * whatever the native method imposes.
		 */
		@Override
		public boolean isByteSortedAscending(byte[] values, int offset, int count) {
			return SciListUtil.isByteSortedAscending(values, offset, count);
		}

		@Override
		public boolean isShortSortedAscending(short[] values, int offset, int count) {
			return SciListUtil.isShortSortedAscending(values, offset, count);
		}

		@Override
		public boolean isIntSortedAscending(int[] values, int offset, int count) {
			return SciListUtil.isIntSortedAscending(values, offset, count);
		}

		@Override
		public boolean isFloatSortedAscending(float[] values, int offset, int count) {
			return SciListUtil.isFloatSortedAscending(values, offset, count);
		}

		@Override
		public boolean isDoubleSortedAscending(double[] values, int offset, int count) {
			return SciListUtil.isDoubleSortedAscending(values, offset, count);
		}

		@Override
		public boolean isLongSortedAscending(long[] values, int offset, int count) {
			return SciListUtil.isLongSortedAscending(values, offset, count);
		}

		/**
		 * The parameter named index becomes byteRange's offset, and count goes through as a count.
		 * The first two elements of the native array become updateBounds' lower and upper
		 * arguments; an array shorter than two would throw ArrayIndexOutOfBoundsException when
		 * range[1] is read.
		 */
		@Override
		public void byteRangeTo(byte[] values, int index, int count, MutableSeries<Byte> output) {
			byte[] range = SciListUtil.byteRange(values, index, count);
			output.updateBounds(range[0], range[1]);
		}

		/**
		 * Same two steps as byteRangeTo: get the native min/max array, then call updateBounds with
		 * its elements 0 and 1.
		 */
		@Override
		public void shortRangeTo(short[] values, int index, int count, MutableSeries<Short> output) {
			short[] range = SciListUtil.shortRange(values, index, count);
			output.updateBounds(range[0], range[1]);
		}

		@Override
		public void intRangeTo(int[] values, int index, int count, MutableSeries<Integer> output) {
			int[] range = SciListUtil.intRange(values, index, count);
			output.updateBounds(range[0], range[1]);
		}

		@Override
		public void floatRangeTo(float[] values, int index, int count, MutableSeries<Float> output) {
			float[] range = SciListUtil.floatRange(values, index, count);
			output.updateBounds(range[0], range[1]);
		}

		@Override
		public void doubleRangeTo(double[] values, int index, int count, MutableSeries<Double> output) {
			double[] range = SciListUtil.doubleRange(values, index, count);
			output.updateBounds(range[0], range[1]);
		}

		@Override
		public void longRangeTo(long[] values, int index, int count, MutableSeries<Long> output) {
			long[] range = SciListUtil.longRange(values, index, count);
			output.updateBounds(range[0], range[1]);
		}

		/**
		 * Uses the positive variant of the native min/max. This Java method does no filtering of
		 * its own; it only forwards the call and stores the two bounds.
		 */
		@Override
		public void bytePositiveRangeTo(byte[] values, int index, int count, MutableSeries<Byte> output) {
			byte[] range = SciListUtil.bytePositiveRange(values, index, count);
			output.updateBounds(range[0], range[1]);
		}

		@Override
		public void shortPositiveRangeTo(short[] values, int index, int count, MutableSeries<Short> output) {
			short[] range = SciListUtil.shortPositiveRange(values, index, count);
			output.updateBounds(range[0], range[1]);
		}

		@Override
		public void intPositiveRangeTo(int[] values, int index, int count, MutableSeries<Integer> output) {
			int[] range = SciListUtil.intPositiveRange(values, index, count);
			output.updateBounds(range[0], range[1]);
		}

		@Override
		public void floatPositiveRangeTo(float[] values, int index, int count, MutableSeries<Float> output) {
			float[] range = SciListUtil.floatPositiveRange(values, index, count);
			output.updateBounds(range[0], range[1]);
		}

		@Override
		public void doublePositiveRangeTo(double[] values, int index, int count, MutableSeries<Double> output) {
			double[] range = SciListUtil.doublePositiveRange(values, index, count);
			output.updateBounds(range[0], range[1]);
		}

		@Override
		public void longPositiveRangeTo(long[] values, int index, int count, MutableSeries<Long> output) {
			long[] range = SciListUtil.longPositiveRange(values, index, count);
			output.updateBounds(range[0], range[1]);
		}

		/**
		 * The minimum and maximum methods are single delegations, and the interface's third
		 * argument is passed on as a count.
		 */
		@Override
		public byte byteMinimum2(byte[] values, int offset, int count) {
			return SciListUtil.byteMin(values, offset, count);
		}

		@Override
		public short shortMinimum(short[] values, int offset, int count) {
			return SciListUtil.shortMin(values, offset, count);
		}

		@Override
		public int intMinimum2(int[] values, int offset, int count) {
			return SciListUtil.intMin(values, offset, count);
		}

		@Override
		public float floatMinimum2(float[] values, int offset, int count) {
			return SciListUtil.floatMin(values, offset, count);
		}

		@Override
		public double doubleMinimum2(double[] values, int offset, int count) {
			return SciListUtil.doubleMin(values, offset, count);
		}

		@Override
		public long longMinimum2(long[] values, int offset, int count) {
			return SciListUtil.longMin(values, offset, count);
		}

		@Override
		public byte byteMaximum2(byte[] values, int offset, int count) {
			return SciListUtil.byteMax(values, offset, count);
		}

		/**
		 * Interface entry for the short maximum. It calls the static shortMax wrapper, which in
		 * turn calls the native shortMaximum.
		 */
		@Override
		public short shortMax(short[] values, int offset, int count) {
			return SciListUtil.shortMax(values, offset, count);
		}

		@Override
		public int intMaximum2(int[] values, int offset, int count) {
			return SciListUtil.intMax(values, offset, count);
		}

		@Override
		public float floatMaximum2(float[] values, int offset, int count) {
			return SciListUtil.floatMax(values, offset, count);
		}

		@Override
		public double doubleMaximum2(double[] values, int offset, int count) {
			return SciListUtil.doubleMax(values, offset, count);
		}

		@Override
		public long longMaximum2(long[] values, int offset, int count) {
			return SciListUtil.longMax(values, offset, count);
		}

		/**
		 * precision is forwarded as the wrappers' tolerance argument.
		 */
		@Override
		public double byteSpacing(byte[] values, int offset, int count, double precision) {
			return SciListUtil.byteSpacing(values, offset, count, precision);
		}

		@Override
		public double shortSpacing(short[] values, int offset, int count, double precision) {
			return SciListUtil.shortSpacing(values, offset, count, precision);
		}

		@Override
		public double intSpacing(int[] values, int offset, int count, double precision) {
			return SciListUtil.intSpacing(values, offset, count, precision);
		}

		@Override
		public double floatSpacing(float[] values, int offset, int count, double precision) {
			return SciListUtil.floatSpacing(values, offset, count, precision);
		}

		@Override
		public double doubleSpacing(double[] values, int offset, int count, double precision) {
			return SciListUtil.doubleSpacing(values, offset, count, precision);
		}

		@Override
		public double longSpacing(long[] values, int offset, int count, double precision) {
			return SciListUtil.longSpacing(values, offset, count, precision);
		}

		/**
		 * rounding.getValue() turns the enum into the int code the native search takes. A null
		 * rounding therefore throws NullPointerException here, before the native call.
		 */
		@Override
		public int byteSearch(byte[] values, int offset, int count, boolean isSorted, byte value, CoordinateRounding rounding) {
			return SciListUtil.byteIndexOf(values, offset, count, isSorted, value, rounding.getValue());
		}

		@Override
		public int shortSearch(short[] values, int offset, int count, boolean isSorted, short value, CoordinateRounding rounding) {
			return SciListUtil.shortIndexOf(values, offset, count, isSorted, value, rounding.getValue());
		}

		@Override
		public int intSearch(int[] values, int offset, int count, boolean isSorted, int value, CoordinateRounding rounding) {
			return SciListUtil.intIndexOf(values, offset, count, isSorted, value, rounding.getValue());
		}

		@Override
		public int floatSearch(float[] values, int offset, int count, boolean isSorted, float value, CoordinateRounding rounding) {
			return SciListUtil.floatIndexOf(values, offset, count, isSorted, value, rounding.getValue());
		}

		@Override
		public int doubleSearch(double[] values, int offset, int count, boolean isSorted, double value, CoordinateRounding rounding) {
			return SciListUtil.doubleIndexOf(values, offset, count, isSorted, value, rounding.getValue());
		}

		@Override
		public int longSearch(long[] values, int offset, int count, boolean isSorted, long value, CoordinateRounding rounding) {
			return SciListUtil.longIndexOf(values, offset, count, isSorted, value, rounding.getValue());
		}

		/**
		 * The gather methods forward offset, outBuffer, indices and count unchanged; filling
		 * outBuffer is left to the native method.
		 */
		@Override
		public void byteGatherValues(byte[] values, int offset, double[] outBuffer, int[] indices, int count) {
			SciListUtil.byteValues(values, offset, outBuffer, indices, count);
		}

		@Override
		public void shortGatherValues(short[] values, int offset, double[] outBuffer, int[] indices, int count) {
			SciListUtil.shortValues(values, offset, outBuffer, indices, count);
		}

		@Override
		public void intGatherValues(int[] values, int offset, double[] outBuffer, int[] indices, int count) {
			SciListUtil.intValues(values, offset, outBuffer, indices, count);
		}

		@Override
		public void floatGatherValues(float[] values, int offset, double[] outBuffer, int[] indices, int count) {
			SciListUtil.floatValues(values, offset, outBuffer, indices, count);
		}

		@Override
		public void doubleGatherValues(double[] values, int offset, double[] outBuffer, int[] indices, int count) {
			SciListUtil.doubleValues(values, offset, outBuffer, indices, count);
		}

		@Override
		public void longGatherValues(long[] values, int offset, double[] outBuffer, int[] indices, int count) {
			SciListUtil.longValues(values, offset, outBuffer, indices, count);
		}

		/**
		 * This group runs in Java even inside the native adapter. With offset 0 it copies
		 * values[index .. index + count) into output[0 .. count), widening each element to double
		 * by assignment. output must hold at least count elements.
		 */
		@Override
		public void byteCopyValues(byte[] values, int offset, double[] output, int index, int count) {
			if(offset == 0){
				for(int i = 0; i < count; i++){
					output[i] = values[index + i];
				}
			}
			else {
				// capacity is the whole backing array length rather than the slice length. It is
				// passed with offset to FifoBufferFactory.advanceIndex to produce each source
				// position.
				int capacity = values.length;
				for(int i = 0; i < count;i++){
					output[i] = values[FifoBufferFactory.advanceIndex(index + i, capacity, offset)]; 
				}
			}
		}

		/**
		 * Same two branches as byteCopyValues, for short elements.
		 */
		@Override
		public void shortCopyValues(short[] values, int offset, double[] output, int index, int count) {
			if(offset == 0){
				for(int i = 0; i < count; i++){
					output[i] = values[index + i];
				}
			}
			else {
				int capacity = values.length;
				for(int i = 0; i < count;i++){
					output[i] = values[FifoBufferFactory.advanceIndex(index + i, capacity, offset)]; 
				}
			}
		}

		/**
		 * Same branches for int elements; int to double widening is exact.
		 */
		@Override
		public void intCopyValues(int[] values, int offset, double[] output, int index, int count) {
			if(offset == 0){
				for(int i = 0; i < count; i++){
					output[i] = values[index + i];
				}
			}
			else {
				int capacity = values.length;
				for(int i = 0; i < count;i++){
					output[i] = values[FifoBufferFactory.advanceIndex(index + i, capacity, offset)]; 
				}
			}
		}

		/**
		 * Float to double widening is exact, so copied values compare equal to their sources.
		 */
		@Override
		public void floatCopyValues(float[] values, int offset, double[] output, int index, int count) {
			if(offset == 0){
				for(int i = 0; i < count; i++){
					output[i] = values[index + i];
				}
			}
			else {
				int capacity = values.length;
				for(int i = 0; i < count;i++){
					output[i] = values[FifoBufferFactory.advanceIndex(index + i, capacity, offset)]; 
				}
			}
		}

		/**
		 * No conversion happens here; double values are copied as they are.
		 */
		@Override
		public void doubleCopyValues(double[] values, int offset, double[] output, int index, int count) {
			if(offset == 0){
				for(int i = 0; i < count; i++){
					output[i] = values[index + i];
				}
			}
			else {
				int capacity = values.length;
				for(int i = 0; i < count;i++){
					output[i] = values[FifoBufferFactory.advanceIndex(index + i, capacity, offset)]; 
				}
			}
		}

		/**
		 * Converting long to double rounds magnitudes beyond 2^53 to the nearest double, so copied
		 * values can differ from their sources there.
		 */
		@Override
		public void longCopyValues(long[] values, int offset, double[] output, int index, int count) {
			if(offset == 0){
				for(int i = 0; i < count; i++){
					output[i] = values[index + i];
				}
			}
			else {
				int capacity = values.length;
				for(int i = 0; i < count;i++){
					output[i] = values[FifoBufferFactory.advanceIndex(index + i, capacity, offset)]; 
				}
			}
		}
		
	}
	
	/**
	 * Java fallback installed when the native library fails to link. Its range, minimum and
	 * maximum scans are unrolled sixteen elements per pass, with a scalar tail loop. Searches on
	 * sorted data go through the static XSortedIndexOf helpers, which call XNearestIndex for
	 * Nearest rounding.
	 */
	public static final class JavaListOperations implements ListOperations {
		
		/**
		 * Binary search over the ascending slice [offset, offset + count), returning an absolute
		 * index. Targets at or outside the end values are settled before the loop. Below the first
		 * element gives offset (or -1 for Exact), equal to either end gives that end, and above
		 * the last gives end (or -1 for Exact).
		 */
		public static int byteSortedIndexOf(byte[] values, int offset, int count, byte value, CoordinateRounding rounding) {
			// An empty slice yields -1 under every rounding mode, including Nearest.
			if(count == 0){
				return -1;
			} 
			
			// Handled before the loop, so the loop only ever sees targets strictly between the two
			// end values.
			if(Byte.compare(value, values[offset]) < 0) {
				return rounding == CoordinateRounding.Exact ? -1 : offset;
			}
			
			if(Byte.compare(value, values[offset]) == 0) {
				return offset;
			}
			
			// Inclusive index of the last element in the slice.
			int end = offset + count - 1;
			
			if(Byte.compare(value, values[end]) == 0) {
				return end;
			}
			
			if(Byte.compare(value, values[end]) > 0) {
				return rounding == CoordinateRounding.Exact ? -1 : end;
			}
				
			// Closed-interval search: every index left of low holds a smaller value and every
			// index right of high holds a larger one.
			int low = offset;
			int high = end;
				
			while(low <= high) {
				// The unsigned shift keeps the midpoint non-negative even if low + high overflows
				// int.
				int mid = (low + high) >>> 1;
				byte midVal = values[mid];
				
				int comparison = Byte.compare(midVal, value);
				
				if(comparison < 0) {
					low = mid + 1;
	            } else if (comparison > 0) {
	                high = mid - 1;
	            } else {
	                // exact match
	                return mid; 
	            }
			}
			
			// Here low == high + 1. high is the last index holding a smaller value and low the
			// first holding a larger one. Both lie inside the slice because the end checks
			// excluded targets at or beyond the end values.
			if(rounding == CoordinateRounding.Exact) {
				return -1;
			}
			
			// Example: [10, 20, 30, 40] with value 26 ends with low 2 and high 1. byteNearestIndex
			// compares 26 - 20 = 6 with 30 - 26 = 4 and returns index 2.
			if(rounding == CoordinateRounding.Nearest) {
				// nearest
				return byteNearestIndex(values, offset, end, low, high, value);
			}
			
			// Since low == high + 1, this mid equals high. In the example above, RoundDown returns
			// 1 (value 20) and the other branch returns 2 (value 30).
			int mid = (low + high) >>> 1;
			
			// Any mode other than Exact, Nearest and RoundDown takes the mid + 1 branch, which is
			// the first index holding a larger value.
			return rounding == CoordinateRounding.RoundDown ? mid : mid + 1;
		}
		
		/**
		 * Chooses between two candidate indices by which value is closer to sample. Callers pass
		 * low and high after a failed search, where l > h, so the swap restores ascending order.
		 * Clamping to [start, end] keeps both indices readable.
		 */
		public static int byteNearestIndex(byte[] values, int start, int end, int l, int h, byte sample) { 
			if(l > h) {
				int tmp = l;
				l = h;
				h = tmp;
			}
			 
			// If the indices are already inside [start, end], the clamps leave them unchanged.
			int hi = MathUtils.clampInt(h, start, end);
			int lo = MathUtils.clampInt(l, start, end);
			
			byte hv = values[hi];
			byte lv = values[lo];
			 
			// Bytes promote to int before subtracting, so neither difference overflows. A tie
			// makes the strict < false and returns hi: lv 20, hv 30 and sample 25 give 5 < 5,
			// which is false.
			return sample - lv < hv - sample ? lo : hi;
		}


		/**
		 * Same steps as byteSortedIndexOf, but Double.compare orders -0.0 below 0.0 and NaN above
		 * every other double. So a 0.0 target does not match a -0.0 element, and a NaN target
		 * falls past any non-NaN last element.
		 */
		public static int doubleSortedIndexOf(double[] values, int offset, int count, double value, CoordinateRounding rounding) {
			if(count == 0){
				return -1;
			} 
			
			if(Double.compare(value, values[offset]) < 0) {
				return rounding == CoordinateRounding.Exact ? -1 : offset;
			}
			
			if(Double.compare(value, values[offset]) == 0) {
				return offset;
			}
			
			int end = offset + count - 1;
			
			if(Double.compare(value, values[end]) == 0) {
				return end;
			}
			
			if(Double.compare(value, values[end]) > 0) {
				return rounding == CoordinateRounding.Exact ? -1 : end;
			}
				
			int low = offset;
			int high = end;
				
			// Double.compare also decides the direction here, so the slice must ascend under that
			// ordering for the halving to find the right place.
			while(low <= high) {
				int mid = (low + high) >>> 1;
				double midVal = values[mid];
				
				int comparison = Double.compare(midVal, value);
				
				if(comparison < 0) {
					low = mid + 1;
	            } else if (comparison > 0) {
	                high = mid - 1;
	            } else {
	                // exact match
	                return mid; 
	            }
			}
			
			if(rounding == CoordinateRounding.Exact) {
				return -1;
			}
			
			if(rounding == CoordinateRounding.Nearest) {
				// nearest
				return doubleNearestIndex(values, offset, end, low, high, value);
			}
			
			int mid = (low + high) >>> 1;
			
			return rounding == CoordinateRounding.RoundDown ? mid : mid + 1;
		}
		
		/**
		 * Double version of byteNearestIndex, with the same swap and clamping.
		 */
		public static int doubleNearestIndex(double[] values, int start, int end, int l, int h, double sample) { 
			if(l > h) {
				int tmp = l;
				l = h;
				h = tmp;
			}
			 
			int hi = MathUtils.clampInt(h, start, end);
			int lo = MathUtils.clampInt(l, start, end);
			
			double hv = values[hi];
			double lv = values[lo];
			 
			// Written with >= and with the operands reversed compared with the integer versions,
			// but it also returns hi on a tie: lv 1.0, hv 3.0 and sample 2.0 give 1.0 >= 1.0.
			return sample - lv >= hv - sample ? hi : lo;
		}

		/**
		 * Float copy of doubleSortedIndexOf; Float.compare applies the same -0.0 and NaN ordering.
		 */
		public static int floatSortedIndexOf(float[] values, int offset, int count, float value, CoordinateRounding rounding) {
			if(count == 0){
				return -1;
			} 
			
			if(Float.compare(value, values[offset]) < 0) {
				return rounding == CoordinateRounding.Exact ? -1 : offset;
			}
			
			if(Float.compare(value, values[offset]) == 0) {
				return offset;
			}
			
			int end = offset + count - 1;
			
			if(Float.compare(value, values[end]) == 0) {
				return end;
			}
			
			if(Float.compare(value, values[end]) > 0) {
				return rounding == CoordinateRounding.Exact ? -1 : end;
			}
				
			int low = offset;
			int high = end;
				
			while(low <= high) {
				int mid = (low + high) >>> 1;
				float midVal = values[mid];
				
				int comparison = Float.compare(midVal, value);
				
				if(comparison < 0) {
					low = mid + 1;
	            } else if (comparison > 0) {
	                high = mid - 1;
	            } else {
	                // exact match
	                return mid; 
	            }
			}
			
			if(rounding == CoordinateRounding.Exact) {
				return -1;
			}
			
			if(rounding == CoordinateRounding.Nearest) {
				// nearest
				return floatNearestIndex(values, offset, end, low, high, value);
			}
			
			int mid = (low + high) >>> 1;
			
			return rounding == CoordinateRounding.RoundDown ? mid : mid + 1;
		}
		
		/**
		 * Same tie rule as doubleNearestIndex, with the differences computed in float.
		 */
		public static int floatNearestIndex(float[] values, int start, int end, int l, int h, float sample) { 
			if(l > h) {
				int tmp = l;
				l = h;
				h = tmp;
			}
			 
			int hi = MathUtils.clampInt(h, start, end);
			int lo = MathUtils.clampInt(l, start, end);
			
			float hv = values[hi];
			float lv = values[lo];
			 
			return sample - lv >= hv - sample ? hi : lo;
		}
		
		/**
		 * Short copy of byteSortedIndexOf, using Short.compare.
		 */
		public static int shortSortedIndexOf(short[] values, int offset, int count, short value, CoordinateRounding rounding) {
			if(count == 0){
				return -1;
			} 
			
			if(Short.compare(value, values[offset]) < 0) {
				return rounding == CoordinateRounding.Exact ? -1 : offset;
			}
			
			if(Short.compare(value, values[offset]) == 0) {
				return offset;
			}
			
			int end = offset + count - 1;
			
			if(Short.compare(value, values[end]) == 0) {
				return end;
			}
			
			if(Short.compare(value, values[end]) > 0) {
				return rounding == CoordinateRounding.Exact ? -1 : end;
			}
				
			int low = offset;
			int high = end;
				
			while(low <= high) {
				int mid = (low + high) >>> 1;
				short midVal = values[mid];
				
				int comparison = Short.compare(midVal, value);
				
				if(comparison < 0) {
					low = mid + 1;
	            } else if (comparison > 0) {
	                high = mid - 1;
	            } else {
	                // exact match
	                return mid; 
	            }
			}
			
			if(rounding == CoordinateRounding.Exact) {
				return -1;
			}
			
			if(rounding == CoordinateRounding.Nearest) {
				// nearest
				return shortNearestIndex(values, offset, end, low, high, value);
			}
			
			int mid = (low + high) >>> 1;
			
			return rounding == CoordinateRounding.RoundDown ? mid : mid + 1;
		}
		
		/**
		 * Shorts promote to int before subtracting, so the differences fit; ties return hi.
		 */
		public static int shortNearestIndex(short[] values, int start, int end, int l, int h, short sample) { 
			if(l > h) {
				int tmp = l;
				l = h;
				h = tmp;
			}
			 
			int hi = MathUtils.clampInt(h, start, end);
			int lo = MathUtils.clampInt(l, start, end);
			
			short hv = values[hi];
			short lv = values[lo];
			 
			return sample - lv < hv - sample ? lo : hi;
		}

		/**
		 * Int copy of byteSortedIndexOf, using Integer.compare.
		 */
		public static int intSortedIndexOf(int[] values, int offset, int count, int value, CoordinateRounding rounding) {
			if(count == 0){
				return -1;
			} 
			
			if(Integer.compare(value, values[offset]) < 0) {
				return rounding == CoordinateRounding.Exact ? -1 : offset;
			}
			
			if(Integer.compare(value, values[offset]) == 0) {
				return offset;
			}
			
			int end = offset + count - 1;
			
			if(Integer.compare(value, values[end]) == 0) {
				return end;
			}
			
			if(Integer.compare(value, values[end]) > 0) {
				return rounding == CoordinateRounding.Exact ? -1 : end;
			}
				
			int low = offset;
			int high = end;
				
			while(low <= high) {
				int mid = (low + high) >>> 1;
				int midVal = values[mid];
				
				int comparison = Integer.compare(midVal, value);
				
				if(comparison < 0) {
					low = mid + 1;
	            } else if (comparison > 0) {
	                high = mid - 1;
	            } else {
	                // exact match
	                return mid; 
	            }
			}
			
			if(rounding == CoordinateRounding.Exact) {
				return -1;
			}
			
			if(rounding == CoordinateRounding.Nearest) {
				// nearest
				return intNearestIndex(values, offset, end, low, high, value);
			}
			
			int mid = (low + high) >>> 1;
			
			return rounding == CoordinateRounding.RoundDown ? mid : mid + 1;
		}
		
		/**
		 * Same choice as byteNearestIndex, with the differences computed in int.
		 */
		public static int intNearestIndex(int[] values, int start, int end, int l, int h, int sample) { 
			if(l > h) {
				int tmp = l;
				l = h;
				h = tmp;
			}
			 
			int hi = MathUtils.clampInt(h, start, end);
			int lo = MathUtils.clampInt(l, start, end);
			
			int hv = values[hi];
			int lv = values[lo];
			 
			return sample - lv < hv - sample ? lo : hi;
		}
		
		/**
		 * Long copy of byteSortedIndexOf. Indices stay int while the compared values are long.
		 */
		public static int longSortedIndexOf(long[] values, int offset, int count, long value, CoordinateRounding rounding) {
			if(count == 0){
				return -1;
			} 
			
			if(Long.compare(value, values[offset]) < 0) {
				return rounding == CoordinateRounding.Exact ? -1 : offset;
			}
			
			if(Long.compare(value, values[offset]) == 0) {
				return offset;
			}
			
			int end = offset + count - 1;
			
			if(Long.compare(value, values[end]) == 0) {
				return end;
			}
			
			if(Long.compare(value, values[end]) > 0) {
				return rounding == CoordinateRounding.Exact ? -1 : end;
			}
				
			int low = offset;
			int high = end;
				
			while(low <= high) {
				int mid = (low + high) >>> 1;
				long midVal = values[mid];
				
				int comparison = Long.compare(midVal, value);
				
				if(comparison < 0) {
					low = mid + 1;
	            } else if (comparison > 0) {
	                high = mid - 1;
	            } else {
	                // exact match
	                return mid; 
	            }
			}
			
			if(rounding == CoordinateRounding.Exact) {
				return -1;
			}
			
			if(rounding == CoordinateRounding.Nearest) {
				// nearest
				return longNearestIndex(values, offset, end, low, high, value);
			}
			
			int mid = (low + high) >>> 1;
			
			return rounding == CoordinateRounding.RoundDown ? mid : mid + 1;
		}
		
		/**
		 * Same choice as byteNearestIndex, with the differences computed in long.
		 */
		public static int longNearestIndex(long[] values, int start, int end, int l, int h, long sample) { 
			if(l > h) {
				int tmp = l;
				l = h;
				h = tmp;
			}
			 
			int hi = MathUtils.clampInt(h, start, end);
			int lo = MathUtils.clampInt(l, start, end);
			
			long hv = values[hi];
			long lv = values[lo];
			 
			return sample - lv < hv - sample ? lo : hi;
		}
		
		/**
		 * Reads values[offset] before count is used, so offset must name a real element even when
		 * count is 0 or 1; both of those return true because the loop is skipped. Example: [1, 3,
		 * 3, 2] passes the equal pair and returns false only at 2 < 3.
		 */
		@Override
		public boolean isByteSortedAscending(byte[] values, int offset, int count) {
			byte previous = values[offset]; 
			
			int end = offset + count;
			int i = offset + 1;
			
			while(i < end){
				byte current = values[i++];
				
				if(current < previous){
					return false;
				}
				
				previous = current;
			}
			
			return true;
		}

		/**
		 * Same scan as isByteSortedAscending, for short elements.
		 */
		@Override
		public boolean isShortSortedAscending(short[] values, int offset, int count) {
			short previous = values[offset]; 
			
			int end = offset + count;
			int i = offset + 1;
			
			while(i < end){
				short current = values[i++];
				
				if(current < previous){
					return false;
				}
				
				previous = current;
			}
			
			return true;
		}

		/**
		 * Same scan, for int elements.
		 */
		@Override
		public boolean isIntSortedAscending(int[] values, int offset, int count) {
			int previous = values[offset]; 
			
			int end = offset + count;
			int i = offset + 1;
			
			while(i < end){
				int current = values[i++];
				
				if(current < previous){
					return false;
				}
				
				previous = current;
			}
			
			return true;
		}

		/**
		 * Any comparison with NaN is false, so a NaN element never triggers the false return. The
		 * scan then continues with NaN as previous, and the next comparison is also false.
		 */
		@Override
		public boolean isFloatSortedAscending(float[] values, int offset, int count) {
			float previous = values[offset]; 
			
			int end = offset + count;
			int i = offset + 1;
			
			while(i < end){
				float current = values[i++];
				
				if(current < previous){
					return false;
				}
				
				previous = current;
			}
			
			return true;
		}

		/**
		 * Same NaN behaviour as isFloatSortedAscending.
		 */
		@Override
		public boolean isDoubleSortedAscending(double[] values, int offset, int count) {
			double previous = values[offset]; 
			
			int end = offset + count;
			int i = offset + 1;
			
			while(i < end){
				double current = values[i++];
				
				if(current < previous){
					return false;
				}
				
				previous = current;
			}
			
			return true;
		}

		/**
		 * Same scan, for long elements.
		 */
		@Override
		public boolean isLongSortedAscending(long[] values, int offset, int count) {
			long previous = values[offset]; 
			
			int end = offset + count;
			int i = offset + 1;
			
			while(i < end){
				long current = values[i++];
				
				if(current < previous){
					return false;
				}
				
				previous = current;
			}
			
			return true;
		}

		// The range, minimum and maximum scans below treat their third argument as an exclusive end index.
		@Override
		public void byteRangeTo(byte[] values, int offset, int end, MutableSeries<Byte> output) {
			// min starts from the converter's maxValue() and can only be lowered by smaller values.
			// max starts from minValue() and can only be raised by larger ones. When the slice is
			// empty those seeds reach updateBounds unchanged.
			CoordinateCalculator cc = TypeConverters.getConverter(Byte.class);
			
			// The seeds are opposite extremes, so the first examined element replaces both.
			byte max = (Byte) cc.minValue();
			byte min = (Byte) cc.maxValue();
			
			int i = offset;
			// length counts the elements from offset up to the exclusive end, so end must not be
			// below offset.
			int length = end - offset;
			
			// Slices of 16 or fewer elements skip the unrolled block; a slice of exactly 16 goes
			// entirely through the tail loop.
			if(length > 16){
				// Rounds length down to a multiple of 16. Example: offset 5 and end 42 give length
				// 37 and unrolledEnd 5 + 37 - 5 = 37, so two unrolled passes cover 5..36 and the
				// tail covers 37..41.
				int unrolledEnd = offset + length - length % 16;
				
				// The != test is exact because unrolledEnd - offset is a multiple of 16 and each
				// pass advances i by exactly 16.
				while(i != unrolledEnd){
					// Each of the sixteen copies runs the same pair of independent checks, so a
					// single element can lower min and raise max at once.
					byte v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
				}
			}
			
			// Covers the length % 16 leftover elements, or the whole slice when the unrolled block
			// was skipped.
			while(i != end){
				byte v = values[i++];
				if(v < min){
					min = v;
				}
				if(v > max){
					max = v;
				}
			}
			
			// Example: the slice [4, -2, 7] gives updateBounds(-2, 7).
			output.updateBounds(min, max);
		}

		/**
		 * Same unrolled scan as byteRangeTo for short elements, seeded from the Short converter.
		 */
		@Override
		public void shortRangeTo(short[] values, int offset, int end, MutableSeries<Short> output) {
			CoordinateCalculator cc = TypeConverters.getConverter(Short.class);
			
			short max = (Short) cc.minValue();
			short min = (Short) cc.maxValue();
			
			int i = offset;
			int length = end - offset;
			
			if(length > 16){
				int unrolledEnd = offset + length - length % 16;
				
				while(i != unrolledEnd){
					short v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
				}
			}
			
			while(i != end){
				short v = values[i++];
				if(v < min){
					min = v;
				}
				if(v > max){
					max = v;
				}
			}
			
			output.updateBounds(min, max);
		}

		/**
		 * Int version of the scan, seeded from the Integer converter.
		 */
		@Override
		public void intRangeTo(int[] values, int offset, int end, MutableSeries<Integer> output) {
			CoordinateCalculator cc = TypeConverters.getConverter(Integer.class);
			
			int max = (Integer) cc.minValue();
			int min = (Integer) cc.maxValue();
			
			int i = offset;
			int length = end - offset;
			
			if(length > 16){
				int unrolledEnd = offset + length - length % 16;
				
				while(i != unrolledEnd){
					int v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
				}
			}
			
			while(i != end){
				int v = values[i++];
				if(v < min){
					min = v;
				}
				if(v > max){
					max = v;
				}
			}
			
			output.updateBounds(min, max);
		}

		/**
		 * Float version. A NaN element fails both comparisons and never changes min or max, so an
		 * all-NaN slice reports the unchanged seeds.
		 */
		@Override
		public void floatRangeTo(float[] values, int offset, int end, MutableSeries<Float> output) {
			CoordinateCalculator cc = TypeConverters.getConverter(Float.class);
			
			float max = (Float) cc.minValue();
			float min = (Float) cc.maxValue();
			
			int i = offset;
			int length = end - offset;
			
			if(length > 16){
				int unrolledEnd = offset + length - length % 16;
				
				while(i != unrolledEnd){
					float v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
				}
			}
			
			while(i != end){
				float v = values[i++];
				if(v < min){
					min = v;
				}
				if(v > max){
					max = v;
				}
			}
			
			output.updateBounds(min, max);
		}

		/**
		 * Double version, with the same NaN behaviour as floatRangeTo.
		 */
		@Override
		public void doubleRangeTo(double[] values, int offset, int end, MutableSeries<Double> output) {
			CoordinateCalculator cc = TypeConverters.getConverter(Double.class);
			
			double max = (Double) cc.minValue();
			double min = (Double) cc.maxValue();
			
			int i = offset;
			int length = end - offset;
			
			if(length > 16){
				int unrolledEnd = offset + length - length % 16;
				
				while(i != unrolledEnd){
					double v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
				}
			}
			
			while(i != end){
				double v = values[i++];
				if(v < min){
					min = v;
				}
				if(v > max){
					max = v;
				}
			}
			
			output.updateBounds(min, max);
		}

		/**
		 * Long version of the scan, seeded from the Long converter.
		 */
		@Override
		public void longRangeTo(long[] values, int offset, int end, MutableSeries<Long> output) {
			CoordinateCalculator cc = TypeConverters.getConverter(Long.class);
			
			long max = (Long) cc.minValue();
			long min = (Long) cc.maxValue();
			
			int i = offset;
			int length = end - offset;
			
			if(length > 16){
				int unrolledEnd = offset + length - length % 16;
				
				while(i != unrolledEnd){
					long v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
				}
			}
			
			while(i != end){
				long v = values[i++];
				if(v < min){
					min = v;
				}
				if(v > max){
					max = v;
				}
			}
			
			output.updateBounds(min, max);
		}

		/**
		 * Same unrolled layout and exclusive end as byteRangeTo, plus a threshold test before each
		 * update.
		 */
		@Override
		public void bytePositiveRangeTo(byte[] values, int offset, int end, MutableSeries<Byte> output) {
			CoordinateCalculator cc = TypeConverters.getConverter(Byte.class);
			
			// The seeds mirror byteRangeTo, so a slice with no qualifying element reports them
			// unchanged.
			byte max = (Byte) cc.minValue();
			byte min = (Byte) cc.maxValue();
			// Only values strictly greater than getMinPositive() are counted. A value equal to it
			// is skipped, as is anything below it. If nothing qualifies, the maxValue() and minValue()
			// seeds go to updateBounds unchanged.
			byte vStart = (Byte) cc.getMinPositive();
			
			// Example: with threshold t and slice [t, t + 3, t + 1], the first element is skipped
			// because it is not greater than t, so the bounds become t + 1 and t + 3.
			int i = offset;
			int length = end - offset;
			
			if(length > 16){
				int unrolledEnd = offset + length - length % 16;
				
				while(i != unrolledEnd){
					byte v = values[i++];
					// The threshold test guards both updates, so a value at or below vStart
					// changes neither bound.
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
				}
			}
			
			while(i != end){
				byte v = values[i++];
				if(v > vStart){
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
				}
			}
			
			output.updateBounds(min, max);
		}

		/**
		 * Short version of bytePositiveRangeTo, with the threshold taken from the Short converter.
		 */
		@Override
		public void shortPositiveRangeTo(short[] values, int offset, int end, MutableSeries<Short> output) {
			CoordinateCalculator cc = TypeConverters.getConverter(Short.class);
			
			short max = (Short) cc.minValue();
			short min = (Short) cc.maxValue();
			short vStart = (Short) cc.getMinPositive();
			
			int i = offset;
			int length = end - offset;
			
			if(length > 16){
				int unrolledEnd = offset + length - length % 16;
				
				while(i != unrolledEnd){
					short v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
				}
			}
			
			while(i != end){
				short v = values[i++];
				if(v > vStart){
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
				}
			}
			
			output.updateBounds(min, max);
		}

		/**
		 * Int version, with the threshold taken from the Integer converter.
		 */
		@Override
		public void intPositiveRangeTo(int[] values, int offset, int end, MutableSeries<Integer> output) {
			CoordinateCalculator cc = TypeConverters.getConverter(Integer.class);
			
			int max = (Integer) cc.minValue();
			int min = (Integer) cc.maxValue();
			int vStart = (Integer) cc.getMinPositive();
			
			int i = offset;
			int length = end - offset;
			
			if(length > 16){
				int unrolledEnd = offset + length - length % 16;
				
				while(i != unrolledEnd){
					int v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
				}
			}
			
			while(i != end){
				int v = values[i++];
				if(v > vStart){
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
				}
			}
			
			output.updateBounds(min, max);
		}

		/**
		 * Float version. A NaN element fails v > vStart and is skipped.
		 */
		@Override
		public void floatPositiveRangeTo(float[] values, int offset, int end, MutableSeries<Float> output) {
			CoordinateCalculator cc = TypeConverters.getConverter(Float.class);
			
			float max = (Float) cc.minValue();
			float min = (Float) cc.maxValue();
			float vStart = (Float) cc.getMinPositive();
			
			int i = offset;
			int length = end - offset;
			
			if(length > 16){
				int unrolledEnd = offset + length - length % 16;
				
				while(i != unrolledEnd){
					float v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
				}
			}
			
			while(i != end){
				float v = values[i++];
				if(v > vStart){
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
				}
			}
			
			output.updateBounds(min, max);
		}

		/**
		 * Double version, with the same NaN skip as the float one.
		 */
		@Override
		public void doublePositiveRangeTo(double[] values, int offset, int end, MutableSeries<Double> output) {
			CoordinateCalculator cc = TypeConverters.getConverter(Double.class);
			
			double max = (Double) cc.minValue();
			double min = (Double) cc.maxValue();
			double vStart = (Double) cc.getMinPositive();
			
			int i = offset;
			int length = end - offset;
			
			if(length > 16){
				int unrolledEnd = offset + length - length % 16;
				
				while(i != unrolledEnd){
					double v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
				}
			}
			
			while(i != end){
				double v = values[i++];
				if(v > vStart){
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
				}
			}
			
			output.updateBounds(min, max);
		}

		/**
		 * Long version, with the threshold taken from the Long converter.
		 */
		@Override
		public void longPositiveRangeTo(long[] values, int offset, int end, MutableSeries<Long> output) {
			CoordinateCalculator cc = TypeConverters.getConverter(Long.class);
			
			long max = (Long) cc.minValue();
			long min = (Long) cc.maxValue();
			long vStart = (Long) cc.getMinPositive();
			
			int i = offset;
			int length = end - offset;
			
			if(length > 16){
				int unrolledEnd = offset + length - length % 16;
				
				while(i != unrolledEnd){
					long v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
					v = values[i++];
					if(v > vStart){
						if(v < min){
							min = v;
						}
						if(v > max){
							max = v;
						}
					}
				}
			}
			
			while(i != end){
				long v = values[i++];
				if(v > vStart){
					if(v < min){
						min = v;
					}
					if(v > max){
						max = v;
					}
				}
			}
			
			output.updateBounds(min, max);
		}

		/**
		 * Minimum-only scan over [offset, end), where the third argument is the exclusive end.
		 */
		@Override
		public byte byteMinimum2(byte[] values, int offset, int end) {
			// Same unrolling and exclusive end as byteRangeTo, tracking only the minimum. An empty
			// slice returns maxValue() itself.
			CoordinateCalculator cc = TypeConverters.getConverter(Byte.class);
			byte min = (Byte) cc.maxValue();
			
			int i = offset;
			int length = end - offset;
			
			// Same 16-element blocks as the range scans. Example: offset 0 and end 35 give two
			// blocks over 0..31 and a tail over 32..34.
			if(length > 16){
				int unrolledEnd = offset + length - length % 16;
				
				while(i != unrolledEnd){
					byte v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
				}
			}
			
			while(i != end){
				byte v = values[i++];
				if(v < min){
					min = v;
				}
			}
			
			// For [9, 4, 6] this returns 4.
			return min;
		}

		/**
		 * Short minimum scan, seeded from the Short converter's maxValue(); the interface declares
		 * it under the name shortMinimum.
		 */
		@Override
		public short shortMinimum(short[] values, int offset, int end) {
			CoordinateCalculator cc = TypeConverters.getConverter(Short.class);
			short min = (Short) cc.maxValue();
			
			int i = offset;
			int length = end - offset;
			
			if(length > 16){
				int unrolledEnd = offset + length - length % 16;
				
				while(i != unrolledEnd){
					short v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
				}
			}
			
			while(i != end){
				short v = values[i++];
				if(v < min){
					min = v;
				}
			}
			
			return min;
		}

		/**
		 * Int minimum scan; an empty slice returns the Integer converter's maxValue().
		 */
		@Override
		public int intMinimum2(int[] values, int offset, int end) {
			CoordinateCalculator cc = TypeConverters.getConverter(Integer.class);
			int min = (Integer) cc.maxValue();
			
			int i = offset;
			int length = end - offset;
			
			if(length > 16){
				int unrolledEnd = offset + length - length % 16;
				
				while(i != unrolledEnd){
					int v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
				}
			}
			
			while(i != end){
				int v = values[i++];
				if(v < min){
					min = v;
				}
			}
			
			return min;
		}

		/**
		 * Float minimum. NaN elements fail v < min, so they never replace the current minimum.
		 */
		@Override
		public float floatMinimum2(float[] values, int offset, int end) {
			CoordinateCalculator cc = TypeConverters.getConverter(Float.class);
			float min = (Float) cc.maxValue();
			
			int i = offset;
			int length = end - offset;
			
			if(length > 16){
				int unrolledEnd = offset + length - length % 16;
				
				while(i != unrolledEnd){
					float v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
				}
			}
			
			while(i != end){
				float v = values[i++];
				if(v < min){
					min = v;
				}
			}
			
			return min;
		}

		/**
		 * Double minimum, with the same NaN handling as floatMinimum2.
		 */
		@Override
		public double doubleMinimum2(double[] values, int offset, int end) {
			CoordinateCalculator cc = TypeConverters.getConverter(Double.class);
			double min = (Double) cc.maxValue();
			
			int i = offset;
			int length = end - offset;
			
			if(length > 16){
				int unrolledEnd = offset + length - length % 16;
				
				while(i != unrolledEnd){
					double v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
				}
			}
			
			while(i != end){
				double v = values[i++];
				if(v < min){
					min = v;
				}
			}
			
			return min;
		}

		/**
		 * Long minimum scan, seeded from the Long converter's maxValue().
		 */
		@Override
		public long longMinimum2(long[] values, int offset, int end) {
			CoordinateCalculator cc = TypeConverters.getConverter(Long.class);
			long min = (Long) cc.maxValue();
			
			int i = offset;
			int length = end - offset;
			
			if(length > 16){
				int unrolledEnd = offset + length - length % 16;
				
				while(i != unrolledEnd){
					long v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
					v = values[i++];
					if(v < min){
						min = v;
					}
				}
			}
			
			while(i != end){
				long v = values[i++];
				if(v < min){
					min = v;
				}
			}
			
			return min;
		}

		/**
		 * Maximum-only mirror of byteMinimum2 over [offset, end).
		 */
		@Override
		public byte byteMaximum2(byte[] values, int offset, int end) {
			// Same unrolling and exclusive end as byteRangeTo, tracking only the maximum. An empty
			// slice returns minValue() itself.
			CoordinateCalculator cc = TypeConverters.getConverter(Byte.class);
			byte max = (Byte) cc.minValue();
			
			int i = offset;
			int length = end - offset;
			
			if(length > 16){
				int unrolledEnd = offset + length - length % 16;
				
				while(i != unrolledEnd){
					byte v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
				}
			}
			
			while(i != end){
				byte v = values[i++];
				if(v > max){
					max = v;
				}
			}
			
			// For [9, 4, 6] this returns 9.
			return max;
		}

		/**
		 * Short maximum scan, seeded from the Short converter's minValue(); the interface declares
		 * it under the name shortMax.
		 */
		@Override
		public short shortMax(short[] values, int offset, int end) {
			CoordinateCalculator cc = TypeConverters.getConverter(Short.class);
			short max = (Short) cc.minValue();
			
			int i = offset;
			int length = end - offset;
			
			if(length > 16){
				int unrolledEnd = offset + length - length % 16;
				
				while(i != unrolledEnd){
					short v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
				}
			}
			
			while(i != end){
				short v = values[i++];
				if(v > max){
					max = v;
				}
			}
			
			return max;
		}

		/**
		 * Int maximum scan; an empty slice returns the Integer converter's minValue().
		 */
		@Override
		public int intMaximum2(int[] values, int offset, int end) {
			CoordinateCalculator cc = TypeConverters.getConverter(Integer.class);
			int max = (Integer) cc.minValue();
			
			int i = offset;
			int length = end - offset;
			
			if(length > 16){
				int unrolledEnd = offset + length - length % 16;
				
				while(i != unrolledEnd){
					int v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
				}
			}
			
			while(i != end){
				int v = values[i++];
				if(v > max){
					max = v;
				}
			}
			
			return max;
		}

		/**
		 * Float maximum. NaN elements fail v > max and are skipped.
		 */
		@Override
		public float floatMaximum2(float[] values, int offset, int end) {
			CoordinateCalculator cc = TypeConverters.getConverter(Float.class);
			float max = (Float) cc.minValue();
			
			int i = offset;
			int length = end - offset;
			
			if(length > 16){
				int unrolledEnd = offset + length - length % 16;
				
				while(i != unrolledEnd){
					float v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
				}
			}
			
			while(i != end){
				float v = values[i++];
				if(v > max){
					max = v;
				}
			}
			
			return max;
		}

		/**
		 * Double maximum, with the same NaN skip as floatMaximum2.
		 */
		@Override
		public double doubleMaximum2(double[] values, int offset, int end) {
			CoordinateCalculator cc = TypeConverters.getConverter(Double.class);
			double max = (Double) cc.minValue();
			
			int i = offset;
			int length = end - offset;
			
			if(length > 16){
				int unrolledEnd = offset + length - length % 16;
				
				while(i != unrolledEnd){
					double v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
				}
			}
			
			while(i != end){
				double v = values[i++];
				if(v > max){
					max = v;
				}
			}
			
			return max;
		}

		/**
		 * Long maximum scan, seeded from the Long converter's minValue().
		 */
		@Override
		public long longMaximum2(long[] values, int offset, int end) {
			CoordinateCalculator cc = TypeConverters.getConverter(Long.class);
			long max = (Long) cc.minValue();
			
			int i = offset;
			int length = end - offset;
			
			if(length > 16){
				int unrolledEnd = offset + length - length % 16;
				
				while(i != unrolledEnd){
					long v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
					v = values[i++];
					if(v > max){
						max = v;
					}
				}
			}
			
			while(i != end){
				long v = values[i++];
				if(v > max){
					max = v;
				}
			}
			
			return max;
		}

		/**
		 * Returns the common gap between neighbours when every pair of consecutive gaps differs by
		 * at most tolerance; otherwise returns the gap seen just before the first mismatch,
		 * negated. Example with tolerance 0.5: [0, 2, 4, 6] gives 2.0, while [0, 2, 4, 7] gives
		 * -2.0 because the gaps 2 and 3 differ by 1.
		 */
		@Override
		public double byteSpacing(byte[] values, int offset, int count, double tolerance) {
			// A slice of zero or one element has no gap, yet it reports a positive spacing rather
			// than a negative one.
			if(count <= 1){
				return 1.0d;
			}
			
			// Two elements form a single gap, so there is nothing to compare and tolerance is
			// ignored. The difference is taken in int after byte promotion.
			if(count == 2){
				return Math.abs(values[offset] - values[offset + 1]);
			}
			
			double delta;
			
			// Elements are widened to double, so the gaps and their comparison run in double.
			double current = values[offset + 0];
			double next = values[offset + 1];
			
			delta = next - current;
			
			int end = offset + count;
			// The first gap is already in delta, so the loop starts at the third element; count >=
			// 3 here guarantees the do/while body has an element to read.
			int i = offset + 2;
			
			do {
				current = next;
				
				next = values[i++];
				
				double delta2 = next - current;
				
				// Each gap is compared with the previous one, not with the first, so gaps that
				// drift by up to tolerance at every step still pass: with tolerance 0.5, gaps 2,
				// 2.4 and 2.8 are accepted.
				if(Math.abs(delta - delta2) > tolerance){
					// Returns the gap before the mismatch with its sign made negative.
					return -Math.abs(delta);
				}
				
				delta = delta2;
			} while(i != end);
			
			// Reached only when every consecutive pair stayed within tolerance; the last gap is
			// reported as the spacing.
			return Math.abs(delta);
		}

		/**
		 * Same algorithm as byteSpacing, for short elements.
		 */
		@Override
		public double shortSpacing(short[] values, int offset, int count, double tolerance) {
			if(count <= 1){
				return 1.0d;
			}
			
			if(count == 2){
				return Math.abs(values[offset] - values[offset + 1]);
			}
			
			double delta;
			
			double current = values[offset + 0];
			double next = values[offset + 1];
			
			delta = next - current;
			
			int end = offset + count;
			int i = offset + 2;
			
			do {
				current = next;
				
				next = values[i++];
				
				double delta2 = next - current;
				
				if(Math.abs(delta - delta2) > tolerance){
					return -Math.abs(delta);
				}
				
				delta = delta2;
			} while(i != end);
			
			return Math.abs(delta);
		}

		/**
		 * Same algorithm for int; the two-element case subtracts in int before Math.abs.
		 */
		@Override
		public double intSpacing(int[] values, int offset, int count, double tolerance) {
			if(count <= 1){
				return 1.0d;
			}
			
			if(count == 2){
				return Math.abs(values[offset] - values[offset + 1]);
			}
			
			double delta;
			
			double current = values[offset + 0];
			double next = values[offset + 1];
			
			delta = next - current;
			
			int end = offset + count;
			int i = offset + 2;
			
			do {
				current = next;
				
				next = values[i++];
				
				double delta2 = next - current;
				
				if(Math.abs(delta - delta2) > tolerance){
					return -Math.abs(delta);
				}
				
				delta = delta2;
			} while(i != end);
			
			return Math.abs(delta);
		}

		/**
		 * Float version. The two-element case subtracts in float and widens the absolute value to
		 * double.
		 */
		@Override
		public double floatSpacing(float[] values, int offset, int count, double tolerance) {
			if(count <= 1){
				return 1.0d;
			}
			
			if(count == 2){
				return Math.abs(values[offset] - values[offset + 1]);
			}
			
			double delta;
			
			double current = values[offset + 0];
			double next = values[offset + 1];
			
			delta = next - current;
			
			int end = offset + count;
			int i = offset + 2;
			
			do {
				current = next;
				
				next = values[i++];
				
				double delta2 = next - current;
				
				if(Math.abs(delta - delta2) > tolerance){
					return -Math.abs(delta);
				}
				
				delta = delta2;
			} while(i != end);
			
			return Math.abs(delta);
		}

		/**
		 * Double version, where every step already runs in double.
		 */
		@Override
		public double doubleSpacing(double[] values, int offset, int count, double tolerance) {
			if(count <= 1){
				return 1.0d;
			}
			
			if(count == 2){
				return Math.abs(values[offset] - values[offset + 1]);
			}
			
			double delta;
			
			double current = values[offset + 0];
			double next = values[offset + 1];
			
			delta = next - current;
			
			int end = offset + count;
			int i = offset + 2;
			
			do {
				current = next;
				
				next = values[i++];
				
				double delta2 = next - current;
				
				if(Math.abs(delta - delta2) > tolerance){
					return -Math.abs(delta);
				}
				
				delta = delta2;
			} while(i != end);
			
			return Math.abs(delta);
		}

		/**
		 * Long version. The two-element case uses long subtraction and Math.abs(long), then widens
		 * the result to double.
		 */
		@Override
		public double longSpacing(long[] values, int offset, int count, double tolerance) {
			if(count <= 1){
				return 1.0d;
			}
			
			if(count == 2){
				return Math.abs(values[offset] - values[offset + 1]);
			}
			
			double delta;
			
			// From here on, longs are widened to double first, so gaps between values above 2^53
			// in magnitude are computed from rounded values.
			double current = values[offset + 0];
			double next = values[offset + 1];
			
			delta = next - current;
			
			int end = offset + count;
			int i = offset + 2;
			
			do {
				current = next;
				
				next = values[i++];
				
				double delta2 = next - current;
				
				if(Math.abs(delta - delta2) > tolerance){
					return -Math.abs(delta);
				}
				
				delta = delta2;
			} while(i != end);
			
			return Math.abs(delta);
		}

		/**
		 * Sorted data goes to byteSortedIndexOf. Unsorted data is scanned linearly from offset for
		 * count elements, and the result is an absolute index or -1.
		 */
		@Override
		public int byteSearch(byte[] values, int offset, int count, boolean isSorted, byte value, CoordinateRounding rounding) {
			// These checks run before any branch, so a null array is reported by Preconditions
			// rather than by an array access.
			Preconditions.checkNotNull(values, "array");
			Preconditions.checkNotNull(value, "value");
			
			// isSorted is not checked against the data; the binary search assumes an ascending
			// slice.
			if(isSorted) {
				return byteSortedIndexOf(values, offset, count, value, rounding);
			}
			
			// Exact rounding on unsorted data returns the first matching index in slice order.
			if(rounding == CoordinateRounding.Exact) {
				for (int i = offset; i < offset + count; i++) {
			        if (values[i] ==  value) {
			            return i;
			        }
			    }
			    return -1;
			}
			
			// On unsorted data, any mode other than Exact and Nearest throws, RoundDown included.
			if(rounding != CoordinateRounding.Nearest) {
				throw new UnsupportedOperationException(String.format("Unsupported search mode for unsorted data"));
			}
			
			// Integer.MAX_VALUE exceeds any byte difference, so the first element always becomes
			// the initial candidate when count > 0.
			int smallestDelta = Integer.MAX_VALUE;
			int nearestIndex = -1;
			
			for(int i = offset; i < offset + count ; i++){
				// Bytes promote to int, so the difference cannot overflow. The strict < keeps the
				// first of equal distances. [5, 1, 9, 4] with value 3 gives distances 2, 2, 6, 1
				// and returns the index of 4. With [5, 1] alone, the tie keeps 5.
				int x = Math.abs(values[i] - value);
				
				if(x < smallestDelta){
					smallestDelta = x;
					nearestIndex = i;
				}
			}
			
			// -1 here means count was 0.
			return nearestIndex;
		}

		/**
		 * Short copy of byteSearch; differences are computed in int and always fit.
		 */
		@Override
		public int shortSearch(short[] values, int offset, int count, boolean isSorted, short value, CoordinateRounding rounding) {
			Preconditions.checkNotNull(values, "array");
			Preconditions.checkNotNull(value, "value");
			
			if(isSorted) {
				return shortSortedIndexOf(values, offset, count, value, rounding);
			}
			
			if(rounding == CoordinateRounding.Exact) {
				for (int i = offset; i < offset + count; i++) {
			        if (values[i] ==  value) {
			            return i;
			        }
			    }
			    return -1;
			}
			
			if(rounding != CoordinateRounding.Nearest) {
				throw new UnsupportedOperationException(String.format("Unsupported search mode for unsorted data"));
			}
			
			int smallestDelta = Integer.MAX_VALUE;
			int nearestIndex = -1;
			
			for(int i = offset; i < offset + count ; i++){
				int x = Math.abs(values[i] - value);
				
				if(x < smallestDelta){
					smallestDelta = x;
					nearestIndex = i;
				}
			}
			
			return nearestIndex;
		}

		/**
		 * Int copy of byteSearch; the subtraction and Math.abs use int arithmetic.
		 */
		@Override
		public int intSearch(int[] values, int offset, int count, boolean isSorted, int value, CoordinateRounding rounding) {
			Preconditions.checkNotNull(values, "array");
			Preconditions.checkNotNull(value, "value");
			
			if(isSorted) {
				return intSortedIndexOf(values, offset, count, value, rounding);
			}
			
			if(rounding == CoordinateRounding.Exact) {
				for (int i = offset; i < offset + count; i++) {
			        if (values[i] ==  value) {
			            return i;
			        }
			    }
			    return -1;
			}
			
			if(rounding != CoordinateRounding.Nearest) {
				throw new UnsupportedOperationException(String.format("Unsupported search mode for unsorted data"));
			}
			
			int smallestDelta = Integer.MAX_VALUE;
			int nearestIndex = -1;
			
			for(int i = offset; i < offset + count ; i++){
				int x = Math.abs(values[i] - value);
				
				if(x < smallestDelta){
					smallestDelta = x;
					nearestIndex = i;
				}
			}
			
			return nearestIndex;
		}

		/**
		 * Float version. Exact rounding uses ==, so -0.0 matches 0.0 and NaN matches nothing,
		 * unlike the Float.compare ordering used on the sorted path.
		 */
		@Override
		public int floatSearch(float[] values, int offset, int count, boolean isSorted, float value, CoordinateRounding rounding) {
			Preconditions.checkNotNull(values, "array");
			Preconditions.checkNotNull(value, "value");
			
			if(isSorted) {
				return floatSortedIndexOf(values, offset, count, value, rounding);
			}
			
			if(rounding == CoordinateRounding.Exact) {
				for (int i = offset; i < offset + count; i++) {
			        if (values[i] == value) {
			            return i;
			        }
			    }
			    return -1;
			}
			
			if(rounding != CoordinateRounding.Nearest) {
				throw new UnsupportedOperationException(String.format("Unsupported search mode for unsorted data"));
			}
			
			// A NaN distance fails x < smallestDelta and is skipped, so if every distance is NaN
			// the result is -1.
			float smallestDelta = Float.MAX_VALUE;
			int nearestIndex = -1;
			
			for(int i = offset; i < offset + count ; i++){
				float x = Math.abs(values[i] - value);
				
				if(x < smallestDelta){
					smallestDelta = x;
					nearestIndex = i;
				}
			}
			
			return nearestIndex;
		}

		/**
		 * Double version, with the same == and NaN rules as floatSearch.
		 */
		@Override
		public int doubleSearch(double[] values, int offset, int count, boolean isSorted, double value, CoordinateRounding rounding) {
			Preconditions.checkNotNull(values, "array");
			Preconditions.checkNotNull(value, "value");
			
			if(isSorted) {
				return doubleSortedIndexOf(values, offset, count, value, rounding);
			}
			
			if(rounding == CoordinateRounding.Exact) {
				for (int i = offset; i < offset + count; i++) {
			        if (values[i] == value) {
			            return i;
			        }
			    }
			    return -1;
			}
			
			if(rounding != CoordinateRounding.Nearest) {
				throw new UnsupportedOperationException(String.format("Unsupported search mode for unsorted data"));
			}
			
			double smallestDelta = Double.MAX_VALUE;
			int nearestIndex = -1;
			
			for(int i = offset; i < offset + count ; i++){
				double x = Math.abs(values[i] - value);
				
				if(x < smallestDelta){
					smallestDelta = x;
					nearestIndex = i;
				}
			}
			
			return nearestIndex;
		}

		/**
		 * Long version, where the differences use long arithmetic.
		 */
		@Override
		public int longSearch(long[] values, int offset, int count, boolean isSorted, long value, CoordinateRounding rounding) {
			Preconditions.checkNotNull(values, "array");
			Preconditions.checkNotNull(value, "value");
			
			if(isSorted) {
				return longSortedIndexOf(values, offset, count, value, rounding);
			}
			
			if(rounding == CoordinateRounding.Exact) {
				for (int i = offset; i < offset + count; i++) {
			        if (values[i] == value) {
			            return i;
			        }
			    }
			    return -1;
			}
			
			if(rounding != CoordinateRounding.Nearest) {
				throw new UnsupportedOperationException(String.format("Unsupported search mode for unsorted data"));
			}
			
			long smallestDelta = Long.MAX_VALUE;
			int nearestIndex = -1;
			
			for(int i = offset; i < offset + count ; i++){
				long x = Math.abs(values[i] - value);
				
				if(x < smallestDelta){
					smallestDelta = x;
					nearestIndex = i;
				}
			}
			
			return nearestIndex;
		}

		/**
		 * Writes count values into output[0, count), taken from the positions listed in indices.
		 * With offset 0 each entry is used directly as the array position. Otherwise the position
		 * is whatever FifoBufferFactory.advanceIndex returns for that entry, values.length and
		 * offset.
		 */
		@Override
		public void byteGatherValues(byte[] values, int offset, double[] output, int[] indices, int count) {
			// With offset 0, each entry of indices is an absolute position in values. offset is
			// never added to the entries directly; it is only passed to advanceIndex.
			if(offset == 0){
				for(int i = 0; i < count; i++){
					output[i] = values[indices[i]];
				}
			}
			else {
				// capacity is the full array length, passed along with offset for every entry.
				int capacity = values.length;
				for(int i = 0; i < count;i++){
					output[i] = values[FifoBufferFactory.advanceIndex(indices[i], capacity, offset)]; 
				}
			}
		}

		/**
		 * Short version of byteGatherValues.
		 */
		@Override
		public void shortGatherValues(short[] values, int offset, double[] output, int[] indices, int count) {
			if(offset == 0){
				for(int i = 0; i < count; i++){
					output[i] = values[indices[i]];
				}
			}
			else {
				int capacity = values.length;
				for(int i = 0; i < count;i++){
					output[i] = values[FifoBufferFactory.advanceIndex(indices[i], capacity, offset)]; 
				}
			}
		}

		/**
		 * Int version of byteGatherValues; widening to double is exact.
		 */
		@Override
		public void intGatherValues(int[] values, int offset, double[] output, int[] indices, int count) {
			if(offset == 0){
				for(int i = 0; i < count; i++){
					output[i] = values[indices[i]];
				}
			}
			else {
				int capacity = values.length;
				for(int i = 0; i < count;i++){
					output[i] = values[FifoBufferFactory.advanceIndex(indices[i], capacity, offset)]; 
				}
			}
		}

		/**
		 * Float version of byteGatherValues; widening to double is exact.
		 */
		@Override
		public void floatGatherValues(float[] values, int offset, double[] output, int[] indices, int count) {
			if(offset == 0){
				for(int i = 0; i < count; i++){
					output[i] = values[indices[i]];
				}
			}
			else {
				int capacity = values.length;
				for(int i = 0; i < count;i++){
					output[i] = values[FifoBufferFactory.advanceIndex(indices[i], capacity, offset)]; 
				}
			}
		}

		/**
		 * Double version of byteGatherValues; values are copied without conversion.
		 */
		@Override
		public void doubleGatherValues(double[] values, int offset, double[] output, int[] indices, int count) {
			if(offset == 0){
				for(int i = 0; i < count; i++){
					output[i] = values[indices[i]];
				}
			}
			else {
				int capacity = values.length;
				for(int i = 0; i < count;i++){
					output[i] = values[FifoBufferFactory.advanceIndex(indices[i], capacity, offset)]; 
				}
			}
		}

		/**
		 * Long version of byteGatherValues. Magnitudes above 2^53 round when widened to double.
		 */
		@Override
		public void longGatherValues(long[] values, int offset, double[] output, int[] indices, int count) {
			if(offset == 0){
				for(int i = 0; i < count; i++){
					output[i] = values[indices[i]];
				}
			}
			else {
				int capacity = values.length;
				for(int i = 0; i < count;i++){
					output[i] = values[FifoBufferFactory.advanceIndex(indices[i], capacity, offset)]; 
				}
			}
		}

		/**
		 * Same code as NativeListOperations.byteCopyValues: a direct contiguous copy when offset
		 * is 0, advanceIndex translation otherwise.
		 */
		@Override
		public void byteCopyValues(byte[] values, int offset, double[] output, int index, int count) {
			if(offset == 0){
				for(int i = 0; i < count; i++){
					output[i] = values[index + i];
				}
			}
			else {
				// output[i] receives the element at advanceIndex(index + i, capacity, offset),
				// filled in increasing i.
				int capacity = values.length;
				for(int i = 0; i < count;i++){
					output[i] = values[FifoBufferFactory.advanceIndex(index + i, capacity, offset)]; 
				}
			}
		}

		/**
		 * Short version of byteCopyValues.
		 */
		@Override
		public void shortCopyValues(short[] values, int offset, double[] output, int index, int count) {
			if(offset == 0){
				for(int i = 0; i < count; i++){
					output[i] = values[index + i];
				}
			}
			else {
				int capacity = values.length;
				for(int i = 0; i < count;i++){
					output[i] = values[FifoBufferFactory.advanceIndex(index + i, capacity, offset)]; 
				}
			}
		}

		/**
		 * Int version of byteCopyValues; widening to double is exact.
		 */
		@Override
		public void intCopyValues(int[] values, int offset, double[] output, int index, int count) {
			if(offset == 0){
				for(int i = 0; i < count; i++){
					output[i] = values[index + i];
				}
			}
			else {
				int capacity = values.length;
				for(int i = 0; i < count;i++){
					output[i] = values[FifoBufferFactory.advanceIndex(index + i, capacity, offset)]; 
				}
			}
		}

		/**
		 * Float version of byteCopyValues; widening to double is exact.
		 */
		@Override
		public void floatCopyValues(float[] values, int offset, double[] output, int index, int count) {
			if(offset == 0){
				for(int i = 0; i < count; i++){
					output[i] = values[index + i];
				}
			}
			else {
				int capacity = values.length;
				for(int i = 0; i < count;i++){
					output[i] = values[FifoBufferFactory.advanceIndex(index + i, capacity, offset)]; 
				}
			}
		}

		/**
		 * Double version of byteCopyValues, copying values without conversion.
		 */
		@Override
		public void doubleCopyValues(double[] values, int offset, double[] output, int index, int count) {
			if(offset == 0){
				for(int i = 0; i < count; i++){
					output[i] = values[index + i];
				}
			}
			else {
				int capacity = values.length;
				for(int i = 0; i < count;i++){
					output[i] = values[FifoBufferFactory.advanceIndex(index + i, capacity, offset)]; 
				}
			}
		}

		/**
		 * Long version of byteCopyValues. Magnitudes above 2^53 round when widened to double.
		 */
		@Override
		public void longCopyValues(long[] values, int offset, double[] output, int index, int count) {
			if(offset == 0){
				for(int i = 0; i < count; i++){
					output[i] = values[index + i];
				}
			}
			else {
				int capacity = values.length;
				for(int i = 0; i < count;i++){
					output[i] = values[FifoBufferFactory.advanceIndex(index + i, capacity, offset)]; 
				}
			}
		}
	}
}
