/*
 * Renders CartesianPainter into a white 401×401 image with green preset as the drawing color. It
 * then checks single pixels or red-pixel counts to verify the axes, border lines, ticks and
 * labels.
 */
package ru.melvifen.ui.painting

import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import kotlin.test.Test
import kotlin.test.assertEquals

class CartesianPainterTest {
    private fun paint(plane: CartesianPlane): BufferedImage {
        // An image 401 pixels wide reads back as 400 in the plane, so a -2 to 2 view maps at 100
        // pixels per unit with zero at 200.
        val image = BufferedImage(401, 401, BufferedImage.TYPE_INT_RGB)
        plane.width = image.width
        plane.height = image.height
        val g = image.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, image.width, image.height)
        g.color = Color.GREEN
        CartesianPainter(plane).paint(g)
        g.dispose()
        return image
    }

    private fun BufferedImage.at(x: Int, y: Int) = Color(getRGB(x, y))

    /**
     * Counts only pixels that are exactly red, so blended edge pixels are ignored.
     */
    private fun BufferedImage.redIn(xs: IntRange, ys: IntRange) = xs.sumOf { x -> ys.count { y -> at(x, y) == Color.RED } }

    @Test
    fun paintsAxesThroughZeroAndRedWholeUnitTicks() {
        val image = paint(CartesianPlane(-2.0, 2.0, -2.0, 2.0))
        assertEquals(Color.GREEN, image.at(200, 50))
        assertEquals(Color.GREEN, image.at(255, 200))
        // Column 300 is x = 1, and row 180 lies 20 pixels above the x axis.
        assertEquals(Color.RED, image.at(300, 180))
        assertEquals(Color.WHITE, image.at(50, 50))
    }

    @Test
    fun paintsBordersWhenZeroIsOutOfView() {
        // Zero is outside both ranges, so the axes are expected along the image edges instead.
        val image = paint(CartesianPlane(-5.0, -1.0, 1.0, 5.0))
        assertEquals(Color.GREEN, image.at(0, 200))
        assertEquals(Color.GREEN, image.at(400, 200))
        assertEquals(Color.GREEN, image.at(200, 0))
        assertEquals(Color.GREEN, image.at(200, 400))
        assertEquals(Color.WHITE, image.at(200, 200))
    }

    @Test
    fun labelsPlaneValuesEveryTenUnitsWhenXMinIsPositive() {
        val image = paint(CartesianPlane(5.5, 15.5, -20.0, 20.0))
        val label = BufferedImage(401, 401, BufferedImage.TYPE_INT_RGB)
        label.createGraphics().apply { font = Font("Cambria", Font.BOLD, 14); color = Color.RED }.drawString("10.0", 100, 100)
        // x = 10 maps to column (10 - 5.5) × 40 = 180 and y = 0 to row 200, so this window
        // brackets the label just below the axis. Comparing counts avoids depending on the label's
        // exact position.
        assertEquals(label.redIn(0..400, 0..400), image.redIn(140..220, 205..240))
    }
}
