package unnamed;

/**
 * Abstract base type for implementing a 3D Displacement series.
 */
public abstract class AbstractDisplacementSeries<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>, TDisp extends Comparable<TDisp>>
		extends UniformSurfaceDataSeries3D<TX, TY, TZ>
		implements DataSeries3D<TX, TY, TZ> {
	public final GridSeries<TDisp> displacementData;

	public AbstractDisplacementSeries(Class<TX> type1, Class<TY> type2, Class<TZ> type3, Class<TDisp> typeDisp,
	                                  int xSize, int ySize, double minXValue, double maxXValue, double minYValue,
	                                  double maxYValue) {
		super(type1, type2, type3, xSize, ySize, minXValue, maxXValue, minYValue, maxYValue);

		// Built with the base grid's dimensions, so displacement values line up with the xSize by
		// ySize grid.
		displacementData = new GridSeries<TDisp>(typeDisp, buffer);
	}

	/**
	 * Add displacement series grid data to the Three dimensional displacement series
	 * 
	 * @param displacementValues displacement series grid data to be added
	 */
	public final void addDisplacementData(IValues<TDisp> displacementValues) {
		// Values are set and the change is announced under lock. The lock is released in
		// finally even when setValues throws.
		lock.lock();
		try {
			this.displacementData.setValues(displacementValues);
			notifyDataChanged(8);
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Updates the Displacement value of one point on the DisplacementSeries at row columnIndex
	 * 
	 * @param rowIndex update row index
	 * @param columnIndex update column index
	 * @param value Displacement value at (xIndex, yIndex)
	 */
	public final void updateDisplacement(int rowIndex, int columnIndex, TDisp value) {
		this.lock.lock();
		try {
			this.displacementData.setValueAt(rowIndex, columnIndex, value);
			// Same change code as addDisplacementData.
			this.notifyDataChanged(8);
		} finally {
			this.lock.unlock();
		}
	}

	/**
	 * Gets the underlying {@link MeshRenderer} which holds the displacement values
	 * 
	 * @return the displacement values
	 */
	@Override
	public final MeshRenderer getRange() {
		// Returns the displacement grid itself, not a copy.
		return this.displacementData;
	}
}
