/*
 * Base for series animations that offset values by a fixed factor. Start runs the subclass setup
 * only while the target is valid, and each update then feeds the animated value to applyValue().
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;

public abstract class ScaleAnimationBase<T extends RangeHost> extends SeriesAnimatorBase<T> {

	public final float scaleFactor;

	public ScaleAnimationBase(Class<T> aClass, float scaleFactor ) {
		super(aClass);
		this.scaleFactor = scaleFactor;
	}

	public final float getScaleFactor() {
		return scaleFactor;
	}

	public abstract void onAnimate();

	public void applyScale(float value, FloatValues xValues, FloatValues yValues){
		AnimationUtils2.offset( xValues, scaleFactor * value );
	}

	public abstract void applyValue( float value );

	public void applyInverseScale(FloatValues values){
		// Shifts back by the remaining share of the factor; factor 10 at progress 0.3 offsets by
		// -7.
		AnimationUtils2.offset( values, -( scaleFactor - getProgress() * scaleFactor ) );
	}

	@Override
	public final void onUpdate() {
		// While the target holds no valid render pass, animation steps are skipped.
		if( !target.isValid() ) {
			return;
		}
		applyValue( getAnimatedValue() );
	}

	@Override
	public void onStart() {
		super.onStart();
		if( !target.isValid() ) {
			return;
		}
		onAnimate();
	}


}
