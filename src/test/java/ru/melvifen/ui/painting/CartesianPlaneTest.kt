/*
 * Checks CartesianPlane's view bounds, size handling and coordinate mapping in both directions.
 * Reversed ends are swapped and equal ends are widened. Sizes read back one less than set.
 * Plane-to-screen mapping clamps one view span beyond the ends, and screen-to-plane mapping
 * inverts it within rounding.
 */
package ru.melvifen.ui.painting

import kotlin.test.Test
import kotlin.test.assertEquals

class CartesianPlaneTest {
    /**
     * 201 and 101 read back as 200 and 100, giving 10 pixels per unit on both axes.
     */
    private fun plane() = CartesianPlane(-10.0, 10.0, -5.0, 5.0).apply {
        width = 201
        height = 101
    }

    @Test
    fun viewSwapsReversedEndsAndWidensEqualEnds() {
        // Reversed ends are swapped, and equal ends are widened by 0.1 on each side.
        val p = CartesianPlane(5.0, 1.0, 2.0, 2.0)
        assertEquals(1.0 to 5.0, p.xSegment)
        assertEquals(1.9, p.yMin, 1e-9)
        assertEquals(2.1, p.yMax, 1e-9)
        p.xSegment = 3.0 to 3.0
        p.ySegment = 4.0 to -4.0
        assertEquals(2.9, p.xMin, 1e-9)
        assertEquals(3.1, p.xMax, 1e-9)
        assertEquals(-4.0 to 4.0, p.ySegment)
    }

    @Test
    fun sizeKeepsAtLeastOneAndReadsOneLess() {
        val p = plane()
        assertEquals(200, p.width)
        assertEquals(100, p.height)
        p.width = 0
        p.height = -5
        assertEquals(0, p.width)
        assertEquals(0, p.height)
    }

    @Test
    fun planeToScreenMapsViewAndClampsOneViewBeyond() {
        val p = plane()
        assertEquals(100, p.xCrt2Scr(0.0))
        assertEquals(200, p.xCrt2Scr(10.0))
        assertEquals(0, p.yCrt2Scr(5.0))
        assertEquals(100, p.yCrt2Scr(-5.0))
        // -1000 clamps to one view width below xMin: -10 - 20 = -30, which maps to (-30 + 10) × 10
        // = -200.
        assertEquals(-200, p.xCrt2Scr(-1000.0))
        assertEquals(400, p.xCrt2Scr(1000.0))
        assertEquals(-100, p.yCrt2Scr(1000.0))
        assertEquals(200, p.yCrt2Scr(-1000.0))
    }

    @Test
    fun screenToPlaneInvertsPlaneToScreenAndClamps() {
        val p = plane()
        assertEquals(3.7, p.xScr2Crt(p.xCrt2Scr(3.7)), 1 / p.xDen)
        assertEquals(3.0, p.yScr2Crt(p.yCrt2Scr(3.0)), 1 / p.yDen)
        assertEquals(5.0, p.yScr2Crt(0))
        assertEquals(10.0, p.xScr2Crt(10000))
        assertEquals(-10.0, p.xScr2Crt(-10000))
        // x clamps to the view's ends, while y clamps one view height beyond them: 10000 gives -5
        // - 10 = -15.
        assertEquals(-15.0, p.yScr2Crt(10000))
        assertEquals(15.0, p.yScr2Crt(-10000))
    }
}
