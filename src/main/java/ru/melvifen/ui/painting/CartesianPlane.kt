/*
 * Converts between Cartesian values and screen pixels for a view set by x and y ranges and a pixel
 * size. Ranges and size combine into xDen and yDen, pixels per unit, which every conversion reads.
 */
package ru.melvifen.ui.painting

class CartesianPlane(
        xMin : Double,
        xMax : Double,
        yMin : Double,
        yMax : Double) {
    private var xSize = 1
    private var ySize = 1
    var xMin = 0.0
        private set
    var xMax = 0.0
        private set
    var yMin = 0.0
        private set
    var yMax = 0.0
        private set
    /**
     * Setting 400 reads back 399; values below 1 are stored as 1 and read back 0.
     */
    var width: Int
        get() = xSize - 1
        set(value) {
            xSize = Math.max(1, value)
        }
    var height: Int
        get() = ySize - 1
        set(value) {
            ySize = Math.max(1, value)
        }
    var xSegment: Pair<Double, Double>
        get() = Pair(xMin, xMax)
        set(value) {
            // A zero-length segment is widened to avoid division by zero
            val k = if (value.first == value.second) 0.1 else 0.0
            // Equal ends land here and are widened, e.g. (3, 3) becomes 2.9..3.1; reversed ends
            // are swapped, keeping xMin <= xMax.
            if (value.first <= value.second) {
                this.xMin = value.first - k
                this.xMax = value.second + k
            } else {
                this.xMin = value.second
                this.xMax = value.first
            }
        }
    var ySegment: Pair<Double, Double>
        get() = Pair(yMin, yMax)
        set(value) {
            val k = if (value.first == value.second) 0.1 else 0.0
            if (value.first <= value.second) {
                this.yMin = value.first - k
                this.yMax = value.second + k
            } else {
                this.yMin = value.second
                this.yMax = value.first
            }
        }
    val xDen
        get() = width / (xMax - xMin)
    val yDen
        get() = height / (yMax - yMin)
    fun xCrt2Scr(x : Double) : Int {
        // Truncates toward zero and pins the pixel to [-width, 2*width].
        var r = (xDen * (x - xMin)).toInt()
        if(r < -width) r = -width
        if(r > 2 * width) r = 2 * width
        return r
    }
    fun xScr2Crt(x : Int) : Double {
        var r = x / xDen + xMin
        if(r < xMin) r = xMin
        if(r > xMax) r = xMax
        return r
    }
    fun yCrt2Scr(y : Double) : Int {
        // Screen y grows downward, so yMax maps to row 0 and yMin to row height.
        var r = (yDen * (yMax - y)).toInt()
        if(r < -height) r = -height
        if(r > 2 * height) r = 2 * height
        return r
    }
    fun yScr2Crt(y : Int) : Double {
        val _y = if(y < -height) -height
        else if(y > 2 * height) 2 * height
        else y
        return yMax - _y / yDen
    }
    /**
     * Must stay below the property initializers, which run first and would otherwise reset these
     * bounds to 0.0.
     */
    init {
        xSegment = (xMin to xMax)
        ySegment = (yMin to yMax)
    }
}
