/*
 * Pairs an x and a y FloatValues series. Both are created once and never replaced, and clear
 * empties both together.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;

public final class FloatValuesPair implements ISeries {
    
    public final FloatValues xValues = new FloatValues();
    
    public final FloatValues yValues = new FloatValues();
    
    public FloatValues getYValues() {
        return this.yValues;
    }
    
    public FloatValues getXValues() {
        return this.xValues;
    }
    
    @Override
    public void clear() {
        this.xValues.clear();
        this.yValues.clear();
    }
}
