/*
 * Gives a tooltip its side of the anchor and the arrow shape that points at it.
 */
package ru.evtatia.sdk.guiCompose.views.tooltip

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * A plain callback type with no arguments and no result.
 */
typealias OnClick = () -> Unit

/** Where the tooltip sits against its anchor: above it (Top) or below it (Bottom). */
enum class TooltipDirection { Top, Bottom }

/** The arrow: a triangle pointing at the anchor, down for [TooltipDirection.Top], up for Bottom. */
class TooltipArrowShape(private val direction: TooltipDirection) : Shape {
    /**
     * Builds a triangle in the given size. For Top, the base runs along the top edge and the tip
     * sits at the bottom centre, so a 16 by 8 size gives (0,0), (16,0) and (8,8); Bottom mirrors
     * this upward. layoutDirection is not read, so the arrow is the same in right-to-left layouts.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path().apply {
            if (direction == TooltipDirection.Top) {
                moveTo(0f, 0f)
                lineTo(size.width, 0f)
                lineTo(size.width / 2, size.height)
            } else {
                moveTo(0f, size.height)
                lineTo(size.width, size.height)
                lineTo(size.width / 2, 0f)
            }
            // close joins the tip back to the start, so the outline is a closed triangle that can
            // be filled.
            close()
        }
        return Outline.Generic(path)
    }
}
