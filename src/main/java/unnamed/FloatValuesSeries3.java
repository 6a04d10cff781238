package unnamed;

import com.ixvevio.core.model.FloatValues;

/**
 * Keeps two sets of four float buffers that renderer fills from the base series data.
 */
public class FloatValuesSeries3 extends hh1 {
    public final x00 renderer;
    public final FloatValues firstFloatsA;
    public final FloatValues firstFloatsB;
    public final FloatValues firstFloatsC;
    public final FloatValues firstFloatsD;
    public final FloatValues secondFloatsA;
    public final FloatValues secondFloatsB;
    public final FloatValues secondFloatsC;
    public final FloatValues secondFloatsD;

    public FloatValuesSeries3(final x00 renderer) {
        this.firstFloatsA = new FloatValues();
        this.firstFloatsB = new FloatValues();
        this.firstFloatsC = new FloatValues();
        this.firstFloatsD = new FloatValues();
        this.secondFloatsA = new FloatValues();
        this.secondFloatsB = new FloatValues();
        this.secondFloatsC = new FloatValues();
        this.secondFloatsD = new FloatValues();

        this.renderer = renderer;
    }

    @Override
    public void G7(int size) {
        super.G7(size);
        // The first set is computed from o and r, the second from o and t, both for size items.
        this.renderer.a(super.o, super.r, this.firstFloatsA, this.firstFloatsB, this.firstFloatsC, this.firstFloatsD,
                size);
        this.renderer.a(super.o, super.t, this.secondFloatsA, this.secondFloatsB, this.secondFloatsC,
                this.secondFloatsD, size);
    }

    @Override
    public boolean J2(final w10<?, ?> scales, r10 xAxisScale, r10 yAxesScales) {
        // renderer.b runs even when the base update reports false.
        boolean updated = super.J2(scales, xAxisScale, yAxesScales);
        this.renderer.b(super.i, scales, xAxisScale);
        // Returns true only if the base update succeeded and i.s0() also holds.
        return updated && super.i.s0();
    }

    @Override
    public void b() {
        // Releases base storage first, then the eight extra buffers.
        super.b();
        this.firstFloatsA.disposeItems();
        this.firstFloatsB.disposeItems();
        this.firstFloatsC.disposeItems();
        this.firstFloatsD.disposeItems();
        this.secondFloatsA.disposeItems();
        this.secondFloatsB.disposeItems();
        this.secondFloatsC.disposeItems();
        this.secondFloatsD.disposeItems();
    }

    @Override
    public void clear() {
        super.clear();
        this.firstFloatsA.clear();
        this.firstFloatsB.clear();
        this.firstFloatsC.clear();
        this.firstFloatsD.clear();
        this.secondFloatsA.clear();
        this.secondFloatsB.clear();
        this.secondFloatsC.clear();
        this.secondFloatsD.clear();
    }
}
