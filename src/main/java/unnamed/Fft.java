/*
 * Computes an iterative radix-2 FFT for one fixed power-of-two size. All Complex buffers, twiddle
 * and temp are allocated once and reused on every call, so two calls running at the same time on
 * one instance would overwrite each other. computeSpectrum loads shorts as real parts, transforms
 * them, and writes the decibel magnitude of the lower half of the bins. transformArrays transforms
 * parallel real and imaginary arrays in place.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;

public class Fft {

    public final int size;
    public final int halfSize;
    public final int logSize;
    public final double angleStep;
    public final int lastStage;
    public final Complex[] input;
    public final Complex[] output;
    public final Complex twiddle = new Complex();
    public final Complex temp = new Complex();

    public Fft(int size) {
        this.size = size;
        logSize = (int) MathHelper.log(size, 2);

        // Any size that is not an exact power of two is rejected: 1024 gives logSize 10 and
        // passes, while 1000 can never equal 2^logSize.
        if (Math.pow(2, logSize) != size) throw new UnsupportedOperationException("n should be with power of 2");

        halfSize = size / 2;
        angleStep = (2f * Math.PI) / size;
        // lastStage is the highest bit index, used as the mirror position when reversing index
        // bits.
        lastStage = logSize - 1;

        input = new Complex[size];
        output = new Complex[size];

        for (int i = 0; i < size; i++) {
            input[i] = new Complex();
            output[i] = new Complex();
        }
    }

    public static class Complex {
        public double real;
        public double imag;
    }

    public final double magnitudeInDb(Complex input) {
        // Magnitude is normalized by size before converting to decibels. A bin whose magnitude
        // equals size gives 0 dB, and a zero bin gives negative infinity.
        return 20d * Math.log10(Math.sqrt(input.real * input.real + input.imag * input.imag) / size);
    }

    public final void transform(Complex[] input, Complex[] output) {
        int i,j, k, n1, n2, a;

        // Copy the input into bit-reversed order
        for (i = 0; i < size; i++) {
            // Reverses the bits of i across logSize bits. With size 8 (lastStage 2), i = 3 (binary
            // 011) sets bits 2 and 1, so j = 6 (binary 110); i = 0 leaves j = 0.
            a = i;

            j = 0;
            int bit = 0;

            while (true) {
                j += (a & 1) != 0 ? (1 << ((lastStage) - bit)) : 0;
                a = a >> 1;
                bit++;
                if (a == 0) break;
            }

            Complex complex = output[j];

            complex.real = input[i].real;
            complex.imag = input[i].imag;
        }

        // Stage i merges blocks of n1 = 2^i points. Because n2 = size / n1, the twiddle angle
        // angleStep·n2·j equals 2πj/n1.
        for (i = 1; i <= logSize; i++){
            n1 = (int)Math.pow(2, i);
            n2 = size / n1;

            for (j = 0; j < n1 / 2; j++){

                // At j = 0 the twiddle is 1, so the else branch skips the complex multiply and
                // twiddle is not recomputed.
                if(j != 0){
                    this.twiddle.real = Math.cos(angleStep * n2 * j);
                    this.twiddle.imag = -Math.sin(angleStep * n2 * j);
                }

                // Each butterfly pairs k with k + n1/2, writing the sum to the lower slot and the
                // difference to the upper slot in place.
                for (k = j; k < size; k += n1){
                    Complex cmpl = output[k];
                    Complex cmpl2 = output[n1 / 2 + k];

                    if (j != 0) {
                        temp.real = cmpl2.real * twiddle.real - cmpl2.imag * twiddle.imag;
                        temp.imag = cmpl2.real * twiddle.imag + cmpl2.imag * twiddle.real;

                        cmpl2.real = cmpl.real - temp.real;
                        cmpl2.imag = cmpl.imag - temp.imag;

                        cmpl.real += temp.real;
                        cmpl.imag += temp.imag;
                    } else {
                        temp.real = cmpl2.real;
                        temp.imag = cmpl2.imag;

                        cmpl2.real = cmpl.real - temp.real;
                        cmpl2.imag = cmpl.imag - temp.imag;

                        cmpl.real += temp.real;
                        cmpl.imag += temp.imag;
                    }
                }
            }
        }
    }

    public void computeSpectrum(ShortValueList input, DoubleValues output) {
        // The sample count must match the transform size exactly; nothing is padded or truncated.
        if (input.size() != size) throw new UnsupportedOperationException();

        short[] inputValues = input.getItemsArray();
        for (int i = 0; i < size; i++) {
            Complex cmpx = this.input[i];
            cmpx.real = inputValues[i];
            cmpx.imag = 0;
        }

        transform(this.input, this.output);

        // Only halfSize bins are produced, e.g. 512 values for a 1024-point transform.
        output.setSize(halfSize);

        double[] data = output.getItemsArray();

        // Points above the Nyquist frequency are non-physical. We only take those below that limit
        for (int i = 0; i < halfSize; i++) {
            data[i] = magnitudeInDb(this.output[i]);
        }
    }

    public void transformArrays(double[] real, double[] imaginary){
        // Both arrays must hold at least size elements; their first size entries are overwritten
        // with the transform.
        for (int i = 0; i < size; i++) {
            Complex cmpx = this.input[i];
            cmpx.real = real[i];
            cmpx.imag = imaginary[i];
        }

        transform(this.input, this.output);

        for (int i = 0; i < size; i++) {
            Complex cmpx = this.output[i];
            real[i] = cmpx.real;
            imaginary[i] = cmpx.imag;
        }
    }
}
