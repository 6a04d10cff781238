/*
 * Keeps left and right insets that are set either as absolute left/right values or as relative
 * start/end values. In relative mode start and end are mapped to sides by the current direction.
 * Integer.MIN_VALUE marks a value as unset, and unset values leave the earlier side value or the
 * default in place.
 */
package unnamed;

public class RtlInsets {
	public int left;
	public int right;
	public int start;
	public int end;
	public int defaultLeft;
	public int defaultRight;
	public boolean isRtl;
	public boolean isRelative;

	public RtlInsets() {
		this.left = 0;
		this.right = 0;
		this.start = Integer.MIN_VALUE;
		this.end = Integer.MIN_VALUE;
		this.defaultLeft = 0;
		this.defaultRight = 0;
		this.isRtl = false;
		this.isRelative = false;
	}

	/**
	 * In RTL the end is the left side; otherwise it is the right side. getStart mirrors this.
	 */
	public int getEnd() {
		return this.isRtl ? this.left : this.right;
	}

	public int getStart() {
		return this.isRtl ? this.right : this.left;
	}

	public int getRawLeft() {
		return this.left;
	}

	public int getRawRight() {
		return this.right;
	}

	/**
	 * Only this method updates defaultLeft and defaultRight. Those defaults fill in any side whose
	 * relative value is unset when the direction changes.
	 */
	public void setAbsolute(int left, int right) {
		this.isRelative = false;
		if (left != Integer.MIN_VALUE) {
			this.left = left;
			this.defaultLeft = left;
		}

		if (right != Integer.MIN_VALUE) {
			this.right = right;
			this.defaultRight = right;
		}

	}

	public void setRelative(int start, int end) {
		this.start = start;
		this.end = end;
		this.isRelative = true;
		// For example, setRelative(5, MIN_VALUE) in RTL sets right to 5 and leaves left as it was.
		if (this.isRtl) {
			if (end != Integer.MIN_VALUE) {
				this.left = end;
			}

			if (start != Integer.MIN_VALUE) {
				this.right = start;
			}
		} else {
			if (start != Integer.MIN_VALUE) {
				this.left = start;
			}

			if (end != Integer.MIN_VALUE) {
				this.right = end;
			}
		}

	}

	public void setRtl(boolean rtl) {
		// Nothing is recomputed when the direction does not change. In absolute mode, a change
		// resets both sides to the defaults saved by setAbsolute.
		if (rtl != this.isRtl) {
			this.isRtl = rtl;
			if (this.isRelative) {
				if (rtl) {
					this.left = this.end != Integer.MIN_VALUE ? this.end : this.defaultLeft;
					this.right = this.start != Integer.MIN_VALUE ? this.start : this.defaultRight;
				} else {
					this.left = this.start != Integer.MIN_VALUE ? this.start : this.defaultLeft;
					this.right = this.end != Integer.MIN_VALUE ? this.end : this.defaultRight;
				}
			} else {
				this.left = this.defaultLeft;
				this.right = this.defaultRight;
			}

		}
	}
}
