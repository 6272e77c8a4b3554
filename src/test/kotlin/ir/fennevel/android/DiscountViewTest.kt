/*
 * Inflates the plan item layout with the app theme, checks the ribbon colours the DiscountView
 * read from its attributes, then draws it at 400 by 100 into a bitmap and samples pixels. Native
 * graphics mode makes the drawing give real pixels.
 */
package ir.fennevel.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import ir.fennevel.android.helper.customView.DiscountView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiscountViewTest {
    @Test
    fun drawsTheCornerRibbonInTheColoursOfItsAttributes() {
        TestApp.reset()
        // The root of item_plan must be a DiscountView, or the cast throws before any check runs.
        val view = LayoutInflater.from(android.view.ContextThemeWrapper(TestApp.context, R.style.AppTheme)).inflate(R.layout.item_plan, null) as DiscountView
        assertEquals(Color.parseColor("#C62828"), view.backgroundColor)
        assertEquals(Color.WHITE, view.textColor)
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 100)
        val bitmap = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The ribbon is the band between the diagonals x + y = 50 and x + y = 112.
        assertEquals(Color.parseColor("#C62828"), bitmap.getPixel(10, 60))
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(10, 10))
    }
}
