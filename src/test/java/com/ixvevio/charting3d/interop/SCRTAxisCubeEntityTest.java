/*
 * Checks that setDescriptor carries a descriptor's visibility and plane modes into the cube
 * entity. The descriptor is deleted right after it is set, and getDescriptorPtr still reports the
 * values, with the mode that was never set reading 0. It also checks that a wall set visible under
 * manual walls visibility reads back as visible while another wall does not.
 */
package com.ixvevio.charting3d.interop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SCRTAxisCubeEntityTest {

    @Test
    public void descriptorValuesReachTheEngineEntity() {
        SCRTAxisCubeEntity cube = new SCRTAxisCubeEntity();
        SCRTAxisCubeDescriptor descriptor = new SCRTAxisCubeDescriptor();
        descriptor.setM_bIsAxisCubeVisible(true);
        descriptor.setM_ePlaneVisibilityMode(2);
        descriptor.setM_eZxPlaneDrawLabelsMode(1);
        cube.setDescriptor(descriptor);
        descriptor.delete();

        SCRTAxisCubeDescriptor applied = cube.getDescriptorPtr();
        assertTrue(applied.getM_bIsAxisCubeVisible());
        assertEquals(2, applied.getM_ePlaneVisibilityMode());
        assertEquals(1, applied.getM_eZxPlaneDrawLabelsMode());
        assertEquals(0, applied.getM_eXyPlaneDrawLabelsMode());

        // Manual walls visibility is switched on before any wall is set. Wall 2 is never set, so
        // it reads false.
        cube.setManualWallsVisibilityEnabled(true);
        cube.setWallVisible(1, true);
        assertTrue(cube.isWallVisible(1));
        assertFalse(cube.isWallVisible(2));
    }
}
