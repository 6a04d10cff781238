/*
 * Callback that, each time it is invoked, invalidates the target surface's series.
 */
package unnamed;

public final class RelayCallback implements Callback {
	public final ChartSurface target;

	public RelayCallback( ChartSurface target ) {
		this.target = target;
	}

	@Override
	public void invoke() {
		target.invalidateSeries();
	}
}
