/*
 * Checks that the interop vector classes behave as a java.util.List. Insert, replace, remove and
 * sub-list clear all edit the values in place. The copy constructor yields a list that is cleared
 * independently of its source, and the count-and-value constructor repeats its value before later
 * appends.
 */
package com.ixvevio.charting3d.interop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.util.Arrays;

import org.junit.Test;

public class InteropVectorsTest {

    @Test
    public void listVectorsStoreEditAndCopyTheirValues() {
        Vectorf values = new Vectorf(new float[]{1f, 2f, 3f, 4f});
        values.add(1, 9f);
        values.set(0, 5f);
        // Trace: [1,2,3,4], then add(1, 9) gives [1,9,2,3,4] and set(0, 5) gives [5,9,2,3,4].
        // remove(2) returns 2 and leaves [5,9,3,4], and clearing subList(2, 4) leaves [5,9].
        assertEquals(2f, values.remove(2), 0f);
        values.subList(2, 4).clear();
        assertEquals(Arrays.asList(5f, 9f), values);
        assertTrue(values.capacity() >= 4);

        Vectorf copy = new Vectorf(values);
        copy.clear();
        assertTrue(copy.isEmpty());
        assertEquals(2, values.size());

        Vectorul big = new Vectorul(3, BigInteger.TEN);
        big.add(BigInteger.ONE);
        assertEquals(Arrays.asList(BigInteger.TEN, BigInteger.TEN, BigInteger.TEN, BigInteger.ONE), big);
    }
}
