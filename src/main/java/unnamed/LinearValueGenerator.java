/*
 * Computes values along an evenly spaced sequence. A subclass maps an index to a step position,
 * and the value is start plus that position times step.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;

public abstract class LinearValueGenerator implements MeshRenderer {
	public final int count;
	public double start;
	public double step;
	
	public LinearValueGenerator(int count, double start, double step) {
		this.count = count;
		this.start = start;
		this.step = step;
	}

	public abstract int getStepIndex(int index);
	
	@Override
	public final double getValue(int index) {
		double pos = getStepIndex(index);
		// For example, start 10, step 2.5 and step index 4 give 20.
		return start + pos * step;
	}

	@Override
	public void fillValues(DoubleValues val, int offset, int count) {
		// The count parameter shadows the field. val is resized to it and filled from element 0
		// with the values for indices offset to offset + count - 1.
		val.setSize(count);
		double[] data = val.getItemsArray();
		for (int i = 0; i < count; i++) {
			data[i] = getValue(offset + i);
		}
	}
}
