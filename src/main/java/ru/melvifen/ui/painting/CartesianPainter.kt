/*
 * Draws a Cartesian plane's axes, x labels and tick marks onto an AWT Graphics, taking all ranges
 * and pixel conversions from the held CartesianPlane. paint runs the steps in a fixed order on one
 * shared Graphics2D, so stroke and colour carry over: the axes use a 2-pixel stroke, and the ticks
 * inherit the 1-pixel stroke set while drawing labels.
 */
package ru.melvifen.ui.painting

import java.awt.BasicStroke
import java.awt.Color
import java.awt.Font
import java.awt.Graphics
import java.awt.Graphics2D

class CartesianPainter(private val plane: CartesianPlane) : Painter {
    private var intTickColor = Color.RED
    override fun paint(g: Graphics) {
        paintAxes(g)
        paintLabels(g)
        paintXs(g)
        paintYs(g)
    }
    /**
     * Rounds to tenths, e.g. 2.345 gives Math.round(23.45) = 23, then 2.3.
     */
    private fun round(x: Double): Double {
        return Math.round(x * 10)/10.0
    }
    private fun paintAxes(g: Graphics) {
        val g2 = g as Graphics2D
        g2.stroke = BasicStroke(2f)
        // When zero is out of view, the plane's borders are drawn instead of the axis
        if(plane.xMin > 0 || plane.xMax < 0) {
            g2.drawLine(plane.width,0,plane.width,plane.height)
            g2.drawLine(0,0,0,plane.height)
        } else g2.drawLine(plane.xCrt2Scr(0.0),0,plane.xCrt2Scr(0.0),plane.height)
        if(plane.yMin > 0 || plane.yMax < 0) {
            g2.drawLine(0,plane.height,plane.width,plane.height)
            g2.drawLine(0,0,plane.width,0)
        } else g2.drawLine(0,plane.yCrt2Scr(0.0),plane.width,plane.yCrt2Scr(0.0))
    }
    private fun paintXs(g: Graphics) {
        val g2 = g as Graphics2D
        // The counter steps by 1 and each tick sits at Cartesian x = n/10, so ticks are 0.1 apart;
        // positions past the view are pinned by xCrt2Scr to -width or 2*width.
        var n = plane.xMin*100
        while(n < 0) {
            when {
                // toInt truncates toward zero, so -20.7 counts as -20 and gets the tall red tick.
                n.toInt() % 10 == 0 -> {
                    g2.color = Color.RED
                    g2.drawLine(plane.xCrt2Scr(n / 10), plane.yCrt2Scr(-0.3), plane.xCrt2Scr(n/10), plane.yCrt2Scr(0.3))
                }
                n.toInt() % 5 == 0 -> {
                    g2.color = Color.BLUE
                    g2.drawLine(plane.xCrt2Scr(n/10), plane.yCrt2Scr(-0.15), plane.xCrt2Scr(n/10), plane.yCrt2Scr(0.15))
                }
                else -> {
                    g2.color = Color.BLACK
                    g2.drawLine(plane.xCrt2Scr(n/10), plane.yCrt2Scr(-0.1), plane.xCrt2Scr(n/10), plane.yCrt2Scr(0.1))
                }
            }
            n++
        }
        // Restarting at exactly zero puts the origin tick on n = 0 whatever fraction xMin*100 had.
        n = 0.0
        while(n < plane.xMax*100) {
            when {
                n.toInt() % 10 == 0 -> {
                    g2.color = Color.RED
                    g2.drawLine(plane.xCrt2Scr(n/10), plane.yCrt2Scr(-0.3), plane.xCrt2Scr(n/10), plane.yCrt2Scr(0.3))
                }
                n.toInt() % 5 == 0 -> {
                    g2.color = Color.BLUE
                    g2.drawLine(plane.xCrt2Scr(n/10), plane.yCrt2Scr(-0.15), plane.xCrt2Scr(n/10), plane.yCrt2Scr(0.15))
                }
                else -> {
                    g2.color = Color.BLACK
                    g2.drawLine(plane.xCrt2Scr(n/10), plane.yCrt2Scr(-0.1), plane.xCrt2Scr(n/10), plane.yCrt2Scr(0.1))
                }
            }
            n++
        }
    }
    private fun paintYs(g: Graphics) {
        val g2 = g as Graphics2D
        // With scaley at 1, each y tick sits at Cartesian y equal to the counter, one unit apart,
        // and only two tick sizes are used.
        var scaley = 1
        var ny = plane.yMin*100
        while(ny < 0) {
            when {
                ny.toInt() % 10 == 0 -> {
                    g2.color = Color.RED
                    g2.drawLine(plane.xCrt2Scr(-0.1), plane.yCrt2Scr(ny/scaley), plane.xCrt2Scr(0.1), plane.yCrt2Scr(ny/scaley))
                }
                else -> {
                    g2.color = Color.BLACK
                    g2.drawLine(plane.xCrt2Scr(-0.05), plane.yCrt2Scr(ny/scaley), plane.xCrt2Scr(0.05), plane.yCrt2Scr(ny/scaley))
                }
            }
            ny++
        }
        ny = 0.0
        while(ny < plane.yMax*100) {
            when {
                ny.toInt() % 10 == 0 -> {
                    g2.color = Color.RED
                    g2.drawLine(plane.xCrt2Scr(-0.1), plane.yCrt2Scr(ny/scaley), plane.xCrt2Scr(0.1), plane.yCrt2Scr(ny/scaley))
                }
                else -> {
                    g2.color = Color.BLACK
                    g2.drawLine(plane.xCrt2Scr(-0.05), plane.yCrt2Scr(ny/scaley), plane.xCrt2Scr(0.05), plane.yCrt2Scr(ny/scaley))
                }
            }
            ny++
        }
    }
    private fun paintLabels(g: Graphics) {
        val g2 = g as Graphics2D
        var oneTick = plane.xCrt2Scr(plane.xMin)
        val tSize = 4
        g2.font = Font("Cambria",Font.BOLD,14)
        // Bounds come from the first label's text only and are reused to place every label.
        val stringBounds = g2.fontMetrics.getStringBounds(round(plane.xScr2Crt(oneTick)).toString(), g)
        val (tW,tH) = Pair(stringBounds.width.toFloat(), stringBounds.height.toFloat())
        g2.stroke = BasicStroke(1f)
        g2.color = intTickColor
        while(oneTick < plane.xCrt2Scr(plane.xMax)) {
            // Labels appear only where the value, rounded to tenths, is a multiple of 10.
            if(round(plane.xScr2Crt(oneTick)) % 10.0 == 0.0)
                g2.drawString(round(plane.xScr2Crt(oneTick)).toString(), oneTick - tW/2, plane.yCrt2Scr(0.0) + tH + tSize)
            // The step is a tenth of a unit in pixels, rounded up; e.g. width 400 over -20..20
            // gives xDen 10 and a 1-pixel step, labelling -20, -10, 0 and 10 but not 20, as the
            // loop stops before pixel 400.
            oneTick += Math.ceil(plane.xDen * 0.1).toInt()
        }
    }
}
