/*
 * Contract for anything that draws itself onto a given AWT Graphics.
 */
package ru.melvifen.ui.painting

import java.awt.Graphics

interface Painter {
    fun paint(g: Graphics)
}
