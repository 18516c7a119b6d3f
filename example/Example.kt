/*
 * Opens a Swing window that shows a plane spanning -10 to 10 on both axes. The plane and the
 * painter are built once and shared, and the window is built on the event dispatch thread through
 * invokeLater.
 */
import ru.melvifen.ui.painting.CartesianPainter
import ru.melvifen.ui.painting.CartesianPlane
import java.awt.Graphics
import javax.swing.JFrame
import javax.swing.JPanel
import javax.swing.SwingUtilities

fun main() {
    val plane = CartesianPlane(-10.0, 10.0, -10.0, 10.0)
    val painter = CartesianPainter(plane)
    SwingUtilities.invokeLater {
        val frame = JFrame("Cartesian plane")
        frame.defaultCloseOperation = JFrame.EXIT_ON_CLOSE
        frame.setSize(800, 600)
        frame.add(object : JPanel() {
            override fun paintComponent(g: Graphics) {
                super.paintComponent(g)
                // The plane must hold the panel's current size before painting, so the drawing
                // follows each resize.
                plane.width = width
                plane.height = height
                painter.paint(g)
            }
        })
        frame.isVisible = true
    }
}
